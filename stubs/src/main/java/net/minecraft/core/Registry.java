// Minecraft stand-in
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    /**
     * Never frozen here, whereas Minecraft's frozen registries reject new entries.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.entries.putIfAbsent(key.identifier(), value) != null) throw new IllegalStateException("Duplicate id " + key.identifier());
        return value;
    }

    public Set<Identifier> keySet() { return entries.keySet(); }
    public T getValue(Identifier id) { return entries.get(id); }
    public Identifier getKey(T value) { return keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null); }
}
