// Stand-in for Minecraft's Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/**
 * Minecraft's Mirror also has getRotation and mirror(int, int); only mirror(Direction) is here.
 */
public enum Mirror {
  NONE, LEFT_RIGHT, FRONT_BACK;

  public Direction mirror(Direction direction) {
    Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
    return direction.getAxis() == flipped ? direction.getOpposite() : direction;
  }
}
