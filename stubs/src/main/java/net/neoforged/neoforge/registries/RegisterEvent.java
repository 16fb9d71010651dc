// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
  private final String registryKey;
  private final Map<String, Object> entries = new LinkedHashMap<>();

  public RegisterEvent(String registryKey) {
    this.registryKey = registryKey;
  }

  public String getRegistryKey() {
    return registryKey;
  }

  public Map<String, Object> getEntries() {
    return entries;
  }

  /**
   * The key is ignored and the value returned, unlike NeoForge.
   */
  public <T> T register(String key, String id, Supplier<? extends T> value) {
    T created = value.get();
    entries.put(id, created);
    return created;
  }
}
