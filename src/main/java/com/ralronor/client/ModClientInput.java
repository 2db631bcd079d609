/*
 * Each client tick, this turns queued key presses into actions. The over-shoulder key flips a
 * client-only flag. The skill and dodge keys record the press time for ModHud's cooldown estimate
 * and send a PlayerActionPacket to the server.
 */
package com.ralronor.client;

import com.ralronor.network.ModNetwork;
import com.ralronor.network.PlayerActionPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端按键 → 服务端：逐 tick 检查按键消费，发动作包。
 */
@Mod.EventBusSubscriber(modid = "ralronor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ModClientInput {

    private ModClientInput() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in START and END phases; handling only END processes each press once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Both the local player and the server connection must exist, or there is nowhere to send
        // the action.
        if (mc.f_91074_ == null || mc.m_91403_() == null) return;

        // Each consume call takes one queued click, so a key pressed several times within a tick
        // is handled once per tick.
        if (ModKeybinds.TOGGLE_OTS.m_90859_()) {
            OverShoulder.enabled = !OverShoulder.enabled;
        }
        if (ModKeybinds.SKILL.m_90859_()) {
            // The HUD cooldown is estimated from this press tick. With no level loaded, the old
            // tick is kept, but the packet is still sent.
            if (mc.f_91073_ != null) ModHud.skillPressTick = mc.f_91073_.m_46467_();
            ModNetwork.CHANNEL.sendToServer(new PlayerActionPacket(PlayerActionPacket.SKILL));
        }
        // Same pattern as the skill key, with its own press tick so the two cooldowns are
        // estimated independently.
        if (ModKeybinds.DODGE.m_90859_()) {
            if (mc.f_91073_ != null) ModHud.dodgePressTick = mc.f_91073_.m_46467_();
            ModNetwork.CHANNEL.sendToServer(new PlayerActionPacket(PlayerActionPacket.DODGE));
        }
    }
}
