/*
 * A single melee monster class shared by every element boss. Its element comes from its registered
 * entity type, looked up in ModEntities.BOSS_ELEMENT. The server AI step counts down a cooldown
 * and, at zero, casts the skill for that element: mostly damage and effects on players within a
 * few blocks, plus spider or zombie summons. The boss then re-arms with a random delay.
 */
package com.ralronor.entity;

import com.ralronor.system.ElementType;
import com.ralronor.system.Elemental;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 元素 Boss 统一实体：元素由实体注册名映射得到。
 * - 每种元素定时释放对应的技能（多为对附近玩家的范围伤害）。
 * - 雷元素免疫闪电伤害。
 * - 毒元素召唤蜘蛛，暗元素召唤僵尸（附近少于 4 只时）。
 */
public class ModBossEntity extends Monster implements Elemental {

    /**
     * Counts server AI ticks until the next skill. The first skill comes 60 ticks after spawn, and
     * later ones after 120 to 179 ticks.
     */
    private int skillCd = 60;

    public ModBossEntity(EntityType<? extends ModBossEntity> type, Level level) {
        super(type, level);
        // The experience reward on death is 200, and the boss is made persistent so it does not
        // despawn by distance.
        this.f_21364_ = 200;
        this.m_21530_();
    }

    /**
     * The health is supplied per boss type. Damage, speed, knockback resistance and follow range
     * are shared by every boss: 35, 0.3, 0.85 and 40 blocks.
     */
    public static AttributeSupplier.Builder createAttributes(int hp) {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, hp)
                .m_22268_(Attributes.f_22281_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 0.85D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    /**
     * Movement goals by priority: swim, then chase and melee, then wander, then look at players.
     * Targeting first retaliates against attackers, then seeks the nearest player.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The thunder boss ignores lightning damage, including the bolts its own thunderStrike
        // summons.
        if (getElement() == ElementType.THUNDER && source.m_276093_(DamageTypes.f_268450_)) return false;
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // When the counter is above zero, it is decremented and nothing is cast. For example, from
        // 60 the skill fires on the 61st call.
        if (skillCd > 0) { skillCd--; return; }
        switch (getElement()) {
            case FIRE -> fireNova();
            case ICE -> frostField();
            case THUNDER -> thunderStrike();
            case WIND -> galeSlash();
            case POISON -> plagueCloud();
            case LIGHT -> radiance();
            case DARK -> voidDevour();
        }
        // nextInt(60) adds 0 to 59 ticks, so the delay ranges from 120 to 179.
        skillCd = 120 + this.f_19796_.m_188503_(60);
    }

    private List<Player> nearbyPlayers(double r) {
        // Filters every player in the level by straight-line distance to the boss, so players in
        // other dimensions are never included.
        return this.m_9236_().m_6907_().stream().filter(p -> p.m_20270_(this) <= r).collect(Collectors.toList());
    }

    private void fireNova() {
        // Each player within 6 blocks takes 18 mob-attack damage and is set on fire for 4 seconds.
        nearbyPlayers(6).forEach(p -> { p.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 18); p.m_20254_(4); });
    }

    private void frostField() {
        nearbyPlayers(6).forEach(p -> {
            p.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 10);
            p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
        });
    }

    private void thunderStrike() {
        // Targets the nearest player within 24 blocks; if there is none, the skill is skipped and
        // the cooldown still resets.
        Player target = this.m_9236_().m_45930_(this, 24);
        if (target == null) return;
        LightningBolt bolt = EntityType.f_20465_.m_20615_(this.m_9236_());
        if (bolt != null) {
            bolt.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            this.m_9236_().m_7967_(bolt);
            // The 20 direct damage is applied in addition to whatever the bolt deals. It is only
            // applied when the bolt entity was created.
            target.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 20);
        }
    }

    private void galeSlash() {
        nearbyPlayers(5).forEach(p -> {
            p.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 14);
            // The direction vector points from the player to the boss, which makes the knockback
            // push the player away from the boss.
            p.m_147240_(1.6, this.m_20185_() - p.m_20185_(), this.m_20189_() - p.m_20189_());
        });
    }

    private void plagueCloud() {
        // The cloud spawns 1 block above the boss and applies poison for 120 ticks at amplifier 1.
        // It has radius 4, lasts 120 ticks and is owned by the boss.
        AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19614_, 120, 1));
        cloud.m_19712_(4);
        cloud.m_19734_(120);
        cloud.m_19718_(this);
        this.m_9236_().m_7967_(cloud);
        // Counts spiders in the boss's box grown by 12 blocks and adds one only while there are
        // fewer than 4, so each cast summons at most one spider.
        if (this.m_9236_().m_45976_(Spider.class, this.m_20191_().m_82400_(12)).size() < 4) {
            Spider s = new Spider(EntityType.f_20479_, this.m_9236_());
            s.m_6027_(this.m_20185_() + 1.5, this.m_20186_(), this.m_20189_());
            this.m_9236_().m_7967_(s);
        }
    }

    private void radiance() {
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 120, 1));
        this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 0));
        nearbyPlayers(7).forEach(p -> {
            p.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 12);
            p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
        });
    }

    private void voidDevour() {
        float heal = 0;
        // Each player within 5 blocks adds 8 to the heal, whether or not the hit landed. Two
        // players give a 16-point heal.
        for (Player p : nearbyPlayers(5)) { p.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 16); heal += 8; }
        // Healing is skipped when no player was in range.
        if (heal > 0) this.m_5634_(heal);
        if (this.m_9236_().m_45976_(Zombie.class, this.m_20191_().m_82400_(12)).size() < 4) {
            Zombie z = new Zombie(EntityType.f_20501_, this.m_9236_());
            z.m_6027_(this.m_20185_() - 1.5, this.m_20186_(), this.m_20189_());
            this.m_9236_().m_7967_(z);
        }
    }

    @Override
    public ElementType getElement() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this.m_6095_());
        // A type missing from BOSS_ELEMENT falls back to FIRE, so the skill switch always has a
        // case to run.
        return ModEntities.BOSS_ELEMENT.getOrDefault(key, ElementType.FIRE);
    }
}
