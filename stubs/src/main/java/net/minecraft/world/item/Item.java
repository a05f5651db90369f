// Minecraft stand-in
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Item.Properties properties) { Objects.requireNonNull(properties.id, "Item id not set"); }
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
    @Override public Item asItem() { return this; }

    public static class Properties {
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        /**
         * These setters ignore their arguments, unlike Minecraft, where each one sets a component,
         * stack size or description key on the item.
         */
        public <T> Properties component(DataComponentType<T> component, T value) { return this; }
        public Properties stacksTo(int maxStackSize) { return this; }
        public Properties food(FoodProperties food) { return this; }
        public Properties useBlockDescriptionPrefix() { return this; }
    }
}
