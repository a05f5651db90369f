// Minecraft stand-in
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final List<ItemStack> inventory = new ArrayList<>();

    public Abilities getAbilities() { return abilities; }
    /**
     * Never fails, unlike adding to a full Minecraft inventory.
     */
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
}
