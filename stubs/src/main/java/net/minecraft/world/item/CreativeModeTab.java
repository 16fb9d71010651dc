// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
  private Component title;
  private Supplier<ItemStack> icon;
  private BiConsumer<Object, Consumer<Item>> displayItems;

  private CreativeModeTab() {}

  public static Builder builder() {
    return new Builder();
  }

  public Component getDisplayName() {
    return title;
  }

  public ItemStack getIconItem() {
    return icon.get();
  }

  public List<ItemStack> getDisplayItems() {
    List<ItemStack> items = new ArrayList<>();
    // Runs the generator on every call with null parameters; Minecraft fills the list only when
    // the tab's contents are built.
    displayItems.accept(null, item -> items.add(item.getDefaultInstance()));
    return items;
  }

  public static final class Builder {
    private final CreativeModeTab tab = new CreativeModeTab();

    public Builder title(Component title) {
      tab.title = title;
      return this;
    }

    public Builder icon(Supplier<ItemStack> icon) {
      tab.icon = icon;
      return this;
    }

    public Builder displayItems(BiConsumer<Object, Consumer<Item>> displayItems) {
      tab.displayItems = displayItems;
      return this;
    }

    public CreativeModeTab build() {
      return tab;
    }
  }
}
