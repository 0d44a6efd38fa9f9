/*
 * A GoodsItem built from an id, a numeric card type and a title. The Parcel constructor and
 * CREATOR rebuild it through GoodsItem's own Parcel constructor.
 */
package com.pridelia.page.publish.selecttraingcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.page.publish.selectgoods.model.GoodsItem;

/**
 * A training card bound to a course. type: 1 time card ("time_card"), 2 measured card
 * ("measured_card"), 3 rechargeable card ("rechargeable_card").
 */
public class TraingCard extends GoodsItem {

    public TraingCard() {
    }

    private TraingCard(Builder builder) {
        // Hands id, type and title to GoodsItem in that order.
        super(builder.id, builder.type, builder.title);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    protected TraingCard(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel rebuild TraingCard objects and arrays of them, not just plain GoodsItem.
     */
    public static final Parcelable.Creator<TraingCard> CREATOR = new Parcelable.Creator<TraingCard>() {
        @Override
        public TraingCard createFromParcel(Parcel source) {
            return new TraingCard(source);
        }

        @Override
        public TraingCard[] newArray(int size) {
            return new TraingCard[size];
        }
    };

    /**
     * If type is never set it stays 0, which is what SelectTraingCardPage uses for an unknown card
     * type.
     */
    public static final class Builder {
        private String id;
        private int type;
        private String title;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public TraingCard build() {
            return new TraingCard(this);
        }
    }
}
