// Minecraft stand-in
package net.minecraft.world.level.block.state;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    final float destroyTime;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        Objects.requireNonNull(properties.id, "Block id not set");
        this.destroyTime = properties.destroyTime;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    /**
     * Fixed at 0.2 here; Minecraft gives 1.0 when the collision shape is not a full block.
     */
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) { return 0.2F; }
    protected boolean useShapeForLightOcclusion(BlockState state) { return false; }
    protected VoxelShape getOcclusionShape(BlockState state) { return Shapes.block(); }
    protected boolean propagatesSkylightDown(BlockState state) { return false; }
    /**
     * Fixed at 15 here; Minecraft gives 15 only for solid-render states, else 0 or 1.
     */
    protected int getLightDampening(BlockState state) { return 15; }
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

    public static class Properties {
        private ResourceKey<Block> id;
        private float destroyTime;

        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        /**
         * Explosion resistance is dropped here, unlike Minecraft, which stores it.
         */
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties sound(SoundType soundType) { return this; }
    }
}
