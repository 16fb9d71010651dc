// Stand-in for catnip's AnimationTickHolder.
package net.createmod.catnip.animation;

import net.minecraft.world.level.LevelReader;

public final class AnimationTickHolder {
  private static int ticks;

  private AnimationTickHolder() {}

  public static void tick() {
    ticks++;
  }

  public static void reset() {
    ticks = 0;
  }

  /**
   * Whole ticks only; catnip adds partials.
   */
  public static float getRenderTime(LevelReader level) {
    return ticks;
  }
}
