// Minecraft stand-in
package net.minecraft.world.food;

public class Foods {
    public static final FoodProperties MUTTON = new FoodProperties(2, 1.2F, false);
    public static final FoodProperties COOKED_MUTTON = new FoodProperties(6, 9.6F, false);
}
