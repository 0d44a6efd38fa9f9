/*
 * Holds one text entry of a multi-type list: its text and a style that is one of the big title,
 * small title or main body constants. getItemType reports nodeType, which starts at 2. The
 * no-argument constructor and the Builder both default to empty text in main body style, while the
 * two-argument constructor takes both values as given.
 */
package com.pridelia.page.publish.info.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TextNode implements MultiItemEntity {

    public static final int TEXT_STYLE_BIG_TITLE = 1;
    public static final int TEXT_STYLE_SMALL_TITLE = 2;
    public static final int TEXT_STYLE_MAIN_BODY = 3;
    /**
     * Starts at 2, unlike PhotoNode's 1, so the two node kinds report different item types.
     */
    int nodeType = 2;

    String text;
    int textStyle;

    public TextNode() {
        text = "";
        textStyle = TEXT_STYLE_MAIN_BODY;
    }


    private TextNode(Builder builder) {
        setText(builder.text);
        setTextStyle(builder.textStyle);
    }

    /**
     * No defaults apply here, so a null text stays null.
     */
    public TextNode(String text, int textStyle) {
        this.text = text;
        this.textStyle = textStyle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public int getItemType() {
        return nodeType;
    }

    public static final class Builder {
        private String text = "";
        private int textStyle = TEXT_STYLE_MAIN_BODY;

        private Builder() {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textStyle(int textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        public TextNode build() {
            return new TextNode(this);
        }
    }
}
