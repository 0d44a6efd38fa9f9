/*
 * Pairs an order operation key with the text shown for it and can be passed between Android
 * components as a Parcelable. The one-argument constructor derives the text from the key through
 * getValue, which reads string resources from the application context, while the two-argument
 * constructor takes both values as given. Getters and setters map null to an empty string, but the
 * constructors and the parcel constructor store values unchanged. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.pridelia.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;

public class OperationModel implements Parcelable {
    private String operationKey;
    private String operationValue;

    /**
     * These exact strings are the only keys getValue maps to text; comparison is case-sensitive.
     */
    public static final String kImmediatePay = "immediatePay";
    public static final String kCancelOrder = "cancelOrder";
    public static final String kDeleteOrder = "deleteOrder";
    public static final String kApplyRefund = "applyRefund";
    public static final String kConfirmClassed = "confirmClassed";
    public static final String kRefundDetail = "refundDetail";
    public static final String kProcessRefund = "processRefund";

    /**
     * Calls getValue, so for a non-empty key the application context from MyApp must already be
     * available when this runs.
     */
    public OperationModel(String operationKey) {
        this.operationKey = operationKey;
        this.operationValue = getValue(operationKey);
    }

    /**
     * Stores both arguments without null mapping; a null passed here reads back as "" through the
     * getters.
     */
    public OperationModel(String key, String value) {
        this.operationKey = key;
        this.operationValue = value;

    }

    public String getOperationKey() {
        return operationKey == null ? "" : operationKey;
    }

    public void setOperationKey(String operationKey) {
        this.operationKey = operationKey == null ? "" : operationKey;
    }

    /**
     * An empty or null key, or any key not listed, gives "". For example "cancelOrder" yields the
     * text of R.string.order_cancel, while "CancelOrder" yields "".
     */
    public static String getValue(String key) {
        String value = "";
        if (!TextUtils.isEmpty(key)) {
            if (key.equals(OperationModel.kImmediatePay)) {
                value = MyApp.getAppContext().getString(R.string.pay_now);
            } else if (key.equals(OperationModel.kCancelOrder)) {
                value = MyApp.getAppContext().getString(R.string.order_cancel);
            } else if (key.equals(OperationModel.kDeleteOrder)) {
                value = MyApp.getAppContext().getString(R.string.delete_order);
            } else if (key.equals(OperationModel.kApplyRefund)) {
                value = MyApp.getAppContext().getString(R.string.apply_refund);
            } else if (key.equals(OperationModel.kConfirmClassed)) {
                value = MyApp.getAppContext().getString(R.string.confirm_classed);
            } else if (key.equals(OperationModel.kRefundDetail)) {
                value = MyApp.getAppContext().getString(R.string.refund_detail);
            } else if (key.equals(OperationModel.kProcessRefund)) {
                // This key maps to the resource named handle_refund_detail, not one named after
                // the key.
                value = MyApp.getAppContext().getString(R.string.handle_refund_detail);
            }
        }
        return value;
    }

    public String getOperationValue() {
        return operationValue == null ? "" : operationValue;
    }

    public void setOperationValue(String operationValue) {
        this.operationValue = operationValue == null ? "" : operationValue;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key is written before value; the Parcel constructor reads them back in that same order,
        // and swapping either side would exchange the two fields.
        dest.writeString(this.operationKey);
        dest.writeString(this.operationValue);
    }

    /**
     * Reads the strings as written, so a null written for either field comes back as null in the
     * field, and is only turned into "" by the getters.
     */
    protected OperationModel(Parcel in) {
        this.operationKey = in.readString();
        this.operationValue = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OperationModel> CREATOR = new Parcelable.Creator<OperationModel>() {
        @Override
        public OperationModel createFromParcel(Parcel source) {
            return new OperationModel(source);
        }

        @Override
        public OperationModel[] newArray(int size) {
            return new OperationModel[size];
        }
    };
}
