/*
 * Represents one magazine or series entry, whether a local draft or a published item, in three
 * roles: an ORMLite table row, a Parcelable passed between Android components, and an item in a
 * multi-type list. Only fields annotated with DatabaseField are stored in the table.
 * uploadedPercent, rejectReason, the four counters and publishSource live only in memory and in
 * the parcel. Instances come from the no-arg constructor, the Parcel constructor, the Builder
 * (which defaults strings to empty rather than null), or parse(Moment), which fills a Builder from
 * a server Moment.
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
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.LinkedList;
import java.util.List;

/**
 * 存储发杂志/系列的编辑内容，草稿信息，编辑状态
 */
@DatabaseTable(tableName = "InfoModel")
public class InfoModel implements Parcelable, MultiItemEntity {

    /**
     * Column names for use in ORMLite queries; GOODS_ID maps to the column "momentId" while the
     * Java field is goodsId, so queries must go through the constant rather than the field name.
     */
    public static final String ID = "id";
    public static final String USER_ID = "userId";
    public static final String PROGRESS_STATUS = "progressStatus";
    public static final String GOODS_ID = "momentId";
    public static final String CONTROL_OPTION = "controlOption";
    public static final String RETRY_COUNT = "retryCount";
    public static final String RICH_TEXT = "richText";
    public static final String ARTICLE_JSON = "articleJson";
    public static final String ROUTER = "router";

    /**
     * id = true makes this the primary key, so no two stored rows can share an id value.
     */
    @DatabaseField(id = true, columnName = ID)
    String id;//杂志/系列id
    @DatabaseField(columnName = USER_ID)
    String userId;//作者id
    @DatabaseField
    String title;//杂志/系列的标题
    @DatabaseField
    String coverStoreKey;//封面的存储key
    @DatabaseField
    String coverUrl;//封面地址
    @DatabaseField
    String interest;//兴趣爱好
    @DatabaseField
    String industry;//行业经验
    @DatabaseField
    String introduction;//编辑说
    @DatabaseField(columnName = PROGRESS_STATUS)
    int progressStatus;//进度状态
    @DatabaseField(columnName = CONTROL_OPTION)
    int controlOption;//控制操作
    @DatabaseField(columnName = GOODS_ID)
    String goodsId;//publish之后得到的momentId
    @DatabaseField
    String location;//发布的具体地址文字
    @DatabaseField
    long releaseDate;//发布的时间
    @DatabaseField(columnName = ARTICLE_JSON)
    String articleJson;//最近编辑保存下来的Article JSON字符串信息
    /**
     * LONG_STRING maps to a text column instead of ORMLite's default short string column, so rich
     * text longer than that default width can be stored.
     */
    @DatabaseField(columnName = RICH_TEXT, dataType = DataType.LONG_STRING)
    String richText;//富文本信息
    @DatabaseField(columnName = ROUTER)
    String router;//文章路由
    @DatabaseField(columnName = RETRY_COUNT)
    int retryCount;//重试计数
    /**
     * Defaults to false here, but the Builder defaults it to true, so an object from new
     * InfoModel() and one from newBuilder().build() differ unless it is set explicitly.
     */
    @DatabaseField
    boolean coverNeedUpload = false;
    /**
     * Defaults to 0 here, while the Builder defaults it to 2; the same split applies as for
     * coverNeedUpload.
     */
    @DatabaseField
    int publishOperationType = 0;
    /**
     * This field and the six below have no DatabaseField, so they are never stored; after loading
     * from the table they keep these initial values (0, null, and 1 for publishSource).
     */
    float uploadedPercent = 0;
    String rejectReason;
    long viewCount;
    long likeCount;
    long commentCount;
    long collectCount;
    int publishSource = 1;

