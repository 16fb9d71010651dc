/*
 * Draws the turning half-shafts of the mod's gearbox block entities. For each face the block type
 * exposes, renderSafe takes a half-shaft model facing that way and starts from one time-based
 * angle shared by all faces. It flips that angle's sign per face relative to the face the power
 * enters from, then adds the base renderer's position offset and draws the shaft into the solid
 * buffer. Six-way gearboxes show all six faces, elbow gearboxes only their two ports, and other
 * blocks show none.
 */
package com.garvatro.client;

import com.garvatro.kinetics.ElbowGearboxBlock;
import com.garvatro.kinetics.ShaftRotationHelper;
import com.garvatro.kinetics.SimpleGearboxBlockEntity;
import com.garvatro.kinetics.SixWayGearboxBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleGearboxRenderer extends KineticBlockEntityRenderer<SimpleGearboxBlockEntity> {
  private static final Direction[] DIRECTIONS = Direction.values();

  public SimpleGearboxRenderer(BlockEntityRendererProvider.Context context) {
    super(context);
  }

  @Override
  protected void renderSafe(SimpleGearboxBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    BlockState state = be.getBlockState();
    VertexConsumer solid = buffer.getBuffer(RenderType.solid());
    float baseAngle = getBaseAngle(be);
    Direction sourceFace = getSourceFace(be);

    for (Direction direction : DIRECTIONS) {
      // Faces without a port are skipped, so an elbow draws exactly two half-shafts.
      if (!shouldRenderShaft(state, direction)) {
        continue;
      }

      Direction.Axis axis = direction.getAxis();
      SuperByteBuffer shaft = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state, direction);
      float angle = baseAngle;
      // With no source face the sign stays as it is. Otherwise a face opposite the input spins the
      // other way: source NORTH and face SOUTH multiply the angle by -1.
      if (sourceFace != null) {
        angle *= ShaftRotationHelper.keepFaceClockwise(sourceFace, direction);
      }
      angle += getRotationOffsetForPosition(be, be.getBlockPos(), axis);

      kineticRotationTransform(shaft, be, axis, angle * Mth.DEG_TO_RAD, light);
      shaft.color(255, 255, 255, 255);
      shaft.renderInto(ms, solid);
    }
  }

  private static boolean shouldRenderShaft(BlockState state, Direction direction) {
    if (state.getBlock() instanceof SixWayGearboxBlock) {
      return true;
    }

    if (state.getBlock() instanceof ElbowGearboxBlock) {
      return direction == state.getValue(ElbowGearboxBlock.PORT_A)
        || direction == state.getValue(ElbowGearboxBlock.PORT_B);
    }

    return false;
  }

  private static float getBaseAngle(SimpleGearboxBlockEntity be) {
    // The angle grows by 3/10 of the speed per render tick. For example, speed 16 at render time
    // 100 gives 480, and % 360 leaves 120. A negative speed keeps a negative remainder.
    float angle = AnimationTickHolder.getRenderTime(be.getLevel()) * be.getSpeed() * 3 / 10;
    angle %= 360;
    return angle;
  }

  private static Direction getSourceFace(SimpleGearboxBlockEntity be) {
    // Returns null when stopped or unpowered, which tells renderSafe to skip the per-face sign.
    if (be.getSpeed() == 0 || !be.hasSource()) {
      return null;
    }

    // The source position minus this position snaps to its largest component, so a source one
    // block north, delta (0,0,-1), yields NORTH.
    BlockPos sourceDelta = be.source.subtract(be.getBlockPos());
    return Direction.getNearest(sourceDelta.getX(), sourceDelta.getY(), sourceDelta.getZ());
  }
}
