// Stands in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /**
     * A plain field; the game's Player leaves mode checks abstract.
     */
    public GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
}
