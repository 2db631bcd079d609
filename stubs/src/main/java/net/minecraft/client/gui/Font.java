// Stands in for the game's Font: only its type is used.
package net.minecraft.client.gui;

public class Font {}
