/*
 * Defines seven armor materials, one per metal, plus the MetalSpec list that pairs each material
 * with its id and display names. Each material is a MetalArmorMaterial built by make from per-slot
 * defense and durability maps, toughness, knockback resistance, enchantability and a repair
 * supplier that asks ModMetals for the metal's ingot. The material fields must be initialised
 * before ALL and SPEC_BY_ID read them, which their declaration order ensures. ModArmor iterates
 * ALL to register items, and getSpec finds a spec by id.
 */
package com.ralronor.item;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public final class ModArmorMaterials {

    private ModArmorMaterials() {}

    /** Per-metal armor set specification. */
    public static final class MetalSpec {
        public final String id;           // armor name prefix: "froststeel" -> froststeel_helmet etc.
        public final ArmorMaterial material;
        public final String zh, en;      // Chinese / English display names

        MetalSpec(String id, ArmorMaterial material, String zh, String en) {
            this.id = id; this.material = material; this.zh = zh; this.en = en;
        }
    }

    /**
     * Both maps list helmet, chestplate, leggings and boots in that order, followed by toughness,
     * knockback resistance and enchantability. A froststeel chestplate therefore has defense 10
     * and durability 800.
     */
    public static final ArmorMaterial FROSTSTEEL = make("froststeel",
            def(6, 10, 9, 6), dur(600, 800, 750, 650), 4.0F, 0.2F, 22, rep("froststeel"));

    public static final ArmorMaterial REDBRONZE = make("redbronze",
            def(4, 6, 5, 3), dur(260, 340, 320, 280), 1.5F, 0.1F, 12, rep("redbronze"));

    public static final ArmorMaterial DARKIRON = make("darkiron",
            def(5, 7, 6, 4), dur(350, 450, 420, 360), 2.0F, 0.1F, 15, rep("darkiron"));

    public static final ArmorMaterial STEEL = make("steel",
            def(6, 8, 7, 5), dur(460, 600, 560, 480), 2.5F, 0.15F, 18, rep("steel"));

    public static final ArmorMaterial STARSILVER = make("starsilver",
            def(7, 11, 10, 7), dur(700, 950, 900, 780), 4.0F, 0.25F, 24, rep("starsilver"));

    public static final ArmorMaterial MITHRIL = make("mithril",
            def(8, 12, 11, 9), dur(820, 1080, 1010, 880), 5.0F, 0.3F, 26, rep("mithril"));

    /**
     * Void steel has the highest value of all seven materials in every column.
     */
    public static final ArmorMaterial VOIDSTEEL = make("voidsteel",
            def(9, 14, 13, 10), dur(950, 1250, 1180, 1020), 6.0F, 0.4F, 30, rep("voidsteel"));

    /**
     * This order sets the order in which ModArmor registers armor and the creative tab lists it.
     * Each id is handed to ModMetals.ingotOf only when its repair supplier first runs.
     */
    public static final List<MetalSpec> ALL = List.of(
            new MetalSpec("froststeel", FROSTSTEEL, "霜钢", "Froststeel"),
            new MetalSpec("redbronze", REDBRONZE, "赤铜", "Red Bronze"),
            new MetalSpec("darkiron", DARKIRON, "玄铁", "Dark Iron"),
            new MetalSpec("steel", STEEL, "精钢", "Fine Steel"),
            new MetalSpec("starsilver", STARSILVER, "星银", "Star Silver"),
            new MetalSpec("mithril", MITHRIL, "秘银", "Mithril"),
            new MetalSpec("voidsteel", VOIDSTEEL, "虚空钢", "Void Steel")
    );

    /**
     * Filled in the static block below, after ALL. getSpec returns null for an unknown id, and a
     * duplicate id would keep the later spec.
     */
    private static final Map<String, MetalSpec> SPEC_BY_ID = new HashMap<>();
    static { for (MetalSpec s : ALL) SPEC_BY_ID.put(s.id, s); }
    public static MetalSpec getSpec(String id) { return SPEC_BY_ID.get(id); }

    // ---- helpers ----
    private static EnumMap<ArmorItem.Type, Integer> def(int h, int c, int l, int b) {
        EnumMap<ArmorItem.Type, Integer> m = new EnumMap<>(ArmorItem.Type.class);
        m.put(ArmorItem.Type.HELMET, h);
        m.put(ArmorItem.Type.CHESTPLATE, c);
        m.put(ArmorItem.Type.LEGGINGS, l);
        m.put(ArmorItem.Type.BOOTS, b);
        return m;
    }
    private static EnumMap<ArmorItem.Type, Integer> dur(int h, int c, int l, int b) {
        EnumMap<ArmorItem.Type, Integer> m = new EnumMap<>(ArmorItem.Type.class);
        m.put(ArmorItem.Type.HELMET, h);
        m.put(ArmorItem.Type.CHESTPLATE, c);
        m.put(ArmorItem.Type.LEGGINGS, l);
        m.put(ArmorItem.Type.BOOTS, b);
        return m;
    }
    private static ArmorMaterial make(String name, Map<ArmorItem.Type, Integer> defense,
                                      Map<ArmorItem.Type, Integer> durability,
                                      float toughness, float kbRes, int ench,
                                      Supplier<Ingredient> repair) {
        return new MetalArmorMaterial(name, defense, durability, toughness, kbRes, ench, repair);
    }
    /**
     * Returns a supplier rather than an Ingredient, so the ingot's RegistryObject is not resolved
     * while this class initialises.
     */
    private static Supplier<Ingredient> rep(String id) {
        return () -> Ingredient.m_43929_(ModMetals.ingotOf(id).get());
    }

    // ---- ArmorMaterial implementation ----
    private static final class MetalArmorMaterial implements ArmorMaterial {
        private final String name;
        private final Map<ArmorItem.Type, Integer> defense;
        private final Map<ArmorItem.Type, Integer> durability;
        private final float toughness;
        private final float knockbackResistance;
        private final int enchantability;
        private final Supplier<Ingredient> repair;
        /**
         * Stays null until m_6230_ first resolves the repair supplier.
         */
        private Ingredient repairIngredient = null;

        MetalArmorMaterial(String name, Map<ArmorItem.Type, Integer> defense,
                           Map<ArmorItem.Type, Integer> durability,
                           float toughness, float kbRes, int ench,
                           Supplier<Ingredient> repair) {
            this.name = name;
            this.defense = defense;
            this.durability = durability;
            this.toughness = toughness;
            this.knockbackResistance = kbRes;
            this.enchantability = ench;
            this.repair = repair;
        }

        @Override
        public int m_266425_(ArmorItem.Type slot) { return durability.get(slot); }
        @Override
        public int m_7366_(ArmorItem.Type slot) { return defense.get(slot); }
        @Override
        public int m_6646_() { return enchantability; }
        @Override
        public SoundEvent m_7344_() { return SoundEvents.f_11679_; }
        @Override
        public Ingredient m_6230_() {
            // The supplier runs on the first call and its result is reused afterwards. If it
            // returned null, it would run again on the next call.
            if (repairIngredient == null) repairIngredient = repair.get();
            return repairIngredient;
        }
        /**
         * This is the namespaced material name, for example ralronor:steel.
         */
        @Override
        public String m_6082_() { return "ralronor:" + name; }
        @Override
        public float m_6651_() { return toughness; }
        @Override
        public float m_6649_() { return knockbackResistance; }
    }
}
