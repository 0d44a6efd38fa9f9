/*
 * Adds no fields to OptionItem: it gives the suitable-people picker its own type, built from a
 * setup entry's id and name and passed between pages as a Parcelable; unlike the learning-age item
 * it keeps Object's toString.
 */
package com.pridelia.page.publish.selectsuitablepeople.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.page.publish.selectoption.model.OptionItem;

/**
 * The suitable people (tag group "applicable_people") chosen for a training class.
 */
public class SelectSuitablePeopleItem extends OptionItem {

    /**
     * Leaves id and title null, an item with no id that newAdapter does not tick.
     */
    public SelectSuitablePeopleItem() {
    }

    private SelectSuitablePeopleItem(Builder builder) {
        super(builder.id, builder.title);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads id then title through OptionItem(Parcel).
     */
    protected SelectSuitablePeopleItem(Parcel in) {
        super(in);
    }

    /**
     * Needed so getParcelableExtra("preSelected") rebuilds this type rather than the abstract
     * base.
     */
    public static final Parcelable.Creator<SelectSuitablePeopleItem> CREATOR = new Parcelable.Creator<SelectSuitablePeopleItem>() {
        @Override
        public SelectSuitablePeopleItem createFromParcel(Parcel source) {
            return new SelectSuitablePeopleItem(source);
        }

        @Override
        public SelectSuitablePeopleItem[] newArray(int size) {
            return new SelectSuitablePeopleItem[size];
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

        public SelectSuitablePeopleItem build() {
            return new SelectSuitablePeopleItem(this);
        }
    }
}
