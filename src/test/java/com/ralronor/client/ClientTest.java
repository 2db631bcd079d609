/*
 * Checks the client layer against the loaded world: the key mappings, key clicks that act on the
 * server on the next tick and record press ticks for the HUD, and the over-shoulder camera shift.
 * It also checks the HUD text lines, every entity renderer's texture size and cube count, and the
 * English language file. Before each test the world is reset and 60 ticks are run.
 */
package com.ralronor.client;

import static com.ralronor.StandInWorld.item;
import static com.ralronor.StandInWorld.spawn;
import static com.ralronor.StandInWorld.ticks;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.ralronor.StandInWorld;
import com.ralronor.entity.client.ModBossModel;
import com.ralronor.entity.client.ModBossRenderer;
import com.ralronor.entity.client.ModMobModel;
import com.ralronor.item.ModCreativeTabs;
import com.ralronor.system.ElementType;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

/** The client side, through keys clicked, game ticks and rendered frames. */
class ClientTest {
    ServerPlayer player;

    @BeforeEach
    void reset() {
        player = StandInWorld.reset();
        ticks(60);
    }

    @Test
    void threeKeysUnderTheModsCategory() {
        List<KeyMapping> keys = Game.client.keyMappings;
        // Exactly three mappings, in the order skill, dodge and shoulder toggle, bound to V, G and
        // B and all in one category.
        assertEquals(List.of("key.ralronor.skill", "key.ralronor.dodge", "key.ralronor.toggle_ots"), keys.stream().map(k -> k.name).toList());
        assertEquals(List.of(GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_B), keys.stream().map(k -> k.key).toList());
        keys.forEach(k -> assertEquals("key.ralronor.category", k.category));
    }

