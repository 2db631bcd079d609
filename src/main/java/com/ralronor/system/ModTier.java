/*
 * Defines one Tier constant, SPIRIT. Each Tier method returns a constructor field unchanged, and
 * the repair ingredient is resolved from its Supplier on every m_6282_ call.
 */
package com.ralronor.system;

import java.util.function.Supplier;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModTier implements Tier {
    /**
     * Arguments in constructor order: level 4, 2500 uses, speed 9.0, damage 4.0, enchant value 20.
     */
    SPIRIT(4, 2500, 9.0F, 4.0F, 20, () -> Ingredient.f_43901_);

    private final int level, uses, enchant;
    private final float speed, damage;
    private final Supplier<Ingredient> repair;

    ModTier(int level, int uses, float speed, float damage, int enchant,
            Supplier<Ingredient> repair) {
        this.level = level; this.uses = uses; this.speed = speed; this.damage = damage;
        this.enchant = enchant; this.repair = repair;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6624_() { return speed; }
    @Override public float m_6631_() { return damage; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return enchant; }
    /**
     * The supplier is invoked each time, not cached.
     */
    @Override public Ingredient m_6282_() { return repair.get(); }
}
