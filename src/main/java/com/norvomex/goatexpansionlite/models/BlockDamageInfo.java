/*
 * Snapshot of a tracked block: expected state, damage value, level and ticks remaining.
 */
package com.norvomex.goatexpansionlite.models;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public record BlockDamageInfo(BlockState blockState, int damage, ServerLevel world, int timer) {
}
