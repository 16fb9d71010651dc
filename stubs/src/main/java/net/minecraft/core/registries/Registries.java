// Stand-in for Minecraft's Registries; a registry is named by its id here.
package net.minecraft.core.registries;

public final class Registries {
  public static final String BLOCK = "minecraft:block";
  public static final String ITEM = "minecraft:item";
  public static final String BLOCK_ENTITY_TYPE = "minecraft:block_entity_type";
  public static final String CREATIVE_MODE_TAB = "minecraft:creative_mode_tab";

  private Registries() {}
}
