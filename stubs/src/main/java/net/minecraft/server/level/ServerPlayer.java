// Stands in for the game's ServerPlayer: motion marked with hurtMarked (f_19864_) goes to its client player.
package net.minecraft.server.level;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public LocalPlayer client;

    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
