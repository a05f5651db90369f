// Minecraft stand-in
package net.minecraft.server;

import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = Map.of(Level.OVERWORLD, new ServerLevel(Level.OVERWORLD));

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    /**
     * Only fires the end-tick event and ignores hasTimeLeft; no level is ticked.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
}
