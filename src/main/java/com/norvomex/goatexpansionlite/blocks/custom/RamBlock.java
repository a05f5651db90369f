/*
 * Defines a horizontally facing ram block that turns piston pushes into damage on neighbouring
 * blocks. When a piston finishes extending a ram on the server, tryRamImpactFromRamTile finds the
 * piston beside the ram and calls applyDamage on the block on the opposite side. applyDamage keeps
 * a remaining-hit count per position in the static blockBreakingInfo map, which every ram shares.
 * Each hit shows sound, particles and a crack stage, and the block is destroyed when its count
 * runs out. Its outline is narrowed to 12 pixels and its light-occlusion shape to 4 pixels on the
 * axis perpendicular to its facing.
 */
package com.norvomex.goatexpansionlite.blocks.custom;

import com.norvomex.goatexpansionlite.models.BlockDamageInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.piston.MovingPistonBlock;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.piston.PistonHeadBlock;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RamBlock extends Block {

    /**
     * Reuses the vanilla horizontal facing property, so FACING can only hold north, south, east or
     * west.
     */
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

    /** Body bounds (2,0,0)-(14,16,16) / (0,0,2)-(16,16,14). */
    private static final VoxelShape NORTH_SOUTH_SHAPE = Block.box(2.0, 0.0, 0.0, 14.0, 16.0, 16.0);
    private static final VoxelShape EAST_WEST_SHAPE = Block.box(0.0, 0.0, 2.0, 16.0, 16.0, 14.0);

    /**
     * Tighter band on the local X axis for occlusion only (narrower than full 16×16 proxy).
     * NORTH_SOUTH model occupies code X 2–14 → occlusion 6–10. EAST_WEST on body Z 2–14 → same on Z.
     */
    private static final int OCCLUSION_THIN_MIN = 6;
    private static final int OCCLUSION_THIN_MAX = 10;
    /**
     * Block.box takes pixel units and divides by 16, so the 6–10 band becomes a 0.375–0.625 slab
     * centred in the block.
     */
    private static final VoxelShape LIGHT_OCCLUSION_NORTH_SOUTH =
            Block.box(OCCLUSION_THIN_MIN, 0.0, 0.0, OCCLUSION_THIN_MAX, 16.0, 16.0);
    private static final VoxelShape LIGHT_OCCLUSION_EAST_WEST =
            Block.box(0.0, 0.0, OCCLUSION_THIN_MIN, 16.0, 16.0, OCCLUSION_THIN_MAX);

    /**
     * Remaining hits for each partly damaged position, keyed by position alone. An entry is
     * removed once its count reaches zero. A ConcurrentHashMap gives the atomic compute used in
     * applyDamage, and getBlockBreakingInfo hands out this same map.
     */
    private static final Map<BlockPos, BlockDamageInfo> blockBreakingInfo = new ConcurrentHashMap<>();

    public RamBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    public static Map<BlockPos, BlockDamageInfo> getBlockBreakingInfo() {
        return blockBreakingInfo;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The ram's front points back at the player. For example, a player looking east places a
        // ram facing west.
        return this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return getRamShape(state);
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision uses the same shape as the outline, so entities touch exactly what is drawn.
        return getRamShape(state);
    }

    /** Full ambient brightness for face shading. */
    @Override
    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0f;
    }

    private static VoxelShape getRamShape(BlockState state) {
        // Only horizontal values are possible, so default covers north and south, which keep the
        // body trimmed on X.
        return switch (state.getValue(FACING)) {
            case WEST, EAST -> EAST_WEST_SHAPE;
            default -> NORTH_SOUTH_SHAPE;
        };
    }

    /** Thin band along the facing axis, narrower than the body (not a full 16×16 face). */
    public static VoxelShape getLightOcclusionShape(BlockState state) {
        return switch (state.getValue(FACING)) {
            case WEST, EAST -> LIGHT_OCCLUSION_EAST_WEST;
            default -> LIGHT_OCCLUSION_NORTH_SOUTH;
        };
    }

    /**
     * Returns null when neither state is a ram; otherwise whether the propagation direction
     * lies off the ram's facing axis (the target ram takes precedence).
     */
    public static Boolean getLightOcclusionOverride(
            BlockState fromState,
            BlockState toState,
            Direction propagationDirection
    ) {
        // The result is a boxed Boolean so that null can mean no override when neither block is a
        // ram.
        boolean fromRam = fromState.getBlock() instanceof RamBlock;
        boolean toRam = toState.getBlock() instanceof RamBlock;
        if (!fromRam && !toRam) {
            return null;
        }
        // When both blocks are rams the target decides. For example, light moving east into a ram
        // facing north gives true (X axis differs from Z), and into a ram facing east gives false.
        if (toRam) {
            Direction facing = toState.getValue(FACING);
            return propagationDirection.getAxis() != facing.getAxis();
        }
        Direction facing = fromState.getValue(FACING);
        return propagationDirection.getAxis() != facing.getAxis();
    }

    private static boolean blocksLightFully(BlockState state) {
        VoxelShape occlusion = getLightOcclusionShape(state);
        if (occlusion.isEmpty()) {
            return false;
        }
        // Identity with the shared full-cube shape is a quick yes before the bounds comparison.
        if (occlusion == Shapes.block()) {
            return true;
        }
        AABB bb = occlusion.bounds();
        double eps = 1e-07;
        // Counts as full only when the bounds match the unit cube within 1e-7 on all six sides.
        // Both ram occlusion slabs span only 0.375–0.625 on one axis, so this returns false for
        // every ram state.
        return Math.abs(bb.minX - 0.0) < eps && Math.abs(bb.minY - 0.0) < eps && Math.abs(bb.minZ - 0.0) < eps
                && Math.abs(bb.maxX - 1.0) < eps && Math.abs(bb.maxY - 1.0) < eps && Math.abs(bb.maxZ - 1.0) < eps;
    }

    @Override
    protected boolean useShapeForLightOcclusion(BlockState state) {
        // Makes the engine consult getOcclusionShape per state instead of treating the block as
        // opaque or clear.
        return true;
    }

    @Override
    protected VoxelShape getOcclusionShape(BlockState state) {
        return getLightOcclusionShape(state);
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state) {
        // Because blocksLightFully is false for both occlusion slabs, skylight passes down through
        // every ram state.
        return !blocksLightFully(state);
    }

    @Override
    protected int getLightDampening(BlockState state) {
        // This follows propagatesSkylightDown, so every ram state dampens light by 0; 1 would only
        // apply to a full-cube occlusion shape.
        return propagatesSkylightDown(state) ? 0 : 1;
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // Rotation moves the facing; for example, CLOCKWISE_90 turns NORTH into EAST.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is turned into the rotation that Mirror picks for the current facing and
        // applied through rotate above.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    private static boolean isPiston(Block block) {
        // Base, head and the moving-piston placeholder all count, so a piston is found whichever
        // of these forms sits next to the ram.
        return block instanceof PistonBaseBlock
                || block instanceof PistonHeadBlock
                || block instanceof MovingPistonBlock;
    }

    /**
     * Checks behind, front, above, then below, and only the first piston found counts. The target
     * is the opposite side from that piston. For example, a ram facing east at (0,64,0) with a
     * piston at (-1,64,0) damages (1,64,0).
     */
    private static void tryRamImpactFromRamTile(Level level, BlockState ramState, BlockPos ramTilePos) {
        // Returns at once unless the carried state is a ram; the pattern binding supplies the
        // instance whose applyDamage is used.
        if (!(ramState.getBlock() instanceof RamBlock ram)) return;
        Direction ramDirection = ramState.getValue(FACING);
        BlockPos posBehind = ramTilePos.relative(ramDirection.getOpposite());
        BlockPos posFront = ramTilePos.relative(ramDirection);

        if (isPiston(level.getBlockState(posBehind).getBlock())) {
            ram.applyDamage(level, posFront);
        } else if (isPiston(level.getBlockState(posFront).getBlock())) {
            ram.applyDamage(level, posBehind);
        } else if (isPiston(level.getBlockState(ramTilePos.above()).getBlock())) {
            ram.applyDamage(level, ramTilePos.below());
        } else if (isPiston(level.getBlockState(ramTilePos.below()).getBlock())) {
            ram.applyDamage(level, ramTilePos.above());
        }
    }

    /**
     * Handles the end of a piston move. Only extending moves on the server apply damage.
     */
    public static void handlePistonMotionComplete(Level level, BlockPos pos, PistonMovingBlockEntity pistonEntity) {
        if (level.isClientSide()) return;
        if (!pistonEntity.isExtending()) return;

        // Uses the state the piston carried, checked around the position where the move ended.
        tryRamImpactFromRamTile(level, pistonEntity.getMovedState(), pos);
    }

    /**
     * Health is max(1, (int)(hardness × 5)). For example, hardness 1.5 gives 7 hits, hardness 0
     * gives 1 hit, and a ram block at hardness 15 needs 75. Negative hardness returns before
     * anything is stored.
     */
    private void applyDamage(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverWorld) {
            BlockState blockState = serverWorld.getBlockState(pos);
            float hardness = blockState.getDestroySpeed(level, pos);
            if (hardness < 0) return;

            int maxHealth = Math.max(1, (int) (hardness * 5));

            // Atomic per-position decrement. The first hit starts from maxHealth, so with 7 the
            // counts go 6, 5 … 1. The seventh hit yields 0, and returning null removes the entry.
            // Each surviving value is stored with the current state, the level and 100.
            blockBreakingInfo.compute(pos, (p, info) -> {
                int newDamage = (info == null ? maxHealth : info.damage()) - 1;
                return newDamage > 0 ? new BlockDamageInfo(blockState, newDamage, serverWorld, 100) : null;
            });

            // No entry after compute means this hit finished the block. destroyBlock drops its
            // items, and progress -1 clears the crack overlay under the same pos.hashCode() id
            // used for earlier stages.
            if (!blockBreakingInfo.containsKey(pos)) {
                // The impact sound is skipped when the target is air or a fluid, but destroyBlock
                // still runs.
                if (!blockState.is(Blocks.AIR) && !blockState.is(Blocks.VOID_AIR) && !blockState.is(Blocks.CAVE_AIR) && !blockState.is(Blocks.LAVA) && !blockState.is(Blocks.WATER)) {
                    serverWorld.playSound(null, pos, SoundEvents.GOAT_RAM_IMPACT, SoundSource.NEUTRAL, 0.5f, 1.0f);
                }
                serverWorld.destroyBlock(pos, true);
                serverWorld.destroyBlockProgress(pos.hashCode(), pos, -1);
            } else {
                // For a damaged block other than lava or water, 10 block particles burst from the
                // centre with 0.2 spread and speed 0.1, followed by the crack stage.
                if (!blockState.is(Blocks.LAVA) && !blockState.is(Blocks.WATER)) {
                    serverWorld.playSound(null, pos, SoundEvents.GOAT_RAM_IMPACT, SoundSource.NEUTRAL, 0.5f, 1.0f);
                    serverWorld.sendParticles(
                            new BlockParticleOption(ParticleTypes.BLOCK, serverWorld.getBlockState(pos)),
                            pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                            10, 0.2, 0.2, 0.2, 0.1
                    );
                    // The stage is (int)(9 × (1 − remaining / max)). With max 7, remaining 6 gives
                    // 1 and remaining 1 gives 7. Since remaining is at least 1 here, the stage
                    // never exceeds 8.
                    int breakStage = (int) (9.0f * (1.0f - (float) blockBreakingInfo.get(pos).damage() / maxHealth));
                    serverWorld.destroyBlockProgress(pos.hashCode(), pos, breakStage);
                }
            }
        }
    }

    /**
     * Every block sound (break, step, place, hit and fall) is the goat step sound at volume and
     * pitch 1.
     */
    public static final SoundType RAM_BLOCK_SOUND_TYPE = new SoundType(
            1.0F,
            1.0F,
            SoundEvents.GOAT_STEP,
            SoundEvents.GOAT_STEP,
            SoundEvents.GOAT_STEP,
            SoundEvents.GOAT_STEP,
            SoundEvents.GOAT_STEP
    );
}
