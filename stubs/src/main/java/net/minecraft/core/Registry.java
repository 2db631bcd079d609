// Stands in for the game's Registry: only its type is used.
package net.minecraft.core;

public interface Registry<T> {}
