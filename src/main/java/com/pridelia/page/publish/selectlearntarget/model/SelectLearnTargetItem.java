package com.pridelia.page.publish.selectlearntarget.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A learning goal (tag group "learning_goals") chosen for a training class.
 */
public class SelectLearnTargetItem implements Parcelable {
    private String id;
    private String title;

    public SelectLearnTargetItem() {
    }

    private SelectLearnTargetItem(Builder builder) {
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

    /**
     * The title: the form shows the chosen items joined with TextUtils.join.
     */
    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SelectLearnTargetItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected SelectLearnTargetItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<SelectLearnTargetItem> CREATOR = new Parcelable.Creator<SelectLearnTargetItem>() {
        @Override
        public SelectLearnTargetItem createFromParcel(Parcel source) {
            return new SelectLearnTargetItem(source);
        }

        @Override
        public SelectLearnTargetItem[] newArray(int size) {
            return new SelectLearnTargetItem[size];
        }
    };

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

        public SelectLearnTargetItem build() {
            return new SelectLearnTargetItem(this);
        }
    }
}
