// Stands in for Forge's ForgeRegistry: id to value and back.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalArgumentException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public ResourceLocation getKey(V value) { return byValue.get(value); }
    @Override public V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public Collection<V> getValues() { return byId.values(); }
}
