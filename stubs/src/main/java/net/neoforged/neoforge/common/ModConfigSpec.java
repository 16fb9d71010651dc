// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ModConfigSpec {
  private final Map<String, DoubleValue> values;

  private ModConfigSpec(Map<String, DoubleValue> values) {
    this.values = values;
  }

  public Map<String, DoubleValue> getValues() {
    return values;
  }

  public static final class Builder {
    private final Map<String, DoubleValue> values = new LinkedHashMap<>();
    private String path = "";

    public Builder push(String name) {
      path += name + ".";
      return this;
    }

    public Builder pop() {
      path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
      return this;
    }

    public Builder comment(String comment) {
      return this;
    }

    /**
     * min and max are dropped, so no range is kept.
     */
    public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
      DoubleValue value = new DoubleValue(defaultValue);
      values.put(path + name, value);
      return value;
    }

    public ModConfigSpec build() {
      return new ModConfigSpec(values);
    }
  }

  public static final class DoubleValue {
    private double value;

    private DoubleValue(double value) {
      this.value = value;
    }

    /**
     * Works before any load, where NeoForge throws.
     */
    public Double get() {
      return value;
    }

    public void set(double value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }
  }
}
