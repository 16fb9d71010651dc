// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class UseOnContext {
  private final Level level;
  private final BlockPos clickedPos;
  private final Direction horizontalDirection;

  public UseOnContext(Level level, BlockPos clickedPos, Direction horizontalDirection) {
    this.level = level;
    this.clickedPos = clickedPos;
    this.horizontalDirection = horizontalDirection;
  }

  public Level getLevel() {
    return level;
  }

  public BlockPos getClickedPos() {
    return clickedPos;
  }

  /**
   * Returns the stored value; Minecraft derives it from the player, defaulting to north.
   */
  public Direction getHorizontalDirection() {
    return horizontalDirection;
  }
}
