// Stands in for Forge's ForgeGui: only its type is used.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {}
