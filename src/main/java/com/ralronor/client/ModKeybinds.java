/*
 * Declares the skill, dodge and over-shoulder key mappings, with defaults V, G and B in a shared
 * "key.ralronor.category" group, and registers them on the mod bus. ModClientInput polls these
 * same static instances each tick.
 */
package com.ralronor.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** 注册按键绑定（V 释放技能、G 闪避、B 切换过肩视角）。 */
@Mod.EventBusSubscriber(modid = "ralronor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModKeybinds {

    private ModKeybinds() {}

    /** 默认 V 释放元素技能，可在控制设置自改 */
    public static final KeyMapping SKILL = new KeyMapping(
            "key.ralronor.skill", GLFW.GLFW_KEY_V, "key.ralronor.category");
    /** 默认 G 闪避 */
    public static final KeyMapping DODGE = new KeyMapping(
            "key.ralronor.dodge", GLFW.GLFW_KEY_G, "key.ralronor.category");
    /** 默认 B 切换过肩视角 */
    public static final KeyMapping TOGGLE_OTS = new KeyMapping(
            "key.ralronor.toggle_ots", GLFW.GLFW_KEY_B, "key.ralronor.category");

    /**
     * Registering the same instances that ModClientInput polls means a key rebound in the controls
     * menu still drives those checks.
     */
    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(SKILL);
        event.register(DODGE);
        event.register(TOGGLE_OTS);
    }
}
