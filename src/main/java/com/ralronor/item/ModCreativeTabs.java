/*
 * Registers the single creative tab ralronor_tab. Its title component is built from
 * creativetab.ralronor_tab and its icon is a Frostblade stack. Its contents come from the lists
 * and maps that the other item, block and entity classes fill. The icon and contents lambdas only
 * call get on RegistryObjects when they run, and that is after the tab itself has been registered.
 */
package com.ralronor.item;

import com.ralronor.block.ModBlocks;
import com.ralronor.entity.ModEntities;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "ralronor");

    public static final RegistryObject<CreativeModeTab> RALRONOR_TAB = CREATIVE_MODE_TABS.register(
            "ralronor_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.ralronor_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.FROSTBLADE.get()))
                    .m_257501_((pParameters, pOutput) -> {
                        // Items are passed in a fixed order: the Frostblade, element weapons,
                        // metal swords, armor, food, ores, ingots, cores, boss spawn eggs and then
                        // mob spawn eggs. An item that sits in none of these collections does not
                        // appear in the tab.
                        pOutput.m_246326_(ModItems.FROSTBLADE.get());
                        // Weapons
                        for (var w : ModWeapons.ALL) pOutput.m_246326_(w.get());
                        for (var mw : ModMetalWeapons.ALL) pOutput.m_246326_(mw.get());
                        // Armor
                        for (var a : ModArmor.ALL) pOutput.m_246326_(a.get());
                        // Food
                        for (var f : ModFood.ALL) pOutput.m_246326_(f.get());
                        // Ores & ingots
                        for (var o : ModMetals.ORE_ITEMS) pOutput.m_246326_(o.get());
                        for (var it : ModMetals.INGOTS) pOutput.m_246326_(it.get());
                        // Core items
                        for (var e : ModBlocks.CORE_ITEMS.entrySet()) pOutput.m_246326_(e.getValue().get());
                        // Boss spawn eggs, per element
                        for (var e : ModEntities.SPAWN_EGGS.entrySet()) pOutput.m_246326_(e.getValue().get());
                        // Mob spawn eggs
                        for (var eg : ModEntities.MOB_EGGS) pOutput.m_246326_(eg.get());
                    })
                    .m_257652_());

    /**
     * Must be called with the mod event bus, or RALRONOR_TAB is never registered.
     */
    public static void register(IEventBus bus) { CREATIVE_MODE_TABS.register(bus); }
}
