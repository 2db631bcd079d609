// Stands in for the game's Level: its entities, blocks and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create("dimension", "overworld");

    public final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected long gameTime;
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public MinecraftServer m_7654_() { return null; }
    public DamageSources m_269111_() { return damageSources; }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /**
     * Spectators count and a negative distance finds no one here, while the game skips spectators
     * and treats a negative distance as no limit.
     */
    public Player m_45930_(Entity from, double maxDistance) {
        Player nearest = null;
        for (Player p : m_6907_()) {
            if (p.m_20270_(from) <= maxDistance && (nearest == null || p.m_20270_(from) < nearest.m_20270_(from))) nearest = p;
        }
        return nearest;
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * The flags are ignored, so no neighbours update and no clients hear of the change, as the
     * game's flags would ask.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
}
