/*
 * Holds one course-video record in three roles: an ORMLite table row, a Parcelable that can travel
 * between Android components, and a MultiItemEntity row for a multi-type list adapter. Instances
 * come from the private Builder (through newBuilder), from parse, which maps a server Moment onto
 * the builder, from the Parcel constructor, or from the public no-arg constructor. The Parcel
 * constructor and writeToParcel must read and write every field in the same order and with the
 * same types, or unparcelled objects get shifted values. Only fields marked @DatabaseField reach
 * the table; the rest exist only in memory and in parcels.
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
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.LinkedList;
import java.util.List;

/**
 * 学习课程视频表
 */
@DatabaseTable(tableName = "LearnVideoModel")
public class LearnVideoModel implements Parcelable , MultiItemEntity {
    public static final String CONTROL_OPTION_FIELD = "controlOption";
    public static final String GOODS_ID_FIELD = "goodsId";
    public static final String ID_FIELD = "id";
    public static final String PROGRESS_STATUS_FIELD = "progressStatus";
    public static final String RETRY_COUNT_FIELD = "retryCount";
    public static final String ROUTER_FIELD = "router";
    public static final String USER_ID_FIELD = "userId";
    public static final String VIDEO_NUM = "videoNum";
    /**
     * Primary-key column (id = true): the row is identified by this string. parse fills it with
     * the Moment's id, so the same server record always maps to the same key.
     */
    @DatabaseField(columnName = ID_FIELD, id = true)
    String id;
    @DatabaseField(columnName = USER_ID_FIELD)
    String userId;
    @DatabaseField
    String title;
    @DatabaseField
    String coverStoreKey;
    @DatabaseField
    String coverUrl;
    /**
     * Stored as a double; parse copies it from the Moment's commodity price without rounding.
     */
    @DatabaseField
    double price;
    @DatabaseField
    String priceId;
    /**
     * 课程类别
     */
    @DatabaseField
    String courseType;
    /**
     * 学习目标
     */
    @DatabaseField
    String learnTarget;
    /**
     * 适合人群
     */
    @DatabaseField
    String suitablePeople;
    /**
     * 教师介绍
     */
    @DatabaseField
    String teacher;
    /**
     * 兴趣标签列表（JSON）
     */
    @DatabaseField
    String interest;
    /**
     * 行业标签列表（JSON）
     */
    @DatabaseField
    String industry;
    /**
     * 服务保障
     */
    @DatabaseField
    String guarantee;
    /**
     * 课程介绍
     */
    @DatabaseField
    String introduction;
    /**
     * Plain int columns with no value mapping in this class; parse leaves publishOperationType at
     * the builder default 0.
     */
    @DatabaseField
    int publishOperationType;
    /**
     * parse fills this from the Moment status through PublishUtil, so its values follow that
     * mapping rather than the raw server status.
     */
    @DatabaseField(columnName = PROGRESS_STATUS_FIELD)
    int progressStatus;
    @DatabaseField(columnName = CONTROL_OPTION_FIELD)
    int controlOption;
    /**
     * parse sets this to the same Moment id as the primary key, so for parsed records goodsId and
     * id are equal.
     */
    @DatabaseField(columnName = GOODS_ID_FIELD)
    String goodsId;
    @DatabaseField
    String location;
    /**
     * parse copies the Moment's on-sale time here unchanged; no unit conversion happens in this
     * class.
     */
    @DatabaseField
    long releaseDate;
    /**
     * 课程视频个数
     */
    @DatabaseField(columnName = VIDEO_NUM)
    int videoNum;
    @DatabaseField
    int version;
    @DatabaseField(columnName = ROUTER_FIELD)
    String router;
    @DatabaseField(columnName = RETRY_COUNT_FIELD)
    int retryCount;
    /**
     * 平台分成
     */
    @DatabaseField
    String platformDividend;
    /**
     * 不通过的原因
     */
    String rejectReason;
    long viewCount;
    long likeCount;
    long commentCount;
    long collectCount;
    long sold;
    double salesVolume;
    /**
     * Defaults to 1 both here and in the Builder, so objects made by the no-arg constructor and by
     * newBuilder start with the same publish source.
     */
    int publishSource = 1;


