// Stands in for the game's LightningBolt: on its first tick it hurts what lives within 3 blocks, then leaves.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(3))) {
            e.m_6469_(m_269291_().lightningBolt(), 5);
        }
        discard();
    }
}
