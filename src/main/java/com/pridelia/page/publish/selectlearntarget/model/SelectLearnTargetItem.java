/*
 * Adds nothing to OptionItem's data, only its own constructors, Builder, Parcelable CREATOR and a
 * toString that returns the title. Parcelling is inherited: SelectLearnTargetItem(Parcel) only
 * hands the parcel to OptionItem. The CREATOR is what lets unparcelling yield this subclass.
 */
package com.pridelia.page.publish.selectlearntarget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.page.publish.selectoption.model.OptionItem;

/**
 * A learning goal (tag group "learning_goals") chosen for a training class.
 */
public class SelectLearnTargetItem extends OptionItem {

    /**
     * Builds an item with nothing set.
     */
    public SelectLearnTargetItem() {
    }

    /**
     * Hands id and title to OptionItem's constructor; any value not given to the builder stays
     * null.
     */
    private SelectLearnTargetItem(Builder builder) {
        super(builder.id, builder.title);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The title: the form shows the chosen items joined with TextUtils.join.
     */
    @Override
    public String toString() {
        // With a null title this returns null as well.
        return getTitle();
    }

    protected SelectLearnTargetItem(Parcel in) {
        super(in);
    }

    /**
     * Android looks this field up by name to rebuild the chosen goals from a parcel, and it
     * returns this subclass rather than a bare OptionItem.
     */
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