    @Test
    void pressingVCastsTheSkillOnTheServer() {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item("venom_lash")));
        LivingEntity monster = spawn("fire_wisp", 2, 64, 0);
        ModKeybinds.SKILL.click();
        Game.tick();
        // The click is handled on the next tick: the fire wisp 2 blocks away gets amplifier 1. The
        // press tick recorded is the game time from before that tick advanced it.
        assertEquals(1, monster.effects.get(MobEffects.f_19614_).amplifier());
        assertEquals(Game.level.m_46467_() - 1, ModHud.skillPressTick);
    }

    @Test
    void pressingGDashesThePlayer() {
        ModKeybinds.DODGE.click();
        Game.tick();
        // With yaw 0 and no motion the dash goes 1.3 along +z, and the client player shows the
        // same motion.
        assertEquals(1.3, player.m_20184_().f_82481_, 1e-9);
        assertEquals(1.3, Game.client.f_91074_.m_20184_().f_82481_, 1e-9, "the dash reaches the client");
        assertEquals(Game.level.m_46467_() - 1, ModHud.dodgePressTick);
    }

    @Test
    void pressingBPutsTheThirdPersonCameraOverTheShoulder() {
        // Third person must be on, since the shoulder shift does nothing in first person.
        Game.client.thirdPerson = true;
        Game.client.renderFrame();
        Vec3 behind = Game.client.camera.m_90583_();
        ModKeybinds.TOGGLE_OTS.click();
        Game.tick();
        try {
            assertTrue(OverShoulder.enabled);
            Game.client.renderFrame();
            Vec3 shoulder = Game.client.camera.m_90583_();
            // The player faces +z at yaw 0, so a shift to the right lowers x by OFFSET and leaves
            // z unchanged.
            assertEquals(behind.f_82479_ - OverShoulder.OFFSET, shoulder.f_82479_, 1e-9);
            assertEquals(behind.f_82481_, shoulder.f_82481_, 1e-9);
            Game.client.thirdPerson = false;
            Game.client.renderFrame();
            assertEquals(Game.client.f_91074_.m_20185_(), Game.client.camera.m_90583_().f_82479_, 1e-9);
        } finally {
            // The enabled flag is static, so the finally block toggles it back to stop it leaking
            // into other tests.
            ModKeybinds.TOGGLE_OTS.click();
            Game.tick();
            Game.client.thirdPerson = false;
        }
        assertFalse(OverShoulder.enabled);
    }

    @Test
    void hudShowsTheSetAndEachCooldown() {
        for (String piece : new String[] { "helmet", "chestplate", "leggings", "boots" }) {
            // Each piece goes into the slot its armor type names, completing a full mithril set.
            player.setItemSlot(((ArmorItem) item("mithril_" + piece)).getType().slot, new ItemStack(item("mithril_" + piece)));
        }
        long now = Game.level.m_46467_();
        // The skill pressed 30 ticks ago is still cooling, while the dodge pressed 24 ago is
        // ready. The set line sits at y 12 and pushes the skill and dodge lines down to y 24 and
        // 37.
        ModHud.skillPressTick = now - 30;
        ModHud.dodgePressTick = now - 24;
        List<GuiGraphics.Drawn> drawn = Game.client.renderFrame().drawn;
        assertEquals(List.of(new GuiGraphics.Drawn("套装 · 秘银 已激活", 331, 12, 0x66CCFF),
                new GuiGraphics.Drawn("[V] 元素技  冷却", 331, 24, 0x888888),
                new GuiGraphics.Drawn("[G] 闪避  就绪", 331, 37, 0x55CCFF)), drawn);

        // Without the set its line is gone, and the skill line moves up to y 12; pressed 60 ticks
        // ago, it shows ready.
        player.equipment.clear();
        ModHud.skillPressTick = now - 60;
        drawn = Game.client.renderFrame().drawn;
        assertEquals(new GuiGraphics.Drawn("[V] 元素技  就绪", 331, 12, 0x55FF55), drawn.get(0));
        assertEquals(2, drawn.size());
    }

    /**
     * The 35 renderers must each use a distinct texture whose pixel size equals its layer's
     * texture size. A boss draws 6 cubes and a mob 7.
     */
    @Test
    void everyRendererHasItsTextureAndRendersItsWholeModel() throws Exception {
        Map<EntityType<?>, EntityRenderer<?>> renderers = Game.client.renderers;
        assertEquals(35, renderers.size());
        List<String> textures = new ArrayList<>();
        for (var e : renderers.entrySet()) {
            @SuppressWarnings("unchecked") EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) e.getValue();
            Entity entity = e.getKey().m_20615_(Game.level);
            ResourceLocation texture = renderer.m_5478_(entity);
            textures.add(texture.m_135815_());
            boolean boss = e.getValue() instanceof ModBossRenderer;
            LayerDefinition layer = Game.client.layerDefinitions.get(boss ? ModBossModel.LAYER : ModMobModel.LAYER).get();
            BufferedImage png = ImageIO.read(ClientTest.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()));
            assertEquals(List.of(layer.texWidth, layer.texHeight), List.of(png.getWidth(), png.getHeight()), texture.toString());
            VertexConsumer vc = new VertexConsumer();
            renderer.render(entity, vc);
            assertEquals(boss ? 6 : 7, vc.cubes, texture.toString());
        }
        assertTrue(textures.contains("textures/entity/boss_thunder.png"));
        assertTrue(textures.contains("textures/entity/mob_volt_eel.png"));
        assertEquals(35, textures.stream().distinct().count());
    }

    /**
     * A key missing from the file makes the lookup return null, so the test fails with an
     * exception rather than an assertion message.
     */
    @Test
    void everyKeyTheCodeNamesHasEnglishText() throws Exception {
        JsonObject lang;
        try (var in = new InputStreamReader(ClientTest.class.getResourceAsStream("/assets/ralronor/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(in).getAsJsonObject();
        }
        List<String> keys = new ArrayList<>();
        Game.client.keyMappings.forEach(k -> { keys.add(k.name); keys.add(k.category); });
        keys.add(((MutableComponent) ModCreativeTabs.RALRONOR_TAB.get().title).key());
        for (ElementType el : ElementType.values()) keys.add(((MutableComponent) el.getName()).key());
        for (String key : keys) assertFalse(lang.get(key).getAsString().isBlank(), key);
    }
}
