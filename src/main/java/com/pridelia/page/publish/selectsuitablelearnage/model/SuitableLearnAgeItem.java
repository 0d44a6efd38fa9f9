/*
 * Adds no fields to OptionItem; it gives the learning-age picker and form their own type, which
 * unparcels through its own CREATOR and prints as the bare title.
 */
package com.pridelia.page.publish.selectsuitablelearnage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.page.publish.selectoption.model.OptionItem;

/**
 * A suitable learning age (tag group "learning_ages") chosen for a training class.
 */
public class SuitableLearnAgeItem extends OptionItem {

    /**
     * Leaves id and title null.
     */
    public SuitableLearnAgeItem() {
    }

    private SuitableLearnAgeItem(Builder builder) {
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
        return getTitle();
    }

    /**
     * Delegates to OptionItem(Parcel), which reads id then title in writeToParcel's order.
     */
    protected SuitableLearnAgeItem(Parcel in) {
        super(in);
    }

    /**
     * OptionItem is abstract, so unparcelling needs this subclass's CREATOR to rebuild the
     * concrete type.
     */
    public static final Parcelable.Creator<SuitableLearnAgeItem> CREATOR = new Parcelable.Creator<SuitableLearnAgeItem>() {
        @Override
        public SuitableLearnAgeItem createFromParcel(Parcel source) {
            return new SuitableLearnAgeItem(source);
        }

        @Override
        public SuitableLearnAgeItem[] newArray(int size) {
            return new SuitableLearnAgeItem[size];
        }
    };

    /**
     * Any value not set before build stays null.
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

        /**
         * Each call returns a new item.
         */
        public SuitableLearnAgeItem build() {
            return new SuitableLearnAgeItem(this);
        }
    }
}
