// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
  private StateDefinition() {}

  public static class Builder<O, S> {
    private final List<Property<?>> properties = new ArrayList<>();

    /**
     * Duplicates go unchecked; Minecraft's builder rejects duplicate properties.
     */
    public Builder<O, S> add(Property<?>... properties) {
      Collections.addAll(this.properties, properties);
      return this;
    }

    public List<Property<?>> getProperties() {
      return properties;
    }
  }
}
