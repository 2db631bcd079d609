// Stands in for Forge's RegisterGuiOverlaysEvent: overlays are kept in the order they come, above the game's own.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final Map<String, IGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(Map<String, IGuiOverlay> overlays) { this.overlays = overlays; }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        if (overlays.putIfAbsent(id, overlay) != null) throw new IllegalStateException("Overlay already registered: " + id);
    }
}
