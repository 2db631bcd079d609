// Stands in for the game's ServerLevel: ticks its entities, sends marked player motion to the client, records particles and sounds sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    public record Sent(Object type, int count, double x, double y, double z) {}

    public final List<Sent> sent = new ArrayList<>();
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }

    @Override
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    /**
     * This stub ignores the offsets and speed and returns count, while the game returns how many
     * players were sent the particles.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        sent.add(new Sent(type, count, x, y, z));
        return count;
    }

    /**
     * Volume, pitch and the excluded player are ignored here.
     */
    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sent.add(new Sent(sound, 1, pos.x(), pos.y(), pos.z()));
    }

    public void tick() {
        gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity e : List.copyOf(entities)) e.tick();
        for (ServerPlayer p : m_6907_()) {
            if (!p.f_19864_ || p.client == null) continue;
            p.f_19864_ = false;
            p.client.m_20334_(p.m_20184_().f_82479_, p.m_20184_().f_82480_, p.m_20184_().f_82481_);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
