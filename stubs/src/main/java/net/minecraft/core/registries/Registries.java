// Stands in for the game's Registries: the keys of the registries the mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Only five keys, unlike the game's class, which holds every registry key.
 */
public final class Registries {
    public static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.create("root", "block");
    public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.create("root", "item");
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = ResourceKey.create("root", "entity_type");
    public static final ResourceKey<Registry<Feature<?>>> FEATURE = ResourceKey.create("root", "worldgen/feature");
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.create("root", "creative_mode_tab");
}
