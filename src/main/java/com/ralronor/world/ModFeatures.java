/*
 * Registers seven world-generation features through a DeferredRegister, one for each element
 * listed in the static block. SHRINES keeps each RegistryObject keyed by element. Each
 * ShrineFeature lays a 7x7 floor of the f_50222_ block at the origin height, raises four corner
 * pillars and sets the element's core block one above the centre. That core block is what
 * ModEvents' periodic scan looks for. Nothing is registered until register attaches FEATURES to an
 * event bus.
 */
package com.ralronor.world;

import com.ralronor.block.ModBlocks;
import com.ralronor.system.ElementType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Shrine POI placement. One shrine feature is registered per element.
 */
public class ModFeatures {

    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "ralronor");

    /**
     * Filled only by the static block below. The RegistryObject values resolve to features only
     * after FEATURES has been registered on the bus.
     */
    public static final Map<ElementType, RegistryObject<Feature<?>>> SHRINES = new EnumMap<>(ElementType.class);

    static {
        SHRINES.put(ElementType.FIRE, FEATURES.register("fire_shrine", () -> new ShrineFeature(ElementType.FIRE)));
        SHRINES.put(ElementType.ICE, FEATURES.register("ice_shrine", () -> new ShrineFeature(ElementType.ICE)));
        SHRINES.put(ElementType.THUNDER, FEATURES.register("thunder_shrine", () -> new ShrineFeature(ElementType.THUNDER)));
        SHRINES.put(ElementType.POISON, FEATURES.register("poison_shrine", () -> new ShrineFeature(ElementType.POISON)));
        SHRINES.put(ElementType.WIND, FEATURES.register("wind_shrine", () -> new ShrineFeature(ElementType.WIND)));
        SHRINES.put(ElementType.LIGHT, FEATURES.register("light_shrine", () -> new ShrineFeature(ElementType.LIGHT)));
        SHRINES.put(ElementType.DARK, FEATURES.register("dark_shrine", () -> new ShrineFeature(ElementType.DARK)));
    }

    /**
     * Generates a small shrine with the element's core in the middle.
     */
    public static class ShrineFeature extends Feature<NoneFeatureConfiguration> {
        private final ElementType element;

        public ShrineFeature(ElementType element) {
            super(NoneFeatureConfiguration.f_67815_);
            this.element = element;
        }

        @Override
        public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
            WorldGenLevel level = context.m_159774_();
            BlockPos pos = context.m_159777_();
            // ModBlocks.CORES needs an entry for this element, or the lookup fails when the
            // feature is placed.
            BlockState coreState = ModBlocks.CORES.get(element).get().m_49966_();
            BlockState base = Blocks.f_50222_.m_49966_();

            // 7x7 foundation + 4 corner pillars (4 high) + core.
            int cx = pos.m_123341_(), cz = pos.m_123343_(), cy = pos.m_123342_();
            // The floor is 49 blocks, all at height cy and centred on the origin.
            for (int dx = -3; dx <= 3; dx++)
                for (int dz = -3; dz <= 3; dz++)
                    level.m_7731_(new BlockPos(cx + dx, cy, cz + dz), base, 3);
            // Pillars occupy cy+1 to cy+4 above the four floor corners (offsets ±3), leaving the
            // interior open.
            for (int h = 1; h <= 4; h++) {
                level.m_7731_(new BlockPos(cx - 3, cy + h, cz - 3), base, 3);
                level.m_7731_(new BlockPos(cx + 3, cy + h, cz - 3), base, 3);
                level.m_7731_(new BlockPos(cx - 3, cy + h, cz + 3), base, 3);
                level.m_7731_(new BlockPos(cx + 3, cy + h, cz + 3), base, 3);
            }
            // The core sits on the floor's centre, inside the pillar ring.
            level.m_7731_(new BlockPos(cx, cy + 1, cz), coreState, 3);
            // Always reports successful placement; no terrain check is made before writing blocks.
            return true;
        }
    }

    /**
     * Must be called with the mod event bus for any shrine feature to be registered.
     */
    public static void register(IEventBus bus) { FEATURES.register(bus); }
}
