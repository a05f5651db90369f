/*
 * Connects the piston's moving-block entity to the ram: the injected code runs inside that
 * entity's static tick and hands the level, the position and the entity to RamBlock.
 */
package com.norvomex.goatexpansionlite.mixin;

import com.norvomex.goatexpansionlite.blocks.custom.RamBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PistonMovingBlockEntity.class)
public class PistonMovingBlockEntityMixin {
    /**
     * Runs once per finished move, right after the moved state is placed in the level.
     */
    @Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z", shift = At.Shift.AFTER))
    private static void goatexpansionlite$pistonMotionComplete(Level level, BlockPos pos, BlockState state, PistonMovingBlockEntity blockEntity, CallbackInfo ci) {
        // The handler is static because tick is static. RamBlock gets only the level, the position
        // and the entity, because the placed state that tick passes in is not forwarded.
        RamBlock.handlePistonMotionComplete(level, pos, blockEntity);
    }
}
