// Stand-in for Minecraft's Rotation.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * Minecraft's Rotation also has getRotated, rotate(int, int) and random picks; only
 * rotate(Direction) is here.
 */
public enum Rotation {
  NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

  public Direction rotate(Direction direction) {
    if (direction.getAxis() == Direction.Axis.Y) {
      return direction;
    }
    for (int turn = 0; turn < ordinal(); turn++) {
      direction = direction.getClockWise();
    }
    return direction;
  }
}
