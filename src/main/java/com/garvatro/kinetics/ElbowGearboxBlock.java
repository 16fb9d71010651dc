/*
 * Defines a gearbox block that passes rotation only between its two ports, port_a and port_b.
 * Placement aims PORT_A at the player and PORT_B to the player's right. Rotation and mirroring
 * move both ports together, and a wrench steps through every ordered pair of perpendicular ports.
 * SimpleGearboxBlockEntity reads the port-to-port speed sign through getTransmissionSpeedModifier.
 * After a server-side wrench change, the block entity's kinetic data is reset and neighbours are
 * notified.
 */
package com.garvatro.kinetics;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ElbowGearboxBlock extends SimpleKineticBlock implements SimpleTransmissionBlock {
  public static final DirectionProperty PORT_A = DirectionProperty.create("port_a");
  public static final DirectionProperty PORT_B = DirectionProperty.create("port_b");
  /**
   * values() copies its array on each call, so one shared copy serves the loops.
   */
  private static final Direction[] DIRECTIONS = Direction.values();

  public ElbowGearboxBlock(BlockBehaviour.Properties properties) {
    super(properties);
    registerDefaultState(defaultBlockState()
      .setValue(PORT_A, Direction.NORTH)
      .setValue(PORT_B, Direction.EAST));
  }

  @Override
  public Direction.Axis getRotationAxis(BlockState state) {
    return state.getValue(PORT_A).getAxis();
  }

  @Override
  public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
    return face == state.getValue(PORT_A) || face == state.getValue(PORT_B);
  }

  @Override
  public float getTransmissionSpeedModifier(BlockState state, Direction sourceFace, Direction targetFace) {
    // A null world and BlockPos.ZERO work here because hasShaftTowards reads only the state. A
    // target that is not a port gets 0, meaning no transfer.
    if (!hasShaftTowards(null, BlockPos.ZERO, state, targetFace)) {
      return 0;
    }

    if (sourceFace == null) {
      return 1;
    }

    // Source and target must be two distinct ports. Source NORTH to EAST gives 1 because their
    // axis directions differ, while NORTH to WEST gives -1.
    return hasShaftTowards(null, BlockPos.ZERO, state, sourceFace) && sourceFace != targetFace
      ? ShaftRotationHelper.keepFaceClockwise(sourceFace, targetFace)
      : 0;
  }

  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // For a player facing north, front is SOUTH and right is EAST. The two are always
    // perpendicular, so placed ports never share an axis.
    Direction playerFacing = context.getHorizontalDirection();
    Direction front = playerFacing.getOpposite();
    Direction right = playerFacing.getClockWise();

    return defaultBlockState()
      .setValue(PORT_A, front)
      .setValue(PORT_B, right);
  }

  @Override
  public BlockState rotate(BlockState state, Rotation rotation) {
    return state
      .setValue(PORT_A, rotation.rotate(state.getValue(PORT_A)))
      .setValue(PORT_B, rotation.rotate(state.getValue(PORT_B)));
  }

  @Override
  public BlockState mirror(BlockState state, Mirror mirror) {
    return state
      .setValue(PORT_A, mirror.mirror(state.getValue(PORT_A)))
      .setValue(PORT_B, mirror.mirror(state.getValue(PORT_B)));
  }

  @Override
  public float getParticleTargetRadius() {
    return .55f;
  }

  @Override
  public float getParticleInitialRadius() {
    return .45f;
  }

  @Override
  public BlockState getRotatedBlockState(BlockState state, Direction targetedFace) {
    return cyclePorts(state);
  }

  @Override
  public InteractionResult onWrenched(BlockState state, UseOnContext context) {
    InteractionResult result = super.onWrenched(state, context);
    // On the client, or when the superclass passes, its result is returned untouched.
    if (context.getLevel().isClientSide || result == InteractionResult.PASS) {
      return result;
    }

    // Resets the block entity's kinetic data and flags a speed update, then notifies this position
    // and all six adjacent ones so they react to the new ports.
    if (context.getLevel().getBlockEntity(context.getClickedPos()) instanceof KineticBlockEntity kinetic) {
      kinetic.clearKineticInformation();
      kinetic.updateSpeed = true;
      kinetic.preventSpeedUpdate = 0;
      context.getLevel().updateNeighborsAt(context.getClickedPos(), this);
      for (Direction direction : DIRECTIONS) {
        context.getLevel().updateNeighborsAt(context.getClickedPos().relative(direction), this);
      }
    }

    return result;
  }

  @Override
  protected boolean areStatesKineticallyEquivalent(BlockState oldState, BlockState newState) {
    // Changing either port, or the block, counts as a kinetic change.
    return oldState.getBlock() == newState.getBlock()
      && oldState.getValue(PORT_A) == newState.getValue(PORT_A)
      && oldState.getValue(PORT_B) == newState.getValue(PORT_B);
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(PORT_A, PORT_B);
  }

  // Advances to the next ordered port pair whose ports lie on different axes, wrapping around.
  private static BlockState cyclePorts(BlockState state) {
    Direction portA = state.getValue(PORT_A);
    Direction portB = state.getValue(PORT_B);
    // currentIndex stays 0 if the pair is absent, for example with both ports on one axis, so the
    // next pair becomes index 1.
    int currentIndex = 0;
    int index = 0;

    // There are 24 ordered pairs, six directions each with four perpendicular partners, taken in
    // DOWN, UP, NORTH, SOUTH, WEST, EAST order. For example, (NORTH, EAST) is index 11.
    for (Direction firstPort : DIRECTIONS) {
      for (Direction secondPort : DIRECTIONS) {
        if (firstPort.getAxis() == secondPort.getAxis()) {
          continue;
        }

        if (firstPort == portA && secondPort == portB) {
          currentIndex = index;
        }
        index++;
      }
    }

    // index now holds 24, so (NORTH, EAST) at 11 moves to (SOUTH, DOWN) at 12, and (EAST, SOUTH)
    // at 23 wraps to (DOWN, NORTH).
    int targetIndex = (currentIndex + 1) % index;
    index = 0;
    for (Direction firstPort : DIRECTIONS) {
      for (Direction secondPort : DIRECTIONS) {
        if (firstPort.getAxis() == secondPort.getAxis()) {
          continue;
        }

        if (index == targetIndex) {
          return state
            .setValue(PORT_A, firstPort)
            .setValue(PORT_B, secondPort);
        }
        index++;
      }
    }

    return state;
  }
}
