// Minecraft stand-in
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent GOAT_STEP = new SoundEvent(Identifier.withDefaultNamespace("entity.goat.step"));
    public static final SoundEvent GOAT_RAM_IMPACT = new SoundEvent(Identifier.withDefaultNamespace("entity.goat.ram_impact"));
}
