package com.pridelia.page.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result a payment page hands back in its result Intent under
 * PayUtil.EXTRA_KEY_PAY_RESULT_DATA. No properties are read by the code built so far, so nothing
 * is written to the parcel.
 */
public class PayResult implements Parcelable {

    public PayResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected PayResult(Parcel in) {
    }

    public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel source) {
            return new PayResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
