/*
 * Declares sixteen elemental weapons, each registered through reg with ModTier.SPIRIT, its
 * element, damage, listed attack speed and rarity. ALL keeps the registry handles in the order
 * they are written. register must be attached to an event bus, or the deferred suppliers never run
 * and the handles stay empty.
 */
package com.ralronor.item;

import com.ralronor.system.ElementType;
import com.ralronor.system.ModTier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModWeapons {

    /**
     * Uses the same ralronor item namespace as ModMetals.ITEMS, so weapon ids share one name space
     * with the ore and ingot ids.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");

    /**
     * Filled by reg during class initialisation, with one entry per weapon in declaration order.
     */
    public static final List<RegistryObject<Item>> ALL = new ArrayList<>();

    static {
        // FIRE
        reg("flameheart_sword",  ElementType.FIRE,    40, 1.6f, Rarity.RARE);
        reg("inferno_axe",       ElementType.FIRE,    70, 0.9f, Rarity.EPIC);
        reg("ember_dagger",      ElementType.FIRE,    25, 2.2f, Rarity.UNCOMMON);
        // ICE
        reg("glacier_pike",      ElementType.ICE,     45, 1.4f, Rarity.RARE);
        reg("everwinter_staff",  ElementType.ICE,     35, 1.2f, Rarity.RARE);
        reg("frost_fang",        ElementType.ICE,     30, 1.8f, Rarity.UNCOMMON);
        // THUNDER
        reg("thunder_blade",     ElementType.THUNDER,  50, 1.5f, Rarity.RARE);
        reg("storm_daggers",     ElementType.THUNDER,  40, 2.0f, Rarity.RARE);
        // WIND
        reg("gale_edge",         ElementType.WIND,    35, 1.7f, Rarity.UNCOMMON);
        reg("wind_scythe",       ElementType.WIND,    55, 1.1f, Rarity.RARE);
        // POISON
        reg("venom_lash",        ElementType.POISON,  30, 1.3f, Rarity.UNCOMMON);
        reg("toxin_blade",       ElementType.POISON,  45, 1.6f, Rarity.RARE);
        // LIGHT
        reg("radiance_sword",    ElementType.LIGHT,   60, 1.5f, Rarity.EPIC);
        reg("dawn_mace",         ElementType.LIGHT,   50, 1.3f, Rarity.RARE);
        // DARK
        reg("soul_reaver",       ElementType.DARK,    65, 1.2f, Rarity.EPIC);
        reg("void_fang",         ElementType.DARK,    75, 1.0f, Rarity.EPIC);
    }

    /**
     * The supplier only runs when the registry fires, so dmg, spd, el and rar are captured now and
     * used then. The handle goes into ALL right away. Example: flameheart_sword passes speed 1.6,
     * and ModWeaponItem turns that into -2.4 for the sword.
     */
    private static void reg(String id, ElementType el, int dmg, float spd, Rarity rar) {
        RegistryObject<Item> r = ITEMS.register(id,
            () -> new ModWeaponItem(ModTier.SPIRIT, dmg, spd, el,
                new Item.Properties().m_41497_(rar)));
        ALL.add(r);
    }

    /**
     * Must be called before the registry events fire on that bus, or none of these weapons are
     * created.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
