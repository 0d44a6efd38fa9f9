package com.pridelia.utils.widget.articleview.event;

/**
 * Posted when the field of a text node gains or loses focus. focused tells which.
 */
public class EventArticleTextNodeFocusChanged {

    boolean focused;

    public EventArticleTextNodeFocusChanged(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }
}
