/*
 * Describes one downloadable file as a database row, a value that Android can pass between
 * components, and a builder for assembling it. The annotated fields map to columns of the AdFile
 * table, and the String constants repeat the same column names so that queries can refer to them.
 * fileResId is the one field with no column, so it is lost on a database round trip but kept by
 * the builder and by the parcel. Objects come from the no-argument constructor, from
 * newBuilder().build(), or from the CREATOR, which reads fields back in the exact order
 * writeToParcel writes them.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "AdFile")
public class AdFile implements Parcelable {

    /**
     * Each constant equals the columnName of the matching annotated field, so a query written with
     * them names the real column. linkMomentSummary and linkMomentId have no constant here.
     */
    public static final String ID = "id";
    public static final String TOTAL_SIZE = "totalSize";
    public static final String DOWNLOADED_SIZE = "downloadedSize";
    public static final String FILE_TYPE = "fileType";
    public static final String FILE_REMOTE_URL = "fileRemoteUrl";
    public static final String FILE_LOCAL_URL = "fileLocalUrl";
    public static final String PARENT_ID = "parentId";
    public static final String CONTROL_OPTION = "controlOption";
    public static final String PROGRESS_STATUS = "progressStatus";
    public static final String CREATE_TIME = "createTime";
    public static final String ROUTER = "router";
    public static final String DOWNLOAD_TIMESTAMP = "downloadTimestamp";
    public static final String DOWNLOAD_ID = "downloadId";

    /**
     * 文件id
     */
    @DatabaseField(columnName = "id", id = true)
    String id;
    /**
     * 文件总大小
     */
    @DatabaseField(columnName = "totalSize")
    long totalSize;
    /**
     * 文件已下载大小
     */
    @DatabaseField(columnName = "downloadedSize")
    long downloadedSize;
    /**
     * 文件类型
     */
    @DatabaseField(columnName = "fileType")
    int fileType;
    /**
     * 文件网络地址
     */
    @DatabaseField(columnName = "fileRemoteUrl")
    String fileRemoteUrl;
    /**
     * 文件下载到本地的地址
     *
     */
    @DatabaseField(columnName = "fileLocalUrl")
    String fileLocalUrl;
    /**
     * 父id
     */
    @DatabaseField(columnName = "parentId")
    String parentId;
    /**
     * controlOption is stored, built and parceled exactly as given, with no range check anywhere
     * in this class.
     */
    @DatabaseField(columnName = "controlOption")
    int controlOption;
    /**
     * 文件下载状态
     */
    @DatabaseField(columnName = "progressStatus")
    int progressStatus;
    /**
     * 创建时间
     */
    @DatabaseField(columnName = "createTime")
    long createTime;

    //文件的资源id（不存入数据库）
    int fileResId;
    /**
     * With no columnName given, ORMLite names this column after the field itself,
     * linkMomentSummary; linkMomentId below is mapped the same way.
     */
    @DatabaseField
    String linkMomentSummary;
    @DatabaseField
    String linkMomentId;

    /**
     * 文件对应的路由地址
     */
    @DatabaseField(columnName = "router")
    String router;

    /**
     * 已经下载的时间戳
     */
    @DatabaseField(columnName = "downloadTimestamp")
    long downloadTimestamp;

    /**
     * downloadManager 跟下载文件对应的id
     */
    @DatabaseField(columnName = "downloadId")
    int downloadId;

    /**
     * 无参构造反序列化 Ormlite 需要需要用到
     */
    public AdFile() {
    }

    /**
     * Copies every builder value through the public setters, so anything added to a setter later
     * also runs for built objects. Values the builder never received keep Java defaults: a builder
     * given only id(...) yields totalSize 0, fileType 0 and a null fileRemoteUrl.
     */
    private AdFile(Builder builder) {
        setId(builder.id);
        setTotalSize(builder.totalSize);
        setDownloadedSize(builder.downloadedSize);
        setFileType(builder.fileType);
        setFileRemoteUrl(builder.fileRemoteUrl);
        setFileLocalUrl(builder.fileLocalUrl);
        setParentId(builder.parentId);
        setControlOption(builder.controlOption);
        setProgressStatus(builder.progressStatus);
        setCreateTime(builder.createTime);
        setRouter(builder.router);
        setDownloadTimestamp(builder.downloadTimestamp);
        setDownloadId(builder.downloadId);
        setLinkMomentSummary(builder.linkMomentSummary);
        setLinkMomentId(builder.linkMomentId);
        setFileResId(builder.fileResId);
    }

    /**
     * 建造者模式
     */
    public static Builder newBuilder() {
        // Each call returns a fresh Builder, so values set on one builder never appear in another.
        // The Builder constructor is private, so this is the only way to obtain one.
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileRemoteUrl() {
        return fileRemoteUrl;
    }

    public void setFileRemoteUrl(String fileRemoteUrl) {
        this.fileRemoteUrl = fileRemoteUrl;
    }

    public String getFileLocalUrl() {
        return fileLocalUrl;
    }

    public void setFileLocalUrl(String fileLocalUrl) {
        this.fileLocalUrl = fileLocalUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getControlOption() {
        return controlOption;
    }

    public void setControlOption(int controlOption) {
        this.controlOption = controlOption;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public void setDownloadTimestamp(long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public String getLinkMomentSummary() {
        return linkMomentSummary;
    }

    public void setLinkMomentSummary(String linkMomentSummary) {
        this.linkMomentSummary = linkMomentSummary;
    }

    public String getLinkMomentId() {
        return linkMomentId;
    }

    public void setLinkMomentId(String linkMomentId) {
        this.linkMomentId = linkMomentId;
    }

    public int getFileResId() {
        return fileResId;
    }

    public void setFileResId(int fileResId) {
        this.fileResId = fileResId;
    }

    /**
     * Holds one private copy of each AdFile field, fileResId included. Every setter returns this
     * same builder, so calls can be chained and end with build().
     */
    public static final class Builder {
        private String id;
        private long totalSize;
        private long downloadedSize;
        private int fileType;
        private String fileRemoteUrl;
        private String fileLocalUrl;
        private String parentId;
        private int controlOption;
        private int progressStatus;
        private long createTime;
        private String router;
        private long downloadTimestamp;
        private int downloadId;
        private String linkMomentSummary;
        private String linkMomentId;
        private int fileResId;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder totalSize(long val) {
            totalSize = val;
            return this;
        }

        public Builder downloadedSize(long val) {
            downloadedSize = val;
            return this;
        }

        public Builder fileType(int val) {
            fileType = val;
            return this;
        }

        public Builder fileRemoteUrl(String val) {
            fileRemoteUrl = val;
            return this;
        }

        public Builder fileLocalUrl(String val) {
            fileLocalUrl = val;
            return this;
        }

        public Builder parentId(String val) {
            parentId = val;
            return this;
        }

        public Builder controlOption(int val) {
            controlOption = val;
            return this;
        }

        public Builder progressStatus(int val) {
            progressStatus = val;
            return this;
        }

        public Builder createTime(long val) {
            createTime = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
            return this;
        }

        public Builder downloadTimestamp(long val) {
            downloadTimestamp = val;
            return this;
        }

        public Builder downloadId(int val) {
            downloadId = val;
            return this;
        }

        public Builder linkMomentSummary(String val) {
            linkMomentSummary = val;
            return this;
        }

        public Builder linkMomentId(String val) {
            linkMomentId = val;
            return this;
        }

        public Builder fileResId(int val) {
            fileResId = val;
            return this;
        }

        /**
         * The builder is left unchanged, so calling build twice gives two separate AdFile objects
         * with equal field values.
         */
        public AdFile build() {
            return new AdFile(this);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or another special object that Android
        // must flag.
        return 0;
    }

    /**
     * The sequence of writes is a contract with the Parcel constructor below. Each value must be
     * read back in the same position with the same type, or every later field is taken from the
     * wrong bytes. fileResId is written here, so it crosses component boundaries even though the
     * database does not keep it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.totalSize);
        dest.writeLong(this.downloadedSize);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileRemoteUrl);
        dest.writeString(this.fileLocalUrl);
        dest.writeString(this.parentId);
        dest.writeInt(this.controlOption);
        dest.writeInt(this.progressStatus);
        dest.writeLong(this.createTime);
        dest.writeString(this.router);
        dest.writeLong(this.downloadTimestamp);
        dest.writeInt(this.downloadId);
        dest.writeString(this.linkMomentSummary);
        dest.writeString(this.linkMomentId);
        dest.writeInt(this.fileResId);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected AdFile(Parcel in) {
        this.id = in.readString();
        this.totalSize = in.readLong();
        this.downloadedSize = in.readLong();
        this.fileType = in.readInt();
        this.fileRemoteUrl = in.readString();
        this.fileLocalUrl = in.readString();
        this.parentId = in.readString();
        this.controlOption = in.readInt();
        this.progressStatus = in.readInt();
        this.createTime = in.readLong();
        this.router = in.readString();
        this.downloadTimestamp = in.readLong();
        this.downloadId = in.readInt();
        this.linkMomentSummary = in.readString();
        this.linkMomentId = in.readString();
        this.fileResId = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild parceled AdFile objects, and AdModel's Parcel
     * constructor passes it to createTypedArrayList to rebuild its file list.
     */
    public static final Parcelable.Creator<AdFile> CREATOR = new Parcelable.Creator<AdFile>() {
        @Override
        public AdFile createFromParcel(Parcel source) {
            return new AdFile(source);
        }

        @Override
        public AdFile[] newArray(int size) {
            // Only allocates the array; each slot stays null until the caller fills it.
            return new AdFile[size];
        }
    };
}
