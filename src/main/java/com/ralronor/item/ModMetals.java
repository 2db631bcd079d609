package com.ralronor.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers an ore block, its item form and an ingot for each elemental metal.
 */
public class ModMetals {
    /**
     * Both registers use the "ralronor" namespace. The ore block and its item share the name
     * "<metal>_ore" in separate registries.
     */
    public static final DeferredRegister<Block> ORE_BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ralronor");
    public static final DeferredRegister<Item>  ITEMS      = DeferredRegister.create(ForgeRegistries.ITEMS,  "ralronor");

    public static final List<RegistryObject<Block>> ORES = new ArrayList<>();
    public static final List<RegistryObject<Item>>  ORE_ITEMS = new ArrayList<>();
    /** Ingots in {@link #METAL_IDS} order. */
    public static final List<RegistryObject<Item>>  INGOTS = new ArrayList<>();
    /** metalId → ingot, built from {@link #METAL_IDS}. */
    public static final Map<String, RegistryObject<Item>> INGOT_BY_METAL = new HashMap<>();

    /**
     * This order fixes the order of ORES, ORE_ITEMS and INGOTS, so index i in each list is the
     * same metal. Each id adds one ore block, one ore item and one ingot.
     */
    private static final String[] METAL_IDS = { "redbronze", "darkiron", "steel", "froststeel",
            "starsilver", "mithril", "voidsteel" };

    static {
        for (String id : METAL_IDS) {
            RegistryObject<Block> ore = ORE_BLOCKS.register(id + "_ore", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60978_(3.0f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_)));
            ORES.add(ore);
            // The supplier calls ore.get() only when the item registry fires, after blocks are
            // registered, so the block exists by then.
            ORE_ITEMS.add(ITEMS.register(id + "_ore", () -> new BlockItem(ore.get(), new Item.Properties())));
            RegistryObject<Item> ingot = ITEMS.register(id + "_ingot",
                    () -> new Item(new Item.Properties().m_41486_()));
            INGOTS.add(ingot);
            INGOT_BY_METAL.put(id, ingot);
        }
    }

    /** The ingot for a metal, or null if the metal id is unknown. */
    public static RegistryObject<Item> ingotOf(String metalId) {
        return INGOT_BY_METAL.get(metalId);
    }

    /**
     * Pass the mod event bus before registry events fire, or every RegistryObject here stays
     * empty.
     */
    public static void register(IEventBus bus) {
        ORE_BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
