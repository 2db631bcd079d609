// Stands in for the game's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

/**
 * Only three keys of the game's full set.
 */
public final class DamageTypes {
    public static final ResourceKey<DamageType> f_268450_ = ResourceKey.create("damage_type", "lightning_bolt");
    public static final ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create("damage_type", "mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = ResourceKey.create("damage_type", "player_attack");
}
