// Minecraft stand-in
package net.minecraft.world.level.lighting;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

// Answers as for ordinary blocks: nothing occludes; the simple opacity stands.
public abstract class LightEngine {
    public static boolean shapeOccludes(BlockState fromState, BlockState toState, Direction direction) { return false; }
    public static int getLightBlockInto(BlockState fromState, BlockState toState, Direction direction, int simpleOpacity) { return simpleOpacity; }
}
