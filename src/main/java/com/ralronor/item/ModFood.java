/*
 * Registers three food items, each with a rarity, a FoodProperties builder and one effect that
 * always applies, since its chance is 1.0F. The items are gathered in ALL for the creative tab.
 * Each effect is a MobEffectInstance of 200 ticks, which is ten seconds at twenty ticks per
 * second.
 */
package com.ralronor.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFood {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ralronor");
    public static final List<RegistryObject<Item>> ALL = new ArrayList<>();

    /**
     * Amplifier 1 means level II of the effect for 200 ticks. Spirit dew's builder numbers, 20 and
     * 1.6F, are the largest of the three foods.
     */
    public static final RegistryObject<Item> SPIRIT_DEW = ITEMS.register("spirit_dew",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)
                    .m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(1.6F).m_38765_()
                            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 200, 1), 1.0F).m_38767_())));

    public static final RegistryObject<Item> FROST_HONEY_CAKE = ITEMS.register("frost_honey_cake",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)
                    .m_41489_(new FoodProperties.Builder().m_38760_(16).m_38758_(1.4F).m_38765_()
                            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 200, 1), 1.0F).m_38767_())));

    public static final RegistryObject<Item> PACT_FRUIT = ITEMS.register("pact_fruit",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)
                    .m_41489_(new FoodProperties.Builder().m_38760_(14).m_38758_(1.2F).m_38765_()
                            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 200, 0), 1.0F).m_38767_())));

    static {
        // ALL is filled in field declaration order. A new food must be both declared above and
        // added here before it appears in the creative tab.
        ALL.add(SPIRIT_DEW); ALL.add(FROST_HONEY_CAKE); ALL.add(PACT_FRUIT);
    }

    public static void register(IEventBus bus) { ITEMS.register(bus); }
}
