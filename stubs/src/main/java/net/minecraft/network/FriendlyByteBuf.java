// Stands in for the game's FriendlyByteBuf: a byte buffer written, then read in order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int read;

    public FriendlyByteBuf writeByte(int b) { bytes.write(b); return this; }
    public byte readByte() { return bytes.toByteArray()[read++]; }
}
