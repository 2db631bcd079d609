// Stands in for the game's ClientPacketListener: the client's connection to its server player.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    public final ServerPlayer remote;

    public ClientPacketListener(ServerPlayer remote) { this.remote = remote; }
}
