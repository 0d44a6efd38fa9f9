package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Seller snapshot kept in Order.sellerBackup. Parcelable because Order writes it with
 * writeParcelable and reads it back with readParcelable, which looks up CREATOR.
 */
public class SellerBackup implements Parcelable {

    public SellerBackup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields yet; write and read order must stay the same once fields are added.
    }

    protected SellerBackup(Parcel in) {
    }

    public static final Parcelable.Creator<SellerBackup> CREATOR = new Parcelable.Creator<SellerBackup>() {
        @Override
        public SellerBackup createFromParcel(Parcel source) {
            return new SellerBackup(source);
        }

        @Override
        public SellerBackup[] newArray(int size) {
            return new SellerBackup[size];
        }
    };
}
