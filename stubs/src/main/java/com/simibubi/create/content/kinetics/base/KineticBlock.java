// Stand-in for Create's KineticBlock.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlock extends Block {
  protected KineticBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  public abstract Direction.Axis getRotationAxis(BlockState state);

  public abstract boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face);

  /**
   * Returns the state unchanged, where Create's default rotates directional and axis properties.
   */
  public BlockState getRotatedBlockState(BlockState originalState, Direction targetedFace) {
    return originalState;
  }

  /** PASS when wrenching changes nothing; no face is clicked here. */
  public InteractionResult onWrenched(BlockState state, UseOnContext context) {
    BlockState rotated = getRotatedBlockState(state, null);
    if (rotated.equals(state)) {
      return InteractionResult.PASS;
    }
    context.getLevel().setBlockAndUpdate(context.getClickedPos(), rotated);
    return InteractionResult.SUCCESS;
  }

  protected boolean areStatesKineticallyEquivalent(BlockState oldState, BlockState newState) {
    // Compares only the blocks; Create also requires the same rotation axis.
    return oldState.getBlock() == newState.getBlock();
  }

  public float getParticleTargetRadius() {
    return .65f;
  }

  public float getParticleInitialRadius() {
    return .75f;
  }
}
