/*
 * Holds no fields; its type alone is all an instance conveys.
 */
package com.pridelia.utils.widget.articleview.event;

public class EventArticleTextNodeTextChanged {
}
