/*
 * Holds a filter choice's id and title plus a selection flag, and carries all three through an
 * Android Parcel. A tag can come from the no-argument constructor and setters, or from the
 * Builder, which sets only id and title and leaves selected false. The copy constructor also
 * copies selected. writeToParcel and CommonTag(Parcel) must handle the fields in the same
 * sequence, and CREATOR is how Android rebuilds tags from a Parcel.
 */
package com.pridelia.model.commontag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable filter choice (price range, course type, ...). selected is the UI selection state.
 */
public class CommonTag implements Parcelable {
    private String id;
    private String title;
    private boolean selected;

    public CommonTag() {
    }

    /**
     * Copies every field, the selection state included. A null argument throws
     * NullPointerException.
     */
    public CommonTag(CommonTag commonTag) {
        this.id = commonTag.id;
        this.title = commonTag.title;
        this.selected = commonTag.selected;
    }

    /**
     * Reached only through Builder.build(). It uses the setters, and since selected is never set
     * here, every built tag starts unselected.
     */
    private CommonTag(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as CommonTag(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
        // The flag is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected CommonTag(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // Any nonzero byte reads as true, so the 1 written for a selected tag comes back as
        // selected.
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CommonTag> CREATOR = new Parcelable.Creator<CommonTag>() {
        @Override
        public CommonTag createFromParcel(Parcel source) {
            return new CommonTag(source);
        }

        @Override
        public CommonTag[] newArray(int size) {
            return new CommonTag[size];
        }
    };

    /**
     * Only id and title can be given, so a copy of another tag's selection has to use the copy
     * constructor instead.
     */
    public static final class Builder {
        private String id;
        private String title;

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

        public CommonTag build() {
            return new CommonTag(this);
        }
    }
}
