// Stand-in for Create's KineticBlockEntityRenderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;

import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public abstract class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
  protected KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

  @Override
  public void render(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    // No validity check here, unlike Create.
    renderSafe(be, partialTicks, ms, buffer, light, overlay);
  }

  protected abstract void renderSafe(T be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay);

  public static SuperByteBuffer kineticRotationTransform(SuperByteBuffer buffer, KineticBlockEntity be, Direction.Axis axis, float angle, int light) {
    return buffer.light(light).rotateCentered(angle, axis);
  }

  public static float getRotationOffsetForPosition(KineticBlockEntity be, BlockPos pos, Direction.Axis axis) {
    // Always 0 here; Create offsets by position parity and cog size.
    return 0;
  }
}
