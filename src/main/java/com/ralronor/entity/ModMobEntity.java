/*
 * One entity class serves every plain mob, and the mobs differ only in the stats passed to
 * createAttributes and in the element that getElement finds by the entity's registry key. Its
 * goals make it chase and melee players, and each hit that lands applies an effect chosen by that
 * element.
 */
package com.ralronor.entity;

import com.ralronor.system.ElementType;
import com.ralronor.system.Elemental;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMobEntity extends Monster implements Elemental {
    public ModMobEntity(EntityType<? extends ModMobEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 6;
    }

    /**
     * hp, attack and speed fill three attributes on top of Monster's defaults, and two more
     * attributes get the fixed values 0.1 and 20.0; ModEntities calls this once per mob type with
     * the values given to addMob.
     */
    public static AttributeSupplier.Builder createAttributes(int hp, double attack, double speed) {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, hp)
                .m_22268_(Attributes.f_22281_, attack)
                .m_22268_(Attributes.f_22279_, speed)
                .m_22268_(Attributes.f_22278_, 0.1)
                .m_22268_(Attributes.f_22277_, 20.0);
    }

    @Override
    protected void m_8099_() {
        // When goals compete, lower numbers win; the first selector holds the movement and attack
        // goals, while the second chooses targets, first whatever hurt this mob and then the
        // nearest player.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The element effect is applied only when the attack lands and the target is a living
        // entity, and the attack result is returned unchanged.
        boolean hit = super.m_7327_(pEntity);
        if (hit && pEntity instanceof LivingEntity t) {
            applyElementEffect(t);
        }
        return hit;
    }

    /**
     * Effect durations are in ticks, so 60 means three seconds at 20 ticks per second; WIND adds
     * no effect and instead passes 0.6 and two coordinate differences between the target and this
     * mob.
     */
    private void applyElementEffect(LivingEntity t) {
        switch (getElement()) {
            case FIRE -> t.m_20254_(3);
            case ICE -> t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
            case THUNDER -> t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
            case WIND -> t.m_147240_(0.6, t.m_20185_() - this.m_20185_(), t.m_20189_() - this.m_20189_());
            case POISON -> t.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 80, 0));
            case LIGHT -> t.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0));
            case DARK -> t.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 50, 0));
        }
    }

    @Override
    public ElementType getElement() {
        // Looks up the registry key of this entity's type in MOB_ELEMENT; a type missing from that
        // map falls back to FIRE.
        return ModEntities.MOB_ELEMENT.getOrDefault(ForgeRegistries.ENTITY_TYPES.getKey(this.m_6095_()), ElementType.FIRE);
    }
}
