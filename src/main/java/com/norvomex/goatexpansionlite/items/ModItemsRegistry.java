/*
 * Registers items under mod-namespaced keys, setting the key on the properties before the factory
 * builds the item so the item and its registry entry agree; ModItems stores the returned items.
 */
package com.norvomex.goatexpansionlite.items;

import com.norvomex.goatexpansionlite.utils.ModRegistryKey;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItemsRegistry extends ModItems {
    static Item registerItem(String name, Function<Item.Properties, Item> itemFactory, Item.Properties settings) {
        // Create the item key.
        ResourceKey<Item> itemKey = ModRegistryKey.ofItem(name);

        // Create the item instance.
        Item item = itemFactory.apply(settings.setId(itemKey));

        // Register the item.
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);

        return item;
    }

    /**
     * Calling this initializes the class, and Java first initializes the superclass ModItems,
     * which runs its static registrations.
     */
    public static void init() {

    }
}
