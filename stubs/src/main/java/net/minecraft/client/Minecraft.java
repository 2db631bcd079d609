// Stands in for the game's Minecraft client: its player, level, connection, key mappings, overlays, camera and renderers.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    private ClientPacketListener connection;

    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public final Camera camera = new Camera();
    public boolean thirdPerson;

    public static Minecraft m_91087_() { return INSTANCE; }

    public ClientPacketListener m_91403_() { return connection; }

    public void joinWorld(ServerPlayer player) {
        f_91073_ = new ClientLevel(player.m_284548_());
        f_91074_ = new LocalPlayer(f_91073_, player);
        player.client = f_91074_;
        connection = new ClientPacketListener(player);
    }

    public void makeRenderers() {
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        layerDefinitions.forEach((location, layer) -> layers.put(location, layer.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        rendererProviders.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    /**
     * Only the START and END client tick events are posted here, while the game also runs its
     * whole client update between them.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Sets up the camera, lets the mods move it, then draws the HUD overlays on a 427 x 240 GUI. */
    public GuiGraphics renderFrame() {
        camera.setup(f_91074_, thirdPerson);
        MinecraftForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(camera));
        GuiGraphics graphics = new GuiGraphics();
        // The partial tick passed to each overlay is always 0 here.
        for (IGuiOverlay overlay : overlays.values()) overlay.render(new ForgeGui(), graphics, 0, 427, 240);
        return graphics;
    }
}
