/*
 * Ages RamBlock's shared map of pending block damage once per server tick: each entry's timer
 * drops by one, and the entry is dropped and its crack overlay cleared when time runs out or the
 * block changed. registerTickEvent must be called once at startup.
 */
package com.norvomex.goatexpansionlite.utils;

import com.norvomex.goatexpansionlite.blocks.custom.RamBlock;
import com.norvomex.goatexpansionlite.models.BlockDamageInfo;

import java.util.Iterator;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockDamageHandler {
    public static void registerTickEvent() { // Tick event to track pending block breaking
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<BlockPos, BlockDamageInfo>> iterator = RamBlock.getBlockBreakingInfo().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<BlockPos, BlockDamageInfo> entry = iterator.next();
                BlockDamageInfo blockDamageInfo = entry.getValue();
                ServerLevel world = server.getLevel(blockDamageInfo.world().dimension());

                // The level is looked up by dimension each tick; if the server no longer has it,
                // the entry is discarded.
                if (world == null) {
                    iterator.remove();
                    continue;
                }

                BlockPos pos = entry.getKey();
                BlockState currentState = world.getBlockState(pos);
                int timer = blockDamageInfo.timer() - 1;

                // Update timer in a mutable way (since `record` is immutable, create a new instance)
                RamBlock.getBlockBreakingInfo().put(pos, new BlockDamageInfo(blockDamageInfo.blockState(), blockDamageInfo.damage(), blockDamageInfo.world(), timer));

                // Check if the block was destroyed or broken
                if (timer <= 0 || !currentState.is(blockDamageInfo.blockState().getBlock())) {
                    iterator.remove(); // Remove from tracking
                    world.destroyBlockProgress(pos.hashCode(), pos, -1); // Reset breaking animation
                }
            }
        });
    }
}
