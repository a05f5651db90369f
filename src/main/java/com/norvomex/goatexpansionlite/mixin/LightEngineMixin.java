/*
 * Lets RamBlock decide light occlusion between two block states by cutting into two LightEngine
 * checks at their start; a null answer leaves the vanilla logic running, while true or false
 * replaces its result.
 */
package com.norvomex.goatexpansionlite.mixin;

import com.norvomex.goatexpansionlite.blocks.custom.RamBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LightEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LightEngine.class)
public class LightEngineMixin {
    @Inject(method = "shapeOccludes", at = @At("HEAD"), cancellable = true)
    private static void goatexpansionlite$ramShapeOccludes(BlockState fromState, BlockState toState, Direction direction, CallbackInfoReturnable<Boolean> cir) {
        // Both injections ask the same question, so the two checks stay consistent.
        Boolean override = RamBlock.getLightOcclusionOverride(fromState, toState, direction);
        if (override != null) {
            cir.setReturnValue(override);
        }
    }

    @Inject(method = "getLightBlockInto", at = @At("HEAD"), cancellable = true)
    private static void goatexpansionlite$ramLightBlockInto(BlockState fromState, BlockState toState, Direction direction, int simpleOpacity, CallbackInfoReturnable<Integer> cir) {
        Boolean override = RamBlock.getLightOcclusionOverride(fromState, toState, direction);
        if (override != null) {
            // True returns 16; false returns the caller's simpleOpacity, so the vanilla shape test
            // is skipped but the block's plain opacity still applies.
            cir.setReturnValue(override ? 16 : simpleOpacity);
        }
    }
}
