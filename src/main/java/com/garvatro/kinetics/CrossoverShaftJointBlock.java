/*
 * A kinetic block whose state stores one excluded axis, with shafts on the four faces not along
 * it. Placement takes the excluded axis from the context's direction, the rotation axis is the
 * first remaining axis, and transmission passes full speed only straight through along one axis.
 */
package com.garvatro.kinetics;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class CrossoverShaftJointBlock extends SimpleKineticBlock implements SimpleTransmissionBlock {
  public static final EnumProperty<Direction.Axis> EXCLUDED_AXIS = EnumProperty.m_61587_("excluded_axis", Direction.Axis.class);

  public CrossoverShaftJointBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // The default excludes Y, so the shafts face the four horizontal sides.
    this.m_49959_(this.m_49966_().m_61124_(EXCLUDED_AXIS, Direction.Axis.Y));
  }

  public Direction.Axis getRotationAxis(BlockState state) {
    return firstIncludedAxis(state.m_61143_(EXCLUDED_AXIS));
  }

  public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
    return face.m_122434_() != state.m_61143_(EXCLUDED_AXIS);
  }

  @Override
  public float getTransmissionSpeedModifier(BlockState state, Direction sourceFace, Direction targetFace) {
    // Passing a null world and a fixed position is enough here because hasShaftTowards reads only
    // the state.
    if (!this.hasShaftTowards(null, BlockPos.f_121853_, state, targetFace)) {
      return 0.0f;
    }
    // With no source face, only the rotation axis gets full speed: excluding Y gives axis X, so
    // east and west return 1 and north and south return 0.
    if (sourceFace == null) {
      return targetFace.m_122434_() == this.getRotationAxis(state) ? 1.0f : 0.0f;
    }
    // The two crossing shafts never drive each other, since a source on the other included axis
    // returns 0.
    return sourceFace.m_122434_() == targetFace.m_122434_() ? 1.0f : 0.0f;
  }

  public BlockState m_5573_(BlockPlaceContext context) {
    return this.m_49966_().m_61124_(EXCLUDED_AXIS, context.m_43719_().m_122434_());
  }

  public BlockState m_6843_(BlockState state, Rotation rotation) {
    // A quarter turn swaps an excluded X and Z.
    Direction.Axis axis = state.m_61143_(EXCLUDED_AXIS);
    // Y is unchanged by any horizontal rotation, and a half turn leaves X or Z in place.
    if (axis != Direction.Axis.Y && (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90)) {
      return state.m_61124_(EXCLUDED_AXIS, firstIncludedAxis(axis));
    }
    return state;
  }

  public float getParticleTargetRadius() {
    return 0.65f;
  }

  public float getParticleInitialRadius() {
    return 0.55f;
  }

  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    builder.m_61104_(EXCLUDED_AXIS);
  }

  /**
   * An excluded Y also yields X.
   */
  private static Direction.Axis firstIncludedAxis(Direction.Axis excludedAxis) {
    return excludedAxis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
  }
}
