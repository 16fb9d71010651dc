// Stand-in for catnip's SuperByteBuffer.
package net.createmod.catnip.render;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.Direction;

public class SuperByteBuffer {
  private final Vector3f vertex;
  private final Matrix4f transform = new Matrix4f();

  public SuperByteBuffer(Vector3f vertex) {
    this.vertex = vertex;
  }

  /** Right-handed about the positive axis, through the block's centre. */
  public SuperByteBuffer rotateCentered(float radians, Direction.Axis axis) {
    transform.translate(.5f, .5f, .5f)
      .rotate(radians, axis == Direction.Axis.X ? 1 : 0, axis == Direction.Axis.Y ? 1 : 0, axis == Direction.Axis.Z ? 1 : 0)
      .translate(-.5f, -.5f, -.5f);
    return this;
  }

  /**
   * light and color are no-ops and renderInto ignores the pose stack here; catnip applies all
   * three.
   */
  public SuperByteBuffer light(int light) {
    return this;
  }

  public SuperByteBuffer color(int r, int g, int b, int a) {
    return this;
  }

  public void renderInto(PoseStack poseStack, VertexConsumer consumer) {
    Vector3f drawn = transform.transformPosition(new Vector3f(vertex));
    consumer.addVertex(drawn.x, drawn.y, drawn.z);
  }
}
