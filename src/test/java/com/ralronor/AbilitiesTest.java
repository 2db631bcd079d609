/*
 * Calls the server-side action handler directly with action bytes and reads the results from
 * entity health, fire, effects, velocity and the particle packets the level records. Before each
 * test the world is reset to the one player at the origin in survival, and 60 ticks are run.
 * Cooldowns are measured in ticks from the first use: a cast is refused 59 ticks later and
 * accepted at 60, and a dodge is refused at 23 and accepted at 24.
 */
package com.ralronor;

import static com.ralronor.StandInWorld.item;
import static com.ralronor.StandInWorld.spawn;
import static com.ralronor.StandInWorld.ticks;
import static org.junit.jupiter.api.Assertions.*;

import com.ralronor.network.PlayerActionPacket;
import com.ralronor.system.ModAbilities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

/** The server rules under the V skill and G dodge, through ModAbilities.handleAction on the server player. */
class AbilitiesTest {
    ServerPlayer player;

    @BeforeEach
    void reset() {
        player = StandInWorld.reset();
        ticks(60);
    }

    @Test
    void skillHitsMonstersNearWithTheElementAndCoolsDown() {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("flameheart_sword")));
        // The player stands at x 0, so the near crab is 3 blocks away and the far one 9. The
        // bystander player at 1 is the closest target, yet it must take no fire.
        LivingEntity near = spawn("frost_crab", 3, 64, 0), far = spawn("frost_crab", 9, 64, 0);
        ServerPlayer bystander = new ServerPlayer(Game.level);
        bystander.m_6027_(1, 64, 0);
        Game.level.m_7967_(bystander);

        ModAbilities.handleAction(player, PlayerActionPacket.SKILL);
        assertEquals(60, near.getRemainingFireTicks());
        // The near crab drops from 30 to 22.8 while the far crab stays at 30, which bounds the
        // skill's reach somewhere between 3 and 9 blocks.
        assertEquals(30 - 7.2F, near.getHealth(), 1e-4);
        assertEquals(30, far.getHealth());
        assertEquals(0, bystander.getRemainingFireTicks());
        assertEquals(ParticleTypes.f_123744_, Game.level.sent.get(0).type());
        assertEquals(24, Game.level.sent.get(0).count());
        // The cast sends exactly two particle packets, and the first holds 24 particles.
        assertEquals(2, Game.level.sent.size());

        ticks(59);
        near.m_7311_(0);
        // Fire was just zeroed, so a cast blocked by the cooldown leaves it at 0, while an
        // accepted cast sets it back to 60.
        ModAbilities.handleAction(player, PlayerActionPacket.SKILL);
        assertEquals(0, near.getRemainingFireTicks(), "cast within 60 ticks");
        ticks(1);
        ModAbilities.handleAction(player, PlayerActionPacket.SKILL);
        assertEquals(60, near.getRemainingFireTicks());
    }

    @Test
    void skillNeedsAnElementWeaponAndCostsNothingWithout() {
        LivingEntity near = spawn("frost_crab", 2, 64, 0);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("steel_sword")));
        ModAbilities.handleAction(player, PlayerActionPacket.SKILL);
        // Neither a weapon without an element nor the unknown byte 7 sends any particles.
        ModAbilities.handleAction(player, (byte) 7);
        assertTrue(Game.level.sent.isEmpty());
        // The glacier pike cast works straight after the refused steel sword cast, which shows
        // that a refused cast starts no cooldown.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("glacier_pike")));
        ModAbilities.handleAction(player, PlayerActionPacket.SKILL);
        assertEquals(1, near.effects.get(MobEffects.f_19597_).amplifier());
    }

    @Test
    void dodgeDashesAlongFacingOrMotionAndCoolsDown() {
        // With yaw 90 and no motion, the dash follows the facing. That gives x -1.3, a lift of
        // 0.18 and z 0.
        player.m_7678_(0, 64, 0, 90, 0);
        ModAbilities.handleAction(player, PlayerActionPacket.DODGE);
        Vec3 m = player.m_20184_();
        assertEquals(-1.3, m.f_82479_, 1e-9);
        assertEquals(0.18, m.f_82480_, 1e-9);
        assertEquals(0, m.f_82481_, 1e-9);
        assertEquals(3, player.effects.get(MobEffects.f_19606_).amplifier());
        assertTrue(player.effects.containsKey(MobEffects.f_19596_) && player.effects.containsKey(MobEffects.f_19619_));
        assertEquals(ParticleTypes.f_123759_, Game.level.sent.get(0).type());

        ticks(23);
        // Motion (0.3, 0, 0.4) has length 0.5, so the accepted dash scales its direction (0.6,
        // 0.8) to 1.3, giving (0.78, 1.04). A refused dash leaves the motion at 0.3.
        player.m_20334_(0.3, 0, 0.4);
        ModAbilities.handleAction(player, PlayerActionPacket.DODGE);
        assertEquals(0.3, player.m_20184_().f_82479_, 1e-9, "dodge within 24 ticks");
        ticks(1);
        ModAbilities.handleAction(player, PlayerActionPacket.DODGE);
        assertEquals(0.78, player.m_20184_().f_82479_, 1e-9);
        assertEquals(1.04, player.m_20184_().f_82481_, 1e-9);
    }

    @Test
    void dodgeIsRefusedInCreativeAndSpectator() {
        // In creative and spectator the vertical motion stays 0; switching back to survival gets
        // the 0.18 lift.
        for (GameType mode : new GameType[] { GameType.CREATIVE, GameType.SPECTATOR }) {
            player.gameMode = mode;
            ModAbilities.handleAction(player, PlayerActionPacket.DODGE);
            assertEquals(0, player.m_20184_().f_82480_, mode.name());
        }
        player.gameMode = GameType.SURVIVAL;
        ModAbilities.handleAction(player, PlayerActionPacket.DODGE);
        assertEquals(0.18, player.m_20184_().f_82480_, 1e-9);
    }
}
