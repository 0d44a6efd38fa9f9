/*
 * Stores a seller's id, name, avatar, level, tel and accid with getters and setters, and
 * round-trips them through an Android Parcel. writeToParcel writes three strings, the level int,
 * then two more strings, and SellerBackup(Parcel) reads them in exactly that sequence. Because
 * Parcel keeps no field names, swapping two lines on one side would put a value into the wrong
 * field or misread the int. CREATOR rebuilds sellers from a Parcel and makes arrays for
 * typed-array reads.
 */
package com.pridelia.model.eshop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Seller snapshot kept in Order.sellerBackup: user id, name, avatar URL, user level, contact phone
 * (tel) and IM account (accid). Parcelable because Order writes it with writeParcelable and reads
 * it back with readParcelable, which looks up CREATOR.
 */
public class SellerBackup implements Parcelable {
    private String id;
    private String name;
    private String avatar;
    private int level;
    private String tel;
    private String accid;

    public SellerBackup() {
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as SellerBackup(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeInt(this.level);
        dest.writeString(this.tel);
        dest.writeString(this.accid);
    }

    /**
     * Strings left unset travel as null and read back as null, and an unset level reads back as 0.
     */
    protected SellerBackup(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.level = in.readInt();
        this.tel = in.readString();
        this.accid = in.readString();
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
