/*
 * Registers the mod's creative tab and fills it. init calls registerItems, which passes a content
 * consumer to registerItemsInGroup. That method registers the tab under its key and subscribes the
 * consumer to the tab's modify-output event, which runs whenever the tab's contents are built.
 */
package com.norvomex.goatexpansionlite.item_groups;

import com.norvomex.goatexpansionlite.blocks.ModBlocks;
import com.norvomex.goatexpansionlite.items.ModItems;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class ModItemGroupRegistry extends ModItemGroup {

    public static void registerItemsInGroup(ResourceKey<CreativeModeTab> itemGroupKey, Consumer<FabricCreativeModeTabOutput> consumer) {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, GOAT_EXPANSION_LITE_ITEM_GROUP, GOAT_EXPANSION_LITE_TAB);
        CreativeModeTabEvents.modifyOutputEvent(itemGroupKey).register(consumer::accept);
    }

    public static void registerItems() {
        registerItemsInGroup(GOAT_EXPANSION_LITE_ITEM_GROUP, itemGroup -> {
            // Each prepend puts its entry at the front, so the tab lists them in reverse: milk
            // bucket, goat ham, cooked goat ham, then the ram block.
            itemGroup.prepend(ModBlocks.RAM_BLOCK);
            itemGroup.prepend(ModItems.COOKED_GOAT_HAM);
            itemGroup.prepend(ModItems.GOAT_HAM);
            itemGroup.prepend(ModItems.GOAT_MILK_BUCKET);
        });
    }

    public static void init() {
        registerItems();
    }
}
