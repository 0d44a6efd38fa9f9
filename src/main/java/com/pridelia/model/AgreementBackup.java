package com.pridelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.model.moment.backup.DetailBackup;

/**
 * Agreement snapshot kept in an Order's agreementBackup list: a copy of the moment bought.
 * subject is the moment's subject (e.g. "major_course"), moreBackup its subject data as JSON text
 * (e.g. a MajorCourse), router the link that opens it, detailBackup its detail with the
 * guarantees and cityId the city the course takes place in. Parcelable because Order parcels the
 * list with AgreementBackup.CREATOR.
 */
public class AgreementBackup implements Parcelable {
    // Package-private: OrderEntity reads subject directly.
    String subject;
    private String moreBackup;
    private String router;
    private DetailBackup detailBackup;
    private String cityId;

    public AgreementBackup() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMoreBackup() {
        return moreBackup;
    }

    public void setMoreBackup(String moreBackup) {
        this.moreBackup = moreBackup;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public DetailBackup getDetailBackup() {
        return detailBackup;
    }

    public void setDetailBackup(DetailBackup detailBackup) {
        this.detailBackup = detailBackup;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as AgreementBackup(Parcel).
        dest.writeString(this.subject);
        dest.writeString(this.moreBackup);
        dest.writeString(this.router);
        dest.writeParcelable(this.detailBackup, flags);
        dest.writeString(this.cityId);
    }

    protected AgreementBackup(Parcel in) {
        this.subject = in.readString();
        this.moreBackup = in.readString();
        this.router = in.readString();
        this.detailBackup = in.readParcelable(DetailBackup.class.getClassLoader());
        this.cityId = in.readString();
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
