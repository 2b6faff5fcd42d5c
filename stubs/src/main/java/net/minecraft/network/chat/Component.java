// Stand-in for Minecraft's Component: a piece of text, literal or translated.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The text in English, with the text of every appended component. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }
}
