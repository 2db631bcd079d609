// Stands in for the game's Entity: position, motion, box and level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final RandomSource f_19796_ = RandomSource.create();
    public boolean f_19864_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private int fireTicks;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6027_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6027_(x, y, z); this.yRot = yRot; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public AABB m_20191_() {
        double w = type.width / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public float m_146908_() { return yRot; }
    public UUID m_20148_() { return uuid; }

    public float m_20270_(Entity o) {
        return (float) Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    /**
     * Always overwrites the fire ticks, while the game's version only raises them and scales them
     * for fire protection.
     */
    public void m_20254_(int seconds) { fireTicks = seconds * 20; }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public int getRemainingFireTicks() { return fireTicks; }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public boolean m_5833_() { return false; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void tick() {}

    /**
     * Removes the entity from the level's list at once, whereas the game only marks it removed and
     * drops it later.
     */
    public void discard() { level.entities.remove(this); }
}
