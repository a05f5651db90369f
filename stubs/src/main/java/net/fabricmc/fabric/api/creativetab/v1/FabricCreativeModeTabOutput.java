// Fabric API stand-in
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class FabricCreativeModeTabOutput {
    private final List<ItemStack> displayStacks = new ArrayList<>();

    public void prepend(ItemLike item) { displayStacks.add(0, new ItemStack(item)); }
    public List<ItemStack> getDisplayStacks() { return displayStacks; }
}
