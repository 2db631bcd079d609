// Stands in for the game's ClientLevel: it follows the server level's game time.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.m_46472_());
        this.server = server;
    }

    @Override public long m_46467_() { return server.m_46467_(); }
}
