// Stands in for the game's DamageType: only its type is used.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
