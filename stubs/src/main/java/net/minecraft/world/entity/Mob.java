// Stands in for the game's Mob: goals are stored, and each server tick runs m_8024_.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {}
    protected void m_8024_() {}
    public void m_21530_() {}

    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_9236_().m_269111_().m_269333_(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    /**
     * Runs only this hook, so the stored goals never run, unlike in the game.
     */
    @Override public void tick() { m_8024_(); }
}
