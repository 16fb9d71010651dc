// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
  public final boolean isClientSide;
  /** Positions whose neighbours were told of a change. */
  public final List<BlockPos> neighborUpdates = new ArrayList<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

  public Level(boolean isClientSide) {
    this.isClientSide = isClientSide;
  }

  public BlockEntity getBlockEntity(BlockPos pos) {
    return blockEntities.get(pos);
  }

  /**
   * Only block entities are kept here; block states without one are not stored, unlike Minecraft.
   */
  public void setBlockAndUpdate(BlockPos pos, BlockState state) {
    BlockEntity blockEntity = blockEntities.get(pos);
    if (blockEntity != null && blockEntity.getBlockState().getBlock() == state.getBlock()) {
      blockEntity.setBlockState(state);
      return;
    }
    blockEntities.remove(pos);
    if (state.getBlock() instanceof EntityBlock entityBlock) {
      blockEntity = entityBlock.newBlockEntity(pos, state);
      blockEntity.setLevel(this);
      blockEntities.put(pos, blockEntity);
    }
  }

  public void updateNeighborsAt(BlockPos pos, Block block) {
    neighborUpdates.add(pos);
  }
}
