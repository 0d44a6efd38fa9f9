/*
 * Describes one ad as a row of the AdModel table, together with an in-memory list of AdFile
 * objects that can travel with it in a parcel. The annotated fields are stored as columns.
 * adFileList is not annotated, so it is not stored in this table and is null after the ORMLite
 * no-argument constructor until a caller sets it. Objects come from the builder, from ORMLite, or
 * from CREATOR. CREATOR reads the scalar fields in write order and then rebuilds the list through
 * AdFile.CREATOR.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "AdModel")
public class AdModel implements Parcelable {
    /**
     * These constants are the column names to use in queries. Note that AD_CREATOR names the
     * column of the Java field creator, not a field called adCreator.
     */
    public static final String ID = "id";
    public static final String AD_ID = "adId";
    public static final String PROGRESS_STATUS = "progressStatus";
    public static final String CONTROL_OPTION = "controlOption";
    public static final String CREATE_TIME = "createTime";
    public static final String UPDATE_TIME = "updateTime";
    public static final String AD_STATUS = "adStatus";
    public static final String AD_POSITION = "adPosition";
    public static final String AD_CREATOR = "adCreator";
    public static final String LAST_PLAY_TIMESTAMP = "lastPlayTimestamp";


    /**
     * id is the primary key and must be set by the caller; nothing in this class generates it.
     */
    @DatabaseField(columnName = "id", id = true)
    String id;
    @DatabaseField(columnName = "adId")
    String adId;
    @DatabaseField(columnName = "progressStatus")
    int progressStatus;
    @DatabaseField(columnName = "controlOption")
    int controlOption;
    @DatabaseField(columnName = "createTime")
    long createTime;
    @DatabaseField(columnName = "updateTime")
    long updateTime;
    @DatabaseField(columnName = "adStatus")
    String adStatus;
    @DatabaseField(columnName = "adPosition")
    String adPosition;
    /**
     * The field is called creator but its column is adCreator, so code that works on columns must
     * use AD_CREATOR rather than the field name.
     */
    @DatabaseField(columnName = "adCreator")
    String creator;

    /**
     * With no columnName, the column takes the field name, adDeployJson. The value is kept as an
     * opaque string and is never parsed here.
     */
    @DatabaseField
    String adDeployJson;
    /**
     * The explicit 0 matches the Java default, so an object created through any constructor starts
     * with lastPlayTimestamp 0 until something sets it.
     */
    @DatabaseField(columnName = "lastPlayTimestamp")
    long lastPlayTimestamp = 0;

    /**
     * No column holds this list. Any AdFile rows must be loaded on their own and attached with
     * setAdFileList. The setter stores the caller's list reference, so later changes to that list
     * show through this object.
     */
    List<AdFile> adFileList;

    /**
     * 无参构造反序列化 Ormlite 需要需要用到
     */
    public AdModel() {
    }

    /**
     * Applies every builder value through the setters. The list reference is shared with the
     * builder, so adding to it after build() also changes the built AdModel.
     */
    private AdModel(Builder builder) {
        setId(builder.id);
        setAdId(builder.adId);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setCreateTime(builder.createTime);
        setUpdateTime(builder.updateTime);
        setAdStatus(builder.adStatus);
        setAdPosition(builder.adPosition);
        setCreator(builder.creator);
        setAdDeployJson(builder.adDeployJson);
        setLastPlayTimestamp(builder.lastPlayTimestamp);
        setAdFileList(builder.adFileList);
    }

    /**
     * 建造者模式
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public int getControlOption() {
        return controlOption;
    }

    public void setControlOption(int controlOption) {
        this.controlOption = controlOption;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAdDeployJson() {
        return adDeployJson;
    }

    public void setAdDeployJson(String adDeployJson) {
        this.adDeployJson = adDeployJson;
    }

    public long getLastPlayTimestamp() {
        return lastPlayTimestamp;
    }

    public void setLastPlayTimestamp(long lastPlayTimestamp) {
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public List<AdFile> getAdFileList() {
        return adFileList;
    }

    public void setAdFileList(List<AdFile> adFileList) {
        this.adFileList = adFileList;
    }

    public static final class Builder {
        private String id;
        private String adId;
        private int progressStatus;
        private int controlOption;
        private long createTime;
        private long updateTime;
        private String adStatus;
        private String adPosition;
        private String creator;
        private String adDeployJson;
        /**
         * Mirrors the entity's fields, including the list, which a later adFileList(...) call on
         * the same builder replaces, not extends.
         */
        private long lastPlayTimestamp = 0;
        private List<AdFile> adFileList;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder adId(String val) {
            adId = val;
            return this;
        }

        public Builder progressStatus(int val) {
            progressStatus = val;
            return this;
        }

        public Builder controlOption(int val) {
            controlOption = val;
            return this;
        }

        public Builder createTime(long val) {
            createTime = val;
            return this;
        }

        public Builder updateTime(long val) {
            updateTime = val;
            return this;
        }

        public Builder adStatus(String val) {
            adStatus = val;
            return this;
        }

        public Builder adPosition(String val) {
            adPosition = val;
            return this;
        }

        public Builder creator(String val) {
            creator = val;
            return this;
        }

        public Builder adDeployJson(String val) {
            adDeployJson = val;
            return this;
        }

        public Builder lastPlayTimestamp(long val) {
            lastPlayTimestamp = val;
            return this;
        }

        public Builder adFileList(List<AdFile> val) {
            adFileList = val;
            return this;
        }

        /**
         * Each call makes a new AdModel, but models built from one builder share the same list
         * object.
         */
        public AdModel build() {
            return new AdModel(this);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither the fields nor the AdFile entries carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.adId);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.controlOption);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.adStatus);
        dest.writeString(this.adPosition);
        dest.writeString(this.creator);
        dest.writeString(this.adDeployJson);
        dest.writeLong(this.lastPlayTimestamp);
        // writeTypedList writes the size first and then each AdFile through its own writeToParcel.
        // A null list is written as size -1.
        dest.writeTypedList(this.adFileList);
    }

    protected AdModel(Parcel in) {
        this.id = in.readString();
        this.adId = in.readString();
        this.progressStatus = in.readInt();
        this.controlOption = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.adStatus = in.readString();
        this.adPosition = in.readString();
        this.creator = in.readString();
        this.adDeployJson = in.readString();
        this.lastPlayTimestamp = in.readLong();
        // Must stay last to match the write order. createTypedArrayList returns null for a list
        // written as null and otherwise returns a new ArrayList, so the restored model never
        // shares its list with the sender.
        this.adFileList = in.createTypedArrayList(AdFile.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild an AdModel from a parcel, and that rebuild also
     * restores every AdFile in its list.
     */
    public static final Parcelable.Creator<AdModel> CREATOR = new Parcelable.Creator<AdModel>() {
        @Override
        public AdModel createFromParcel(Parcel source) {
            return new AdModel(source);
        }

        @Override
        public AdModel[] newArray(int size) {
            return new AdModel[size];
        }
    };
}
