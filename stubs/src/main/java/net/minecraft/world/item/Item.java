// Stands in for the game's Item.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override public Item m_5456_() { return this; }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    /**
     * Only rarity, food and fire resistance; no stack size or durability as in the game.
     */
    public static class Properties {
        public Rarity rarity = Rarity.COMMON;
        public FoodProperties food;
        public boolean fireResistant;

        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41489_(FoodProperties f) { food = f; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
