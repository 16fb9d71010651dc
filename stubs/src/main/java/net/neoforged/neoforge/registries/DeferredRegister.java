// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private final String registryKey;
  private final String namespace;
  private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  protected DeferredRegister(String registryKey, String namespace) {
    this.registryKey = registryKey;
    this.namespace = namespace;
  }

  public static <T> DeferredRegister<T> create(String registryKey, String namespace) {
    return new DeferredRegister<>(registryKey, namespace);
  }

  public static Blocks createBlocks(String namespace) {
    return new Blocks(namespace);
  }

  public static Items createItems(String namespace) {
    return new Items(namespace);
  }

  /**
   * A repeated name is not rejected, unlike NeoForge.
   */
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    return add(new DeferredHolder<>(namespace + ":" + name), supplier);
  }

  protected <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<? extends T> supplier) {
    entries.put(holder, supplier);
    return holder;
  }

  /**
   * Calling twice adds a second listener, where NeoForge throws.
   */
  public void register(IEventBus bus) {
    bus.addListener(RegisterEvent.class, event -> {
      if (event.getRegistryKey().equals(registryKey)) {
        entries.forEach((holder, supplier) -> holder.bind(event.register(registryKey, holder.id, supplier)));
      }
    });
  }

  public static class Blocks extends DeferredRegister<Block> {
    protected Blocks(String namespace) {
      super(Registries.BLOCK, namespace);
    }

    @Override
    public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
      return add(new DeferredBlock<>(super.namespace + ":" + name), supplier);
    }
  }

  public static class Items extends DeferredRegister<Item> {
    protected Items(String namespace) {
      super(Registries.ITEM, namespace);
    }

    @Override
    public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
      return add(new DeferredItem<>(super.namespace + ":" + name), supplier);
    }
  }
}
