// Stand-in for Minecraft's Style: colour, bold and italic of a text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Boolean bold, Boolean italic) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold, italic);
    }

    public Style m_131148_(TextColor color) {
        return new Style(color, bold, italic);
    }

    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    /** Host side: a format makes the text italic, a colour code colours it. */
    public Style applyFormat(ChatFormatting format) {
        return format == ChatFormatting.ITALIC ? new Style(color, bold, true) : m_178520_(format.getColor());
    }
}
