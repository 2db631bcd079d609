/*
 * Draws a small text panel near the top-right corner of the screen. It shows an optional
 * active-armor-set line, then skill and dodge rows that are colored when ready and grey while
 * cooling down. The cooldowns are not read from the server. They are computed from the press ticks
 * that ModClientInput writes into this class and the current world time.
 */
package com.ralronor.client;

import com.ralronor.system.ModAbilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端 HUD：右上角显示「元素技能 / 闪避」冷却状态（就绪=彩色，冷却=灰）。
 * 冷却按"按下时刻"在本地估算。
 */
@Mod.EventBusSubscriber(modid = "ralronor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModHud {

    private ModHud() {}

    /** 元素技能冷却（tick） */
    static final long SKILL_CD_TICKS = 60L;
    /** 闪避冷却（tick） */
    static final long DODGE_CD_TICKS = 24L;

    /**
     * Written by ModClientInput on each key press. Zero means never pressed, so with any world
     * time of at least the cooldown length the row shows ready.
     */
    static long skillPressTick = 0L;
    static long dodgePressTick = 0L;

    /**
     * Maps metal ids returned by ModAbilities.fullMetalSet to display names. An unknown id is
     * shown as the raw id through getOrDefault.
     */
    private static final Map<String, String> METAL_CN = new HashMap<>();
    static {
        METAL_CN.put("redbronze", "赤铜");
        METAL_CN.put("darkiron", "玄铁");
        METAL_CN.put("steel", "精钢");
        METAL_CN.put("froststeel", "霜钢");
        METAL_CN.put("starsilver", "星银");
        METAL_CN.put("mithril", "秘银");
        METAL_CN.put("voidsteel", "虚空钢");
    }

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // The lambda ignores the gui and partial tick and only forwards the drawing context and
        // screen size.
        IGuiOverlay overlay = (ForgeGui gui, GuiGraphics g, float partialTick, int screenW, int screenH) ->
                render(g, screenW, screenH);
        // Drawn above the vanilla debug text layer under the id "ralronor_hud".
        event.registerAbove(VanillaGuiOverlay.DEBUG_TEXT.id(), "ralronor_hud", overlay);
    }

    private static void render(GuiGraphics g, int screenW, int screenH) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // The panel starts 96 pixels left of the right edge. Each line is about 12 to 13 pixels
        // below the previous one, so the rows shift down by one line when the set line is shown.
        int x = screenW - 96;
        int y = 12;

        // 套装激活提示
        String metal = ModAbilities.fullMetalSet(mc.f_91074_);
        // A null result means no full set is worn, so the set line is skipped and the skill row
        // takes its place at y = 12.
        if (metal != null) {
            g.m_280056_(mc.f_91062_, "套装 · " + METAL_CN.getOrDefault(metal, metal) + " 已激活", x, y, 0x66CCFF, false);
            y += 12;
        }

        // With no level, nowTick is 0. Any earlier press tick then counts as being in the future,
        // so both rows read ready.
        long nowTick = mc.f_91073_ != null ? mc.f_91073_.m_46467_() : 0;

        // Remaining is the cooldown minus the elapsed ticks, clamped at zero. A press at 1000 read
        // at 1030 leaves 30, and the bar is ready from 1060. A press tick above the current tick
        // was taken in another world, so that bar is ready.
        long skillRemain = nowTick < skillPressTick ? 0 : Math.max(0, SKILL_CD_TICKS - (nowTick - skillPressTick));
        // Only readiness is passed on; the number of remaining ticks is not shown.
        drawBar(g, mc, x, y, "[V] 元素技", skillRemain <= 0, 0x55FF55);
        y += 13;

        long dodgeRemain = nowTick < dodgePressTick ? 0 : Math.max(0, DODGE_CD_TICKS - (nowTick - dodgePressTick));
        drawBar(g, mc, x, y, "[G] 闪避", dodgeRemain <= 0, 0x55CCFF);
    }

    /** 一格文字："名称  就绪" 或 "名称  冷却" */
    private static void drawBar(GuiGraphics g, Minecraft mc, int x, int y, String label, boolean ready, int color) {
        // Ready rows use the given color; cooling rows are always grey 0x888888.
        String text = ready ? (label + "  就绪") : (label + "  冷却");
        g.m_280056_(mc.f_91062_, text, x, y, ready ? color : 0x888888, false);
    }
}
