// Stand-in for the loader's ModConfig.
package net.neoforged.fml.config;

public final class ModConfig {
  private ModConfig() {}

  public enum Type { SERVER }
}
