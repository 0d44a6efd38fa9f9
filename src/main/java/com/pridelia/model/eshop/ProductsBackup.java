package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Snapshot of one product inside an order (Order.productsBackup, OrderCreateModel.productsBackup).
 * Parcelable because Order parcels the list with ProductsBackup.CREATOR.
 */
public class ProductsBackup implements Parcelable {

    private String momentId;

    public ProductsBackup() {
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by ProductsBackup(Parcel).
        dest.writeString(this.momentId);
    }

    protected ProductsBackup(Parcel in) {
        this.momentId = in.readString();
    }

    public static final Parcelable.Creator<ProductsBackup> CREATOR = new Parcelable.Creator<ProductsBackup>() {
        @Override
        public ProductsBackup createFromParcel(Parcel source) {
            return new ProductsBackup(source);
        }

        @Override
        public ProductsBackup[] newArray(int size) {
            return new ProductsBackup[size];
        }
    };
}
