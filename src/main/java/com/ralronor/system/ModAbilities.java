/*
 * Runs the server side of player actions and armor set bonuses. handleAction sends a packet's byte
 * either to the weapon skill or to the dodge. Each is gated by a per-player cooldown, measured in
 * the level's game ticks and stored in a map keyed by UUID. The skill applies an element-chosen
 * effect to nearby monsters and then plays particles and a sound. tickArmorPassives gives a short
 * effect, on each call, to every player whose four armor slots all hold pieces of one metal, as
 * found by fullMetalSet.
 */
package com.ralronor.system;

import com.ralronor.item.ModArmorMaterials;
import com.ralronor.item.ModWeaponItem;
import com.ralronor.network.PlayerActionPacket;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModAbilities {
    private ModAbilities() {}

    private static final long SKILL_CD_TICKS = 60;   // 3s
    private static final long DODGE_CD_TICKS = 24;   // 1.2s

    /**
     * Holds the last use tick per player UUID. Entries are never removed here, and a missing entry
     * counts as tick 0.
     */
    private static final Map<UUID, Long> LAST_SKILL = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> LAST_DODGE = new ConcurrentHashMap<>();

    /**
     * A byte matching neither constant falls through both tests and does nothing.
     */
    public static void handleAction(ServerPlayer player, byte action) {
        if (action == PlayerActionPacket.SKILL) triggerWeaponSkill(player);
        else if (action == PlayerActionPacket.DODGE) triggerDodge(player);
    }

    // ----- Weapon skill -----
    public static void triggerWeaponSkill(ServerPlayer player) {
        // Game time of the player's current level, so the cooldown compares ticks from that level.
        long now = player.m_9236_().m_46467_();
        // Example: last use at 100 and now 150 gives 50 < 60, so the skill is refused; from 160 on
        // it is allowed. A last use above now was in another world and does not count.
        long last = LAST_SKILL.getOrDefault(player.m_20148_(), 0L);
        if (now >= last && now - last < SKILL_CD_TICKS) return;

        // The cooldown is written only after the held item passes both checks, so a refused
        // attempt costs no cooldown.
        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof ModWeaponItem weapon)) return;
        // Skips a weapon that was built with a null element.
        if (weapon.getElement() == null) return;

        LAST_SKILL.put(player.m_20148_(), now);
        castElementSkill(player, weapon.getElement());
    }

    private static void castElementSkill(ServerPlayer player, ElementType el) {
        ServerLevel level = player.m_284548_();
        double radius = 4.0;
        // The search area is the player's bounding box expanded by radius on each side, which is a
        // box rather than a sphere.
        List<LivingEntity> targets = level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(radius));

        for (LivingEntity e : targets) {
            if (e == player) continue;
            // Only Monster instances are affected. Animals, players and other living entities in
            // range are skipped.
            if (!(e instanceof Monster)) continue;
            switch (el) {
                case FIRE    -> { e.m_7311_(60); e.m_6469_(player.m_269291_().m_269075_(player), 6.0F); }
                case ICE     -> { e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1)); }
                case THUNDER -> { e.m_6469_(player.m_269291_().m_269075_(player), 5.0F);
                                   // Example: a mob 3 east and 4 south gives d = 5 and unit
                                   // direction (0.6, 0.8). THUNDER passes (-0.6, -0.8) with
                                   // strength 0.8, while WIND below passes (0.6, 0.8) with 1.2, so
                                   // the two knock back in opposite directions.
                                   double dx = e.m_20185_() - player.m_20185_();
                                   double dz = e.m_20189_() - player.m_20189_();
                                   // The 0.001 floor avoids dividing by zero when the mob shares
                                   // the player's exact x and z.
                                   double d = Math.max(0.001, Math.hypot(dx, dz));
                                   e.m_147240_(0.8, -dx / d, -dz / d); }
                case WIND    -> { double dx = e.m_20185_() - player.m_20185_();
                                   double dz = e.m_20189_() - player.m_20189_();
                                   double d = Math.max(0.001, Math.hypot(dx, dz));
                                   e.m_147240_(1.2, dx / d, dz / d); }
                case POISON  -> { e.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 1)); }
                case LIGHT   -> { e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0));
                                   e.m_6469_(player.m_269291_().m_269075_(player), 3.0F); }
                case DARK    -> { e.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0));
                                   e.m_6469_(player.m_269291_().m_269075_(player), 4.0F); }
            }
        }
        // Effects play once per cast, even when no target was hit.
        playElementFx(level, player, el);
    }

    private static void playElementFx(ServerLevel level, ServerPlayer player, ElementType el) {
        // Particles are centred one block above the player's position.
        double x = player.m_20185_(), y = player.m_20186_() + 1.0, z = player.m_20189_();
        switch (el) {
            case FIRE    -> level.m_8767_(ParticleTypes.f_123744_, x, y, z, 24, 1.2, 1.2, 1.2, 0.02);
            case ICE     -> level.m_8767_(ParticleTypes.f_175821_, x, y, z, 24, 1.2, 1.2, 1.2, 0.02);
            case THUNDER -> level.m_8767_(ParticleTypes.f_175830_, x, y, z, 20, 1.0, 1.0, 1.0, 0.05);
            case WIND    -> level.m_8767_(ParticleTypes.f_123796_, x, y, z, 20, 1.2, 1.0, 1.2, 0.05);
            case POISON  -> level.m_8767_(ParticleTypes.f_123771_, x, y, z, 20, 1.0, 1.0, 1.0, 0.05);
            case LIGHT   -> level.m_8767_(ParticleTypes.f_175827_, x, y, z, 20, 1.0, 1.0, 1.0, 0.05);
            case DARK    -> level.m_8767_(ParticleTypes.f_123762_, x, y, z, 24, 1.0, 1.0, 1.0, 0.05);
        }
        // This switch expression has no default and covers all seven constants, so adding an
        // ElementType without a case here stops compilation. The statement switches above would
        // just skip the new element.
        SoundEvent sound = switch (el) {
            case FIRE    -> SoundEvents.f_11874_;
            case ICE     -> SoundEvents.f_11983_;
            case THUNDER -> SoundEvents.f_12090_;
            case WIND    -> SoundEvents.f_11735_;
            case POISON  -> SoundEvents.f_12553_;
            case LIGHT   -> SoundEvents.f_11736_;
            case DARK    -> SoundEvents.f_12563_;
        };
        // A null player argument means the sound is sent to every nearby player, including the
        // caster.
        level.m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    // ----- Dodge / lunge -----
    public static void triggerDodge(ServerPlayer player) {
        // This guard runs before the cooldown is read or written, so a rejected player never
        // starts one.
        if (player.m_7500_() || player.m_5833_()) return;
        long now = player.m_9236_().m_46467_();
        long last = LAST_DODGE.getOrDefault(player.m_20148_(), 0L);
        // Same test as the skill: 24 ticks must pass, and a stored tick above now is ignored.
        if (now >= last && now - last < DODGE_CD_TICKS) return;
        LAST_DODGE.put(player.m_20148_(), now);

        float yaw = player.m_146908_();
        double rad = Math.toRadians(yaw);
        // Turns yaw into a horizontal unit vector. Yaw 0 gives (0, 1), pointing to +z, and yaw 90
        // gives (-1, 0).
        double fwdX = -Math.sin(rad), fwdZ = Math.cos(rad);
        double mx = player.m_20184_().f_82479_, mz = player.m_20184_().f_82481_;

        // Dash along current movement, or facing direction when standing still
        double dx = Math.abs(mx) + Math.abs(mz) > 0.05 ? mx : fwdX;
        // A combined |x| + |z| motion at or below 0.05 counts as standing still, and the facing
        // vector is used instead.
        double dz = Math.abs(mx) + Math.abs(mz) > 0.05 ? mz : fwdZ;
        double d = Math.max(0.001, Math.hypot(dx, dz));

        double power = 1.3;
        // This sets the motion rather than adding to it. Example: motion (0.3, 0.4) gives d = 0.5
        // and a velocity of (0.78, 0.18, 1.04), where 0.18 is a small upward hop.
        player.m_20334_(dx / d * power, 0.18, dz / d * power);
        // hurtMarked: the server sends the new motion to the client, which moves the player.
        player.f_19864_ = true;

        // Brief resistance, speed and glowing on the dodging player
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 14, 3));
        // The effect durations are 14, 10 and 8 ticks, all shorter than the 24-tick cooldown, so
        // the effects end before the next dodge is allowed.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 8, 0));

        player.m_284548_().m_8767_(
                ParticleTypes.f_123759_,
                player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(),
                12, 0.4, 0.2, 0.4, 0.05);
    }

    // ----- Armor passives -----
    public static void tickArmorPassives(ServerLevel level) {
        // Goes through every player in the level and skips any that is not a ServerPlayer.
        for (Player player : level.m_6907_()) {
            if (!(player instanceof ServerPlayer sp)) continue;
            String metal = fullMetalSet(sp);
            if (metal == null) continue;
            applyPassive(sp, metal);
        }
    }

    /** The metal tier of the player's full armor set, or null if any slot is missing/mixed/non-ours. */
    public static String fullMetalSet(Player player) {
        // Example: ralronor:steel_chestplate gives steel, and a path with no underscore is used
        // whole. The scan stops with null at the first slot that is empty, not an ArmorItem,
        // outside the ralronor namespace, of an unknown metal, or of a different metal than an
        // earlier slot.
        String metal = null;
        EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET };
        for (EquipmentSlot slot : slots) {
            ItemStack s = player.m_6844_(slot);
            if (s.m_41619_() || !(s.m_41720_() instanceof ArmorItem)) return null;
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
            if (key == null || !key.m_135827_().equals("ralronor")) return null;
            String path = key.m_135815_();
            int idx = path.indexOf('_');
            String m = idx < 0 ? path : path.substring(0, idx);
            // A null spec means the path prefix is not a known armor metal.
            if (ModArmorMaterials.getSpec(m) == null) return null;
            if (metal == null) metal = m;
            else if (!metal.equals(m)) return null; // mixed materials → no bonus
        }
        return metal;
    }

    public static boolean isFullSet(Player player, String metal) {
        // Calling equals on metal keeps the result false when no full set is worn. metal itself
        // must not be null.
        return metal.equals(fullMetalSet(player));
    }

    private static void applyPassive(ServerPlayer p, String metal) {
        // The effect lasts 25 ticks, so tickArmorPassives must run again within that span for it
        // to continue without a gap.
        int dur = 25; // ~1.25s
        switch (metal) {
            case "redbronze" -> p.m_7292_(new MobEffectInstance(MobEffects.f_19607_, dur, 0));
            case "darkiron"  -> p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, dur, 0));
            case "steel"     -> p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, dur, 0));
            // mithril and voidsteel grant the same effect.
            case "mithril", "voidsteel" -> p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, dur, 0));
            case "froststeel" -> {
                // froststeel affects others instead of the wearer: every Mob within the wearer's
                // box expanded by 5, excluding the wearer.
                for (LivingEntity e : p.m_284548_().m_45976_(LivingEntity.class, p.m_20191_().m_82400_(5.0))) {
                    if (e != p && e instanceof Mob) {
                        e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, dur, 0));
                    }
                }
            }
            case "starsilver" -> p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, dur, 0));
        }
    }
}
