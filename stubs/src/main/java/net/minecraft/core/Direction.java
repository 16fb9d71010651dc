// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

  final int x, y, z;

  Direction(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Axis getAxis() {
    return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
  }

  public AxisDirection getAxisDirection() {
    return x + y + z > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
  }

  public Direction getOpposite() {
    return values()[ordinal() ^ 1];
  }

  /** For horizontal faces. */
  public Direction getClockWise() {
    // A vertical face gives NORTH here, from the zero vector, where Minecraft throws
    // IllegalStateException.
    return getNearest(-z, 0, x);
  }

  /** The first face nearest to (x, y, z); NORTH for zero. */
  public static Direction getNearest(int x, int y, int z) {
    Direction nearest = NORTH;
    long best = 0;
    for (Direction direction : values()) {
      long dot = (long) x * direction.x + (long) y * direction.y + (long) z * direction.z;
      if (dot > best) {
        best = dot;
        nearest = direction;
      }
    }
    return nearest;
  }

  public enum Axis { X, Y, Z }

  public enum AxisDirection { POSITIVE, NEGATIVE }
}
