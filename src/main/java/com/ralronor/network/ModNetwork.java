/*
 * Creates the mod's single SimpleChannel and registers PlayerActionPacket on it with the next
 * message id.
 */
package com.ralronor.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Central channel for all ralronor packets. */
public final class ModNetwork {
    private ModNetwork() {}

    /**
     * Client and server accept each other only when both report this same version string.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ralronor", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    /**
     * The message discriminator, incremented per registration. Registration order must be the same
     * on client and server so ids match.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++, PlayerActionPacket.class,
                PlayerActionPacket::encode,
                PlayerActionPacket::new,
                PlayerActionPacket::handle);
    }
}
