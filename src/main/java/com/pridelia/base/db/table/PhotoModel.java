/*
 * Holds one photo post as a row of the ORMLite table "PhotoModel", as a Parcelable passed between
 * Android components, and as item type 3 in a multi-item list adapter. Instances come from the
 * no-argument constructor, from a Parcel, or from the Builder. parse turns a server Moment into a
 * model by sorting its tags into industry and interest lists and storing those lists and the cover
 * URLs as JSON strings. The Parcel constructor and writeToParcel must read and write the same 21
 * fields in the same order.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.photo.model.PublishPhotoItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.LinkedList;
import java.util.List;

@DatabaseTable(tableName = "PhotoModel")
public class PhotoModel implements MultiItemEntity, Parcelable {
    /**
     * Column names for the persisted fields, kept as constants so queries use the same strings as
     * the annotations; GOODS_ID maps the goodsId field to a column named "momentId", so queries on
     * it must use the constant, not the field name.
     */
    public static final String ID = "id";
    public static final String USER_ID = "userId";
    public static final String COVER = "cover";
    public static final String CONTROL_OPTION = "controlOption";
    public static final String PROGRESS_STATUS = "progressStatus";
    public static final String GOODS_ID = "momentId";
    public static final String PHOTO_NUM = "photoNum";
    public static final String ROUTER = "router";
    public static final String RETRY_COUNT = "retryCount";

    /**
     * Parcelable requires this static CREATOR; it only delegates to the Parcel constructor, so any
     * change to the field order there applies here too.
     */
    public static final Parcelable.Creator<PhotoModel> CREATOR = new Parcelable.Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };

    /**
     * id = true makes this the primary key, so two models with equal id values map to the same
     * table row.
     */
    @DatabaseField(id = true, columnName = ID)
    String id;
    @DatabaseField(columnName = USER_ID)
    String userId;

    @DatabaseField
    String title;
    /**
     * As filled by parse, this holds a JSON array of PublishPhotoItem objects, one per cover URL,
     * not a single image URL.
     */
    @DatabaseField(columnName = COVER)
    String cover;
    /**
     * As filled by parse, interest holds a JSON array of Interest objects built from "avocation"
     * tags, and industry one built from "channel" tags.
     */
    @DatabaseField
    String interest;
    @DatabaseField
    String industry;
    @DatabaseField
    String introduction;
    @DatabaseField(columnName = PROGRESS_STATUS)
    int progressStatus;
    @DatabaseField(columnName = CONTROL_OPTION)
    int controlOption;
    @DatabaseField(columnName = GOODS_ID)
    String goodsId;
    @DatabaseField
    String  location;
    @DatabaseField
    long releaseDate;
    @DatabaseField(columnName = PHOTO_NUM)
    int photoNum;
    @DatabaseField(columnName = ROUTER)
    String router;
    String rejectReason;
    @DatabaseField(columnName = RETRY_COUNT)
    int retryCount;
    long viewCount;
    long likeCount;
    long commentCount;
    long collectCount;
    /**
     * Defaults to 1 for models made by the no-argument constructor, the same default the Builder
     * uses.
     */
    int publishSource = 1;

    /**
     * The no-argument constructor is the one ORMLite uses when it builds objects from query
     * results; it leaves every field at its Java default except publishSource.
     */
    public PhotoModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so adding, removing or reordering a field on only one side shifts every later value.
     */
    protected PhotoModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.interest = in.readString();
        this.industry = in.readString();
        this.introduction = in.readString();
        this.progressStatus = in.readInt();
        this.controlOption = in.readInt();
        this.goodsId = in.readString();
        this.location = in.readString();
        this.releaseDate = in.readLong();
        this.photoNum = in.readInt();
        this.router = in.readString();
        this.retryCount = in.readInt();
        this.rejectReason = in.readString();
        this.viewCount = in.readLong();
        this.likeCount = in.readLong();
        this.commentCount = in.readLong();
        this.collectCount = in.readLong();
        this.publishSource = in.readInt();
    }

    /**
     * Copies all 21 Builder values through the setters, so a built model holds the Builder
     * defaults for anything the caller did not set.
     */
    private PhotoModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setTitle(builder.title);
        setCover(builder.cover);
        setInterest(builder.interest);
        setIndustry(builder.industry);
        setIntroduction(builder.introduction);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setGoodsId(builder.goodsId);
        setLocation(builder.location);
        setReleaseDate(builder.releaseDate);
        setPhotoNum(builder.photoNum);
        setRouter(builder.router);
        setRetryCount(builder.retryCount);
        setRejectReason(builder.rejectReason);
        setViewCount(builder.viewCount);
        setLikeCount(builder.likeCount);
        setCommentCount(builder.commentCount);
        setCollectCount(builder.collectCount);
        setPublishSource(builder.publishSource);

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(long collectCount) {
        this.collectCount = collectCount;
    }

    public int getPublishSource() {
        return publishSource;
    }

    public void setPublishSource(int publishSource) {
        this.publishSource = publishSource;
    }

    @Override
    public int getItemType() {
        // The constant 3 is the view type the multi-item adapter uses to choose the layout for
        // this model.
        return 3;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Converts a server Moment into a model. The tag loop dereferences moment.getTags(), and the
     * builder chain dereferences getCurrentUser() and getStatisticsBackup() four times without
     * checks, so each of these must be non-null.
     */
    public static PhotoModel parse(Moment moment){
        int progressStatus = PublishUtil.convertMomentStatusToProgressStatus(moment.getStatus());
        List<Interest> industryList = new LinkedList<>();
        List<Interest> interestList = new LinkedList<>();
        // Tags that are null or have an empty id are skipped. For example, tags [channel A,
        // avocation B, other C] give industry [A] and interest [B], and C is dropped by the
        // default branch.
        for(TagBackup tagBackup : moment.getTags()){
            if(tagBackup != null && !TextUtils.isEmpty(tagBackup.getId())){
                // A switch on a String throws NullPointerException when the value is null, so
                // every tag that passes the id check must have a non-null group type.
                switch (tagBackup.getGroupType()){
                    case "channel":
                        industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;
                    case "avocation":
                        interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;
                    default:break;

                }
            }
        }
        // Each cover URL becomes a PublishPhotoItem with only its photoUrl set. When the Moment
        // has no covers, the list stays empty and the cover column gets the JSON text "[]".
        List<PublishPhotoItem> publishPhotoItemList = new LinkedList<>();
        if(!ListUtil.isEmpty(moment.getCover())){
            for(String coverUrl : moment.getCover()){
                publishPhotoItemList.add(PublishPhotoItem.newBuilder().photoUrl(coverUrl).build());
            }
        }
        // Sets id to an empty string and copies the Moment's id into goodsId. It maps praise to
        // likeCount, favorite to collectCount, remark to rejectReason, and onsell time to
        // releaseDate. Introduction, location, controlOption, photoNum and retryCount are not set,
        // so they keep the Builder defaults (null, null, 0, 0, 0).
        return PhotoModel.newBuilder()
                .id("")
                .userId(AccountUtil.getCurrentUser().getId())
                .title(moment.getTitle())
                .interest(JSON.toJSONString(interestList))
                .industry(JSON.toJSONString(industryList))
                .cover(JSON.toJSONString(publishPhotoItemList))
                .publishSource(MomentUtil.convertPrideliaApplicationToPublishSource(moment.getPrideliaApplication()))
                .progressStatus(progressStatus)
                .goodsId(moment.getId())
                .releaseDate(moment.getOnsellTime())
                .router(moment.getRouter())
                .rejectReason(moment.getRemark())
                .likeCount(moment.getStatisticsBackup().getPraiseCount())
                .collectCount(moment.getStatisticsBackup().getFavoriteCount())
                .commentCount(moment.getStatisticsBackup().getCommentCount())
                .viewCount(moment.getStatisticsBackup().getViewCount())
                .build();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.interest);
        dest.writeString(this.industry);
        dest.writeString(this.introduction);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.controlOption);
        dest.writeString(this.goodsId);
        dest.writeString(this.location);
        dest.writeLong(this.releaseDate);
        dest.writeInt(this.photoNum);
        dest.writeString(this.router);
        dest.writeInt(this.retryCount);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.viewCount);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.commentCount);
        dest.writeLong(this.collectCount);
        dest.writeInt(this.publishSource);
    }

    /**
     * A fluent builder whose fields mirror the model one to one; every setter returns the same
     * Builder so calls can be chained, and build can be called more than once.
     */
    public static final class Builder {
        private String id;
        private String userId;
        private String title;
        private String cover;
        private String interest;
        private String industry;
        private String introduction;
        private int progressStatus;
        private int controlOption;
        private String goodsId;
        private String location;
        private long releaseDate;
        private int photoNum;
        private String router;
        private int retryCount;
        private String rejectReason;
        private long viewCount;
        private long likeCount;
        private long commentCount;
        private long collectCount;
        private int publishSource;

        /**
         * Sets the defaults a built model gets when the caller skips a setter. The counts and
         * retryCount start at 0, and publishSource starts at 1, the same as the field default.
         * rejectReason, industry and interest start as empty strings rather than null. Every other
         * String stays null and the other ints and longs stay 0.
         */
        private Builder() {
            viewCount = 0;
            likeCount = 0;
            commentCount = 0;
            collectCount = 0;
            retryCount = 0;
            rejectReason = "";
            publishSource = 1;
            industry = "";
            interest = "";
        }


        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder cover(String val) {
            cover = val;
            return this;
        }

        public Builder interest(String val) {
            interest = val;
            return this;
        }

        public Builder industry(String val) {
            industry = val;
            return this;
        }

        public Builder introduction(String val) {
            introduction = val;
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

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder location(String val) {
            location = val;
            return this;
        }

        public Builder releaseDate(long val) {
            releaseDate = val;
            return this;
        }

        public Builder photoNum(int val) {
            photoNum = val;
            return this;
        }

        public Builder router(String val) {
            router = val;
            return this;
        }

        public Builder retryCount(int val) {
            retryCount = val;
            return this;
        }

        public Builder rejectReason(String val) {
            rejectReason = val;
            return this;
        }

        public Builder viewCount(long val) {
            viewCount = val;
            return this;
        }

        public Builder likeCount(long val) {
            likeCount = val;
            return this;
        }

        public Builder commentCount(long val) {
            commentCount = val;
            return this;
        }

        public Builder collectCount(long val) {
            collectCount = val;
            return this;
        }

        public Builder publishSource(int val) {
            publishSource = val;
            return this;
        }
        /**
         * Each call creates a new PhotoModel from the Builder's current values, so later setter
         * calls on the Builder do not change models already built.
         */
        public PhotoModel build() {
            return new PhotoModel(this);
        }
    }

}
