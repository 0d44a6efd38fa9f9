/*
 * Holds the editable form state for publishing a major course and converts a stored Moment into
 * that state. parse reads the moment's tags, guarantees, city id and the JSON "more backup" text
 * into a MajorCourse, then passes the converted values to the Builder. Many conversion steps run
 * in their own try block, so a step that throws leaves its value as a default or null while the
 * rest still fill in. The Builder supplies defaults for anything not set. writeToParcel and the
 * Parcel constructor pass the whole model between Android components and must handle the fields in
 * the same order.
 */
package com.pridelia.page.publish.majorcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.city.model.City;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.coursedescription.model.CourseCover;
import com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel;
import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.richtexteditor.model.RTEModel;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

/**
 * Fields are package-visible and mutable, and the getters return the stored lists and models
 * themselves, so callers share these objects with the form.
 */
public class MajorCourseFormModel implements Parcelable {
    /**
     * Local codes kept in openClassCondition. parse reverses the backend numbering: backend code 2
     * becomes this value 1, and backend code 1 becomes OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE
     * (2).
     */
    public static final int OPEN_CLASS_CONDITION_DEPEND_ON_POPULATION = 1;
    public static final int OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE = 2;

    /**
     * Android rebuilds instances through this static field. It calls the Parcel constructor, so
     * that constructor must read fields in exactly the order writeToParcel wrote them.
     */
    public static final Creator<MajorCourseFormModel> CREATOR = new Creator<MajorCourseFormModel>() {
        @Override
        public MajorCourseFormModel createFromParcel(Parcel source) {
            return new MajorCourseFormModel(source);
        }

        @Override
        public MajorCourseFormModel[] newArray(int size) {
            return new MajorCourseFormModel[size];
        }
    };
    /**
     * parse keeps the moment id here only for operation type 2; for every other type the id is
     * null.
     */
    String goodsId;
    String title;
    /**
     * parse fills interestList from tags with group type "avocation" and industryList from tags
     * with group type "channel".
     */
    List<Interest> interestList;
    List<Interest> industryList;
    Boolean openBuy; // 开放购买
    /**
     * Count fields are kept as text. parse turns the backend integer into its decimal string, and
     * a missing number stays null rather than becoming "".
     */
    String classSize; // 最大开班人数
    /**
     * Holds one of the OPEN_CLASS_CONDITION_* values or null. The Builder defaults to the
     * open-date value, but parse passes null explicitly when the backend code is unknown.
     */
    Integer openClassCondition; // 达到最小开班人数或约定开班时间
    String minClassSize;
    /**
     * The three dates are copied unchanged from the course backup. They are boxed, so an unset
     * date stays null, and writeValue keeps that null when the model is parceled.
     */
    Long confirmDate;
    Long startClassDate;
    Long endClassDate;
    ClassLocation classLocation;
    String suitableLearnAge;
    String learnTarget;
    String suitablePeople;
    /**
     * Holds formatted price text from StringUtils.priceFormatEscapeRedundantTailZero, or null when
     * the backend has no price.
     */
    String price;
    /**
     * Holds percentage text: a stored fraction of 0.15 is formatted from 15.0. The value is ""
     * rather than null when absent.
     */
    String platformDividend;

    String courseNumber;

    /**
     * Each card's type is 1, 2 or 3, chosen from the backend card type string in parse.
     */
    List<TraingCard> traingCardList;

    String singlePrice;
    com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel courseDescriptionModel;
    com.pridelia.page.publish.coursedescription.model.CourseCover cover;

    CourseScheduleModel courseScheduleModel;

    /**
     * parse copies the caller's operation type here unchanged; only the goods id logic in parse
     * branches on it.
     */
    int operationType;

    String singleClassDuration;//单课时时长

    boolean joinConsumptionSecurityPlan; // 是否参与消课保障计划

    List<GuaranteeItem> guaranteeItemList;

    MajorCourseType majorCourseType;


    /**
     * Unlike the Builder, this constructor applies no defaults: openBuy, the lists and the nested
     * models start null, and operationType starts at 0.
     */
    public MajorCourseFormModel() {
    }

