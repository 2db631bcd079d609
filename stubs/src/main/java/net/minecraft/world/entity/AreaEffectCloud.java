// Stands in for the game's AreaEffectCloud: it keeps its effect, radius, duration and owner.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/**
 * No tick here, so unlike the game's cloud it never applies its effects, shrinks or expires.
 */
public class AreaEffectCloud extends Entity {
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public float radius;
    public int duration;
    public LivingEntity owner;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.AREA_EFFECT_CLOUD, level);
        m_6027_(x, y, z);
    }

    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19734_(int duration) { this.duration = duration; }
    public void m_19718_(LivingEntity owner) { this.owner = owner; }
}
