// Minecraft stand-in
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }

    /**
     * An absent property gives null here, unlike Minecraft, which throws.
     */
    @SuppressWarnings("unchecked") public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

    /**
     * Accepts any property, unlike Minecraft, which throws for one the block lacks.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> values = new HashMap<>(this.values);
        values.put(property, value);
        return new BlockState(getBlock, values);
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return ((BlockBehaviour) getBlock).destroyTime; }
    public BlockState rotate(Rotation rotation) { return getBlock.rotate(this, rotation); }
    public BlockState mirror(Mirror mirror) { return getBlock.mirror(this, mirror); }
}
