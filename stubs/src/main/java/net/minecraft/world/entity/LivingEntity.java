// Stands in for the game's LivingEntity: health, attributes, effects, equipment; hurt posts LivingHurtEvent.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("no attributes for entity type " + type.id);
        attributes = type.attributes;
        health = getMaxHealth();
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float getHealth() { return health; }
    /**
     * Clamps only from above, while the game's version also clamps at zero.
     */
    public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health -= event.getAmount();
        if (health <= 0) discard();
        return true;
    }

    /**
     * Replaces any instance of the same effect, whereas the game's version may refuse it or merge
     * with it.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }
    public void m_5634_(float amount) { setHealth(health + amount); }

    public void m_147240_(double strength, double x, double z) {
        Vec3 old = m_20184_();
        double d = Math.max(1.0E-4, Math.sqrt(x * x + z * z));
        m_20334_(old.f_82479_ / 2 - x / d * strength, old.f_82480_, old.f_82481_ / 2 - z / d * strength);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}
