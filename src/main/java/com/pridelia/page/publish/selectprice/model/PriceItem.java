package com.pridelia.page.publish.selectprice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One App Store price tier a learn video can be sold at: priceId is the tier's id (sent as
 * applePriceId), priceStr the price as shown and stored on the form (e.g. "12"), priceValue the
 * same price as a number. Parcelable because it goes to and comes back from SelectPricePage.
 */
public class PriceItem implements Parcelable {
    private String priceId;
    private String priceStr;
    private double priceValue;

    public PriceItem() {
    }

    private PriceItem(Builder builder) {
        setPriceId(builder.priceId);
        setPriceStr(builder.priceStr);
        setPriceValue(builder.priceValue);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public double getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(double priceValue) {
        this.priceValue = priceValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as PriceItem(Parcel).
        dest.writeString(this.priceId);
        dest.writeString(this.priceStr);
        dest.writeDouble(this.priceValue);
    }

    protected PriceItem(Parcel in) {
        this.priceId = in.readString();
        this.priceStr = in.readString();
        this.priceValue = in.readDouble();
    }

    public static final Parcelable.Creator<PriceItem> CREATOR = new Parcelable.Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel source) {
            return new PriceItem(source);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };

    public static final class Builder {
        private String priceId;
        private String priceStr;
        private double priceValue;

        private Builder() {
        }

        public Builder priceId(String val) {
            priceId = val;
            return this;
        }

        public Builder priceStr(String val) {
            priceStr = val;
            return this;
        }

        public Builder priceValue(double val) {
            priceValue = val;
            return this;
        }

        public PriceItem build() {
            return new PriceItem(this);
        }
    }
}
