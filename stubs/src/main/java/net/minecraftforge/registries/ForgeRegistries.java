// Stands in for Forge's ForgeRegistries; ALL also holds the creative tab registry, in the order of the registry events.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    /**
     * Only these five registries exist here; Forge has many more.
     */
    public static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = make(Registries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = make(Registries.ITEM);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Registries.ENTITY_TYPE);
    public static final IForgeRegistry<Feature<?>> FEATURES = make(Registries.FEATURE);
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make(Registries.f_279569_);

    private static <V> ForgeRegistry<V> make(ResourceKey<Registry<V>> key) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(key);
        ALL.put(key, registry);
        return registry;
    }
}
