/*
 * Checks world content by ticking the loaded world: shrine placement and the data files that add
 * it to biomes, and entity attributes and spawn rules. It also covers each boss's timed skill, mob
 * hit effects, cores summoning bosses, element damage scaling, voidsteel healing and armor set
 * passives. Each test starts from the world reset to the one player at the origin in survival.
 * Helpers read JSON from the classpath data folder and equip four armor pieces.
 */
package com.ralronor;

import static com.ralronor.StandInWorld.item;
import static com.ralronor.StandInWorld.spawn;
import static com.ralronor.StandInWorld.ticks;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralronor.block.ModBlocks;
import com.ralronor.entity.ModBossEntity;
import com.ralronor.entity.ModEntities;
import com.ralronor.entity.ModMobEntity;
import com.ralronor.system.ElementType;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class WorldTest {
    ServerPlayer player;

    @BeforeEach
    void reset() { player = StandInWorld.reset(); }

    /**
     * Opens /data/ plus the path as UTF-8 and parses it as a JSON object. The try block closes the
     * reader even when parsing fails.
     */
    private static JsonObject data(String path) throws Exception {
        try (var in = new InputStreamReader(WorldTest.class.getResourceAsStream("/data/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * The boots come from a separate name so that mixed sets, such as steel with darkiron boots,
     * can be built.
     */
    private void wear(String metal, String boots) {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(item(metal + "_helmet")));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(item(metal + "_chestplate")));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(item(metal + "_leggings")));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(item(boots + "_boots")));
    }

    @Test
    void placingAShrineBuildsFloorPillarsAndCore() throws Exception {
        // The shrine sits far from the origin so it stays clear of the player and of blocks other
        // tests place.
        assertTrue(Game.placeFeature(new ResourceLocation("ralronor:fire_shrine"), new BlockPos(1000, 64, 1000)));
        BlockState bricks = Blocks.f_50222_.m_49966_();
        // The floor is a 7 by 7 square at y 64 around the centre. The pillar at corner (+3, -3) is
        // 4 blocks tall, from y 65 to 68, with air at 69, and the core sits one block above the
        // floor's centre.
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) assertSame(bricks, Game.level.m_8055_(new BlockPos(1000 + dx, 64, 1000 + dz)));
        for (int h = 1; h <= 4; h++) assertSame(bricks, Game.level.m_8055_(new BlockPos(1003, 64 + h, 997)));
        assertSame(Blocks.AIR, Game.level.m_8055_(new BlockPos(1003, 69, 997)).m_60734_());
        assertSame(ModBlocks.CORES.get(ElementType.FIRE).get(), Game.level.m_8055_(new BlockPos(1000, 65, 1000)).m_60734_());

        // Follows each biome modifier entry from the placed feature to its configured feature and
        // then to the feature type, which must be registered. A broken link fails on a missing
        // file or a null registry value.
        JsonObject modifier = data("ralronor/forge/biome_modifier/add_shrines.json");
        assertEquals("forge:add_features", modifier.get("type").getAsString());
        assertEquals("#minecraft:is_overworld", modifier.get("biomes").getAsString());
        assertEquals(7, modifier.getAsJsonArray("features").size());
        for (var f : modifier.getAsJsonArray("features")) {
            String placed = new ResourceLocation(f.getAsString()).m_135815_();
            String configured = data("ralronor/worldgen/placed_feature/" + placed + ".json").get("feature").getAsString();
            String type = data("ralronor/worldgen/configured_feature/" + new ResourceLocation(configured).m_135815_() + ".json").get("type").getAsString();
            assertNotNull(ForgeRegistries.FEATURES.getValue(new ResourceLocation(type)), type);
        }
    }

    @Test
    void entitiesGetTheirAttributesElementsEggsAndSpawnRules() {
        // A boss has 10000 max health and 35 attack; a lava crab has 30 health, 5 attack and 0.20
        // speed.
        ModBossEntity boss = spawn("fire_boss", 5, 64, 0);
        assertEquals(10000, boss.getMaxHealth());
        assertEquals(35, boss.getAttributeValue(Attributes.f_22281_));
        ModMobEntity crab = spawn("lava_crab", 5, 64, 0);
        assertEquals(30, crab.getMaxHealth());
        assertEquals(5, crab.getAttributeValue(Attributes.f_22281_));
        assertEquals(0.20, crab.getAttributeValue(Attributes.f_22279_), 1e-9);
        assertEquals(ElementType.ICE, ((ModMobEntity) spawn("rime_wolf", 5, 64, 0)).getElement());

        // A boss built from the thunder egg's entity type reports THUNDER, so a boss's element
        // follows from its type.
        EntityType<?> eggType = ((SpawnEggItem) item("thunder_boss_spawn_egg")).m_43228_(null);
        assertEquals(ElementType.THUNDER, ((ModBossEntity) eggType.m_20615_(Game.level)).getElement());
        // Index 27, the last mob in the list, is the one the void larva egg spawns.
        assertSame(ModEntities.MOB_LIST.get(27).get(), ((SpawnEggItem) item("void_larva_spawn_egg")).m_43228_(null));

        for (var ro : ModEntities.MOB_LIST) assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.DATA.get(ro.get()).type());
        EntityType<?> wisp = ModEntities.MOB_LIST.get(0).get();
        // The brick block at y 63 gives y 64 solid ground, so a natural spawn passes there and
        // fails at y 70 over air. Bosses have no spawn placement entry at all.
        Game.level.m_7731_(new BlockPos(2000, 63, 0), Blocks.f_50222_.m_49966_(), 3);
        assertTrue(SpawnPlacements.checkSpawnRules(wisp, Game.level, MobSpawnType.NATURAL, new BlockPos(2000, 64, 0), RandomSource.create()));
        assertFalse(SpawnPlacements.checkSpawnRules(wisp, Game.level, MobSpawnType.NATURAL, new BlockPos(2000, 70, 0), RandomSource.create()));
        assertFalse(SpawnPlacements.DATA.containsKey(ModEntities.BOSSES.get(ElementType.FIRE).get()));
    }

    @Test
    void eachBossCastsItsSkillAfterSixtyStepsThenWaits() {
        // Each check reads one element's result after its cast by the boss standing 2 blocks away.
        // For example, fire leaves the player at 2 health with 80 fire ticks. Dark drops the
        // player from 20 to 4 while the boss, set to 9990, reads 9998.
        Map<ElementType, Predicate<ModBossEntity>> cast = Map.of(
                ElementType.FIRE, b -> player.getRemainingFireTicks() == 80 && player.getHealth() == 2,
                ElementType.ICE, b -> player.effects.get(MobEffects.f_19597_).amplifier() == 2,
                ElementType.THUNDER, b -> Game.level.m_45976_(LightningBolt.class, player.m_20191_().m_82400_(1)).size() == 1,
                ElementType.WIND, b -> player.m_20184_().f_82479_ < -1.5 && player.getHealth() == 6,
                ElementType.POISON, b -> Game.level.m_45976_(AreaEffectCloud.class, b.m_20191_()).get(0).owner == b
                        && Game.level.m_45976_(Spider.class, b.m_20191_().m_82400_(12)).size() == 1,
                ElementType.LIGHT, b -> b.effects.containsKey(MobEffects.f_19600_) && player.effects.containsKey(MobEffects.f_19610_),
                ElementType.DARK, b -> b.getHealth() == 9998 && player.getHealth() == 4 && Game.level.m_45976_(Zombie.class, b.m_20191_().m_82400_(12)).size() == 1);
        for (ElementType el : ElementType.values()) {
            StandInWorld.reset();
            ModBossEntity boss = spawn(el.getKey() + "_boss", 2, 64, 0);
            boss.setHealth(9990);
            // The first 60 ticks leave the player at full health, and the cast lands on tick 61.
            ticks(60);
            assertEquals(20, player.getHealth(), el + " cast early");
            ticks(1);
            assertTrue(cast.get(el).test(boss), el + " skill");
        }
        // After the first cast at tick 61, health is restored and 119 more ticks pass without
        // damage. The next cast lands within the 60 ticks after that, taking the player back to 2.
        StandInWorld.reset();
        spawn("fire_boss", 2, 64, 0);
        ticks(61);
        player.setHealth(20);
        ticks(119);
        assertEquals(20, player.getHealth(), "cast again within 120 steps");
        ticks(60);
        assertEquals(2, player.getHealth());
    }

    @Test
    void thunderBossTakesNoLightningThatHurtsOthers() {
        // The bolt at x 0 lies between the bosses at x 1 and -1. After one tick the thunder boss
        // is still at 10000 while the fire boss has lost health.
        ModBossEntity thunder = spawn("thunder_boss", 1, 64, 0);
        ModBossEntity fire = spawn("fire_boss", -1, 64, 0);
        LightningBolt bolt = EntityType.f_20465_.m_20615_(Game.level);
        bolt.m_6027_(0, 64, 0);
        Game.level.m_7967_(bolt);
        ticks(1);
        assertEquals(10000, thunder.getHealth());
        assertTrue(fire.getHealth() < 10000);
    }

    @Test
    void mobHitsGiveTheirElementEffect() {
        // The zombie target starts at 20 health. The frost crab's hit takes it to 15 and adds an
        // effect with amplifier 1.
        Zombie target = EntityType.f_20501_.m_20615_(Game.level);
        target.m_6027_(0, 64, 3);
        Game.level.m_7967_(target);
        ModMobEntity ice = spawn("frost_crab", 0, 64, 1);
        assertTrue(ice.m_7327_(target));
        assertEquals(15, target.getHealth());
        assertEquals(1, target.effects.get(MobEffects.f_19597_).amplifier());
        ((ModMobEntity) spawn("fire_wisp", 0, 64, 1)).m_7327_(target);
        assertEquals(60, target.getRemainingFireTicks());
        ((ModMobEntity) spawn("gale_moth", 0, 64, 1)).m_7327_(target);
        assertTrue(target.m_20184_().f_82481_ < 0, "wind pulls the target towards the mob");
        ((ModMobEntity) spawn("soul_maw", 0, 64, 1)).m_7327_(target);
        assertTrue(target.effects.containsKey(MobEffects.f_19610_));
    }

    @Test
    void aCoreCallsItsBossTwoAboveItOnce() {
        BlockPos core = new BlockPos(3, 64, 3);
        // The loop stops at the first tick that finds a boss within 20 blocks, or after 120 ticks.
        Game.level.m_7731_(core, ModBlocks.CORES.get(ElementType.ICE).get().m_49966_(), 3);
        try {
            for (int i = 0; i < 120 && Game.level.m_45976_(ModBossEntity.class, player.m_20191_().m_82400_(20)).isEmpty(); i++) {
                player.setHealth(20);
                Game.tick();
            }
            // The summon happens on a server tick that is a multiple of 120. The boss appears at
            // the core's block centre, two blocks up: (3.5, 66, 3.5).
            assertEquals(0, Game.server.m_129921_() % 120);
            List<ModBossEntity> bosses = Game.level.m_45976_(ModBossEntity.class, player.m_20191_().m_82400_(20));
            assertEquals(1, bosses.size());
            assertEquals(ElementType.ICE, bosses.get(0).getElement());
            assertEquals(List.of(3.5, 66.0, 3.5), List.of(bosses.get(0).m_20185_(), bosses.get(0).m_20186_(), bosses.get(0).m_20189_()));
            // A further 120 ticks, another multiple of 120 included, still find only one boss.
            for (int i = 0; i < 120; i++) { player.setHealth(20); Game.tick(); }
            assertEquals(1, Game.level.m_45976_(ModBossEntity.class, player.m_20191_().m_82400_(20)).size());
        } finally {
            // The reset before each test clears entities but not blocks, so the core is removed
            // here to keep it from summoning in later tests.
            Game.level.m_7731_(core, Blocks.AIR.m_49966_(), 3);
        }
    }

    @Test
    void elementWeaponsScaleDamageAndVoidsteelHeals() {
        // A 10 damage hit from the inferno axe deals 7.2 to the fire crab, 18 to the dark maw and
        // 12 to the plain zombie, which is never added to the level.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("inferno_axe")));
        LivingEntity fireMob = spawn("lava_crab", 1, 64, 0), darkMob = spawn("soul_maw", 1, 64, 0);
        Zombie plain = EntityType.f_20501_.m_20615_(Game.level);
        fireMob.m_6469_(player.m_269291_().m_269075_(player), 10);
        darkMob.m_6469_(player.m_269291_().m_269075_(player), 10);
        plain.m_6469_(player.m_269291_().m_269075_(player), 10);
        assertEquals(30 - 7.2F, fireMob.getHealth(), 1e-4);
        assertEquals(30 - 18F, darkMob.getHealth(), 1e-4);
        assertEquals(20 - 12F, plain.getHealth(), 1e-4);

        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        wear("voidsteel", "voidsteel");
        // In full voidsteel, from 10 health, taking 10 damage from a void larva leaves the player
        // at 13, and taking 20 from a soul maw then leaves 17. With mithril boots the same hit
        // leaves the player at 17.
        player.setHealth(10);
        spawn("void_larva", 1, 64, 0).m_6469_(player.m_269291_().m_269075_(player), 10);
        assertEquals(13, player.getHealth(), 1e-4);
        spawn("soul_maw", 1, 64, 0).m_6469_(player.m_269291_().m_269075_(player), 20);
        assertEquals(17, player.getHealth(), 1e-4);
        wear("voidsteel", "mithril");
        spawn("soul_maw", 1, 64, 0).m_6469_(player.m_269291_().m_269075_(player), 20);
        assertEquals(17, player.getHealth(), 1e-4);
    }

    @Test
    void fullSetsGiveTheirPassiveAndMixedSetsNothing() {
        // Froststeel is not in this map because its set gives the player nothing and instead
        // affects nearby mobs, as checked below.
        Map<String, MobEffect> passives = Map.of("redbronze", MobEffects.f_19607_, "darkiron", MobEffects.f_19606_,
                "steel", MobEffects.f_19600_, "mithril", MobEffects.f_19605_, "voidsteel", MobEffects.f_19605_,
                "starsilver", MobEffects.f_19596_);
        passives.forEach((metal, effect) -> {
            player.effects.clear();
            wear(metal, metal);
            // After 20 ticks each full set shows its one effect with a duration of 25, and no
            // other effect.
            ticks(20);
            assertEquals(25, player.effects.get(effect).duration(), metal);
            assertEquals(1, player.effects.size(), metal);
        });
        player.effects.clear();
        wear("steel", "darkiron");
        ticks(20);
        assertTrue(player.effects.isEmpty());

        // Zombies at 4 and 12 blocks from the player: only the near one gets the effect, and the
        // player gets none.
        wear("froststeel", "froststeel");
        Zombie near = EntityType.f_20501_.m_20615_(Game.level), far = EntityType.f_20501_.m_20615_(Game.level);
        near.m_6027_(4, 64, 0);
        far.m_6027_(12, 64, 0);
        Game.level.m_7967_(near);
        Game.level.m_7967_(far);
        ticks(20);
        assertTrue(near.effects.containsKey(MobEffects.f_19597_));
        assertFalse(far.effects.containsKey(MobEffects.f_19597_));
        assertTrue(player.effects.isEmpty());
    }
}
