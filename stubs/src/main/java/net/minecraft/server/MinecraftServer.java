// Stands in for the game's MinecraftServer: one overworld, ticked on demand.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    public final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
    private int tickCount;

    public int m_129921_() { return tickCount; }

    public void tick() {
        tickCount++;
        overworld.tick();
    }
}
