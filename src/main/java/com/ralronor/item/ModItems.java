/*
 * Registers only the Frostblade, a ModWeaponItem of the SPIRIT tier with the ICE element, under
 * the id frostblade. 30 and 1.8F sit in the positions where ModMetalWeapons passes damage and
 * speed. The creative tab uses this item as its icon and its first entry.
 */
package com.ralronor.item;

import com.ralronor.system.ElementType;
import com.ralronor.system.ModTier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");

    // Frostblade: ice-element sword
    public static final RegistryObject<Item> FROSTBLADE = ITEMS.register("frostblade",
            () -> new ModWeaponItem(
                    ModTier.SPIRIT, 30, 1.8F, ElementType.ICE,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)
            )
    );

    public static void register(IEventBus bus) { ITEMS.register(bus); }
}
