// Minecraft stand-in
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT;

    public Rotation getRotation(Direction direction) {
        return this == LEFT_RIGHT && direction.getAxis() == Direction.Axis.Z ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
