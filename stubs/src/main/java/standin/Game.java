// Stands in for the game's launcher and Forge's mod loader: loads the mod as FML does, makes the world and ticks it.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Game {
    public static String modId;
    public static IEventBus modBus;
    public static MinecraftServer server;
    public static ServerLevel level;
    public static ServerPlayer player;
    public static Minecraft client;

    private Game() {}

    /** Loads the mod on a client with its integrated server, once per JVM. */
    public static synchronized void load() {
        if (server != null) return;
        try {
            loadMod();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
        server = new MinecraftServer();
        level = server.overworld;
        player = new ServerPlayer(level);
        level.m_7967_(player);
        client.joinWorld(player);
    }

    private static void loadMod() throws ReflectiveOperationException, IOException, URISyntaxException {
        ClassLoader loader = Game.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        // Only the first modId this pattern finds is used; FML parses the whole TOML and loads
        // every mod it lists.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        modId = id.group(1);

        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));

        modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber that leaves modid empty is skipped here, while FML takes it as
            // belonging to its own mod; subscribers for the dedicated server alone are skipped
            // too.
            if (sub == null || !sub.modid().equals(modId) || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        for (ForgeRegistry<?> registry : ForgeRegistries.ALL.values()) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        // FML also posts FMLClientSetupEvent on a client; nothing here does.
        modBus.post(new FMLCommonSetupEvent());

        client = Minecraft.m_91087_();
        modBus.post(new RegisterKeyMappingsEvent(client.keyMappings));
        modBus.post(new RegisterGuiOverlaysEvent(client.overlays));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(client.layerDefinitions));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(client.rendererProviders));
        client.makeRenderers();
    }

    /** One game tick: the client's, then the server's. */
    public static void tick() {
        // Both sides tick in turn on the caller's thread, whereas the game runs its integrated
        // server on a thread of its own.
        client.tick();
        server.tick();
    }

    /** Places a configured feature from its data file, as /place feature does. */
    @SuppressWarnings("unchecked")
    public static boolean placeFeature(ResourceLocation id, BlockPos pos) throws IOException {
        // Only the type member of the JSON is read; its config is never decoded, and the context
        // carries no configuration or random source.
        String path = "data/" + id.m_135827_() + "/worldgen/configured_feature/" + id.m_135815_() + ".json";
        URL url = Game.class.getClassLoader().getResource(path);
        if (url == null) throw new IllegalArgumentException("No configured feature " + id);
        JsonObject json;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Feature<?> feature = ForgeRegistries.FEATURES.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (feature == null) throw new IllegalArgumentException("Unknown feature type " + json.get("type"));
        return ((Feature<NoneFeatureConfiguration>) feature)
                .m_142674_(new FeaturePlaceContext<>(level, pos));
    }

    public static void main(String[] args) {
        load();
        System.out.println("Mod '" + modId + "' loaded on the stand-in game (stubs/, not Minecraft itself)");
        ForgeRegistries.ALL.forEach((key, registry) -> System.out.println("  " + key.location().m_135815_() + ": "
                + registry.getValues().stream().filter(v -> modId.equals(((ForgeRegistry<Object>) registry).getKey(v).m_135827_())).count()));
        System.out.println("  key mappings: " + client.keyMappings.size() + " " + client.keyMappings.stream().map(k -> k.name).toList());
        System.out.println("  HUD overlays: " + client.overlays.size() + " " + client.overlays.keySet());
        System.out.println("  entity renderers: " + client.renderers.size());
        System.out.println("World: overworld with player " + player.m_20148_() + " at " + player.m_20183_());
    }
}
