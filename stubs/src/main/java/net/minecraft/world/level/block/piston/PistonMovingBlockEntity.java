// Minecraft stand-in
package net.minecraft.world.level.block.piston;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PistonMovingBlockEntity {
    private final BlockState movedState;
    private final boolean extending;
    private float progress;

    /**
     * Position, direction and the source-piston flag are discarded, unlike Minecraft, which keeps
     * them to push entities.
     */
    public PistonMovingBlockEntity(BlockPos pos, BlockState blockState, BlockState movedState, Direction direction, boolean extending, boolean isSourcePiston) {
        this.movedState = movedState;
        this.extending = extending;
    }

    public boolean isExtending() { return extending; }
    public BlockState getMovedState() { return movedState; }

    public static void tick(Level level, BlockPos pos, BlockState state, PistonMovingBlockEntity blockEntity) {
        if (blockEntity.progress < 1.0F) {
            blockEntity.progress += 0.5F;
        } else if (level.getBlockState(pos).is(Blocks.MOVING_PISTON)) {
            level.setBlock(pos, blockEntity.movedState, 3);
        }
    }
}
