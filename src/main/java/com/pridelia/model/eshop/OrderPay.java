package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment record kept in Order.orderPayBackup. Parcelable because Order writes it with
 * writeParcelable and reads it back with readParcelable, which looks up CREATOR.
 */
public class OrderPay implements Parcelable {

    public OrderPay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields yet; write and read order must stay the same once fields are added.
    }

    protected OrderPay(Parcel in) {
    }

    public static final Parcelable.Creator<OrderPay> CREATOR = new Parcelable.Creator<OrderPay>() {
        @Override
        public OrderPay createFromParcel(Parcel source) {
            return new OrderPay(source);
        }

        @Override
        public OrderPay[] newArray(int size) {
            return new OrderPay[size];
        }
    };
}
