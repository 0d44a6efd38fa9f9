/*
 * Holds one ordered product's fields with getters and setters, and moves them through an Android
 * Parcel, including a list of cover URLs and a nested MediaSummary. writeToParcel writes, in
 * order, three strings, a string list, a string, the nested parcelable and two ints, and
 * ProductsBackup(Parcel) reads them back in that order. count and version are ints, so unset
 * values come back as 0 rather than null.
 */
package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Snapshot of one product inside an order (Order.productsBackup, OrderCreateModel.productsBackup):
 * the moment bought (momentId, its subject, title, cover URLs, city id and media summary), the
 * count ordered and the moment version the order was made for. Parcelable because Order parcels
 * the list with ProductsBackup.CREATOR.
 */
public class ProductsBackup implements Parcelable {

    private String momentId;
    private String subject;
    private String title;
    private List<String> cover;
    private String cityId;
    private MediaSummary mediaSummary;
    private int count;
    private int version;

    public ProductsBackup() {
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public MediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public void setMediaSummary(MediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by ProductsBackup(Parcel).
        dest.writeString(this.momentId);
        dest.writeString(this.subject);
        dest.writeString(this.title);
        // writeStringList writes the list's size and then each element. A null list is written as
        // a marker that createStringArrayList turns back into null.
        dest.writeStringList(this.cover);
        dest.writeString(this.cityId);
        // writeParcelable records the class name before the object's data, which lets
        // readParcelable find MediaSummary.CREATOR. A null mediaSummary reads back as null.
        dest.writeParcelable(this.mediaSummary, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.version);
    }

    protected ProductsBackup(Parcel in) {
        this.momentId = in.readString();
        this.subject = in.readString();
        this.title = in.readString();
        this.cover = in.createStringArrayList();
        this.cityId = in.readString();
        // The class loader passed here lets readParcelable load MediaSummary by the name that
        // writeParcelable stored.
        this.mediaSummary = in.readParcelable(MediaSummary.class.getClassLoader());
        this.count = in.readInt();
        this.version = in.readInt();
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
