// Stands in for the game's LocalPlayer: it wears what its server player wears.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level);
        equipment = server.equipment;
    }
}
