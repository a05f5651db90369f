// Minecraft stand-in
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public record BlockPlaceContext(Direction getHorizontalDirection) {
}