    /**
     * No-arg constructor that ORMLite needs to create instances when it maps query results back to
     * objects.
     */
    public LearnVideoModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings with readString, counts
     * with readLong or readInt, amounts with readDouble. Adding a field means inserting the
     * matching read here at the same position as its write.
     */
    protected LearnVideoModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        this.coverStoreKey = in.readString();
        this.coverUrl = in.readString();
        this.price = in.readDouble();
        this.priceId = in.readString();
        this.courseType = in.readString();
        this.learnTarget = in.readString();
        this.suitablePeople = in.readString();
        this.teacher = in.readString();
        this.interest = in.readString();
        this.industry = in.readString();
        this.guarantee = in.readString();
        this.introduction = in.readString();
        this.publishOperationType = in.readInt();
        this.progressStatus = in.readInt();
        this.controlOption = in.readInt();
        this.goodsId = in.readString();
        this.location = in.readString();
        this.releaseDate = in.readLong();
        this.videoNum = in.readInt();
        this.version = in.readInt();
        this.router = in.readString();
        this.retryCount = in.readInt();
        this.platformDividend = in.readString();
        this.rejectReason = in.readString();
        this.viewCount = in.readLong();
        this.likeCount = in.readLong();
        this.commentCount = in.readLong();
        this.collectCount = in.readLong();
        this.sold = in.readLong();
        this.salesVolume = in.readDouble();
        this.publishSource = in.readInt();
    }

    /**
     * Copies every builder value onto the new object through the public setters; only build()
     * calls this constructor.
     */
    private LearnVideoModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setTitle(builder.title);
        setCoverStoreKey(builder.coverStoreKey);
        setCoverUrl(builder.coverUrl);
        setPrice(builder.price);
        setPriceId(builder.priceId);
        setCourseType(builder.courseType);
        setLearnTarget(builder.learnTarget);
        setSuitablePeople(builder.suitablePeople);
        setTeacher(builder.teacher);
        setInterest(builder.interest);
        setIndustry(builder.industry);
        setGuarantee(builder.guarantee);
        setIntroduction(builder.introduction);
        setPublishOperationType(builder.publishOperationType);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setGoodsId(builder.goodsId);
        setLocation(builder.location);
        setReleaseDate(builder.releaseDate);
        setVideoNum(builder.videoNum);
        setVersion(builder.version);
        setRouter(builder.router);
        setRetryCount(builder.retryCount);
        setPlatformDividend(builder.platformDividend);
        setRejectReason(builder.rejectReason);
        setViewCount(builder.viewCount);
        setLikeCount(builder.likeCount);
        setCommentCount(builder.commentCount);
        setCollectCount(builder.collectCount);
        setSold(builder.sold);
        setSalesVolume(builder.salesVolume);
        setPublishSource(builder.publishSource);
    }

    /**
     * Returns a fresh Builder whose defaults are "" for strings (goodsId excepted, which stays
     * null), 0 for numbers and 1 for publishSource.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Converts a server Moment into a model by reading its fields into a builder. Tags are split
     * into two JSON lists by group type, the status is translated into a progress status, and the
     * statistics are copied into the count fields. Fields the Moment does not supply, such as
     * userId, courseType or teacher, keep the builder defaults.
     */
    public static LearnVideoModel parse(Moment record) {
        int progressStatus = PublishUtil.convertMomentStatusToProgressStatus(record.getStatus());
        List<Interest> interestList = new LinkedList<>();
        List<Interest> industryList = new LinkedList<>();
        // Skips null tags and tags with an empty id. Group "avocation" goes to the interest list,
        // "channel" to the industry list, and any other group is dropped. Example: tags (a,
        // avocation), ("", channel), (b, channel) give one interest and one industry entry.
        for (TagBackup tag : record.getTags()) {
            if (tag != null && !TextUtils.isEmpty(tag.getId())) {
                switch (tag.getGroupType()) {
                    case "avocation":
                        interestList.add(InterestUtil.convertTagBackupToInterest(tag));
                        break;
                    case "channel":
                        industryList.add(InterestUtil.convertTagBackupToInterest(tag));
                        break;
                }
            }
        }
        // Both lists are serialised with fastjson even when empty, so interest and industry hold
        // "[]" rather than "" when no tag matched. coverUrl takes the first cover image, or ""
        // when the cover list is empty.
        return LearnVideoModel.newBuilder()
                .title(record.getTitle())
                .rejectReason(record.getRemark())
                .coverUrl(ListUtil.isEmpty(record.getCover()) ? "" : record.getCover().get(0))
                .introduction(record.getSummary())
                .price(record.getCommodityBackup().getPrice())
                .interest(JSON.toJSONString(interestList))
                .industry(JSON.toJSONString(industryList))
                .goodsId(record.getId())
                .id(record.getId())
                .publishSource(MomentUtil.convertPrideliaApplicationToPublishSource(record.getPrideliaApplication()))
                .progressStatus(progressStatus)
                .releaseDate(record.getOnsellTime())
                .videoNum(record.getMediaSummary().getCount())
                .likeCount(record.getStatisticsBackup().getPraiseCount())
                .collectCount(record.getStatisticsBackup().getFavoriteCount())
                .commentCount(record.getStatisticsBackup().getCommentCount())
                .viewCount(record.getStatisticsBackup().getViewCount())
                .sold(record.getStatisticsBackup().getSellCount())
                .salesVolume(record.getStatisticsBackup().getSellAmount())
                .router(record.getRouter())
                .build();
    }

    /**
     * Parcelable creator that Android uses to rebuild objects; it delegates to the Parcel
     * constructor, so both must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<LearnVideoModel> CREATOR = new Parcelable.Creator<LearnVideoModel>() {
        @Override
        public LearnVideoModel createFromParcel(Parcel source) {
            return new LearnVideoModel(source);
        }

        @Override
        public LearnVideoModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as
            // Parcelable.Creator requires.
            return new LearnVideoModel[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Changing the id changes which table row ORMLite saves this object to, because id is the key
     * column.
     */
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLearnTarget() {
        return learnTarget;
    }

    public void setLearnTarget(String learnTarget) {
        this.learnTarget = learnTarget;
    }

    public String getSuitablePeople() {
        return suitablePeople;
    }

    public void setSuitablePeople(String suitablePeople) {
        this.suitablePeople = suitablePeople;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getInterest() {
        return interest;
    }

    /**
     * Takes JSON text of the interest list in the form parse produces, not a single tag.
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getIndustry() {
        return industry;
    }

    /**
     * Same JSON form as interest, built from "channel" tags in parse.
     */
    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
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

    /**
     * Stored in the progressStatus column, whose name is exposed as PROGRESS_STATUS_FIELD for
     * queries.
     */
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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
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

    public String getPlatformDividend() {
        return platformDividend;
    }

    public void setPlatformDividend(String platformDividend) {
        this.platformDividend = platformDividend;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Not persisted: the value is lost when the object is saved and reloaded, but it survives
     * parcelling.
     */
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

    public long getSold() {
        return sold;
    }

    public void setSold(long sold) {
        this.sold = sold;
    }

    public double getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(double salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getPublishSource() {
        return publishSource;
    }

    public void setPublishSource(int publishSource) {
        this.publishSource = publishSource;
    }

    /**
     * Returns 0 because the parcel holds only strings and numbers, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. writeString also accepts
     * null, so a null goodsId round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.coverStoreKey);
        dest.writeString(this.coverUrl);
        dest.writeDouble(this.price);
        dest.writeString(this.priceId);
        dest.writeString(this.courseType);
        dest.writeString(this.learnTarget);
        dest.writeString(this.suitablePeople);
        dest.writeString(this.teacher);
        dest.writeString(this.interest);
        dest.writeString(this.industry);
        dest.writeString(this.guarantee);
        dest.writeString(this.introduction);
        dest.writeInt(this.publishOperationType);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.controlOption);
        dest.writeString(this.goodsId);
        dest.writeString(this.location);
        dest.writeLong(this.releaseDate);
        dest.writeInt(this.videoNum);
        dest.writeInt(this.version);
        dest.writeString(this.router);
        dest.writeInt(this.retryCount);
        dest.writeString(this.platformDividend);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.viewCount);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.commentCount);
        dest.writeLong(this.collectCount);
        dest.writeLong(this.sold);
        dest.writeDouble(this.salesVolume);
        dest.writeInt(this.publishSource);
    }

    /**
     * Every instance reports item type 1, so a multi-type adapter always picks the same layout for
     * this model.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Mutable builder holding the same fields as the model. It starts from the defaults set in its
     * private constructor, and each setter returns the builder for chaining.
     */
    public static final class Builder {
        private String id;
        private String userId;
        private String title;
        private String coverStoreKey;
        private String coverUrl;
        private double price;
        private String courseType;
        private String learnTarget;
        private String suitablePeople;
        private String teacher;
        private String interest;
        private String industry;
        private String guarantee;
        private String introduction;
        private int publishOperationType;
        private int progressStatus;
        private int controlOption;
        private String goodsId;//商品id
        private String location;
        private long releaseDate;
        private int videoNum;
        private int version;
        private String rejectReason;//不通过原因
        private String router;
        private int retryCount;
        private String priceId;
        private String platformDividend;//平台分成
        private long viewCount;
        private long likeCount;
        private long commentCount;
        private long collectCount;
        private long sold;
        private double salesVolume;
        private int publishSource = 1;

        /**
         * Private, so newBuilder is the only way to get a builder. Setting each field explicitly
         * keeps strings non-null for models built without those setters.
         */
        private Builder() {
            id = "";
            userId = "";
            title = "";
            coverStoreKey = "";
            coverUrl = "";
            price = 0;
            courseType = "";
            learnTarget = "";
            suitablePeople = "";
            teacher = "";
            interest = "";
            industry = "";
            guarantee = "";
            introduction = "";
            publishOperationType = 0;
            progressStatus = 0;
            controlOption = 0;
            // Unlike the other strings, goodsId starts as null, so a built model without
            // goodsId(...) has a null goods id rather than "".
            goodsId = null;
            location = "";
            releaseDate = 0;
            videoNum = 0;
            version = 0;
            rejectReason = "";
            router = "";
            retryCount = 0;
            priceId = "";
            platformDividend = "";
            viewCount = 0;
            likeCount = 0;
            commentCount = 0;
            collectCount = 0;
            sold = 0;
            salesVolume = 0;
            // Matches the field initializer in the model, so unset builders and no-arg instances
            // both report source 1.
            publishSource = 1;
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

        public Builder price(double val) {
            price = val;
            return this;
        }

        public Builder priceId(String val) {
            priceId = val;
            return this;
        }

        public Builder courseType(String val) {
            courseType = val;
            return this;
        }

        public Builder learnTarget(String val) {
            learnTarget = val;
            return this;
        }

        public Builder suitablePeople(String val) {
            suitablePeople = val;
            return this;
        }

        public Builder teacher(String val) {
            teacher = val;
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

        public Builder guarantee(String val) {
            guarantee = val;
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

        public Builder version(int val) {
            version = val;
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

        public Builder platformDividend(String val) {
            platformDividend = val;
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

        public Builder sold(long val) {
            sold = val;
            return this;
        }

        public Builder salesVolume(double val) {
            salesVolume = val;
            return this;
        }

        public Builder publishSource(int val) {
            publishSource = val;
            return this;
        }

        /**
         * Creates a new model from the builder's current values each time it is called; later
         * setter calls on the builder do not affect models already built.
         */
        public LearnVideoModel build() {
            return new LearnVideoModel(this);
        }
    }
}
