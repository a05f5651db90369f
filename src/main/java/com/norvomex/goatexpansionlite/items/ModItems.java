/*
 * Declares the mod's three items as static fields; each is built and registered through
 * ModItemsRegistry.registerItem as this class initializes, so the fields only exist once something
 * triggers class loading.
 */
package com.norvomex.goatexpansionlite.items;

import com.norvomex.goatexpansionlite.items.custom.GoatMilkBucket;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;

public class ModItems {
    /**
     * Reuses the vanilla milk bucket's consumable settings and caps the stack at one.
     */
    public static final Item GOAT_MILK_BUCKET =
            ModItemsRegistry.registerItem("goat_milk_bucket",
                    GoatMilkBucket::new,
                    new Item.Properties().component(DataComponents.CONSUMABLE, GoatMilkBucket.DRINK_GOAT_MILK_BUCKET)
                            .stacksTo(1));

    public static final Item GOAT_HAM = ModItemsRegistry.registerItem("goat_ham", Item::new,
            new Item.Properties().food(Foods.MUTTON));

    public static final Item COOKED_GOAT_HAM = ModItemsRegistry.registerItem("cooked_goat_ham", Item::new,
            new Item.Properties().food(Foods.COOKED_MUTTON));
}
