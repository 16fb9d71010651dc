// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
  /**
   * Every setter only returns this and records nothing, unlike Minecraft's Properties.
   */
  public static class Properties {
    public static Properties of() {
      return new Properties();
    }

    public Properties mapColor(MapColor mapColor) {
      return this;
    }

    public Properties strength(float destroyTime, float explosionResistance) {
      return this;
    }

    public Properties sound(SoundType soundType) {
      return this;
    }

    public Properties noOcclusion() {
      return this;
    }

    public Properties requiresCorrectToolForDrops() {
      return this;
    }
  }
}
