/*
 * Declares every entity type and spawn egg of the mod through two deferred registers, with one
 * boss and four plain mobs per element. Their stats are kept in maps keyed by the same resource
 * location that each registry entry later reports as its id. The static blocks fill these maps and
 * queue the registrations as soon as the class loads, and register must then hand both deferred
 * registers to the mod event bus. On that bus, attribute creation reads the stat maps back by id,
 * and common setup gives every mob a ground spawn rule.
 */
package com.ralronor.entity;

import com.ralronor.system.ElementType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "ralronor", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Both registers use the ralronor namespace, and every id passed to one of them must be unique
     * within it; each egg id is the entity id plus _spawn_egg.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ralronor");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");

    // ===== Boss bits =====
    public static final Map<ElementType, RegistryObject<EntityType<?>>> BOSSES = new EnumMap<>(ElementType.class);
    /**
     * Like BOSSES, this map is keyed by element, so it holds one entry per element; a second
     * addBoss call for the same element would replace the map entries while still queuing another
     * registration.
     */
    public static final Map<ElementType, RegistryObject<Item>> SPAWN_EGGS = new EnumMap<>(ElementType.class);
    /**
     * Boss element and health are keyed by the resource location built from the id, so
     * ralronor:fire_boss maps to FIRE and to 10000.
     */
    public static final Map<ResourceLocation, ElementType> BOSS_ELEMENT = new HashMap<>();
    public static final Map<ResourceLocation, Integer> BOSS_HP = new HashMap<>();

    // ===== Mobs =====
    public static final List<RegistryObject<EntityType<?>>> MOB_LIST = new ArrayList<>();
    /**
     * MOB_LIST and MOB_EGGS grow together, one entry per addMob call in call order, so index i of
     * one list matches index i of the other.
     */
    public static final List<RegistryObject<Item>> MOB_EGGS = new ArrayList<>();
    /**
     * Per-mob stats are keyed by resource location; onAttributeCreation and
     * ModMobEntity.getElement read them back.
     */
    public static final Map<ResourceLocation, ElementType> MOB_ELEMENT = new HashMap<>();
    public static final Map<ResourceLocation, Integer> MOB_HP = new HashMap<>();
    public static final Map<ResourceLocation, Double> MOB_ATTACK = new HashMap<>();
    public static final Map<ResourceLocation, Double> MOB_SPEED = new HashMap<>();

    // ===== Bosses =====
    static {
        // These static blocks run after the field initializers above because Java runs static
        // initializers in textual order; moving them above the map fields would make them write
        // into null maps.
        addBoss(ElementType.FIRE, "fire_boss", 10000);
        addBoss(ElementType.ICE, "ice_boss", 10000);
        addBoss(ElementType.THUNDER, "thunder_boss", 10000);
        addBoss(ElementType.WIND, "wind_boss", 10000);
        addBoss(ElementType.POISON, "poison_boss", 10000);
        addBoss(ElementType.LIGHT, "light_boss", 10000);
        addBoss(ElementType.DARK, "dark_boss", 10000);
    }

    // ===== Mobs per element =====
    static {
        // Fire line
        addMob(ElementType.FIRE, "fire_wisp", 24, 4, 0.26);
        // The arguments are health, attack and speed; lava_crab below stores 30, 5.0 and 0.20,
        // which become its attribute values in onAttributeCreation.
        addMob(ElementType.FIRE, "flame_moth", 20, 3, 0.30);
        addMob(ElementType.FIRE, "lava_crab", 30, 5, 0.20);
        addMob(ElementType.FIRE, "flare_hound", 28, 6, 0.28);

        // Ice line
        addMob(ElementType.ICE, "ice_sprite", 22, 4, 0.26);
        addMob(ElementType.ICE, "frost_moth", 20, 3, 0.30);
        addMob(ElementType.ICE, "frost_crab", 30, 5, 0.20);
        addMob(ElementType.ICE, "rime_wolf", 28, 6, 0.27);

        // Thunder
        addMob(ElementType.THUNDER, "thunder_wisp", 22, 4, 0.28);
        addMob(ElementType.THUNDER, "volt_eel", 20, 4, 0.26);
        addMob(ElementType.THUNDER, "shock_bat", 18, 3, 0.32);
        addMob(ElementType.THUNDER, "storm_hawk", 26, 5, 0.30);

        // Wind
        addMob(ElementType.WIND, "wind_wisp", 22, 4, 0.30);
        addMob(ElementType.WIND, "gale_moth", 20, 3, 0.34);
        addMob(ElementType.WIND, "swift_falcon", 24, 5, 0.32);
        addMob(ElementType.WIND, "whirl_tanuki", 28, 5, 0.26);

        // Poison
        addMob(ElementType.POISON, "poison_wisp", 22, 4, 0.26);
        addMob(ElementType.POISON, "blight_spider", 24, 5, 0.24);
        addMob(ElementType.POISON, "plague_bat", 18, 3, 0.30);
        addMob(ElementType.POISON, "venom_larva", 20, 4, 0.22);

        // Light
        addMob(ElementType.LIGHT, "light_wisp", 24, 4, 0.26);
        addMob(ElementType.LIGHT, "radiant_moth", 20, 3, 0.30);
        addMob(ElementType.LIGHT, "lumen_dove", 22, 4, 0.28);
        addMob(ElementType.LIGHT, "gleam_wing", 26, 5, 0.30);

        // Dark
        addMob(ElementType.DARK, "dark_wisp", 24, 4, 0.26);
        addMob(ElementType.DARK, "shadow_spider", 24, 5, 0.24);
        addMob(ElementType.DARK, "soul_maw", 30, 6, 0.24);
        addMob(ElementType.DARK, "void_larva", 20, 4, 0.22);
    }

    /**
     * Records the stats first, then queues the entity type and its egg; the suppliers passed to
     * register run only when the registry event fires, not during this call.
     */
    private static void addBoss(ElementType el, String id, int hp) {
        ResourceLocation rl = new ResourceLocation("ralronor", id);
        BOSS_ELEMENT.put(rl, el);
        BOSS_HP.put(rl, hp);

        // ro.getId() later equals rl, since both use the ralronor namespace and the same id. The
        // stat lookups in onAttributeCreation depend on that.
        RegistryObject<EntityType<?>> ro = ENTITY_TYPES.register(id,
                () -> EntityType.Builder.m_20704_(ModBossEntity::new, MobCategory.MONSTER)
                        .m_20699_(1.2F, 3.0F).m_20702_(16).m_20712_(id));
        BOSSES.put(el, ro);

        // Spawn egg item per boss
        RegistryObject<Item> egg = ITEMS.register(id + "_spawn_egg",
                () -> new DeferredSpawnEggItem(() -> (EntityType) ro.get(), el.getColor(), 0x222222, new Item.Properties()));
        // The egg receives ro.get() through a supplier, so the entity type is looked up only when
        // the egg asks for it rather than while the item is built; its colours are the element
        // colour and a fixed 0x222222.
        SPAWN_EGGS.put(el, egg);
    }

    /**
     * Follows the same flow as addBoss, but with smaller builder values and three stats instead of
     * one; mobs are kept in lists, so several mobs can share an element.
     */
    private static void addMob(ElementType el, String id, int hp, double atk, double speed) {
        ResourceLocation rl = new ResourceLocation("ralronor", id);
        MOB_ELEMENT.put(rl, el);
        MOB_HP.put(rl, hp);
        MOB_ATTACK.put(rl, atk);
        MOB_SPEED.put(rl, speed);

        RegistryObject<EntityType<?>> ro = ENTITY_TYPES.register(id,
                () -> EntityType.Builder.m_20704_(ModMobEntity::new, MobCategory.MONSTER)
                        .m_20699_(0.6F, 1.4F).m_20702_(8).m_20712_(id));
        MOB_LIST.add(ro);

        RegistryObject<Item> egg = ITEMS.register(id + "_spawn_egg",
                () -> new DeferredSpawnEggItem(() -> (EntityType) ro.get(), el.getColor(), 0x222222, new Item.Properties()));
        MOB_EGGS.add(egg);
    }

    /**
     * Hands both registers to the given bus so their queued entries are created when the registry
     * events fire; calling this method loads the class, so the static blocks have already queued
     * every entry.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
        ITEMS.register(bus);
    }

    // ===== Attributes =====
    @Mod.EventBusSubscriber(modid = "ralronor", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class AttributeRegistry {
        /**
         * Each stat lookup uses ro.getId() as its key, so ralronor:lava_crab yields 30, 5.0 and
         * 0.20; the getOrDefault fallbacks apply only to entries missing from the stat maps, which
         * addBoss and addMob never produce.
         */
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            // bosses
            for (RegistryObject<EntityType<?>> ro : BOSSES.values()) {
                ResourceLocation rl = ro.getId();
                int hp = BOSS_HP.getOrDefault(rl, 10000);
                // The raw EntityType cast lets the wildcard type pass the LivingEntity bound of
                // event.put, and the final builder call turns the attribute builder into the
                // supplier the event stores.
                event.put((EntityType) ro.get(), ModBossEntity.createAttributes(hp).m_22265_());
            }
            // mobs
            for (RegistryObject<EntityType<?>> ro : MOB_LIST) {
                ResourceLocation rl = ro.getId();
                int hp = MOB_HP.getOrDefault(rl, 24);
                double atk = MOB_ATTACK.getOrDefault(rl, 4.0);
                double spd = MOB_SPEED.getOrDefault(rl, 0.26);
                event.put((EntityType) ro.get(), ModMobEntity.createAttributes(hp, atk, spd).m_22265_());
            }
        }
    }

    /**
     * Only mobs get spawn placement rules here; bosses are skipped. The cast adapts the lambda's
     * entity type to the Monster check's signature.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Common setup runs beside other mods' setup; the shared placement map is written on the main thread.
        event.enqueueWork(() -> {
            for (RegistryObject<EntityType<?>> ro : MOB_LIST) {
                // ro.get() can be resolved here because common setup comes after the registries
                // are filled; each mob is placed on the ground by that heightmap and must pass
                // Monster's own spawn check.
                SpawnPlacements.m_21754_((EntityType) ro.get(),
                        SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        (type, lvl, reason, pos, rand) -> Monster.m_219013_((EntityType) type, lvl, reason, pos, rand));
            }
        });
    }
}
