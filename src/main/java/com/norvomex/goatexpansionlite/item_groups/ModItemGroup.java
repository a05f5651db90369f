/*
 * Defines the mod's creative tab and its registry key. The tab is titled from a translation key
 * and shows the ram block as its icon. The icon is given as a supplier, so its ItemStack is only
 * built when the tab asks for it.
 */
package com.norvomex.goatexpansionlite.item_groups;

import com.norvomex.goatexpansionlite.blocks.ModBlocks;
import com.norvomex.goatexpansionlite.utils.ModRegistryKey;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModItemGroup {
    public static final ResourceKey<CreativeModeTab> GOAT_EXPANSION_LITE_ITEM_GROUP = ModRegistryKey.ofItemGroup("goat_expansion_lite_item_group");
    public static final CreativeModeTab GOAT_EXPANSION_LITE_TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ModBlocks.RAM_BLOCK))
            .title(Component.translatable("itemGroup.goatexpansionlite.title"))
            .build();
}
