// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/**
 * getClickedPos returns the clicked position, without Minecraft's shift to the adjacent placement
 * position.
 */
public class BlockPlaceContext extends UseOnContext {
  public BlockPlaceContext(Level level, BlockPos clickedPos, Direction horizontalDirection) {
    super(level, clickedPos, horizontalDirection);
  }
}
