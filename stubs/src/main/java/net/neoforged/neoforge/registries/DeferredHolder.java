// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
  final String id;
  private T value;

  protected DeferredHolder(String id) {
    this.id = id;
  }

  @Override
  public T get() {
    if (value == null) {
      throw new IllegalStateException("Registry object not present: " + id);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  void bind(Object value) {
    this.value = (T) value;
  }
}
