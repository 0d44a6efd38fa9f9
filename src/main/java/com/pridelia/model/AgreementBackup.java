package com.pridelia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Agreement snapshot kept in an Order's agreementBackup list. Parcelable because Order parcels
 * the list with AgreementBackup.CREATOR.
 */
public class AgreementBackup implements Parcelable {

    public AgreementBackup() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields yet; write and read order must stay the same once fields are added.
    }

    protected AgreementBackup(Parcel in) {
    }

    public static final Parcelable.Creator<AgreementBackup> CREATOR = new Parcelable.Creator<AgreementBackup>() {
        @Override
        public AgreementBackup createFromParcel(Parcel source) {
            return new AgreementBackup(source);
        }

        @Override
        public AgreementBackup[] newArray(int size) {
            return new AgreementBackup[size];
        }
    };
}
