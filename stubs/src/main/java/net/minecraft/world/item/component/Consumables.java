// Minecraft stand-in
package net.minecraft.world.item.component;

public class Consumables {
    public static final Consumable MILK_BUCKET = new Consumable();
}
