/*
 * Holds one guarantee option, built with the Builder from server data or created through CREATOR
 * when a parcel is read. Only id, title and content cross a parcel, so an item's selected flag
 * comes back false after a round trip.
 */
package com.pridelia.page.publish.guarantee.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A guarantee that can be offered with a course: its id, short title and the text promised.
 * Parcelable because the publish form models parcel their guarantee lists.
 */
public class GuaranteeItem implements Parcelable {
    private String id;
    private String title;
    private String content;
    /**
     * Whether the item is ticked on the guarantee page. It is not parcelled.
     */
    private boolean selected;

    public GuaranteeItem() {
    }

    /**
     * Copies the builder's values through the setters. A field the builder never set stays null,
     * and selected stays false.
     */
    private GuaranteeItem(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
        setContent(builder.content);
        setSelected(builder.selected);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as GuaranteeItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Reads the three strings in the same order writeToParcel wrote them. Changing one side
     * without the other would silently swap fields.
     */
    protected GuaranteeItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a GuaranteeItem
     * from a parcel.
     */
    public static final Parcelable.Creator<GuaranteeItem> CREATOR = new Parcelable.Creator<GuaranteeItem>() {
        @Override
        public GuaranteeItem createFromParcel(Parcel source) {
            return new GuaranteeItem(source);
        }

        @Override
        public GuaranteeItem[] newArray(int size) {
            return new GuaranteeItem[size];
        }
    };

    /**
     * Collects values until build is called. One builder can build several items, and each gets
     * the values set so far.
     */
    public static final class Builder {
        private String id;
        private String title;
        private String content;
        private boolean selected;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder selected(boolean val) {
            selected = val;
            return this;
        }

        public GuaranteeItem build() {
            return new GuaranteeItem(this);
        }
    }
}
