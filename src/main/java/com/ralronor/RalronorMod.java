/*
 * Entry point that Forge creates for the mod id "ralronor". The constructor takes the mod event
 * bus and passes it to each registry holder, so their registers and listeners are attached before
 * the loader fires its registration events. The network channel is set up first and takes no bus.
 */
package com.ralronor;

import com.ralronor.block.ModBlocks;
import com.ralronor.entity.ModEntities;
import com.ralronor.item.ModArmor;
import com.ralronor.item.ModCreativeTabs;
import com.ralronor.item.ModFood;
import com.ralronor.item.ModItems;
import com.ralronor.item.ModMetalWeapons;
import com.ralronor.item.ModMetals;
import com.ralronor.item.ModWeapons;
import com.ralronor.network.ModNetwork;
import com.ralronor.world.ModFeatures;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RalronorMod.MODID)
public class RalronorMod {
    public static final String MODID = "ralronor";

    public RalronorMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The channel must exist before any client key press or server handler can send a packet
        // through ModNetwork.CHANNEL.
        ModNetwork.register();

        ModItems.register(modBus);
        ModWeapons.register(modBus);
        ModMetalWeapons.register(modBus);
        ModArmor.register(modBus);
        ModFood.register(modBus);
        ModMetals.register(modBus);
        // Attaching the block and item deferred registers here only subscribes them; their
        // suppliers run later, when Forge fires the registry events.
        ModBlocks.register(modBus);
        ModCreativeTabs.register(modBus);
        ModEntities.register(modBus);
        ModFeatures.register(modBus);
    }
}
