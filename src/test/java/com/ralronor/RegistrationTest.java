/*
 * Loads the world once, then checks that every deferred entry resolves under the ralronor
 * namespace and that the registry totals and creative tab order hold. It also checks the values
 * carried by weapons, armor materials, foods, metals, shrine cores and lazy spawn eggs. Most tests
 * only read registered values; the spawn egg test also builds unregistered eggs.
 */
package com.ralronor;

import static com.ralronor.StandInWorld.item;
import static org.junit.jupiter.api.Assertions.*;

import com.ralronor.block.ModBlocks;
import com.ralronor.block.ShrineCoreBlock;
import com.ralronor.entity.DeferredSpawnEggItem;
import com.ralronor.entity.ModEntities;
import com.ralronor.item.*;
import com.ralronor.network.PlayerActionPacket;
import com.ralronor.system.ElementType;
import com.ralronor.system.ModTier;
import com.ralronor.world.ModFeatures;

import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    /**
     * One load serves the whole class, because no test here spawns entities or ticks the world.
     */
    @BeforeAll
    static void load() { StandInWorld.reset(); }

    @Test
    void everyEntryResolvesUnderRalronorAndThePacketIsOnItsChannel() {
        List<DeferredRegister<?>> registers = List.of(ModItems.ITEMS, ModWeapons.ITEMS, ModMetalWeapons.ITEMS, ModArmor.ITEMS,
                ModFood.ITEMS, ModMetals.ORE_BLOCKS, ModMetals.ITEMS, ModBlocks.BLOCKS, ModBlocks.ITEMS,
                ModCreativeTabs.CREATIVE_MODE_TABS, ModEntities.ENTITY_TYPES, ModEntities.ITEMS, ModFeatures.FEATURES);
        for (DeferredRegister<?> register : registers) {
            for (RegistryObject<?> ro : register.getEntries()) {
                assertNotNull(ro.get(), ro.getId().toString());
                assertEquals("ralronor", ro.getId().m_135827_());
            }
        }
        // The 111 items are 17 element weapons, 7 metal weapons, 28 armor pieces, 3 foods, 7 ore
        // items, 7 ingots, 7 core items, 7 boss eggs and 28 mob eggs. The 14 blocks are 7 ores
        // plus 7 cores, and the 35 entity types are 7 bosses plus 28 mobs.
        assertEquals(111, ForgeRegistries.ITEMS.getValues().size());
        assertEquals(14, ForgeRegistries.BLOCKS.getValues().size());
        assertEquals(35, ForgeRegistries.ENTITY_TYPES.getValues().size());
        assertEquals(7, ForgeRegistries.FEATURES.getValues().size());
        assertEquals(1, ForgeRegistries.CREATIVE_MODE_TABS.getValues().size());
        assertEquals(7, ModMetals.ORES.size());
        assertEquals(7, ModBlocks.CORES.size());
        assertEquals(7, ModEntities.BOSSES.size());
        assertEquals(28, ModEntities.MOB_LIST.size());
        // The action packet must be registered as a message on the ralronor:main channel.
        assertTrue(NetworkRegistry.CHANNELS.get(new ResourceLocation("ralronor", "main")).messages.containsKey(PlayerActionPacket.class));
    }

    @Test
    void creativeTabListsEveryItemInTheCodesOrder() {
        CreativeModeTab tab = ModCreativeTabs.RALRONOR_TAB.get();
        assertEquals(new ResourceLocation("ralronor", "ralronor_tab"), ForgeRegistries.CREATIVE_MODE_TABS.getKey(tab));
        assertEquals("creativetab.ralronor_tab", ((MutableComponent) tab.title).key());
        assertSame(ModItems.FROSTBLADE.get(), tab.getIconItem().m_41720_());
        // Each stack is mapped to its item's path, so the order follows the tab contents exactly.
        List<String> ids = tab.buildContents().stream().map(i -> ForgeRegistries.ITEMS.getKey(i).m_135815_()).toList();
        assertEquals(111, ids.size());
        // Equal counts before and after deduplication mean no item appears in the tab twice.
        assertEquals(111, new HashSet<>(ids).size());
        // The slots mark the group boundaries in the counts above: element weapons 0 to 16, metal
        // weapons 17 to 23, armor 24 to 51, foods 52 to 54, ores 55 to 61, ingots 62 to 68, cores
        // 69 to 75, boss eggs 76 to 82 and mob eggs 83 to 110.
        String[][] expected = { {"0", "frostblade"}, {"1", "flameheart_sword"}, {"16", "void_fang"}, {"17", "redbronze_sword"},
                {"23", "voidsteel_sword"}, {"24", "froststeel_helmet"}, {"51", "voidsteel_boots"}, {"52", "spirit_dew"},
                {"55", "redbronze_ore"}, {"62", "redbronze_ingot"}, {"69", "fire_core"}, {"72", "wind_core"},
                {"76", "fire_boss_spawn_egg"}, {"83", "fire_wisp_spawn_egg"}, {"110", "void_larva_spawn_egg"} };
        for (String[] e : expected) assertEquals(e[1], ids.get(Integer.parseInt(e[0])), "slot " + e[0]);
    }

    @Test
    void weaponsAreSpiritSwordsWithElementAndWeaponFeel() {
        // Every element weapon has the SPIRIT tier and a non-null element, while every metal
        // weapon has a null element.
        for (RegistryObject<Item> ro : ModWeapons.ALL) {
            ModWeaponItem w = (ModWeaponItem) ro.get();
            assertSame(ModTier.SPIRIT, w.getTier());
            assertNotNull(w.getElement());
        }
        for (RegistryObject<Item> ro : ModMetalWeapons.ALL) assertNull(((ModWeaponItem) ro.get()).getElement());
        assertEquals(ElementType.DARK, ((ModWeaponItem) item("void_fang")).getElement());
        assertEquals(Rarity.EPIC, item("inferno_axe").properties.rarity);
        assertEquals(Rarity.UNCOMMON, item("redbronze_sword").properties.rarity);

        ModWeaponItem frostblade = (ModWeaponItem) ModItems.FROSTBLADE.get();
        assertEquals(ElementType.ICE, frostblade.getElement());
        var main = frostblade.m_7167_(EquipmentSlot.MAINHAND);
        // The main hand carries exactly one attack damage modifier, of 34.
        assertEquals(List.of(34.0), main.get(Attributes.f_22281_).stream().map(AttributeModifier::amount).toList());
        // Listed speed 1.8 is the player's base 4 less 2.2; the feel adds 0.4.
        assertEquals(new HashSet<>(List.of(-2.2, 0.4)), new HashSet<>(main.get(Attributes.f_22283_).stream()
                .map(m -> Math.round(m.amount() * 10) / 10.0).toList()));
        // The modifiers apply only in the main hand; the off hand and head slots get none.
        assertTrue(frostblade.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
        assertTrue(frostblade.m_7167_(EquipmentSlot.HEAD).isEmpty());
    }

    @Test
    void armorCarriesItsMaterialAndRepairsWithItsIngot() {
        // The 28 armor items are 7 metals times 4 pieces.
        assertEquals(28, ModArmor.ALL.size());
        ArmorItem chest = (ArmorItem) item("steel_chestplate");
        ArmorMaterial m = chest.getMaterial();
        assertEquals(ArmorItem.Type.CHESTPLATE, chest.getType());
        // A steel chestplate reads 8 and steel boots 5 from the same material method, and a second
        // method gives the chestplate 600.
        assertEquals(8, m.m_7366_(ArmorItem.Type.CHESTPLATE));
        assertEquals(5, m.m_7366_(ArmorItem.Type.BOOTS));
        assertEquals(600, m.m_266425_(ArmorItem.Type.CHESTPLATE));
        assertEquals(2.5F, m.m_6651_());
        assertEquals(0.15F, m.m_6649_());
        assertEquals(18, m.m_6646_());
        assertEquals("ralronor:steel", m.m_6082_());
        // Each material repairs with its own ingot only: the steel material accepts steel ingots
        // and refuses mithril ingots.
        assertTrue(m.m_6230_().test(new ItemStack(item("steel_ingot"))));
        assertFalse(m.m_6230_().test(new ItemStack(item("mithril_ingot"))));
        assertEquals(1020, ((ArmorItem) item("voidsteel_boots")).getMaterial().m_266425_(ArmorItem.Type.BOOTS));
    }

    @Test
    void foodsGiveTheirNutritionAndEffect() {
        // Each row gives the id, nutrition, saturation, effect and effect amplifier. Every food
        // can always be eaten and has one effect that lasts 200 ticks and is always applied.
        Object[][] foods = { {"spirit_dew", 20, 1.6F, MobEffects.f_19605_, 1}, {"frost_honey_cake", 16, 1.4F, MobEffects.f_19596_, 1},
                {"pact_fruit", 14, 1.2F, MobEffects.f_19606_, 0} };
        for (Object[] f : foods) {
            FoodProperties food = item((String) f[0]).properties.food;
            assertEquals(f[1], food.nutrition());
            assertEquals(f[2], food.saturationModifier());
            assertTrue(food.canAlwaysEat());
            assertEquals(1, food.effects().size());
            assertEquals(new MobEffectInstance((MobEffect) f[3], 200, (int) f[4]), food.effects().get(0).effect().get());
            assertEquals(1.0F, food.effects().get(0).probability());
        }
    }

    @Test
    void metalsHaveOreBlocksItemsAndIngots() {
        for (int i = 0; i < 7; i++) {
            // ORES and ORE_ITEMS are index-aligned, so the item at each position places the ore
            // block at the same position.
            assertSame(ModMetals.ORES.get(i).get(), ((BlockItem) ModMetals.ORE_ITEMS.get(i).get()).getBlock());
        }
        assertSame(item("steel_ingot"), ModMetals.ingotOf("steel").get());
        assertTrue(item("steel_ingot").properties.fireResistant);
        // ingotOf returns null for a metal name that has no registered ingot.
        assertNull(ModMetals.ingotOf("copper"));
    }

    @Test
    void shrineCoresHoldTheirElementAndGlow() {
        // Each element's core block reports that element, is registered as the element key plus
        // "_core", and gives light level 12. Each core item places its own core block.
        for (ElementType el : ElementType.values()) {
            Block core = ModBlocks.CORES.get(el).get();
            assertEquals(el, ((ShrineCoreBlock) core).getElement());
            assertEquals(new ResourceLocation("ralronor", el.getKey() + "_core"), ForgeRegistries.BLOCKS.getKey(core));
            assertEquals(12, core.m_49966_().getLightEmission());
            assertSame(core, ((BlockItem) ModBlocks.CORE_ITEMS.get(el).get()).getBlock());
        }
    }

    /**
     * The egg's type comes from its supplier when the type is asked for. A NullPointerException
     * from the supplier and a null result both give null, while an IllegalStateException reaches
     * the caller.
     */
    @Test
    void lazySpawnEggReadsItsSupplierAndFallsBackToTheParent() {
        EntityType<?> thunder = ModEntities.BOSSES.get(ElementType.THUNDER).get();
        assertSame(thunder, ((SpawnEggItem) ModEntities.SPAWN_EGGS.get(ElementType.THUNDER).get()).m_43228_(null));
        Supplier<EntityType<?>> notReady = () -> { throw new NullPointerException("not registered yet"); };
        assertNull(new DeferredSpawnEggItem(notReady, 0, 0, new Item.Properties()).m_43228_(null));
        assertNull(new DeferredSpawnEggItem(() -> null, 0, 0, new Item.Properties()).m_43228_(null));
        assertThrows(IllegalStateException.class,
                () -> new DeferredSpawnEggItem(() -> { throw new IllegalStateException(); }, 0, 0, new Item.Properties()).m_43228_(null));
    }
}
