/*
 * A one-byte message handled on the server. handle queues the work onto the server thread. It
 * drops the request when there is no sender or the sender passes the m_5833_ check, and otherwise
 * hands the byte to ModAbilities.handleAction.
 */
package com.ralronor.network;

import com.ralronor.system.ModAbilities;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client→server request asking the server to perform a player action. */
public record PlayerActionPacket(byte action) {
    /**
     * Action codes. Any other byte still reaches handleAction, which ignores it.
     */
    public static final byte SKILL = 0;
    public static final byte DODGE = 1;

    /**
     * Reads back exactly the single byte that encode writes, so the two must stay in step.
     */
    public PlayerActionPacket(FriendlyByteBuf buf) { this(buf.readByte()); }
    public void encode(FriendlyByteBuf buf) { buf.writeByte(action); }

    public static void handle(PlayerActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null || sp.m_5833_()) return;
            ModAbilities.handleAction(sp, msg.action());
        });
        // The packet is marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
