/*
 * Registers seven metal swords as ModWeaponItems of the SPIRIT tier with no element, each with its
 * own damage, speed and rarity. ALL keeps their handles in registration order for the creative
 * tab.
 */
package com.ralronor.item;

import com.ralronor.system.ModTier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMetalWeapons {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");
    public static final List<RegistryObject<Item>> ALL = new ArrayList<>();

    static {
        // Damage rises from 22 to 58 down this list while speed falls from 1.6 to 1.3, and rarity
        // moves from UNCOMMON through RARE to EPIC.
        reg("redbronze_sword",        22, 1.6F, Rarity.UNCOMMON);
        reg("darkiron_sword",         28, 1.5F, Rarity.UNCOMMON);
        reg("steel_sword",            34, 1.5F, Rarity.RARE);
        reg("froststeel_sword",       38, 1.5F, Rarity.RARE);
        reg("starsilver_sword",       44, 1.4F, Rarity.RARE);
        reg("mithril_sword",          50, 1.4F, Rarity.EPIC);
        reg("voidsteel_sword",        58, 1.3F, Rarity.EPIC);
    }

    private static void reg(String id, int dmg, float spd, Rarity rar) {
        // The element argument is null, so these swords carry no ElementType, unlike the
        // Frostblade's ICE. The item is built lazily by the supplier.
        RegistryObject<Item> it = ITEMS.register(id, () -> new ModWeaponItem(
                ModTier.SPIRIT, dmg, spd, null,
                new Item.Properties().m_41497_(rar)));
        ALL.add(it);
    }

    public static void register(IEventBus bus) { ITEMS.register(bus); }
}
