// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
  public Block getBlock() {
    return block;
  }

  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) {
    return (T) values.get(check(property));
  }

  /**
   * Values outside the possible set are accepted here; Minecraft rejects them.
   */
  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
    changed.put(check(property), value);
    return new BlockState(block, changed);
  }

  private Property<?> check(Property<?> property) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException(property + " is not a property of " + block);
    }
    return property;
  }
}