    /**
     * Assigns each Builder value through its setter. Lists and nested models are assigned rather
     * than copied, so the model and the Builder hold the same objects.
     */
    private MajorCourseFormModel(Builder builder) {
        setGoodsId(builder.goodsId);
        setTitle(builder.title);
        setInterestList(builder.interestList);
        setIndustryList(builder.industryList);
        setOpenBuy(builder.openBuy);
        setClassSize(builder.classSize);
        setOpenClassCondition(builder.openClassCondition);
        setMinClassSize(builder.minClassSize);
        setConfirmDate(builder.confirmDate);
        setStartClassDate(builder.startClassDate);
        setEndClassDate(builder.endClassDate);
        setClassLocation(builder.classLocation);
        setSuitableLearnAge(builder.suitableLearnAge);
        setLearnTarget(builder.learnTarget);
        setSuitablePeople(builder.suitablePeople);
        setPrice(builder.price);
        setPlatformDividend(builder.platformDividend);
        setCourseNumber(builder.courseNumber);
        setTraingCardList(builder.traingCardList);
        setSinglePrice(builder.singlePrice);
        setCourseDescriptionModel(builder.courseDescriptionModel);
        setCover(builder.cover);
        setCourseScheduleModel(builder.courseScheduleModel);
        setOperationType(builder.operationType);
        setSingleClassDuration(builder.singleClassDuration);
        setJoinConsumptionSecurityPlan(builder.joinConsumptionSecurityPlan);
        setGuaranteeItemList(builder.guaranteeItemList);
        setMajorCourseType(builder.majorCourseType);
    }

    public static Builder newBuilder() {
        return new Builder();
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

    public List<Interest> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<Interest> interestList) {
        this.interestList = interestList;
    }

