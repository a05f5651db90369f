// Minecraft stand-in
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final Map<BlockPos, Integer> destroyProgress = new HashMap<>();
    private final ResourceKey<Level> dimension;

    public ServerLevel(ResourceKey<Level> dimension) {
        super(false);
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    /**
     * Records the sound instead of playing it.
     */
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) { sounds.add(sound); }

    public int sendParticles(BlockParticleOption options, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { return count; }

    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {
        if (progress >= 0 && progress < 10) destroyProgress.put(pos, progress);
        else destroyProgress.remove(pos);
    }
}
