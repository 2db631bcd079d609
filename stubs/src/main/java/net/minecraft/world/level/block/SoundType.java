// Stands in for the game's SoundType.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_56742_ = new SoundType("stone");
}