    /**
     * No-arg constructor needed by ORMLite to build rows; every String field starts null here,
     * unlike Builder-made objects, which start with empty strings.
     */
    public InfoModel(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later value. The boolean arrives as a
     * byte, and any non-zero byte counts as true.
     */
    protected InfoModel(Parcel in) {
        id = in.readString();
        userId = in.readString();
        title = in.readString();
        coverStoreKey = in.readString();
        coverUrl = in.readString();
        interest = in.readString();
        industry = in.readString();
        introduction = in.readString();
        progressStatus = in.readInt();
        controlOption = in.readInt();
        goodsId = in.readString();
        location = in.readString();
        releaseDate = in.readLong();
        articleJson = in.readString();
        richText = in.readString();
        router = in.readString();
        retryCount = in.readInt();
        coverNeedUpload = in.readByte() != 0;
        publishOperationType = in.readInt();
        uploadedPercent = in.readFloat();
        rejectReason = in.readString();
        viewCount = in.readLong();
        likeCount = in.readLong();
        commentCount = in.readLong();
        collectCount = in.readLong();
        publishSource = in.readInt();
    }

    /**
     * Always reports type 4, so in a mixed adapter list every InfoModel is drawn with whatever
     * layout is registered for type 4.
     */
    @Override
    public int getItemType() {
        return 4;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Copies all 26 Builder values through the plain setters, so a built object holds exactly what
     * the Builder held, including any null passed to a Builder method.
     */
    private InfoModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setTitle(builder.title);
        setCoverStoreKey(builder.coverStoreKey);
        setCoverUrl(builder.coverUrl);
        setInterest(builder.interest);
        setIndustry(builder.industry);
        setIntroduction(builder.introduction);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setGoodsId(builder.goodsId);
        setLocation(builder.location);
        setReleaseDate(builder.releaseDate);
        setArticleJson(builder.articleJson);
        setRichText(builder.richText);
        setRouter(builder.router);
        setRetryCount(builder.retryCount);
        setCoverNeedUpload(builder.coverNeedUpload);
        setPublishOperationType(builder.publishOperationType);
        setUploadedPercent(builder.uploadedPercent);
        setRejectReason(builder.rejectReason);
        setViewCount(builder.viewCount);
        setLikeCount(builder.likeCount);
        setCommentCount(builder.commentCount);
        setCollectCount(builder.collectCount);
        setPublishSource(builder.publishSource);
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

    /**
     * Returns the stored string unchanged; parse puts a JSON array of Interest here, and the
     * Builder default is an empty string, so code that decodes it must handle both "[]" and "".
     */
    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    /**
     * Same format as interest: a JSON array from parse, or an empty string from the Builder
     * default.
     */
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

    public String getArticleJson() {
        return articleJson;
    }

    public void setArticleJson(String articleJson) {
        this.articleJson = articleJson;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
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

    public boolean isCoverNeedUpload() {
        return coverNeedUpload;
    }

    public void setCoverNeedUpload(boolean coverNeedUpload) {
        this.coverNeedUpload = coverNeedUpload;
    }

    public int getPublishOperationType() {
        return publishOperationType;
    }

    public void setPublishOperationType(int publishOperationType) {
        this.publishOperationType = publishOperationType;
    }

    public float getUploadedPercent() {
        return uploadedPercent;
    }

    public void setUploadedPercent(float uploadedPercent) {
        this.uploadedPercent = uploadedPercent;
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
     * Maps the moment status to a progress status, sorts the moment's tags into interest and
     * industry lists, and serialises each list with fastjson. Tags that are null or have an empty
     * id are skipped. Only group types "avocation" and "channel" are kept, and any other group
     * type is dropped. With tags avocation A, channel B, other C and an avocation tag with empty
     * id, interest becomes a one-element array holding A, and industry becomes a one-element array
     * holding B. An empty list serialises to "[]".
     */
    public static InfoModel parse(Moment moment){
        int progressStatus = PublishUtil.convertMomentStatusToProgressStatus(moment.getStatus());
        List<Interest> industryList = new LinkedList<>();
        List<Interest> interestList = new LinkedList<>();
        // The moment's tag list must not be null, because an enhanced for loop over null throws
        // NullPointerException.
        for (TagBackup tagBackup : moment.getTags()){
            if(tagBackup != null && !TextUtils.isEmpty(tagBackup.getId())){
                // Any tag that passes the id check must have a non-null group type, because a
                // switch on a null String throws NullPointerException.
                switch (tagBackup.getGroupType()){
                    case "avocation":
                        interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;
                    case "channel":
                        industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                        break;
                }
            }
        }
        // id is left as an empty string while the moment id goes into goodsId, so the result is
        // not keyed by the moment. coverUrl takes the first cover, or "" when the list is empty,
        // and coverNeedUpload is set to false, overriding the Builder default. The current user
        // and the moment's statistics object must be non-null. Fields not set here keep the
        // Builder defaults: empty strings for articleJson, richText, location, introduction and
        // coverStoreKey, publishOperationType 2, and 0 for retryCount, controlOption and
        // uploadedPercent.
        return InfoModel.newBuilder()
                .id("")
                .userId(AccountUtil.getCurrentUser().getId())
                .title(moment.getTitle())
                .interest(((JSON.toJSONString(interestList))))
                .industry(((JSON.toJSONString(industryList))))
                .coverUrl(ListUtil.isEmpty(moment.getCover()) ? "" : moment.getCover().get(0))
                .coverNeedUpload(false)
                .progressStatus(progressStatus)
                .publishSource(MomentUtil.convertPrideliaApplicationToPublishSource(moment.getPrideliaApplication()))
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
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read contract for the Parcel constructor. Null strings survive
     * the round trip as null through writeString and readString, and the boolean is written as
     * byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(title);
        dest.writeString(coverStoreKey);
        dest.writeString(coverUrl);
        dest.writeString(interest);
        dest.writeString(industry);
        dest.writeString(introduction);
        dest.writeInt(progressStatus);
        dest.writeInt(controlOption);
        dest.writeString(goodsId);
        dest.writeString(location);
        dest.writeLong(releaseDate);
        dest.writeString(articleJson);
        dest.writeString(richText);
        dest.writeString(router);
        dest.writeInt(retryCount);
        dest.writeByte(coverNeedUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(publishOperationType);
        dest.writeFloat(uploadedPercent);
        dest.writeString(rejectReason);
        dest.writeLong(viewCount);
        dest.writeLong(likeCount);
        dest.writeLong(commentCount);
        dest.writeLong(collectCount);
        dest.writeInt(publishSource);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<InfoModel> CREATOR = new Creator<InfoModel>() {
        @Override
        public InfoModel createFromParcel(Parcel in) {
            return new InfoModel(in);
        }

        @Override
        public InfoModel[] newArray(int size) {
            return new InfoModel[size];
        }
    };

    /**
     * Fluent builder mirroring every field of the outer class, including the ones that are not
     * stored in the table; the only way to call the private InfoModel(Builder) constructor.
     */
    public static final class Builder {
        private float uploadedPercent;
        private String id;
        private String userId;
        private String title;
        private String coverStoreKey;
        private String coverUrl;
        private String interest;
        private String industry;
        private String introduction;
        private int progressStatus;
        private int controlOption;
        private String goodsId;
        private String location;
        private long releaseDate;
        private String articleJson;
        private String richText;
        private String router;
        private int retryCount;
        private boolean coverNeedUpload;
        private int publishOperationType;
        private String rejectReason;
        private long viewCount;
        private long likeCount;
        private long commentCount;
        private long collectCount;
        private int publishSource;

        /**
         * All 14 String fields start as "", so a built object has no null strings unless a caller
         * passes null. coverNeedUpload starts true, publishOperationType starts 2 and
         * publishSource starts 1. progressStatus, controlOption, releaseDate, retryCount,
         * uploadedPercent and the counters stay at Java's zero default.
         */
        private Builder() {
            this.id = "";
            this.userId = "";
            this.title = "";
            this.coverStoreKey = "";
            this.coverUrl = "";
            this.interest = "";
            this.industry = "";
            this.introduction = "";
            this.goodsId = "";
            this.location = "";
            this.router = "";
            this.articleJson = "";
            this.coverNeedUpload = true;
            this.publishOperationType = 2;
            this.viewCount = 0;
            this.likeCount = 0;
            this.commentCount = 0;
            this.collectCount = 0;
            this.rejectReason = "";
            this.richText = "";
            publishSource = 1;
        }

        /**
         * Every Builder method stores its argument without checks, null included, and returns the
         * same Builder so calls can be chained in any order; a later call for the same field
         * overwrites an earlier one.
         */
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

        public Builder articleJson(String val) {
            articleJson = val;
            return this;
        }

        public Builder richText(String val) {
            richText = val;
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

        public Builder coverNeedUpload(boolean val) {
            coverNeedUpload = val;
            return this;
        }

        public Builder publishOperationType(int val) {
            publishOperationType = val;
            return this;
        }

        public Builder uploadedPercent(float val) {
            uploadedPercent = val;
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
         * Each call creates a new InfoModel from the Builder's current values, so one Builder can
         * produce several objects, and changing the Builder afterwards does not affect objects
         * already built.
         */
        public InfoModel build() {
            return new InfoModel(this);
        }
    }
}
