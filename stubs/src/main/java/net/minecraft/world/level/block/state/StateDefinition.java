// Minecraft stand-in
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;

    StateDefinition(O owner) { this.owner = owner; }
    @SuppressWarnings("unchecked") public S any() { return (S) new BlockState((Block) owner, Map.of()); }

    public static class Builder<O, S> {
        private final O owner;

        public Builder(O owner) { this.owner = owner; }
        /**
         * Properties are ignored, so any() gives a state with no values, unlike Minecraft.
         */
        public Builder<O, S> add(Property<?>... properties) { return this; }
        public StateDefinition<O, S> create() { return new StateDefinition<>(owner); }
    }
}
