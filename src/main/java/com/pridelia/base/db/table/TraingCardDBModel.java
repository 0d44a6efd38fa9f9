/*
 * Holds one training card as a single ORMLite table row, with `id` as the primary key and its tag,
 * course, description and guarantee lists stored as JSON text. The same fields also pass between
 * Android components as a Parcelable, written and read in one fixed order. Instances come from the
 * nested Builder, whose values the private constructor copies in through the setters. `parse`
 * turns a server `Moment` into such an instance by mapping its string codes to ints and flattening
 * its lists to JSON. `uploadedPercent` and `rejectReason` have no `@DatabaseField`, so they live
 * only in memory and in parcels.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.model.moment.backup.CourseBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.LinkedList;
import java.util.List;

@DatabaseTable(tableName = "TraingCardDBModel")
public class TraingCardDBModel implements Parcelable {
    public static final String ID_FIELD = "id";
    public static final String GOODS_ID_FIELD = "goodsId";
    public static final String USER_ID_FIELD = "userId";
    public static final String COURSE_FIELD = "course";
    public static final String GUARANTEE_FIELD = "guarantee";
    public static final String CONTROL_OPTION_FIELD = "controlOption";
    public static final String RETRY_COUNT_FIELD = "retryCount";
    public static final String ROUTER_FIELD = "router";
    public static final String PROGRESS_STATUS_FIELD = "progressStatus";


    /**
     * Primary key: with `id = true`, ORMLite looks up, updates and deletes rows by this value.
     * `parse` never sets it, so parsed models keep the Builder's default value.
     */
    @DatabaseField(id = true, columnName = ID_FIELD)
    String id;
    @DatabaseField(columnName = USER_ID_FIELD)
    String userId;
    @DatabaseField(columnName = GOODS_ID_FIELD)
    String goodsId;
    @DatabaseField
    String title;

    /**
     * 卡类型  1:time_card 2:measured_card 3:rechargeable_card
     */
    @DatabaseField
    int cardType;
    /**
     * 课次或额度
     */
    @DatabaseField
    String usageCount;
    /**
     * 订购剩余几节课/元/次后立即生效 签到后生效
     */
    @DatabaseField
    int effectiveType;
    /**
     * 几天内有效
     */
    @DatabaseField
    String validity;
    /**
     * 价格
     */
    @DatabaseField
    String price;
    /**
     * 平台抽成
     */
    @DatabaseField
    String platformDividend;




    /**
     * JSON array of `SelectTagItem`, as written by `parse`. `LONG_STRING` stores it as long text,
     * so it is not held in a length-limited string column; the same holds for the other JSON
     * columns below.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String tagJson;
    /**
     * JSON array of `Course` entries. Each carries the type code, title, formatted single and
     * total price, and class count as text.
     */
    @DatabaseField(dataType = DataType.LONG_STRING, columnName = COURSE_FIELD)
    String course;



    /**
     * 课程描述
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String courseDesc;
    //-------------课程配置
    @DatabaseField
    String coverUrl;
    /**
     * `parse` leaves this null and sets `coverNeedUpload` to false, because a parsed card's cover
     * arrives as a URL taken from the moment.
     */
    @DatabaseField
    String coverStoreKey;
    @DatabaseField
    boolean coverNeedUpload;


    /**
     * Not set by `parse`, so parsed models hold the int default 0.
     */
    @DatabaseField
    int publishOperationType;

    /**
     * JSON array of `GuaranteeItem`; `parse` fills it one item per `Guarantee` on the moment's
     * detail backup.
     */
    @DatabaseField(dataType = DataType.LONG_STRING, columnName = GUARANTEE_FIELD)
    String guarantee;

    /**
     * `parse` fills this from the moment's status using the table inside `parse`, so it holds one
     * of 11, 12, 13, 14 or 16 there.
     */
    @DatabaseField(columnName = PROGRESS_STATUS_FIELD)
    int progressStatus;

    /**
     * Not set by `parse`; parsed models hold 0.
     */
    @DatabaseField(columnName = CONTROL_OPTION_FIELD)
    int controlOption;

    /**
     * Copied unchanged from the moment's on-sell time in `parse`.
     */
    @DatabaseField
    long releaseDate;

    @DatabaseField(columnName = ROUTER_FIELD)
    String router;

    /**
     * Persisted, unlike `uploadedPercent`. `parse` does not set it, so a parsed model starts at 0.
     */
    @DatabaseField(columnName = RETRY_COUNT_FIELD)
    int retryCount;
    float uploadedPercent = 0;

    String  rejectReason;


    /**
     * ORMLite needs a no-argument constructor to create objects for query results; the Builder and
     * parcel paths use the other constructors.
     */
    public TraingCardDBModel() {
    }


    /**
     * Copies every Builder field through its setter. A new field must be added here, in the
     * Builder, and in both parcel methods, or it will silently stay at its default.
     */
    private TraingCardDBModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setGoodsId(builder.goodsId);
        setTitle(builder.title);
        setCardType(builder.cardType);
        setUsageCount(builder.usageCount);
        setEffectiveType(builder.effectiveType);
        setValidity(builder.validity);
        setPrice(builder.price);
        setPlatformDividend(builder.platformDividend);
        setTagJson(builder.tagJson);
        setCourse(builder.course);
        setCourseDesc(builder.courseDesc);
        setCoverUrl(builder.coverUrl);
        setCoverStoreKey(builder.coverStoreKey);
        setCoverNeedUpload(builder.coverNeedUpload);
        setPublishOperationType(builder.publishOperationType);
        setGuarantee(builder.guarantee);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setReleaseDate(builder.releaseDate);
        setRouter(builder.router);
        setRetryCount(builder.retryCount);
        setUploadedPercent(builder.uploadedPercent);
        setRejectReason(builder.rejectReason);
    }

    /**
     * Reads values in exactly the order `writeToParcel` writes them, and with the same types.
     * Adding, removing or reordering one read shifts every later value.
     */
    protected TraingCardDBModel(Parcel in) {
        id = in.readString();
        userId = in.readString();
        goodsId = in.readString();
        title = in.readString();
        cardType = in.readInt();
        usageCount = in.readString();
        effectiveType = in.readInt();
        validity = in.readString();
        price = in.readString();
        platformDividend = in.readString();
        tagJson = in.readString();
        course = in.readString();
        courseDesc = in.readString();
        coverUrl = in.readString();
        coverStoreKey = in.readString();
        // Booleans travel as one byte: any non-zero byte reads as true, matching the 1/0 that
        // `writeToParcel` writes.
        coverNeedUpload = in.readByte() != 0;
        publishOperationType = in.readInt();
        guarantee = in.readString();
        progressStatus = in.readInt();
        controlOption = in.readInt();
        releaseDate = in.readLong();
        router = in.readString();
        retryCount = in.readInt();
        uploadedPercent = in.readFloat();
        rejectReason = in.readString();
    }

    /**
     * The Android framework uses this static `CREATOR` to rebuild instances and typed arrays from
     * a parcel; without it, unparcelling this class fails.
     */
    public static final Creator<TraingCardDBModel> CREATOR = new Creator<TraingCardDBModel>() {
        @Override
        public TraingCardDBModel createFromParcel(Parcel in) {
            return new TraingCardDBModel(in);
        }

        @Override
        public TraingCardDBModel[] newArray(int size) {
            return new TraingCardDBModel[size];
        }
    };

    /**
     * The only way to get a Builder, because its constructor is private.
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(String usageCount) {
        this.usageCount = usageCount;
    }

    public int getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlatformDividend() {
        return platformDividend;
    }

    public void setPlatformDividend(String platformDividend) {
        this.platformDividend = platformDividend;
    }

    public String getTagJson() {
        return tagJson;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverStoreKey() {
        return coverStoreKey;
    }

    public void setCoverStoreKey(String coverStoreKey) {
        this.coverStoreKey = coverStoreKey;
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

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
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

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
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

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract that the `Parcel` constructor reads back. The nullable
     * strings go through `writeString`, which accepts null, so null fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.goodsId);
        dest.writeString(this.title);
        dest.writeInt(this.cardType);
        dest.writeString(this.usageCount);
        dest.writeInt(this.effectiveType);
        dest.writeString(this.validity);
        dest.writeString(this.price);
        dest.writeString(this.platformDividend);
        dest.writeString(this.tagJson);
        dest.writeString(this.course);
        dest.writeString(this.courseDesc);
        dest.writeString(this.coverUrl);
        dest.writeString(this.coverStoreKey);
        // The boolean is written as byte 1 or 0 because it is read back with `readByte() != 0`.
        dest.writeByte(this.coverNeedUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.publishOperationType);
        dest.writeString(this.guarantee);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.controlOption);
        dest.writeLong(this.releaseDate);
        dest.writeString(this.router);
        dest.writeInt(this.retryCount);
        dest.writeFloat(this.uploadedPercent);
        dest.writeString(this.rejectReason);
    }

    /**
     * Builds a model from a server `Moment`. The tag and guarantee loops and the final builder
     * chain sit outside any try. So `getTags()`, `getDetailBackup()`, its guarantee list and
     * `AccountUtil.getCurrentUser()` must be non-null, or a `NullPointerException` escapes. The
     * course, description, card type and effective type steps each swallow their own exceptions
     * and fall back to defaults.
     */
    public static TraingCardDBModel parse(Moment moment) {
        List<TagBackup> tagBackupList = moment.getTags();
        List<SelectTagItem> selectTagItemList = new LinkedList<>();
        // Keeps only tags whose group type is "others", copying id and name; null entries are
        // skipped. A tag with a null group type makes the String switch throw, and that throw is
        // not caught here.
        for (TagBackup tagBackup : tagBackupList) {
            if (tagBackup != null) {
                switch (tagBackup.getGroupType()) {
                    case "others":
                        selectTagItemList.add(SelectTagItem.newBuilder()
                                .id(tagBackup.getId())
                                .name(tagBackup.getName())
                                .build()
                        );
                        break;
                }
            }
        }


        // Maps each guarantee one to one: name becomes `title` and detail becomes `content`. The
        // order and any duplicates are kept.
        List<GuaranteeItem> guaranteeItemList = new LinkedList<>();
        List<Guarantee> guaranteeList = moment.getDetailBackup().getGuarantee();
        for (Guarantee guarantee : guaranteeList) {
            guaranteeItemList.add(GuaranteeItem.newBuilder()
                    .id(guarantee.getId())
                    .title(guarantee.getName())
                    .content(guarantee.getDetail())
                    .build()
            );
        }
        // The extra card settings come as JSON text. When parsing yields null, an empty
        // `TrainingCard` takes its place so the getters below can still be called.
        TrainingCard trainingCard = JSON.parseObject(moment.getMoreBackup(), TrainingCard.class);
        if (trainingCard == null) {
            trainingCard = new TrainingCard();
        }

        // If any exception occurs, such as a null course list or a null subject, the loop stops.
        // Courses added before the failure are kept and the rest are dropped.
        List<Course> courseList = new LinkedList<>();
        try {
            List<CourseBackup> courseBackupList = trainingCard.getBindCourseBackup();
            for (CourseBackup courseBackup : courseBackupList) {
                // Subject "major_course" maps to type 1 and "training_course" to 2. Any other
                // subject keeps the starting value 1.
                int courseType = 1;
                switch (courseBackup.getSubject()) {
                    case "major_course":
                        courseType = 1;
                        break;
                    case "training_course":
                        courseType = 2;
                        break;
                }
                // Null prices and counts stay null instead of being formatted. For example, a unit
                // price of 25 becomes `priceFormat(25.0)`, and a class count of 10 becomes "10".
                courseList.add(Course.newBuilder()
                        .id(courseBackup.getId())
                        .type(courseType)
                        .title(courseBackup.getTitle())
                        .singlePrice(courseBackup.getBindUnitPrice() == null ? null : StringUtils.priceFormat(courseBackup.getBindUnitPrice().doubleValue()))
                        .courseNum(courseBackup.getClassCount() == null ? null : String.valueOf(courseBackup.getClassCount()))
                        .totalPrice(courseBackup.getPrice() == null ? null : StringUtils.priceFormat(courseBackup.getPrice().doubleValue()))
                        .build()
                );
            }
        } catch (Exception e) {
        }

        // Starts from an empty description model. Covers and article nodes are set in separate try
        // blocks, so a failure converting one part still lets the other be filled.
        CourseDescriptionModel courseDescriptionModel = CourseDescriptionModel.newBuilder().build();
        try {
            courseDescriptionModel.setCourseCoverList(
                    PublishUtil.convertContentToCourseCover(trainingCard.getCoverSet())
            );
        } catch (Exception e) {
        }
        try {
            courseDescriptionModel.setArticleNodeList(
                    PublishUtil.convertContentToArticle(moment.getDetailBackup().getContent())
            );
        } catch (Exception e) {
        }


        // "time_card", "measured_card" and "rechargeable_card" map to 1, 2 and 3, as listed on the
        // `cardType` field. An unknown string keeps 0. A null string throws inside the switch,
        // which is caught here, so it also keeps 0.
        int cardType = 0;
        try {
            switch (trainingCard.getCardType()) {
                case "time_card":
                    cardType = 1;
                    break;
                case "measured_card":
                    cardType = 2;
                    break;
                case "rechargeable_card":
                    cardType = 3;
                    break;
            }
        } catch (Exception e) {
        }

        // "immediate" maps to 1 and "attendance" to 2. An unknown or null value leaves 0, with the
        // null case caught the same way as for card type.
        int effectiveType = 0;
        try {
            switch (trainingCard.getTakeEffectType()) {
                case "attendance":
                    effectiveType = 2;
                    break;
                case "immediate":
                    effectiveType = 1;
                    break;
            }
        } catch (Exception e) {
        }

        // Moment status to progress code: 0→12, 1→13, 2→14, 3→13, 4→11, 5→11, 6→16. Every other
        // status, negative ones included, falls to 11. So statuses 1 and 3 give the same code, as
        // do 4 and 5.
        int progressStatus ;

        switch (moment.getStatus()) {
            case 0:
                progressStatus = 12;
                break;
            case 1:
                progressStatus= 13;
                break;
            case 2:
                progressStatus= 14;
                break;
            case 3:
                progressStatus= 13;
                break;
            case 4:
                progressStatus= 11;
                break;
            case 5:
                progressStatus= 11;
                break;
            case 6:
                progressStatus= 16;
                break;
            default:
                progressStatus= 11;
                break;
        }


        // `id`, `coverStoreKey`, `publishOperationType`, `controlOption`, `retryCount` and
        // `uploadedPercent` are not set, so they keep the Builder defaults. The usage count and
        // validity period are turned into decimal text, and stay null when missing.
        return newBuilder()
                .userId(AccountUtil.getCurrentUser().getId())
                .goodsId(moment.getId())
                .title(moment.getTitle())
                .cardType(cardType)
                .usageCount(trainingCard.getUsageCount() == null ? null : String.valueOf(trainingCard.getUsageCount()))
                .effectiveType(effectiveType)
                .validity(trainingCard.getTakeEffectPeriod() == null ? null : String.valueOf(trainingCard.getTakeEffectPeriod()))
                .price(trainingCard.getPrice() == null ? null : StringUtils.priceFormat(trainingCard.getPrice().doubleValue()))
                .platformDividend(trainingCard.getDivisionProportion() == null ? StringUtils.priceFormat(3d) : StringUtils.priceFormat(trainingCard.getDivisionProportion().doubleValue() * 100d))
                .tagJson(JSON.toJSONString(selectTagItemList))
                .course(JSON.toJSONString(courseList))
                .courseDesc(JSON.toJSONString(courseDescriptionModel))
                .guarantee(JSON.toJSONString(guaranteeItemList))
                .coverUrl(ListUtil.isEmpty(moment.getCover()) ? "" : moment.getCover().get(0))
                .coverNeedUpload(false)
                .progressStatus(progressStatus)
                .releaseDate(moment.getOnsellTime())
                .router(moment.getRouter())
                .rejectReason(moment.getRemark())
                .build();
    }


    /**
     * Mirrors every model field. `id` and `goodsId` start as "", while the other reference fields
     * start as null and the primitives start at zero or false.
     */
    public static final class Builder {
        private String id = "";
        private String userId;
        private String goodsId = "";
        private String title;
        private int cardType;
        private String usageCount;
        private int effectiveType;
        private String validity;
        private String price;
        private String platformDividend;
        private String tagJson;
        private String course;
        private String courseDesc;
        private String coverUrl;
        private String coverStoreKey;
        private boolean coverNeedUpload;
        private int publishOperationType;
        private String guarantee;
        private int progressStatus;
        private int controlOption;
        private long releaseDate;
        private String router;
        private int retryCount;
        private float uploadedPercent;
        private String rejectReason;

        /**
         * Private, so instances come only from `newBuilder()`.
         */
        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder cardType(int cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder usageCount(String usageCount) {
            this.usageCount = usageCount;
            return this;
        }

        public Builder effectiveType(int effectiveType) {
            this.effectiveType = effectiveType;
            return this;
        }

        public Builder validity(String validity) {
            this.validity = validity;
            return this;
        }

        public Builder price(String price) {
            this.price = price;
            return this;
        }

        public Builder platformDividend(String platformDividend) {
            this.platformDividend = platformDividend;
            return this;
        }

        public Builder tagJson(String tagJson) {
            this.tagJson = tagJson;
            return this;
        }

        public Builder course(String course) {
            this.course = course;
            return this;
        }

        public Builder courseDesc(String courseDesc) {
            this.courseDesc = courseDesc;
            return this;
        }

        public Builder coverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder coverStoreKey(String coverStoreKey) {
            this.coverStoreKey = coverStoreKey;
            return this;
        }

        public Builder coverNeedUpload(boolean coverNeedUpload) {
            this.coverNeedUpload = coverNeedUpload;
            return this;
        }

        public Builder publishOperationType(int publishOperationType) {
            this.publishOperationType = publishOperationType;
            return this;
        }

        public Builder guarantee(String guarantee) {
            this.guarantee = guarantee;
            return this;
        }

        public Builder progressStatus(int progressStatus) {
            this.progressStatus = progressStatus;
            return this;
        }

        public Builder controlOption(int controlOption) {
            this.controlOption = controlOption;
            return this;
        }

        public Builder releaseDate(long releaseDate) {
            this.releaseDate = releaseDate;
            return this;
        }

        public Builder router(String router) {
            this.router = router;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder uploadedPercent(float uploadedPercent) {
            this.uploadedPercent = uploadedPercent;
            return this;
        }

        public Builder rejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
            return this;
        }

        /**
         * Each call creates a new model from the Builder's current values. Changing the Builder
         * afterwards does not touch models already built.
         */
        public TraingCardDBModel build() {
            return new TraingCardDBModel(this);
        }
    }
}
