// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
  public static final float DEG_TO_RAD = (float) (Math.PI / 180);

  private Mth() {}
}
