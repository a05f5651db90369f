// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;
    int count;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
    /**
     * Returns the item even once count has dropped to zero or below, unlike Minecraft, which gives
     * air for an empty stack.
     */
    public Item getItem() { return item; }
    public void shrink(int decrement) { count -= decrement; }
}
