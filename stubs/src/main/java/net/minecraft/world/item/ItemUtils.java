// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
        // Creative players get nothing added here, unlike Minecraft, which gives them the filled
        // stack if they lack it.
        if (player.getAbilities().instabuild) return empty;
        empty.shrink(1);
        if (empty.count == 0) return filled;
        player.addItem(filled);
        return empty;
    }
}
