// Stand-in for the game's class net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Draws the 2D GUI at the scaled screen size; with no screen, each draw call is recorded. */
public class GuiGraphics {
    private final int width;
    private final int height;
    private final List<String> draws = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /** A filled rectangle; the corners may come in either order, as in the game. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        int minX = Math.min(x1, x2), maxX = Math.max(x1, x2), minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
        draws.add(String.format(Locale.ROOT, "fill %d,%d -> %d,%d 0x%08X", minX, minY, maxX, maxY, color));
    }

    public List<String> draws() {
        return draws;
    }
}
