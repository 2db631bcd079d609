// Stands in for the game's Goal: goals are only stored.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
