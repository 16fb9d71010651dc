// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
  private BlockState defaultState;

  /**
   * Properties are ignored, unlike Minecraft's Block, which keeps them.
   */
  public Block(BlockBehaviour.Properties properties) {
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
    createBlockStateDefinition(builder);
    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
    for (Property<?> property : builder.getProperties()) {
      values.put(property, property.getPossibleValues().get(0));
    }
    defaultState = new BlockState(this, values);
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

  protected final void registerDefaultState(BlockState state) {
    defaultState = state;
  }

  public final BlockState defaultBlockState() {
    return defaultState;
  }

  public BlockState getStateForPlacement(BlockPlaceContext context) {
    return defaultBlockState();
  }

  public BlockState rotate(BlockState state, Rotation rotation) {
    return state;
  }

  public BlockState mirror(BlockState state, Mirror mirror) {
    return state;
  }
}
