/*
 * Runs kinetics for the mod's gearbox blocks on top of Create's gearbox block entity, with stress
 * taken from the server config. propagateRotationTo gives the speed ratio to each axis-connected
 * neighbour. It asks the block, through SimpleTransmissionBlock, for the sign from the source face
 * to the target face. It then divides by the neighbour's own face sign so both sides agree on
 * direction. Six-way gearboxes already sharing a network keep their current ratio.
 */
package com.garvatro.kinetics;

import com.garvatro.registry.ModBlockEntities;
import com.garvatro.registry.ModConfigs;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.gearbox.GearboxBlockEntity;
import com.simibubi.create.content.kinetics.transmission.SplitShaftBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleGearboxBlockEntity extends GearboxBlockEntity {
  public SimpleGearboxBlockEntity(BlockPos pos, BlockState state) {
    this(ModBlockEntities.SIMPLE_KINETIC.get(), pos, state);
  }

  public SimpleGearboxBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    super(type, pos, state);
  }

  @Override
  public float calculateStressApplied() {
    return ModConfigs.SERVER.kineticStressImpact.get().floatValue();
  }

  @Override
  public float propagateRotationTo(KineticBlockEntity target, BlockState stateFrom, BlockState stateTo, BlockPos diff, boolean connectedViaAxes, boolean connectedViaCogs) {
    if (!connectedViaAxes) {
      return 0;
    }

    // Two six-way gearboxes in one network with nonzero speeds return their existing ratio, so
    // current speeds hold: 32 and -32 give -1.
    if (stateFrom.getBlock() instanceof SixWayGearboxBlock
      && stateTo.getBlock() instanceof SixWayGearboxBlock
      && hasNetwork()
      && target.hasNetwork()
      && network.equals(target.network)) {
      float currentSpeed = getTheoreticalSpeed();
      float targetSpeed = target.getTheoreticalSpeed();
      if (currentSpeed != 0 && targetSpeed != 0) {
        return targetSpeed / currentSpeed;
      }
    }

    if (!(getBlockState().getBlock() instanceof SimpleTransmissionBlock transmissionBlock)) {
      return 0;
    }

    Direction targetFace = Direction.getNearest(diff.getX(), diff.getY(), diff.getZ());
    Direction sourceFace = null;
    if (hasSource() || isSource()) {
      sourceFace = getSourceFacing();
    }

    float modifier = transmissionBlock.getTransmissionSpeedModifier(getBlockState(), sourceFace, targetFace);
    if (modifier == 0) {
      return 0;
    }

    // targetFace.getOpposite() is the neighbour's face toward this block. A modifier of -1 over a
    // neighbour sign of -1 yields 1, and a zero neighbour factor blocks the link.
    float targetModifier = getConnectedAxisModifier(target, targetFace.getOpposite());
    return targetModifier == 0 ? 0 : modifier / targetModifier;
  }

  /**
   * Unpowered neighbours count as 1. A gearbox gives this face's sign against its source face, and
   * a split shaft gives its own modifier.
   */
  private static float getConnectedAxisModifier(KineticBlockEntity blockEntity, Direction direction) {
    if (!blockEntity.hasSource() && !blockEntity.isSource()) {
      return 1;
    }

    if (blockEntity instanceof GearboxBlockEntity) {
      Direction sourceFace = getSourceFace(blockEntity);
      return sourceFace == null ? 1 : ShaftRotationHelper.keepFaceClockwise(sourceFace, direction);
    }

    if (blockEntity instanceof SplitShaftBlockEntity splitShaft) {
      return splitShaft.getRotationSpeedModifier(direction);
    }

    return 1;
  }

  private static Direction getSourceFace(KineticBlockEntity blockEntity) {
    if (!blockEntity.hasSource() && !blockEntity.isSource()) {
      return null;
    }

    // The cast holds because the only caller checks for GearboxBlockEntity first.
    return ((GearboxBlockEntity) blockEntity).getSourceFacing();
  }
}
