/*
 * Maps one video post to a row in an ORMLite table, to an Android Parcel, and to a list item for
 * an adapter that mixes item kinds. Instances come from the no-arg constructor (which ORMLite
 * uses), from the Builder, from a Parcel through CREATOR, or from a Moment through parse, which
 * sorts the moment's tags into two JSON strings and copies its statistics. Only fields marked
 * @DatabaseField reach the table. The reject reason, the four counters and the publish source live
 * only in memory and in the Parcel. The Parcel constructor and writeToParcel must read and write
 * the same fields in the same order.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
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

/**
 * Rows are stored in the table "NormalVideoModel", and getItemType gives every instance view type
 * 2 in adapters that mix item kinds.
 */
@DatabaseTable(tableName = "NormalVideoModel")
public class NormalVideoModel implements Parcelable , MultiItemEntity {


    /**
     * Column-name constants shared by the field annotations below, so query code can name exactly
     * the columns the annotations create.
     */
    public static final String ID = "id";

    public static final String USER_ID = "userId";

    public static final String PROGRESS_STATUS = "progressStatus";

    public static final String CONTROL_OPTION = "controlOption";

    public static final String VIDEO_NUM = "videoNum";

    public static final String ROUTER = "router";

    public static final String RETRY_COUNT = "retryCount";

    /**
     * The constant and its field are named for goods, but the column they create is "momentId",
     * and parse fills it from the moment's id.
     */
    public static final String GOODS_ID = "momentId";



    /**
     * Primary key of the row. parse sets it to the empty string, while the moment's own id goes
     * into goodsId instead.
     */
    @DatabaseField(columnName = ID, id = true) String id;

    @DatabaseField(columnName = USER_ID) String userId;

    @DatabaseField String title;

    @DatabaseField String coverStoreKey;

    @DatabaseField String coverUrl;

    /**
     * Json格式的字符串
     */
    @DatabaseField String interest;

    /**
     * Json格式的字符串
     */
    @DatabaseField String industry;

    @DatabaseField String introduction;

    @DatabaseField int publishOperationType;

    /**
     * parse fills this from the moment's status through PublishUtil, and the PROGRESS_STATUS
     * constant lets queries name the column.
     */
    @DatabaseField(columnName = PROGRESS_STATUS) int progressStatus;

    @DatabaseField(columnName = CONTROL_OPTION) int controlOption;

    @DatabaseField(columnName = GOODS_ID) String goodsId;

    @DatabaseField String location;

    /**
     * parse fills this from the moment's on-sell time, kept as a long.
     */
    @DatabaseField long releaseDate;

    @DatabaseField(columnName = VIDEO_NUM) int videoNum;

    @DatabaseField(columnName = ROUTER) String router;

    /**
     * This has a named column so queries can select or update it by RETRY_COUNT. Within this class
     * it changes only through its setter or the Builder.
     */
    @DatabaseField(columnName = RETRY_COUNT) int retryCount;

    String rejectReason;

    private long viewCount;

    private long likeCount;

    private long commentCount;

    private long collectCount;

    /**
     * Defaults to 1 both here and in the Builder, so a model made either way without an explicit
     * source gets the same value. parse replaces it with what MomentUtil derives from the moment's
     * application.
     */
    private int publishSource = 1;

    public NormalVideoModel() {
    }

