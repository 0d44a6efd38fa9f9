/*
 * Stores a buyer's id, name, avatar, level and mobile with getters and setters, and flattens them
 * into an Android Parcel. writeToParcel writes four strings and one int, and BuyerBackup(Parcel)
 * reads them back in the identical sequence, so level sits between avatar and mobile on both
 * sides. Parcel keeps no field names, so reordering either side shifts every later value into the
 * wrong field.
 */
package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Buyer snapshot kept in Order.buyerBackup: user id, name, avatar URL, user level and mobile
 * number. Parcelable because Order writes it with writeParcelable and reads it back with
 * readParcelable, which looks up CREATOR.
 */
public class BuyerBackup implements Parcelable {
    private String id;
    private String name;
    private String avatar;
    private int level;
    private String mobile;

    public BuyerBackup() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as BuyerBackup(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.level);
        dest.writeString(this.mobile);
    }

    /**
     * Reads in lockstep with writeToParcel. A field left null is written as null and reads back as
     * null, and an unset level reads back as 0.
     */
    protected BuyerBackup(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.level = in.readInt();
        this.mobile = in.readString();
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
