package com.ralronor.client;

import net.minecraft.client.Camera;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 过肩视角：开启且处于第三人称时，每帧把相机横移到右肩上方。
 */
@Mod.EventBusSubscriber(modid = "ralronor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class OverShoulderCamera {

    private OverShoulderCamera() {}

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Camera camera = event.getCamera();
        // First person keeps the camera at the eyes.
        if (!OverShoulder.enabled || !camera.m_90594_()) return;
        // m_90568_ moves along forward, up and left, so a negative left offset goes to the right.
        camera.m_90568_(0, 0, -OverShoulder.OFFSET);
    }
}
