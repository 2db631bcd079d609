// Stands in for Forge's NetworkEvent and its Context.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The server runs on the caller's thread here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean handled) {}
    }
}
