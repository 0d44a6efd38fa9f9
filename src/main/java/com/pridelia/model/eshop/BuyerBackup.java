package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Buyer snapshot kept in Order.buyerBackup. Parcelable because Order writes it with
 * writeParcelable and reads it back with readParcelable, which looks up CREATOR.
 */
public class BuyerBackup implements Parcelable {

    public BuyerBackup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields yet; write and read order must stay the same once fields are added.
    }

    protected BuyerBackup(Parcel in) {
    }

    public static final Parcelable.Creator<BuyerBackup> CREATOR = new Parcelable.Creator<BuyerBackup>() {
        @Override
        public BuyerBackup createFromParcel(Parcel source) {
            return new BuyerBackup(source);
        }

        @Override
        public BuyerBackup[] newArray(int size) {
            return new BuyerBackup[size];
        }
    };
}
