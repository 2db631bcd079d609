// Stands in for the game's SwordItem: the main hand gets its attack damage and speed.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Extends Item directly and sets no durability from the tier, unlike the game's sword, a
 * TieredItem.
 */
public class SwordItem extends Item {
    private static final UUID BASE_ATTACK_DAMAGE = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID BASE_ATTACK_SPEED = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final Tier tier;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(properties);
        this.tier = tier;
        float attackDamage = damage + tier.m_6631_();
        modifiers = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(BASE_ATTACK_SPEED, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
    }

    public Tier getTier() { return tier; }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot);
    }
}
