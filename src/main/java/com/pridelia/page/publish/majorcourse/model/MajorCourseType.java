/*
 * Holds one selectable course type as an id, a title and a selected flag, made through Builder or
 * the setters and passed as a Parcelable. MajorCourseTypeAdapter picks the row's tick image from
 * selected. writeToParcel and the Parcel constructor share the order id, title, selected, and the
 * flag travels as a single byte.
 */
package com.pridelia.page.publish.majorcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type of a major course (tag group "major_course_type"). selected is true once a type has
 * been chosen; the default built one has no id and is not selected.
 */
public class MajorCourseType implements Parcelable {
    private String id;
    private String title;
    /**
     * False by default, both from the no-arg constructor and from a builder that never calls
     * selected.
     */
    private boolean selected;

    public MajorCourseType() {
    }

    private MajorCourseType(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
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
        // Same order as MajorCourseType(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
        // true is written as 1 and false as 0; the reader below treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected MajorCourseType(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // Must stay the third read to match the third write; reading it earlier would take a byte
        // from the middle of a string.
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MajorCourseType> CREATOR = new Parcelable.Creator<MajorCourseType>() {
        @Override
        public MajorCourseType createFromParcel(Parcel source) {
            return new MajorCourseType(source);
        }

        @Override
        public MajorCourseType[] newArray(int size) {
            return new MajorCourseType[size];
        }
    };

    /**
     * Chained setters; build copies the values set so far, leaving unset strings null and selected
     * false.
     */
    public static final class Builder {
        private String id;
        private String title;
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

        public Builder selected(boolean val) {
            selected = val;
            return this;
        }

        public MajorCourseType build() {
            return new MajorCourseType(this);
        }
    }
}
