/*
 * A sword that carries an ElementType, which ModAbilities reads to choose a skill. When it is held
 * in the main hand, it adds one fixed additive modifier on top of the sword's own attribute
 * modifiers.
 */
package com.ralronor.item;

import com.ralronor.system.ElementType;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class ModWeaponItem extends SwordItem {
    private final ElementType element;
    /**
     * A fixed id, so the added modifier has the same identity on every call instead of stacking as
     * new entries.
     */
    private static final UUID FEEL_UUID = UUID.fromString("9b3e8f1c-1a2b-4c3d-8e5f-6a7b8c9d0e1f");

    /**
     * Example: a listed speed of 1.6 passes -2.4 to the sword, and with the base of 4 the result
     * comes back to 1.6.
     */
    public ModWeaponItem(Tier tier, int damage, float speed, ElementType element, Item.Properties props) {
        // speed is the listed attack speed; the sword's modifier adds to the player's base of 4.
        super(tier, damage, speed - 4.0F, props);
        this.element = element;
    }

    public ElementType getElement() { return element; }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // The parent's modifiers are copied into a new mutable multimap, so the put below never
        // alters the parent's map. Every slot other than MAINHAND gets this copy unchanged.
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create(super.m_7167_(slot));
        if (slot == EquipmentSlot.MAINHAND) {
            // The value 0.4 uses ADDITION, so it is added to the attribute's value before any
            // multiplying operations.
            map.put(Attributes.f_22283_,
                    new AttributeModifier(FEEL_UUID, "ralronor.weapon_feel", 0.4, AttributeModifier.Operation.ADDITION));
        }
        return map;
    }
}
