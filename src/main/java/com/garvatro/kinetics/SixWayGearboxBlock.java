package com.garvatro.kinetics;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A gearbox with a shaft on every face. Rotation from the source face reaches all six faces.
 */
public class SixWayGearboxBlock extends SimpleKineticBlock implements SimpleTransmissionBlock {
  public SixWayGearboxBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public Direction.Axis getRotationAxis(BlockState state) {
    // All three axes turn, so Y is reported as the fixed one.
    return Direction.Axis.Y;
  }

  @Override
  public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
    return true;
  }

  @Override
  public float getTransmissionSpeedModifier(BlockState state, Direction sourceFace, Direction targetFace) {
    // keepFaceClockwise gives 1 when there is no source face.
    return ShaftRotationHelper.keepFaceClockwise(sourceFace, targetFace);
  }
}
