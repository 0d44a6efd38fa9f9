/*
 * Holds a tag's id and name, both for the rows of the tag lists and for the pick that
 * SelectTagPage hands back. It can be built with the Builder or with setters, and it can be
 * written to and read back from a Parcel.
 */
package com.pridelia.page.publish.selecttag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A free tag (tag group "others") chosen for a training card or class.
 */
public class SelectTagItem implements Parcelable {
    private String id;
    private String name;

    public SelectTagItem() {
    }

    private SelectTagItem(Builder builder) {
        setId(builder.id);
        setName(builder.name);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Reports no special content, such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SelectTagItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id then name, matching writeToParcel; changing one order without the other swaps the
     * fields.
     */
    protected SelectTagItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Lets a Parcel rebuild single items and arrays of them.
     */
    public static final Parcelable.Creator<SelectTagItem> CREATOR = new Parcelable.Creator<SelectTagItem>() {
        @Override
        public SelectTagItem createFromParcel(Parcel source) {
            return new SelectTagItem(source);
        }

        @Override
        public SelectTagItem[] newArray(int size) {
            return new SelectTagItem[size];
        }
    };

    /**
     * Unset values stay null. build copies them through the setters, and each call gives a new
     * item.
     */
    public static final class Builder {
        private String id;
        private String name;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public SelectTagItem build() {
            return new SelectTagItem(this);
        }
    }
}