    /**
     * Rebuilds a model from a Parcel, which carries no field names. Each read must match
     * writeToParcel in position and type: swapping two reads of the same type silently mixes
     * values, and a type mismatch shifts every later field.
     */
    protected NormalVideoModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        this.coverStoreKey = in.readString();
        this.coverUrl = in.readString();
        this.interest = in.readString();
        this.industry = in.readString();
        this.introduction = in.readString();
        this.publishOperationType = in.readInt();
        this.progressStatus = in.readInt();
        this.controlOption = in.readInt();
        this.goodsId = in.readString();
        this.location = in.readString();
        this.releaseDate = in.readLong();
        this.videoNum = in.readInt();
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
     * Copies each Builder field through the public setter of the same name. The Builder keeps its
     * values, so it can build again.
     */
    private NormalVideoModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setTitle(builder.title);
        setCoverStoreKey(builder.coverStoreKey);
        setCoverUrl(builder.coverUrl);
        setInterest(builder.interest);
        setIndustry(builder.industry);
        setIntroduction(builder.introduction);
        setPublishOperationType(builder.publishOperationType);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setGoodsId(builder.goodsId);
        setLocation(builder.location);
        setReleaseDate(builder.releaseDate);
        setVideoNum(builder.videoNum);
        setRouter(builder.router);
        setRetryCount(builder.retryCount);
        setRejectReason(builder.rejectReason);
        setViewCount(builder.viewCount);
        setLikeCount(builder.likeCount);
        setCommentCount(builder.commentCount);
        setCollectCount(builder.collectCount);
        setPublishSource(builder.publishSource);
    }

    /**
     * The only way to get a Builder, since its constructor is private.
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

    public String getCoverStoreKey() {
        return coverStoreKey;
    }

    public void setCoverStoreKey(String coverStoreKey) {
        this.coverStoreKey = coverStoreKey;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public int getPublishOperationType() {
        return publishOperationType;
    }

    public void setPublishOperationType(int publishOperationType) {
        this.publishOperationType = publishOperationType;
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

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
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

    /**
     * Converts a Moment into a model for listing. Tags are split by group type: "avocation" goes
     * to the interest list, "channel" to the industry list, and any other group is dropped. Both
     * lists are serialized with fastjson, so a moment with no matching tags yields "[]" rather
     * than null. Example: tags (id "7", avocation), (id "", channel) and (id "9", other) give an
     * interest array with one entry and industry "[]".
     */
    public static NormalVideoModel parse(Moment moment) {
        // The moment's status is mapped once, before the tag loop, and handed to the Builder as a
        // plain int.
        int progressStatus = PublishUtil.convertMomentStatusToProgressStatus(moment.getStatus());
        List<Interest> interestList = new LinkedList<>();
        List<Interest> industryList = new LinkedList<>();
        // LinkedList keeps the tags in the moment's order, so the JSON arrays list them in the
        // same order.
        for (TagBackup tagBackup : moment.getTags()) {
            // A null tag, or one with an empty id, is skipped before its group type is read.
            if(tagBackup != null && !TextUtils.isEmpty(tagBackup.getId())){
                // Each kept tag is converted to an Interest by InterestUtil before it joins its
                // list.
                switch (tagBackup.getGroupType()) {
                    case "avocation":
                        interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;

                    case "channel":
                        industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;

                    default:
                        break;
                }
            }
        }
        // The id stays "" and userId comes from the signed-in account, not from the moment.
        // coverUrl takes the first cover, or "" when the list is empty. The four counters come
        // from the moment's statistics backup: praise count becomes likeCount and favorite count
        // becomes collectCount. Fields not set here, such as introduction, location, videoNum and
        // retryCount, keep their null or zero defaults.
        return NormalVideoModel.newBuilder()
                .id("")
                .userId(AccountUtil.getCurrentUser().getId())
                .title(moment.getTitle())
                .interest(JSON.toJSONString(interestList))
                .industry(JSON.toJSONString(industryList))
                .coverUrl(ListUtil.isEmpty(moment.getCover())? "" : moment.getCover().get(0))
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

    /**
     * Every instance reports the constant 2, which the multi-item adapter uses to choose the
     * layout for this row.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Returns 0 because the Parcel holds only strings and numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 23 fields, including those not stored in the table, in the order the Parcel
     * constructor reads them. A new field has to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.coverStoreKey);
        dest.writeString(this.coverUrl);
        dest.writeString(this.interest);
        dest.writeString(this.industry);
        dest.writeString(this.introduction);
        dest.writeInt(this.publishOperationType);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.controlOption);
        dest.writeString(this.goodsId);
        dest.writeString(this.location);
        dest.writeLong(this.releaseDate);
        dest.writeInt(this.videoNum);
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
     * Android looks for this public static CREATOR on every Parcelable class. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<NormalVideoModel> CREATOR = new Creator<NormalVideoModel>() {
        @Override
        public NormalVideoModel createFromParcel(Parcel source) {
            return new NormalVideoModel(source);
        }

        @Override
        public NormalVideoModel[] newArray(int size) {
            return new NormalVideoModel[size];
        }
    };

    /**
     * Mutable holder that mirrors every model field, with each method returning the same Builder
     * so calls can chain. Nothing is validated: unset strings stay null, and unset numbers stay 0
     * except publishSource, which starts at 1.
     */
    public static final class Builder {
        private String id;
        private String userId;
        private String title;
        private String coverStoreKey;
        private String coverUrl;
        private String interest;
        private String industry;
        private String introduction;
        private int publishOperationType;
        private int progressStatus;
        private int controlOption;
        private String goodsId;
        private String location;
        private long releaseDate;
        private int videoNum;
        private String router;
        private int retryCount;
        private String rejectReason;
        private long viewCount;
        private long likeCount;
        private long commentCount;
        private long collectCount;
        private int publishSource = 1;

        private Builder() {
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

        public Builder coverStoreKey(String val) {
            coverStoreKey = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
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

        public Builder publishOperationType(int val) {
            publishOperationType = val;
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

        public Builder videoNum(int val) {
            videoNum = val;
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
         * Each call returns a new model built from the current values. Changing or reusing the
         * Builder afterwards does not touch models already built, since every field is a primitive
         * or an immutable String.
         */
        public NormalVideoModel build() {
            return new NormalVideoModel(this);
        }
    }
}
