/*
 * Builds one glowing core block per element, plus a matching block item under the same id. Calling
 * register(bus) first loads the class, so the static block fills both maps before the two deferred
 * registers are attached to the mod bus. Other code looks up an element's block in CORES and its
 * item in CORE_ITEMS.
 */
package com.ralronor.block;

import com.ralronor.system.ElementType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** 注册：每个元素核心注册为方块，同时注册对应的方块物品。 */
public class ModBlocks {

    /**
     * Both registers use the "ralronor" namespace, so each core id such as "fire_core" resolves to
     * ralronor:fire_core for the block and for the item.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ralronor");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");

    /**
     * The map is keyed by element and filled once in the static block, so each of the seven
     * elements maps to exactly one block holder.
     */
    public static final Map<ElementType, RegistryObject<Block>> CORES = new EnumMap<>(ElementType.class);
    /**
     * Filled as a side effect of registerCore, so it holds the same seven keys as CORES.
     */
    public static final Map<ElementType, RegistryObject<Item>> CORE_ITEMS = new EnumMap<>(ElementType.class);

    static {
        // The holders are lazy: each put stores a RegistryObject whose get() works only after the
        // registry event has run.
        CORES.put(ElementType.FIRE,    registerCore(ElementType.FIRE,    "fire_core"));
        CORES.put(ElementType.ICE,     registerCore(ElementType.ICE,     "ice_core"));
        CORES.put(ElementType.THUNDER, registerCore(ElementType.THUNDER, "thunder_core"));
        CORES.put(ElementType.POISON,  registerCore(ElementType.POISON,  "poison_core"));
        CORES.put(ElementType.WIND,    registerCore(ElementType.WIND,    "wind_core"));
        CORES.put(ElementType.LIGHT,   registerCore(ElementType.LIGHT,   "light_core"));
        CORES.put(ElementType.DARK,    registerCore(ElementType.DARK,    "dark_core"));
    }

    /**
     * The block and its item share one id under the "ralronor" namespace. block.get() sits
     * inside the item supplier and runs late, which works because blocks register before items.
     * The item is also stored in CORE_ITEMS.
     */
    private static RegistryObject<Block> registerCore(ElementType el, String id) {
        RegistryObject<Block> block = BLOCKS.register(id, () -> new ShrineCoreBlock(el));
        RegistryObject<Item> item = ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()));
        CORE_ITEMS.put(el, item);
        return block;
    }

    /**
     * Must be called once, with the mod event bus, during mod construction. Otherwise neither the
     * blocks nor their items are registered.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
