// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
  private final BiFunction<BlockPos, BlockState, ? extends T> factory;
  private final Set<Block> validBlocks;

  private BlockEntityType(BiFunction<BlockPos, BlockState, ? extends T> factory, Set<Block> validBlocks) {
    this.factory = factory;
    this.validBlocks = validBlocks;
  }

  public T create(BlockPos pos, BlockState state) {
    return factory.apply(pos, state);
  }

  public boolean isValid(BlockState state) {
    return validBlocks.contains(state.getBlock());
  }

  public static final class Builder<T extends BlockEntity> {
    private final BlockEntityType<T> type;

    private Builder(BlockEntityType<T> type) {
      this.type = type;
    }

    public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) {
      // Set.of throws on duplicate blocks; Minecraft's builder accepts them.
      return new Builder<>(new BlockEntityType<>(factory, Set.of(validBlocks)));
    }

    /**
     * dataType is dropped; Minecraft passes it to the new type.
     */
    public BlockEntityType<T> build(Object dataType) {
      return type;
    }
  }
}
