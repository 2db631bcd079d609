/*
 * Registers one armor item for every pairing of a metal spec in ModArmorMaterials.ALL with each
 * ArmorItem.Type. Each item's id is the spec id, an underscore and the lowercased type name, for
 * example froststeel_helmet. Every handle is kept in ALL in that order, and the creative tab lists
 * them from there.
 */
package com.ralronor.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModArmor {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");
    public static final List<RegistryObject<Item>> ALL = new ArrayList<>();

    static {
        for (ModArmorMaterials.MetalSpec spec : ModArmorMaterials.ALL) {
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                String id = spec.id + "_" + type.name().toLowerCase();
                // The item is built lazily by this supplier, which captures this iteration's spec
                // and type.
                RegistryObject<Item> it = ITEMS.register(id, () -> new ArmorItem(
                        spec.material, type, new Item.Properties().m_41497_(Rarity.RARE)));
                ALL.add(it);
            }
        }
    }

    public static void register(IEventBus bus) { ITEMS.register(bus); }
}
