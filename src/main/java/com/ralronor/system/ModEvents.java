/*
 * Two Forge event handlers share only the lazily built core lookup. The hurt handler rescales
 * damage when the held item is a ModWeaponItem with an element, then may heal a player wearing the
 * full voidsteel set. The level-tick handler runs armor passives every 20 ticks. Every 120 ticks,
 * in the level whose m_46472_ equals Level.f_46428_, it scans a box around each player for core
 * blocks, calling bossExistsNear before spawnBoss for each one found.
 */
package com.ralronor.system;

import com.ralronor.block.ModBlocks;
import com.ralronor.entity.ModBossEntity;
import com.ralronor.entity.ModEntities;
import com.ralronor.item.ModWeaponItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Element combat + natural boss spawning.
 *
 * Every 6 seconds (120 ticks), scan the overworld around each player for element Cores;
 * if one has no matching boss nearby, spawn it next to the Core. Also scales elemental
 * weapon damage: the same element is resisted, the target's weakness is exploited.
 */
@Mod.EventBusSubscriber(modid = "ralronor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    // Each element's weakness: the key element takes extra damage from the value element.
    private static final Map<ElementType, ElementType> WEAK_TO = Map.of(
            ElementType.FIRE, ElementType.ICE,   ElementType.ICE, ElementType.THUNDER,
            ElementType.THUNDER, ElementType.WIND, ElementType.WIND, ElementType.LIGHT,
            ElementType.LIGHT, ElementType.POISON, ElementType.POISON, ElementType.DARK,
            ElementType.DARK, ElementType.FIRE);

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only damage whose source's m_7640_ is a LivingEntity is touched; any other hurt event
        // passes through unchanged.
        if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
            ItemStack held = attacker.m_21205_();
            if (held.m_41720_() instanceof ModWeaponItem w) {
                ElementType wEl = w.getElement();
                if (wEl != null) {
                    // Example: 10 damage becomes 12. It then becomes 7.2 if the target shares the
                    // weapon's element, or 18 if the weapon's element is the target's weakness.
                    float amount = event.getAmount() * 1.2F; // elemental aspect adds baseline flair
                    // A target that is not Elemental keeps only the flat 1.2 boost. A null target
                    // element matches neither branch, because wEl is known to be non-null here.
                    if (event.getEntity() instanceof Elemental target) {
                        ElementType tEl = target.getElement();
                        if (tEl == wEl) amount *= 0.6F;                 // resisted
                        else if (WEAK_TO.get(tEl) == wEl) amount *= 1.5F; // exploited weakness
                    }
                    // The scaled amount is written back before the lifesteal check below reads
                    // event.getAmount(), so healing is based on the post-element damage.
                    event.setAmount(amount);
                }
            }

            // Voidsteel: lifesteal off your own strikes.
            if (attacker instanceof ServerPlayer sp
                    && ModAbilities.isFullSet(sp, "voidsteel")) {
                // Heals 30% of dealt damage, capped at 4: 10 damage heals 3, while 18 heals 5.4
                // and is capped to 4. This runs whether or not a ModWeaponItem is held.
                sp.m_5634_(Math.min(event.getAmount() * 0.3F, 4.0F));
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.LevelTickEvent event) {
        // The tick event fires in two phases; without this filter the work would run twice per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;

        long tick = level.m_7654_().m_129921_();

        // Every second (20 ticks): armor set passives.
        if (tick % 20 == 0) {
            ModAbilities.tickArmorPassives(level);
        }

        // Element-boss persistence: every 6s scan overworld cores near players and spawn as needed.
        if (tick % 120 != 0) return;
        // The dimension test comes after the 120-tick gate, so other levels still get armor
        // passives every second.
        if (level.m_46472_() != Level.f_46428_) return;

        Map<Block, ElementType> coreByBlock = coreByBlock();
        for (Player player : level.m_6907_()) {
            BlockPos center = player.m_20183_();
            // The scan covers 33 x 13 x 33 positions (dx and dz from -16 to 16, dy from -4 to 8),
            // which is 14157 block-state reads per player per scan.
            for (int dx = -16; dx <= 16; dx += 1) {
                for (int dy = -4; dy <= 8; dy += 1) {
                    for (int dz = -16; dz <= 16; dz += 1) {
                        BlockPos pos = center.m_7918_(dx, dy, dz);
                        ElementType el = coreByBlock.get(level.m_8055_(pos).m_60734_());
                        if (el == null) continue;
                        if (bossExistsNear(level, pos, el)) continue;
                        spawnBoss(level, pos, el);
                    }
                }
            }
        }
    }

    /**
     * The box spans -6..+6 horizontally and -4..+8 vertically around the core. It contains
     * spawnBoss's position at m_6630_(2). Only a boss of the same element blocks a respawn.
     */
    private static boolean bossExistsNear(ServerLevel level, BlockPos core, ElementType el) {
        AABB box = new AABB(core.m_7918_(-6, -4, -6), core.m_7918_(6, 8, 6));
        List<ModBossEntity> existing = level.m_45976_(ModBossEntity.class, box);
        for (ModBossEntity b : existing) if (b.getElement() == el) return true;
        return false;
    }

    /**
     * Returns without spawning when ModEntities.BOSSES has no entry for the element. The entity is
     * centred on its block with the +0.5 offsets on x and z.
     */
    private static void spawnBoss(ServerLevel level, BlockPos core, ElementType el) {
        var bossType = ModEntities.BOSSES.get(el);
        if (bossType == null) return;
        var entity = new ModBossEntity((EntityType) bossType.get(), level);
        BlockPos up = core.m_6630_(2);
        entity.m_7678_(up.m_123341_() + 0.5, up.m_123342_(), up.m_123343_() + 0.5, 0, 0);
        level.m_7967_(entity);
    }

    /**
     * Null until the first 120-tick scan; after that the map is never rebuilt. The CORES suppliers
     * must resolve by then. If two elements share a block, the later entry wins.
     */
    private static Map<Block, ElementType> CORE_BY_BLOCK;
    private static Map<Block, ElementType> coreByBlock() {
        if (CORE_BY_BLOCK != null) return CORE_BY_BLOCK;
        Map<Block, ElementType> map = new HashMap<>();
        for (var e : ModBlocks.CORES.entrySet()) {
            map.put(e.getValue().get(), e.getKey());
        }
        CORE_BY_BLOCK = map;
        return CORE_BY_BLOCK;
    }
}
