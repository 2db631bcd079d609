// Stands in for the game's GuiGraphics: it records each string drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record Drawn(String text, int x, int y, int color) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn(text, x, y, color));
        return x + text.length() * 6;
    }
}
