/*
 * Holds the state of the card publish form as a Parcelable, so it can be passed between Android
 * components. A model is made either through Builder, which fills in defaults, or through parse,
 * which maps a backend Moment onto the form: tags, guarantees, a JSON extra backup read into
 * TrainingCard, courses, covers and article content. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. The Builder constructor and the private constructor are the
 * only places that set defaults and copy fields. Getters and setters expose each field without
 * copying or checking it.
 */
package com.pridelia.page.publish.traingcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.model.moment.backup.CourseBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.page.publish.coursedescription.model.CourseCover;
import com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

/**
 * Description:
 * 发布页面的最外层数据
 */

public class TraingCardFormModel implements Parcelable {

    /**
     * cardType holds one of these codes; parse sets it from the backend strings time_card,
     * measured_card and rechargeable_card, and leaves it null when the string matches none of
     * them.
     */
    public static final int CARD_TYPE_UNKNOWN = -1;
    public static final int CARD_TYPE_TIME_CARD = 1;// 时间
    public static final int CARD_TYPE_COUNT_CARD = 2;// 计次
    public static final int CARD_TYPE_PREPAID_CARD = 3;// 充值

    // 生效类型，1 表示即购即生效，2 表示首次签到开始生效
    public static final int EFFECTIVE_TYPE_IMMEDIATE = 1;// 即购即生效
    /**
     * parse sets effectiveType from the backend strings immediate and attendance; any other value,
     * or a missing card, leaves it null.
     */
    public static final int EFFECTIVE_TYPE_ATTENDANCE = 2;// 到店签到生效


    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; if one
        // field is added to only one side, or moved, every field read after it is shifted.
        dest.writeString(this.goodsId);
        dest.writeString(this.title);
        // writeValue is used for the Integer fields so that a null card type or effective type
        // survives the trip, which writeInt could not do.
        dest.writeValue(this.cardType);
        dest.writeString(this.usageCount);
        dest.writeValue(this.effectiveType);
        dest.writeString(this.validity);
        dest.writeString(this.price);
        dest.writeString(this.platformDividend);
        // writeTypedList records a null list as a marker, and createTypedArrayList on the reading
        // side turns that marker back into null.
        dest.writeTypedList(this.selectTagItemList);
        dest.writeTypedList(this.courseList);
        // writeParcelable stores the class name with the object, which is why the reading side
        // passes a class loader.
        dest.writeParcelable(this.courseDescriptionModel, flags);
        dest.writeParcelable(this.cover, flags);
        // operationType is a primitive int, so writeInt is enough and it can never come back as
        // null.
        dest.writeInt(this.operationType);
        dest.writeTypedList(this.guaranteeItemList);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; the Integer casts match the
     * writeValue calls.
     */
    protected TraingCardFormModel(Parcel in) {
        this.goodsId = in.readString();
        this.title = in.readString();
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.usageCount = in.readString();
        this.effectiveType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.validity = in.readString();
        this.price = in.readString();
        this.platformDividend = in.readString();
        // createTypedArrayList returns an ArrayList, so lists that were LinkedLists in the Builder
        // come back as a different List type.
        this.selectTagItemList = in.createTypedArrayList(SelectTagItem.CREATOR);
        this.courseList = in.createTypedArrayList(Course.CREATOR);
        this.courseDescriptionModel = in.readParcelable(CourseDescriptionModel.class.getClassLoader());
        this.cover = in.readParcelable(CourseCover.class.getClassLoader());
        this.operationType = in.readInt();
        this.guaranteeItemList = in.createTypedArrayList(GuaranteeItem.CREATOR);
    }

    /**
     * The Parcelable framework looks up this static CREATOR field to rebuild instances and typed
     * arrays.
     */
    public static final Parcelable.Creator<TraingCardFormModel> CREATOR = new Parcelable.Creator<TraingCardFormModel>() {
        @Override
        public TraingCardFormModel createFromParcel(Parcel source) {
            return new TraingCardFormModel(source);
        }

        @Override
        public TraingCardFormModel[] newArray(int size) {
            return new TraingCardFormModel[size];
        }
    };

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

    /**
     * May return null: parse leaves the card type null when the backup holds no known card type
     * string.
     */
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(String usageCount) {
        this.usageCount = usageCount;
    }

