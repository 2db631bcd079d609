// Stands in for the game's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Needs no registry access, unlike the game's class.
 */
public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }
    public DamageSource lightningBolt() { return new DamageSource(DamageTypes.f_268450_, null); }
}
