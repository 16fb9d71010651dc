// Stand-in for catnip's CachedBuffers.
package net.createmod.catnip.render;

import org.joml.Vector3f;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public final class CachedBuffers {
  private CachedBuffers() {}

  /** The partial is one vertex on its outer rim: 0.5 out along facing, 0.125 toward the next axis. */
  public static SuperByteBuffer partialFacing(String partial, BlockState state, Direction facing) {
    BlockPos step = BlockPos.ZERO.relative(facing);
    float[] rim = {.5f + step.getX() * .5f, .5f + step.getY() * .5f, .5f + step.getZ() * .5f};
    rim[(facing.getAxis().ordinal() + 1) % 3] += .125f;
    return new SuperByteBuffer(new Vector3f(rim));
  }
}
