/*
 * Returns a ±1 spin sign between faces: 1 for null or equal faces, -1 for opposites, and -1 for
 * perpendicular faces with matching axis directions.
 */
package com.garvatro.kinetics;

import net.minecraft.core.Direction;

public final class ShaftRotationHelper {
  private ShaftRotationHelper() {}

  public static float keepFaceClockwise(Direction sourceFace, Direction targetFace) {
    if (sourceFace == null || targetFace == null) {
      return 1;
    }

    if (sourceFace.getAxis() == targetFace.getAxis()) {
      return sourceFace == targetFace ? 1 : -1;
    }

    return sourceFace.getAxisDirection() == targetFace.getAxisDirection() ? -1 : 1;
  }
}
