/*
 * Turns a bare name into a typed registry key for blocks, items or creative tabs, each in the mod
 * namespace via ModIdentifier; registerItem uses ofItem so an item's key matches its id.
 */
package com.norvomex.goatexpansionlite.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModRegistryKey {
    public static ResourceKey<Block> ofBlock(String name) {
        return ResourceKey.create(Registries.BLOCK, ModIdentifier.of(name));
    }

    public static ResourceKey<Item> ofItem(String name) {
        return ResourceKey.create(Registries.ITEM, ModIdentifier.of(name));
    }

    public static ResourceKey<CreativeModeTab> ofItemGroup(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ModIdentifier.of(name));
    }
}