    public Integer getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(Integer effectiveType) {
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

    public List<SelectTagItem> getSelectTagItemList() {
        return selectTagItemList;
    }

    public void setSelectTagItemList(List<SelectTagItem> selectTagItemList) {
        this.selectTagItemList = selectTagItemList;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

    public CourseDescriptionModel getCourseDescriptionModel() {
        return courseDescriptionModel;
    }

    public void setCourseDescriptionModel(CourseDescriptionModel courseDescriptionModel) {
        this.courseDescriptionModel = courseDescriptionModel;
    }

    public CourseCover getCover() {
        return cover;
    }

    public void setCover(CourseCover cover) {
        this.cover = cover;
    }

    /**
     * In parse, 2 means the goods ID of the Moment is kept, while 1 and 3 leave goodsId null.
     */
    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public List<GuaranteeItem> getGuaranteeItemList() {
        return guaranteeItemList;
    }

    public void setGuaranteeItemList(List<GuaranteeItem> guaranteeItemList) {
        this.guaranteeItemList = guaranteeItemList;
    }

    /**
     * 商品 ID： 如果是编辑，则为编辑商品的 ID， 否则为空
     */
    String goodsId;

    /**
     * 标题
     */
    String title;

    // 1 ： 时间； 2： 计次； 3： 充值
    Integer cardType;
    // 使用次数
    String usageCount;

    // 生效类型， 1 表示 即买即生效； 2 表示 首次到店签到生效
    Integer effectiveType;

    // 生效期限，以天为单位
    String validity;

    // 价格
    String price;

    // 平台抽成
    String platformDividend;

    // 选择标签项列表
    List<SelectTagItem> selectTagItemList;

    // 课程列表
    List<Course> courseList;

    // 课程描述
    CourseDescriptionModel courseDescriptionModel;

    // 封面
    CourseCover cover;

    // 当前的操作类型
    int operationType;

    // 购课协议 列表
    List<GuaranteeItem> guaranteeItemList;

    /**
     * Copies every Builder field through the setters; the lists and the description model are
     * shared by reference, not copied.
     */
    private TraingCardFormModel(Builder builder) {
        setGoodsId(builder.goodsId);
        setTitle(builder.title);
        setCardType(builder.cardType);
        setUsageCount(builder.usageCount);
        setEffectiveType(builder.effectiveType);
        setValidity(builder.validity);
        setPrice(builder.price);
        setPlatformDividend(builder.platformDividend);
        setSelectTagItemList(builder.selectTagItemList);
        setCourseList(builder.courseList);
        setCourseDescriptionModel(builder.courseDescriptionModel);
        setCover(builder.cover);
        setOperationType(builder.operationType);
        setGuaranteeItemList(builder.guaranteeItemList);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Collects the field values and their defaults; each setter returns the same Builder, so calls
     * can be chained before build.
     */
    public static final class Builder {
        private String goodsId;
        private String title;
        private Integer cardType;
        private String usageCount;
        private Integer effectiveType;
        private String validity;
        private String price;
        private String platformDividend;
        private List<SelectTagItem> selectTagItemList;
        private List<Course> courseList;
        private CourseDescriptionModel courseDescriptionModel;
        private CourseCover cover;
        private int operationType;
        private List<GuaranteeItem> guaranteeItemList;

        /**
         * Defaults for a new, empty form: a count card, an empty platform dividend, empty lists, a
         * blank description model and operation type 1.
         */
        private Builder() {
            goodsId = null;
            title = null;

            // New forms start as a count card; parse overrides this, even with null, because it
            // always calls cardType.
            cardType = CARD_TYPE_COUNT_CARD;

            usageCount = null;
            effectiveType = null;
            validity = null;
            price = null;
            // The empty string here differs from parse, which uses a formatted 3.0 when the backup
            // gives no division proportion.
            platformDividend = "";

            selectTagItemList = new LinkedList<>();
            courseList = new LinkedList<>();
            // The description model starts non-null, so a screen can fill in covers or article
            // nodes without a null check.
            courseDescriptionModel = CourseDescriptionModel.newBuilder().build();

            cover = null;
            // 1 is the same case parse treats as having no goods ID.
            operationType = 1;
            guaranteeItemList = new LinkedList<>();
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }


        public Builder cardType(Integer val) {
            cardType = val;
            return this;
        }

        public Builder usageCount(String val) {
            usageCount = val;
            return this;
        }

        public Builder effectiveType(Integer val) {
            effectiveType = val;
            return this;
        }

        public Builder validity(String val) {
            validity = val;
            return this;
        }

        public Builder price(String val) {
            price = val;
            return this;
        }

        public Builder platformDividend(String val) {
            platformDividend = val;
            return this;
        }

        public Builder selectTagItemList(List<SelectTagItem> val) {
            selectTagItemList = val;
            return this;
        }

        public Builder courseList(List<Course> val) {
            courseList = val;
            return this;
        }

        public Builder courseDescriptionModel(CourseDescriptionModel val) {
            courseDescriptionModel = val;
            return this;
        }

        public Builder cover(CourseCover val) {
            cover = val;
            return this;
        }

        public Builder operationType(int val) {
            operationType = val;
            return this;
        }

        public Builder guaranteeItemList(List<GuaranteeItem> val) {
            guaranteeItemList = val;
            return this;
        }

        public TraingCardFormModel build() {
            return new TraingCardFormModel(this);
        }
    }

    // 从 Moment 初始化培训卡数据
    public static TraingCardFormModel parse(Moment moment, int operationType) {
        // The tag list is not checked for null, so a Moment without tags throws here; null entries
        // inside the list are skipped.
        List<TagBackup> tagBackupList = moment.getTags();
        List<SelectTagItem> selectTagItemList = new LinkedList<>();
        for (TagBackup tagBackup : tagBackupList) {
            if (tagBackup != null) {
                // 根据类型判断
                switch (tagBackup.getGroupType()) {
                    // Only tags in the others group become selectable tag items; course_class tags
                    // and any other group type are dropped.
                    case "course_class":
                        // 教程分类，目前不管
                        break;
                    case "others":
                        selectTagItemList.add(SelectTagItem.newBuilder()
                                .id(tagBackup.getId())
                                .name(tagBackup.getName())
                                .build());
                        break;
                }
            }
        }

        List<GuaranteeItem> guaranteeItemList = new LinkedList<>();
        // The detail backup and its guarantee list are not null-checked; each guarantee maps its
        // name to the item title and its detail to the content.
        List<Guarantee> guaranteeList = moment.getDetailBackup().getGuarantee();
        for (Guarantee guarantee : guaranteeList) {
            guaranteeItemList.add(GuaranteeItem.newBuilder()
                    .id(guarantee.getId())
                    .title(guarantee.getName())
                    .content(guarantee.getDetail())
                    .build());
        }

        // Reads the extra backup JSON into a TrainingCard; trainingCard may be null, so the later
        // steps either catch exceptions or check for null.
        TrainingCard trainingCard = JSON.parseObject(moment.getMoreBackup(), TrainingCard.class);

        List<Course> courseList = new LinkedList<>();
        // If trainingCard or its bound course list is null, the loop throws and the exception is
        // swallowed; courseList keeps any courses added before the failure.
        try {
            List<CourseBackup> courseBackupList = trainingCard.getBindCourseBackup();
            for (CourseBackup courseBackup : courseBackupList) {
                // 1：专业课；2：实训课
                int singleType;
                // Maps the subject to the course type used by the form: major_course gives 1,
                // training_course gives 2, and any other subject also gives 1.
                switch (courseBackup.getSubject()) {
                    case "major_course":
                        singleType = 1;
                        break;
                    case "training_course":
                        singleType = 2;
                        break;
                    default:
                        singleType = 1;
                        break;
                }

                // Unit price and total price go through the shared price formatter and the class
                // count goes through String.valueOf; a null backend value stays null.
                courseList.add(Course.newBuilder()
                        .id(courseBackup.getId())
                        .type(singleType)
                        .title(courseBackup.getTitle())
                        .singlePrice(courseBackup.getBindUnitPrice() == null ? null : StringUtils.priceFormatEscapeRedundantTailZero(courseBackup.getBindUnitPrice().doubleValue()))
                        .courseNum(courseBackup.getClassCount() == null ? null : String.valueOf(courseBackup.getClassCount()))
                        .totalPrice(courseBackup.getPrice() == null ? null : StringUtils.priceFormatEscapeRedundantTailZero(courseBackup.getPrice().doubleValue()))
                        .build());
            }
        } catch (Exception e) {
        }

        // 课程描述
        CourseDescriptionModel courseDescriptionModel = CourseDescriptionModel.newBuilder().build();

        // If the cover set cannot be converted, the exception is swallowed and the description
        // model keeps the cover list from its default builder.
        try {
            // 课程封面列表
            courseDescriptionModel.setCourseCoverList(PublishUtil.convertContentToCourseCover(trainingCard.getCoverSet()));
        } catch (Exception e) {
        }

        // 选择默认封面
        CourseCover courseCoverDefault = null;
        // Picks the first cover flagged as default; later covers flagged the same way are ignored.
        for (CourseCover courseCoverIterator : courseDescriptionModel.getCourseCoverList()) {
            if (courseCoverIterator.isDefaultCover()) {
                courseCoverDefault = courseCoverIterator;
                break;
            }
        }
        // With no default cover, a blank cover with empty image and video URLs and needUpload
        // false is used, so the parsed model always has a non-null cover.
        if (courseCoverDefault == null) {
            courseCoverDefault = CourseCover.newBuilder()
                    .imageUrl("")
                    .videoUrl("")
                    .needUpload(false)
                    .build();
        }

        try {
            // Article content from the detail backup is converted the same way; a failure leaves
            // the article list as the default builder set it.
            courseDescriptionModel.setArticleNodeList(PublishUtil.convertContentToArticle(moment.getDetailBackup().getContent()));
        } catch (Exception e) {
        }

        // 如果当前的操作是编辑，就把原有的 ID 保存好
        String goodsId = null;
        // Only an operation type of 2 keeps the ID of the Moment, so a later submit can refer to
        // the existing goods; 1, 3 and any other value leave goodsId null.
        switch (operationType) {
            case 1:
            case 3: {
                goodsId = null;
            }
            break;
            case 2: {
                goodsId = moment.getId();
            }
            break;
        }


        // A missing card makes the switch throw, and the exception is caught, so cardType stays
        // null, just as it does for an unrecognised string.
        Integer cardType = null;
        try {
            switch (trainingCard.getCardType()) {
                case "time_card":
                    cardType = TraingCardFormModel.CARD_TYPE_TIME_CARD;
                    break;
                case "measured_card":
                    cardType = TraingCardFormModel.CARD_TYPE_COUNT_CARD;
                    break;
                case "rechargeable_card":
                    cardType = TraingCardFormModel.CARD_TYPE_PREPAID_CARD;
                    break;
            }
        } catch (Exception e) {
        }

        // Same handling as the card type: a null card, or a string that is neither immediate nor
        // attendance, leaves effectiveType null.
        Integer effectiveType = null;
        try {
            switch (trainingCard.getTakeEffectType()) {
                case "immediate":
                    effectiveType = TraingCardFormModel.EFFECTIVE_TYPE_IMMEDIATE;
                    break;
                case "attendance":
                    effectiveType = TraingCardFormModel.EFFECTIVE_TYPE_ATTENDANCE;
                    break;
            }
        } catch (Exception e) {
        }

        // Each field read from trainingCard is null-checked here because the JSON parse may have
        // produced no card. The division proportion is scaled by 100 before formatting, so 0.05
        // becomes 5.0 and then goes to platformDividendFormat; with no card or no proportion, 3.0
        // is formatted instead.
        return TraingCardFormModel.newBuilder()
                .goodsId(goodsId)
                .title(moment.getTitle())
                .cardType(cardType)
                .usageCount(trainingCard == null || trainingCard.getUsageCount() == null ? null : String.valueOf(trainingCard.getUsageCount()))
                .effectiveType(effectiveType)
                .validity(trainingCard == null || trainingCard.getTakeEffectPeriod() == null ? null : String.valueOf(trainingCard.getTakeEffectPeriod()))
                .price(trainingCard == null || trainingCard.getPrice() == null ? null : StringUtils.priceFormatEscapeRedundantTailZero(trainingCard.getPrice().doubleValue()))
                .platformDividend(trainingCard == null || trainingCard.getDivisionProportion() == null ? StringUtils.priceFormatEscapeRedundantTailZero(3.0) : StringUtils.platformDividendFormat(trainingCard.getDivisionProportion().doubleValue() * 100.0))
                .selectTagItemList(selectTagItemList)
                .courseList(courseList)
                .courseDescriptionModel(courseDescriptionModel)
                .cover(courseCoverDefault)
                .operationType(operationType)
                .guaranteeItemList(guaranteeItemList)
                .build();
    }


}
