// Stand-in for the game's class net.minecraft.network.chat.Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.EnumSet;
import java.util.Set;

/** Colour (a formatting colour or RGB) and the text formats. */
public record Style(Integer color, Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(null, Set.of());

    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.isColor()) return new Style(f.getColor(), formats);
        Set<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        s.add(f);
        return new Style(color, Set.copyOf(s));
    }

    public Style withColor(int rgb) { return new Style(rgb, formats); }
    public Style withColor(ChatFormatting f) { return f.isColor() ? new Style(f.getColor(), formats) : this; }
    public boolean isEmpty() { return color == null && formats.isEmpty(); }
    /**
     * This stub gives the colour as a plain RGB Integer or null, where the game's Style gives a
     * TextColor.
     */
    public Integer getColor() { return color; }
}
