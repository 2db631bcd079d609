// Stands in for the game's Camera; m_90568_ is public as the mod's access transformer makes it.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private boolean detached;

    /** Places the camera at the entity's eyes; a detached camera then backs off 4 blocks, as in third person. */
    public void setup(Entity entity, boolean detached) {
        this.detached = detached;
        yRot = entity.m_146908_();
        position = new Vec3(entity.m_20185_(), entity.m_20186_() + 1.62, entity.m_20189_());
        if (detached) m_90568_(-4, 0, 0);
    }

    public Vec3 m_90583_() { return position; }
    public boolean m_90594_() { return detached; }

    public void m_90568_(double forward, double up, double left) {
        double yaw = Math.toRadians(yRot);
        double fx = -Math.sin(yaw), fz = Math.cos(yaw), lx = Math.cos(yaw), lz = Math.sin(yaw);
        position = new Vec3(position.f_82479_ + fx * forward + lx * left, position.f_82480_ + up, position.f_82481_ + fz * forward + lz * left);
    }
}