    public List<Interest> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<Interest> industryList) {
        this.industryList = industryList;
    }

    public Boolean getOpenBuy() {
        return openBuy;
    }

    public void setOpenBuy(Boolean openBuy) {
        this.openBuy = openBuy;
    }

    public String getClassSize() {
        return classSize;
    }

    public void setClassSize(String classSize) {
        this.classSize = classSize;
    }

    public Integer getOpenClassCondition() {
        return openClassCondition;
    }

    public void setOpenClassCondition(Integer openClassCondition) {
        this.openClassCondition = openClassCondition;
    }

    public String getMinClassSize() {
        return minClassSize;
    }

    public void setMinClassSize(String minClassSize) {
        this.minClassSize = minClassSize;
    }

    public Long getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Long confirmDate) {
        this.confirmDate = confirmDate;
    }

    public Long getStartClassDate() {
        return startClassDate;
    }

    public void setStartClassDate(Long startClassDate) {
        this.startClassDate = startClassDate;
    }

    public Long getEndClassDate() {
        return endClassDate;
    }

    public void setEndClassDate(Long endClassDate) {
        this.endClassDate = endClassDate;
    }

    public ClassLocation getClassLocation() {
        return classLocation;
    }

    public void setClassLocation(ClassLocation classLocation) {
        this.classLocation = classLocation;
    }

    public String getSuitableLearnAge() {
        return suitableLearnAge;
    }

    public void setSuitableLearnAge(String suitableLearnAge) {
        this.suitableLearnAge = suitableLearnAge;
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

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public List<TraingCard> getTraingCardList() {
        return traingCardList;
    }

    public void setTraingCardList(List<TraingCard> traingCardList) {
        this.traingCardList = traingCardList;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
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

    public CourseScheduleModel getCourseScheduleModel() {
        return courseScheduleModel;
    }

    public void setCourseScheduleModel(CourseScheduleModel courseScheduleModel) {
        this.courseScheduleModel = courseScheduleModel;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getSingleClassDuration() {
        return singleClassDuration;
    }

    public void setSingleClassDuration(String singleClassDuration) {
        this.singleClassDuration = singleClassDuration;
    }

    public boolean isJoinConsumptionSecurityPlan() {
        return joinConsumptionSecurityPlan;
    }

    public void setJoinConsumptionSecurityPlan(boolean joinConsumptionSecurityPlan) {
        this.joinConsumptionSecurityPlan = joinConsumptionSecurityPlan;
    }

    public List<GuaranteeItem> getGuaranteeItemList() {
        return guaranteeItemList;
    }

    public void setGuaranteeItemList(List<GuaranteeItem> guaranteeItemList) {
        this.guaranteeItemList = guaranteeItemList;
    }

    public MajorCourseType getMajorCourseType() {
        return majorCourseType;
    }

    public void setMajorCourseType(MajorCourseType majorCourseType) {
        this.majorCourseType = majorCourseType;
    }

    /**
     * Builds a form model from a stored moment. Tags, guarantees, the JSON course backup, cards,
     * covers, rich text, schedule, open condition, location and goods id are converted one after
     * another, then passed to the Builder in a single chain. For operation type 2 the result keeps
     * the moment id.
     */
    public static MajorCourseFormModel parse(Moment moment, int operationType) {
        List<TagBackup> tagBackupList = moment.getTags();

        List<Interest> interestList = new LinkedList<>();
        List<Interest> industryList = new LinkedList<>();
        MajorCourseType majorCourseType = MajorCourseType.newBuilder().build();

        // Null tags are skipped and unknown group types are ignored. Several "major_course_type"
        // tags overwrite one another, so the last one wins.
        for (TagBackup tagBackup : tagBackupList) {
            if (tagBackup == null) {
                continue;
            }
            switch (tagBackup.getGroupType()) {
                case "avocation":
                    interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                    break;
                case "channel":
                    industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
                    break;
                // Marks the type as chosen. With no such tag, the type keeps the state
                // MajorCourseType's builder gave it.
                case "major_course_type":
                    majorCourseType.setId(tagBackup.getId());
                    majorCourseType.setTitle(tagBackup.getName());
                    majorCourseType.setSelected(true);
                    break;
                default:
                    break;
            }
        }

        List<GuaranteeItem> guaranteeItemList = new LinkedList<>();
        // Each guarantee becomes one GuaranteeItem in the same order, with name mapped to title
        // and detail mapped to content.
        List<Guarantee> guaranteeList = moment.getDetailBackup().getGuarantee();
        for (Guarantee guarantee : guaranteeList) {
            guaranteeItemList.add(GuaranteeItem.newBuilder()
                    .id(guarantee.getId())
                    .title(guarantee.getName())
                    .content(guarantee.getDetail())
                    .build());
        }

        // The more backup is JSON text for a MajorCourse. When parsing gives null, an empty course
        // is used, so the later getters return nulls instead of each needing a null check on the
        // course.
        MajorCourse majorCourse = JSON.parseObject(moment.getMoreBackup(), MajorCourse.class);
        if (majorCourse == null) {
            majorCourse = new MajorCourse();
        }

        List<TraingCard> traingCardList = new LinkedList<>();

        // A null card list leaves no cards. A null card type is treated like an unknown one.
        try {
            // If an exception is thrown partway through the loop, it stops the loop, but the cards
            // already added stay in the list.
            List<CardBackup> cardBackupList = majorCourse.getBindCardBackup();
            for (CardBackup cardBackup : cardBackupList) {
                int traingCardType;

                // Example: "time_card" gives type 1 and "rechargeable_card" gives type 3. Both
                // "measured_card" and any other value give type 2.
                switch (cardBackup.getCardType() == null ? "" : cardBackup.getCardType()) {
                    case "measured_card":
                        traingCardType = 2;
                        break;
                    case "rechargeable_card":
                        traingCardType = 3;
                        break;
                    case "time_card":
                        traingCardType = 1;
                        break;
                    default:
                        traingCardType = 2;
                        break;
                }

                traingCardList.add(TraingCard.newBuilder()
                        .id(cardBackup.getId())
                        .type(traingCardType)
                        .title(cardBackup.getTitle())
                        .build());
            }
        } catch (Exception e) {
        }

        // The description model starts from its builder defaults and is filled one part at a time.
        // Each part has its own try block, so a part that fails keeps its default value.
        CourseDescriptionModel courseDescriptionModel = CourseDescriptionModel.newBuilder()
                .build();
        try {
            courseDescriptionModel.setCourseCoverList(PublishUtil.convertContentToCourseCover(majorCourse.getCoverSet()));
        } catch (Exception e) {
        }

        CourseCover cover;
        cover = null;
        // The first cover flagged as default wins. For covers [A, B(default), C(default)], B is
        // chosen.
        for (CourseCover courseCover : courseDescriptionModel.getCourseCoverList()) {
            if (courseCover.isDefaultCover()) {
                cover = courseCover;
                break;
            }
        }
        // With no default cover, a placeholder is used that has empty image and video URLs and
        // needUpload false, so cover is never null after this point.
        if (cover == null) {
            cover = CourseCover.newBuilder()
                    .imageUrl("")
                    .videoUrl("")
                    .needUpload(false)
                    .build();
        }


        try {
            // Article nodes come from the moment's detail content, while the rich-text model comes
            // from the course backup. Both are kept on the description model.
            courseDescriptionModel.setArticleNodeList(PublishUtil.convertContentToArticle(moment.getDetailBackup().getContent()));
        } catch (Exception e) {
        }

        try {
            courseDescriptionModel.setRteModel(RTEModel.newBuilder()
                    .content(majorCourse.getRichText())
                    .build());
        } catch (Exception e) {
        }

        // The schedule follows the same pattern as the description: article nodes from the
        // timetable, then rich text from the timetable rich text, each in its own try block.
        CourseScheduleModel courseScheduleModel = CourseScheduleModel.newBuilder()
                .build();
        try {
            courseScheduleModel.setArticleNodeList(PublishUtil.convertContentToArticle(majorCourse.getTimetable()));
        } catch (Exception e) {
        }
        try {
            courseScheduleModel.setRteModel(RTEModel.newBuilder()
                    .content(majorCourse.getTimetableRichText())
                    .build());
        } catch (Exception e) {
        }

        // 1: 按开班日期开班, 2: 按开班人数开班
        Integer openClassCondition = null;
        try {
            // Example: backend 1 becomes OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE (2), and backend
            // 2 becomes OPEN_CLASS_CONDITION_DEPEND_ON_POPULATION (1). Any other value, or an
            // exception, leaves null, and that null overrides the Builder default.
            switch (majorCourse.getTakeEffectCondition()) {
                case 1:
                    openClassCondition = MajorCourseFormModel.OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE;
                    break;
                case 2:
                    openClassCondition = MajorCourseFormModel.OPEN_CLASS_CONDITION_DEPEND_ON_POPULATION;
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {

        }

        ClassLocation classLocation;

        try {
            // Looks up the city by id. Any failure, including a lookup that returns null and then
            // throws on getCity, falls back to a location built with its builder defaults.
            City city = DummyDataUtil.getCityById(moment.getCityId());
            classLocation = ClassLocation.newBuilder()
                    .city(city.getCity())
                    .province(city.getProvince())
                    .id(city.getId())
                    .build();
        } catch (Exception e) {
            classLocation = ClassLocation.newBuilder()
                    .build();
        }

        // only editing (2) keeps the existing goods id
        String goodsId;
        // Types 1 and 3 and every other value give a null goods id.
        switch (operationType) {
            case 1:
                goodsId = null;
                break;
            case 2:
                goodsId = moment.getId();
                break;
            case 3:
                goodsId = null;
                break;
            default:
                goodsId = null;
                break;
        }

        // Numeric fields become strings, and a null number stays null. The one exception is
        // platformDividend, which becomes "" when missing. The dividend is stored as a fraction
        // and shown as a percentage: 0.15 is passed on as 15.0 before formatting. A null
        // consumption guarantee becomes false. This chain reads majorCourse directly; a missing
        // more backup gave an empty course above.
        return MajorCourseFormModel.newBuilder()
                .goodsId(goodsId)
                .title(moment.getTitle())
                .interestList(interestList)
                .industryList(industryList)
                .majorCourseType(majorCourseType)
                .openBuy(moment.getLetBuy())
                .classSize(majorCourse.getStudentMax() == null ? null : String.valueOf(majorCourse.getStudentMax()))
                .openClassCondition(openClassCondition)
                .minClassSize(majorCourse.getStudentMin() == null ? null : String.valueOf(majorCourse.getStudentMin()))
                .confirmDate(majorCourse.getConfirmStartClassDate())
                .startClassDate(majorCourse.getStartDate())
                .endClassDate(majorCourse.getEndDate())
                .classLocation(classLocation)
                .suitablePeople(majorCourse.getSuitablePopulation())
                .suitableLearnAge(majorCourse.getLearningAges())
                .learnTarget(majorCourse.getLearningGoals())
                .price(majorCourse.getPrice() == null ? null : StringUtils.priceFormatEscapeRedundantTailZero(majorCourse.getPrice().doubleValue()))
                .platformDividend(majorCourse.getDivisionProportion() == null ? "" : StringUtils.platformDividendFormat(majorCourse.getDivisionProportion().doubleValue() * 100))
                .courseNumber(majorCourse.getClassCount() == null ? null : String.valueOf(majorCourse.getClassCount()))
                .traingCardList(traingCardList)
                .singlePrice(majorCourse.getUnitPrice() == null ? null : StringUtils.priceFormatEscapeRedundantTailZero(majorCourse.getUnitPrice().doubleValue()))
                .courseDescriptionModel(courseDescriptionModel)
                .cover(cover)
                .courseScheduleModel(courseScheduleModel)
                .operationType(operationType)
                .singleClassDuration(majorCourse.getDruationPerClass() == null ? null : String.valueOf(majorCourse.getDruationPerClass()))
                .guaranteeItemList(guaranteeItemList)
                .joinConsumptionSecurityPlan(majorCourse.getConsumptionGuarantee() == null
                        ? false
                        : majorCourse.getConsumptionGuarantee())
                .build();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor field for field; a
     * mismatch would shift every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.title);
        // writeTypedList records a null list as null. createTypedArrayList then returns null, and
        // a non-null list comes back as an ArrayList rather than the LinkedList the Builder uses.
        dest.writeTypedList(this.interestList);
        dest.writeTypedList(this.industryList);
        // Boxed fields go through writeValue, so a null Boolean, Integer or Long survives the
        // round trip instead of failing on unboxing.
        dest.writeValue(this.openBuy);
        dest.writeString(this.classSize);
        dest.writeValue(this.openClassCondition);
        dest.writeString(this.minClassSize);
        dest.writeValue(this.confirmDate);
        dest.writeValue(this.startClassDate);
        dest.writeValue(this.endClassDate);
        // Nested models are written with the same flags and are read back with their own class
        // loaders in the constructor.
        dest.writeParcelable(this.classLocation, flags);
        dest.writeString(this.suitableLearnAge);
        dest.writeString(this.learnTarget);
        dest.writeString(this.suitablePeople);
        dest.writeString(this.price);
        dest.writeString(this.platformDividend);
        dest.writeString(this.courseNumber);
        dest.writeTypedList(this.traingCardList);
        dest.writeString(this.singlePrice);
        dest.writeParcelable(this.courseDescriptionModel, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.courseScheduleModel, flags);
        dest.writeInt(this.operationType);
        dest.writeString(this.singleClassDuration);
        // The boolean is written as one byte, 1 or 0. It is read back as true for any non-zero
        // byte.
        dest.writeByte(this.joinConsumptionSecurityPlan ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.guaranteeItemList);
        dest.writeParcelable(this.majorCourseType, flags);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any change to one method must be
     * mirrored in the other.
     */
    protected MajorCourseFormModel(Parcel in) {
        this.goodsId = in.readString();
        this.title = in.readString();
        this.interestList = in.createTypedArrayList(Interest.CREATOR);
        this.industryList = in.createTypedArrayList(Interest.CREATOR);
        // readValue returns Object, so each boxed field is cast back; a null written by writeValue
        // comes back as null.
        this.openBuy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.classSize = in.readString();
        this.openClassCondition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minClassSize = in.readString();
        this.confirmDate = (Long) in.readValue(Long.class.getClassLoader());
        this.startClassDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endClassDate = (Long) in.readValue(Long.class.getClassLoader());
        this.classLocation = in.readParcelable(ClassLocation.class.getClassLoader());
        this.suitableLearnAge = in.readString();
        this.learnTarget = in.readString();
        this.suitablePeople = in.readString();
        this.price = in.readString();
        this.platformDividend = in.readString();
        this.courseNumber = in.readString();
        this.traingCardList = in.createTypedArrayList(TraingCard.CREATOR);
        this.singlePrice = in.readString();
        this.courseDescriptionModel = in.readParcelable(CourseDescriptionModel.class.getClassLoader());
        this.cover = in.readParcelable(CourseCover.class.getClassLoader());
        this.courseScheduleModel = in.readParcelable(CourseScheduleModel.class.getClassLoader());
        this.operationType = in.readInt();
        this.singleClassDuration = in.readString();
        this.joinConsumptionSecurityPlan = in.readByte() != 0;
        this.guaranteeItemList = in.createTypedArrayList(GuaranteeItem.CREATOR);
        this.majorCourseType = in.readParcelable(MajorCourseType.class.getClassLoader());
    }

    /**
     * Supplies defaults that differ from the no-arg constructor. Lists start empty rather than
     * null, nested models are pre-built, and some text fields start as "".
     */
    public static final class Builder {
        private String goodsId = null;
        private String title = null;
        /**
         * Purchase is open by default when no value is given.
         */
        private Boolean openBuy = true;
        private String classSize = null;
        /**
         * Defaults to the open-date condition. parse always sets this field, even to null, so this
         * default applies only to forms built without parse.
         */
        private Integer openClassCondition = OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE;
        private String minClassSize = null;
        private Long confirmDate = null;
        private Long startClassDate = null;
        private Long endClassDate = null;
        private ClassLocation classLocation = null;
        /**
         * These three descriptive texts default to "", while numeric-like text fields default to
         * null.
         */
        private String suitableLearnAge = "";
        private String suitablePeople = "";
        private String learnTarget = "";
        private String price = null;
        private String courseNumber = null;
        private List<TraingCard> traingCardList = new LinkedList<>();
        private String singlePrice = null;
        private CourseCover cover = null;
        /**
         * Built once when the Builder is created. Every build call on the same Builder therefore
         * shares these two model instances.
         */
        private CourseDescriptionModel courseDescriptionModel = CourseDescriptionModel.newBuilder().build();
        private CourseScheduleModel courseScheduleModel = CourseScheduleModel.newBuilder().build();
        /**
         * Empty string matches what parse uses when the dividend is missing.
         */
        private String platformDividend = "";
        /**
         * Operation type defaults to 1, which pairs with the null default goods id, the same
         * pairing parse produces for type 1.
         */
        private int operationType = 1;
        private String singleClassDuration = null;
        private List<GuaranteeItem> guaranteeItemList = new LinkedList<>();
        private MajorCourseType majorCourseType = MajorCourseType.newBuilder().build();
        private boolean joinConsumptionSecurityPlan = false;
        private List<Interest> interestList = new LinkedList<>();
        private List<Interest> industryList = new LinkedList<>();

        private Builder() {
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder interestList(List<Interest> val) {
            interestList = val;
            return this;
        }

        public Builder industryList(List<Interest> val) {
            industryList = val;
            return this;
        }

        public Builder openBuy(Boolean val) {
            openBuy = val;
            return this;
        }

        public Builder classSize(String val) {
            classSize = val;
            return this;
        }

        public Builder openClassCondition(Integer val) {
            openClassCondition = val;
            return this;
        }

        public Builder minClassSize(String val) {
            minClassSize = val;
            return this;
        }

        public Builder confirmDate(Long val) {
            confirmDate = val;
            return this;
        }

        public Builder startClassDate(Long val) {
            startClassDate = val;
            return this;
        }

        public Builder endClassDate(Long val) {
            endClassDate = val;
            return this;
        }

        public Builder classLocation(ClassLocation val) {
            classLocation = val;
            return this;
        }

        public Builder suitableLearnAge(String val) {
            suitableLearnAge = val;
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

        public Builder price(String val) {
            price = val;
            return this;
        }

        public Builder platformDividend(String val) {
            platformDividend = val;
            return this;
        }

        public Builder courseNumber(String val) {
            courseNumber = val;
            return this;
        }

        public Builder traingCardList(List<TraingCard> val) {
            traingCardList = val;
            return this;
        }

        public Builder singlePrice(String val) {
            singlePrice = val;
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

        public Builder courseScheduleModel(CourseScheduleModel val) {
            courseScheduleModel = val;
            return this;
        }

        public Builder operationType(int val) {
            operationType = val;
            return this;
        }

        public Builder singleClassDuration(String val) {
            singleClassDuration = val;
            return this;
        }

        public Builder joinConsumptionSecurityPlan(boolean val) {
            joinConsumptionSecurityPlan = val;
            return this;
        }

        public Builder guaranteeItemList(List<GuaranteeItem> val) {
            guaranteeItemList = val;
            return this;
        }

        public Builder majorCourseType(MajorCourseType val) {
            majorCourseType = val;
            return this;
        }

        /**
         * Each call creates a new model, but it shares the lists and nested models currently held
         * by this Builder.
         */
        public MajorCourseFormModel build() {
            return new MajorCourseFormModel(this);
        }
    }
}
