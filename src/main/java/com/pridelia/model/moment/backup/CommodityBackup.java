/*
 * Holds three nullable Double prices for a commodity and can pass between Android components as a
 * Parcelable. The copy constructor gives a zero-filled variant. The Parcel constructor and CREATOR
 * restore exactly what writeToParcel wrote.
 */
package com.pridelia.model.moment.backup;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityBackup implements Parcelable {

    private Double price;
    private Double unitPrice;
    private Double originPrice;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    public CommodityBackup() {
    }

    /**
     * Copy constructor; missing prices (or a null source) become 0.
     *
     * @param bean source to copy, may be null
     */
    public CommodityBackup(CommodityBackup bean) {
        // For example, a source with price 9.5, unitPrice null and originPrice 12.0 yields 9.5,
        // 0.0 and 12.0.
        if (bean == null) {
            price = Double.valueOf(0);
            unitPrice = Double.valueOf(0);
            originPrice = Double.valueOf(0);
        } else {
            price = bean.price == null ? Double.valueOf(0) : bean.price;
            unitPrice = bean.unitPrice == null ? Double.valueOf(0) : bean.unitPrice;
            originPrice = bean.originPrice == null ? Double.valueOf(0) : bean.originPrice;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null price is written and read back as
        // null, not 0. These three writes must stay in the same order as the reads in the Parcel
        // constructor.
        dest.writeValue(this.price);
        dest.writeValue(this.unitPrice);
        dest.writeValue(this.originPrice);
    }

    /**
     * Reads price, unitPrice and originPrice in the order they were written, and does not replace
     * nulls with zero.
     */
    protected CommodityBackup(Parcel in) {
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.originPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommodityBackup> CREATOR = new Parcelable.Creator<CommodityBackup>() {
        @Override
        public CommodityBackup createFromParcel(Parcel source) {
            return new CommodityBackup(source);
        }

        @Override
        public CommodityBackup[] newArray(int size) {
            return new CommodityBackup[size];
        }
    };
}
