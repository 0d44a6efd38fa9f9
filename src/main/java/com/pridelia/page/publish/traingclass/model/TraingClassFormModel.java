/*
 * Holds the state of a training-class publish form and carries it between Android components as a
 * Parcelable. An instance comes either from the Builder, which fills in defaults for a new form,
 * or from parse, which rebuilds a form from a stored Moment. parse sorts the moment's tags by
 * group type, maps its guarantees, decodes its JSON more backup into a TrainingCourse and turns
 * that course's numbers into form strings. writeToParcel and the Parcel constructor must handle
 * fields in the same order with matching calls. Setters and builder methods store the references
 * they are given, so lists passed in are shared with the caller.
 */
package com.pridelia.page.publish.traingclass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.city.model.City;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.page.publish.coursedescription.model.CourseCover;
import com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel;
import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.selectinterest.model.PublishIndustryItem;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selectlearntarget.model.SelectLearnTargetItem;
import com.pridelia.page.publish.selectsuitablelearnage.model.SuitableLearnAgeItem;
import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

/**
 * Counts, prices, the dividend and the duration are kept as text so form inputs can hold them
 * directly, while dates and flags stay boxed so that null can mean unset.
 */
public class TraingClassFormModel implements Parcelable {

    /**
     * 开课条件依据 人数
     */
    public static final int OPEN_CLASS_CONDITION_DEPEND_ON_POPULATION = 1;
    /**
     * 开课条件依据 日期
     */
    public static final int OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE = 2;

    /**
     * 商品id
     */
    String goodsId;
    /**
     * 商品标题
     */
    String title;
    /**
     * 所属领域item
     */
    PublishInterestItem publishInterestItem;
    /**
     * 开始购买
     */
    Boolean openBuy;
    /**
     * 开班人数
     */
    String classSize;
    /**
     * 开课条件依据
     */
    Integer openClassCondition;
    /**
     * 最低开班人数
     */
    String minClassSize;
    /**
     * 确认开课的时间
     */
    Long confirmDate;
    /**
     * 开始上课的时间
     */
    Long startClassDate;
    /**
     * 最晚上课的时间
     */
    Long endClassDate;

    /**
     * 上课地点
     */
    ClassLocation classLocation;
    /**
     * 适合学员年龄列表
     */
    List<SuitableLearnAgeItem> suitableLearnAgeItemList;
    /**
     * 学习目标item 集合
     */
    List<SelectLearnTargetItem> selectLearnTargetItemList;
    /**
     * 适合人群的item
     */
    SelectSuitablePeopleItem selectSuitablePeopleItem;
    /**
     * 选择标签
     */
    List<SelectTagItem> selectTagItemList;

    /**
     * 整个班级的售价
     */
    String price;
    /**
     * 平台方分成
     */
    String platformDividend;
    /**
     * 课程节数
     */
    String courseNumber;
    /**
     * 选择的训练卡
     */
    List<TraingCard> traingCardList;
    /**
     * 单节的价格
     */
    String singlePrice;

    /**
     * Carries the cover list and the article nodes of the course body. parse fills both, from the
     * course cover set and from the detail content, and leaves either one unchanged when its
     * conversion throws.
     */
    CourseDescriptionModel courseDescriptionModel;
    /**
     * The cover shown for the form. parse takes the first cover flagged as default from
     * courseDescriptionModel's list, or else builds an empty cover with blank image and video and
     * no upload pending.
     */
    CourseCover cover;
    /**
     * Holds the timetable as article nodes, converted in parse from the course timetable text.
     */
    CourseScheduleModel courseScheduleModel;

    /**
     * Form mode. parse reads 1 as new, 2 as edit and 3 as copy-and-create, and only 2 keeps the
     * moment id as goodsId. It is a primitive, so it is 0 after the no-arg constructor and 1 from
     * the builder default.
     */
    int operationType;
    /**
     * Per-class duration as text, copied from the course value in parse; it is null when that
     * value is null.
     */
    String singleClassDuration;
    /**
     * Guarantee entries, each holding an id, a title and content taken from the moment detail's
     * guarantees, in their stored order.
     */
    List<GuaranteeItem> guaranteeItemList;


    /**
     * Leaves every field null, openBuy and openClassCondition included, and operationType 0; the
     * Builder supplies the new-form defaults instead.
     */
    public TraingClassFormModel() {
    }


    /**
     * Routes each builder value through its setter, so the model holds the builder's own list and
     * item references, not copies of them.
     */
    private TraingClassFormModel(Builder builder) {
        setGoodsId(builder.goodsId);
        setTitle(builder.title);
        setPublishInterestItem(builder.publishInterestItem);
        setOpenBuy(builder.openBuy);
        setClassSize(builder.classSize);
        setOpenClassCondition(builder.openClassCondition);
        setMinClassSize(builder.minClassSize);
        setConfirmDate(builder.confirmDate);
        setStartClassDate(builder.startClassDate);
        setEndClassDate(builder.endClassDate);
        setClassLocation(builder.classLocation);
        setSuitableLearnAgeItemList(builder.suitableLearnAgeItemList);
        setSelectLearnTargetItemList(builder.selectLearnTargetItemList);
        setSelectSuitablePeopleItem(builder.selectSuitablePeopleItem);
        setSelectTagItemList(builder.selectTagItemList);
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
        setGuaranteeItemList(builder.guaranteeItemList);
    }

    /**
     * Returns a builder already loaded with new-form defaults, so callers set only the fields that
     * differ.
     */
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

    public PublishInterestItem getPublishInterestItem() {
        return publishInterestItem;
    }

    public void setPublishInterestItem(PublishInterestItem publishInterestItem) {
        this.publishInterestItem = publishInterestItem;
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

    /**
     * May be null after parse when the stored condition code was unrecognised or missing;
     * otherwise it is one of the two constants above.
     */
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

    public List<SuitableLearnAgeItem> getSuitableLearnAgeItemList() {
        return suitableLearnAgeItemList;
    }

    public void setSuitableLearnAgeItemList(List<SuitableLearnAgeItem> suitableLearnAgeItemList) {
        this.suitableLearnAgeItemList = suitableLearnAgeItemList;
    }

    public List<SelectLearnTargetItem> getSelectLearnTargetItemList() {
        return selectLearnTargetItemList;
    }

    public void setSelectLearnTargetItemList(List<SelectLearnTargetItem> selectLearnTargetItemList) {
        this.selectLearnTargetItemList = selectLearnTargetItemList;
    }

    public SelectSuitablePeopleItem getSelectSuitablePeopleItem() {
        return selectSuitablePeopleItem;
    }

    public void setSelectSuitablePeopleItem(SelectSuitablePeopleItem selectSuitablePeopleItem) {
        this.selectSuitablePeopleItem = selectSuitablePeopleItem;
    }

    public List<SelectTagItem> getSelectTagItemList() {
        return selectTagItemList;
    }

    public void setSelectTagItemList(List<SelectTagItem> selectTagItemList) {
        this.selectTagItemList = selectTagItemList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Percentage text. For example, a stored proportion of 0.05 is multiplied by 100 and the text
     * is formatted from 5.0; when the proportion is missing, the text is formatted from 3.0.
     */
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

    public List<GuaranteeItem> getGuaranteeItemList() {
        return guaranteeItemList;
    }

    public void setGuaranteeItemList(List<GuaranteeItem> guaranteeItemList) {
        this.guaranteeItemList = guaranteeItemList;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor must read each field at
        // the same position with the matching call: readString, readValue, readParcelable,
        // createTypedArrayList or readInt. A new field has to be added at the same spot in both
        // methods.
        dest.writeString(this.goodsId);
        dest.writeString(this.title);
        dest.writeParcelable(this.publishInterestItem, flags);
        // writeValue keeps the boxed Boolean, Integer and Long fields able to carry null, which
        // writeInt or writeLong could not do.
        dest.writeValue(this.openBuy);
        dest.writeString(this.classSize);
        dest.writeValue(this.openClassCondition);
        dest.writeString(this.minClassSize);
        dest.writeValue(this.confirmDate);
        dest.writeValue(this.startClassDate);
        dest.writeValue(this.endClassDate);
        dest.writeParcelable(this.classLocation, flags);
        dest.writeTypedList(this.suitableLearnAgeItemList);
        dest.writeTypedList(this.selectLearnTargetItemList);
        dest.writeParcelable(this.selectSuitablePeopleItem, flags);
        dest.writeTypedList(this.selectTagItemList);
        dest.writeString(this.price);
        dest.writeString(this.platformDividend);
        dest.writeString(this.courseNumber);
        dest.writeTypedList(this.traingCardList);
        dest.writeString(this.singlePrice);
        dest.writeParcelable(this.courseDescriptionModel, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.courseScheduleModel, flags);
        // operationType is a primitive, so writeInt is enough here; it pairs with readInt in the
        // constructor.
        dest.writeInt(this.operationType);
        dest.writeString(this.singleClassDuration);
        dest.writeTypedList(this.guaranteeItemList);
    }

    /**
     * Rebuilds a model written by writeToParcel. Each read consumes the next value in the parcel,
     * so one missed or reordered read shifts every later field.
     */
    protected TraingClassFormModel(Parcel in) {
        this.goodsId = in.readString();
        this.title = in.readString();
        this.publishInterestItem = in.readParcelable(PublishInterestItem.class.getClassLoader());
        // readValue returns Object, so each cast must match the boxed type that writeValue stored;
        // a null that was written comes back as null.
        this.openBuy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.classSize = in.readString();
        this.openClassCondition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minClassSize = in.readString();
        this.confirmDate = (Long) in.readValue(Long.class.getClassLoader());
        this.startClassDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endClassDate = (Long) in.readValue(Long.class.getClassLoader());
        this.classLocation = in.readParcelable(ClassLocation.class.getClassLoader());
        // createTypedArrayList returns an ArrayList, while the builder and parse create
        // LinkedLists, so code using these lists can rely only on the List interface.
        this.suitableLearnAgeItemList = in.createTypedArrayList(SuitableLearnAgeItem.CREATOR);
        this.selectLearnTargetItemList = in.createTypedArrayList(SelectLearnTargetItem.CREATOR);
        this.selectSuitablePeopleItem = in.readParcelable(SelectSuitablePeopleItem.class.getClassLoader());
        this.selectTagItemList = in.createTypedArrayList(SelectTagItem.CREATOR);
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
        this.guaranteeItemList = in.createTypedArrayList(GuaranteeItem.CREATOR);
    }

    /**
     * The Parcelable contract requires this static field named CREATOR; Android uses it to
     * recreate single instances and arrays from a Parcel.
     */
    public static final Creator<TraingClassFormModel> CREATOR = new Creator<TraingClassFormModel>() {
        @Override
        public TraingClassFormModel createFromParcel(Parcel source) {
            return new TraingClassFormModel(source);
        }

        @Override
        public TraingClassFormModel[] newArray(int size) {
            return new TraingClassFormModel[size];
        }
    };

    /**
     * Rebuilds a form model from a stored Moment for the given operation type. Tags become form
     * items by group type, guarantees become guarantee items, and the more backup JSON is decoded
     * into a TrainingCourse. That course supplies the class sizes, dates, prices and cards, and
     * the city id is turned into a location. Several steps sit in their own try blocks, so a
     * failure in one part leaves only that part at its default instead of aborting the whole
     * parse.
     */
    public static TraingClassFormModel parse(Moment moment, int operationType) {
        List<TagBackup> tagBackupList = moment.getTags();
        // Starts from empty items, so a moment without a matching tag still yields non-null
        // interest and suitable-people objects.
        SelectSuitablePeopleItem selectSuitablePeopleItem = SelectSuitablePeopleItem.newBuilder().build();
        List<SelectLearnTargetItem> selectLearnTargetItemList = new LinkedList<>();
        List<SelectTagItem> selectTagItemList = new LinkedList<>();
        List<SuitableLearnAgeItem> suitableLearnAgeItemList = new LinkedList<>();
        PublishInterestItem publishInterestItem = PublishInterestItem.newBuilder().build();
        // Gives the interest an empty parent industry, so the parent can be read even when no
        // category tag exists.
        publishInterestItem.setParent(PublishIndustryItem.newBuilder().build());
        for (TagBackup tagBackup : tagBackupList) {
            // Null entries in the tag list are skipped.
            if (tagBackup == null) {
                continue;
            }
            // Group types not listed below are ignored. In the single-valued groups, category and
            // applicable_people, each later tag of the group overwrites the earlier one, so the
            // last one wins; the list groups keep every tag in list order.
            switch (tagBackup.getGroupType()) {
                case "category": //所属领域
                    publishInterestItem.setId(tagBackup.getId());
                    publishInterestItem.setTitle(tagBackup.getName());
                    // The category tag's sub-group fields supply the parent industry's id and
                    // title.
                    publishInterestItem.setParent(PublishIndustryItem.newBuilder()
                            .id(tagBackup.getSubGroupType())
                            .title(tagBackup.getSubGroupName())
                            .build());
                    break;
                case "applicable_people": //适合人群
                    selectSuitablePeopleItem.setId(tagBackup.getId());
                    selectSuitablePeopleItem.setTitle(tagBackup.getName());
                    break;
                case "learning_goals": //学习目标
                    selectLearnTargetItemList.add(SelectLearnTargetItem.newBuilder()
                            .id(tagBackup.getId())
                            .title(tagBackup.getName())
                            .build());
                    break;
                case "learning_ages": //适合学习年龄
                    suitableLearnAgeItemList.add(SuitableLearnAgeItem.newBuilder()
                            .id(tagBackup.getId())
                            .title(tagBackup.getName())
                            .build());
                    break;
                case "others": //其他标签
                    selectTagItemList.add(SelectTagItem.newBuilder()
                            .id(tagBackup.getId())
                            .name(tagBackup.getName())
                            .build());
                    break;
            }
        }
        //保障事项
        List<GuaranteeItem> guaranteeItemList = new LinkedList<>();
        // Each guarantee's name becomes the item title and its detail becomes the content, in the
        // moment's order.
        List<Guarantee> guaranteeList = moment.getDetailBackup().getGuarantee();
        for (Guarantee guarantee : guaranteeList) {
            guaranteeItemList.add(GuaranteeItem.newBuilder()
                    .id(guarantee.getId())
                    .title(guarantee.getName())
                    .content(guarantee.getDetail())
                    .build());
        }

        // A null parse result is replaced by an empty course, so the getters below and in the
        // final builder chain can be called on it directly.
        TrainingCourse trainingCourse = JSON.parseObject(moment.getMoreBackup(), TrainingCourse.class);
        if (trainingCourse == null) {
            trainingCourse = new TrainingCourse();
        }
        List<TraingCard> traingCardList = new LinkedList<>();
        try {
            List<CardBackup> cardBackupList = trainingCourse.getBindCardBackup();
            for (CardBackup cardBackup : cardBackupList) {
                int type;
                // Card type strings map to numeric types: time_card is 1, measured_card is 2,
                // rechargeable_card is 3, and any unrecognized string falls back to 2. A null type
                // also falls back to 2. The outer catch turns a missing course
                // or card list into an empty card list.
                switch (cardBackup.getCardType() == null ? "" : cardBackup.getCardType()) {
                    case "time_card":
                        type = 1;
                        break;
                    case "measured_card":
                        type = 2;
                        break;
                    case "rechargeable_card":
                        type = 3;
                        break;
                    default:
                        type = 2;
                        break;
                }
                // Each card keeps its id and title together with the mapped numeric type; for
                // example, a card typed rechargeable_card becomes type 3.
                traingCardList.add(TraingCard.newBuilder()
                        .id(cardBackup.getId())
                        .type(type)
                        .title(cardBackup.getTitle())
                        .build());
            }
        } catch (Exception ex) {
        }

        //课程封面
        CourseDescriptionModel courseDescriptionModel = CourseDescriptionModel.newBuilder().build();
        try {
            // If the conversion throws, the description model's cover list stays as the builder
            // created it, and the loop below then reads that list.
            courseDescriptionModel.setCourseCoverList(PublishUtil.convertContentToCourseCover(trainingCourse.getCoverSet()));
        }catch (Exception ex){
        }
        CourseCover defaultCover = null;
        // Only the first cover flagged as default is used; any later default flags are ignored.
        for (CourseCover courseCover : courseDescriptionModel.getCourseCoverList()) {
            if (courseCover.isDefaultCover()) {
                defaultCover = courseCover;
                break;
            }
        }
        // Without a default cover, an empty one is used instead, with blank image and video URLs
        // and no upload pending, so cover is never null in the result.
        if (defaultCover == null) {
            defaultCover = CourseCover.newBuilder()
                    .imageUrl("")
                    .videoUrl("")
                    .needUpload(false)
                    .build();
        }
        try {
            // The moment's detail content becomes the description's article nodes; if the
            // conversion throws, they stay as built.
            courseDescriptionModel.setArticleNodeList(PublishUtil.convertContentToArticle(moment.getDetailBackup().getContent()));
        } catch (Exception ex) {
        }

        //课程时间安排
        CourseScheduleModel courseScheduleModel = CourseScheduleModel.newBuilder().build();
        try {
            // The timetable text becomes the schedule's article nodes; if the conversion throws,
            // they stay as built.
            courseScheduleModel.setArticleNodeList(PublishUtil.convertContentToArticle(trainingCourse.getTimetable()));
        } catch (Exception ex) {
        }
        //开课条件
        Integer openClassCondition = null;
        try {
            // The stored code runs opposite to this class's constants: stored 1 means date, which
            // is constant 2, and stored 2 means head count, which is constant 1. Any other value
            // leaves openClassCondition null. A null stored value throws when unboxed for the
            // switch, is caught, and also leaves null. That null then replaces the builder's date
            // default.
            switch (trainingCourse.getTakeEffectCondition()) {
                case 1://日期
                    openClassCondition = OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE;
                    break;
                case 2://人头
                    openClassCondition = OPEN_CLASS_CONDITION_DEPEND_ON_POPULATION;
                    break;
            }
        } catch (Exception ex) {
        }
        ClassLocation classLocation;
        try {
            // Any exception from the lookup or from reading the city's fields falls back to an
            // empty ClassLocation.
            City city = DummyDataUtil.getCityById(moment.getCityId());
            classLocation = ClassLocation.newBuilder()
                    .city(city.getCity())
                    .province(city.getProvince())
                    .id(city.getId())
                    .build();
        } catch (Exception ex) {
            classLocation = ClassLocation.newBuilder().build();
        }
        String goodsId = null;
        // Only editing (2) keeps the moment id. New (1), copy-and-create (3) and any other value
        // leave goodsId null.
        switch (operationType) {
            case 1://新建
                break;
            case 2://修改
                goodsId = moment.getId();
                break;
            case 3://复制新建
                break;
        }
        // A missing more backup gave an empty course above, so this chain reads trainingCourse
        // directly. Each boxed number is checked before String.valueOf because
        // String.valueOf on a null object returns the text "null", not null.
        return TraingClassFormModel.newBuilder()
                .goodsId(goodsId)
                .title(moment.getTitle())
                .publishInterestItem(publishInterestItem)
                .openBuy(moment.getLetBuy())
                .classSize(trainingCourse.getStudentMax() == null ? null : String.valueOf(trainingCourse.getStudentMax()))
                .openClassCondition(openClassCondition)
                .minClassSize(trainingCourse.getStudentMin() == null ? null : String.valueOf(trainingCourse.getStudentMin()))
                .confirmDate(trainingCourse.getConfirmStartClassDate())
                .startClassDate(trainingCourse.getStartDate())
                .endClassDate(trainingCourse.getEndDate())
                .classLocation(classLocation)
                .suitableLearnAgeItemList(suitableLearnAgeItemList)
                .selectLearnTargetItemList(selectLearnTargetItemList)
                .selectSuitablePeopleItem(selectSuitablePeopleItem)
                .selectTagItemList(selectTagItemList)
                .price(trainingCourse.getPrice() == null ? null :
                        StringUtils.priceFormatEscapeRedundantTailZero(trainingCourse.getPrice().doubleValue()))
                .platformDividend(trainingCourse.getDivisionProportion() == null ? StringUtils.priceFormatEscapeRedundantTailZero(3.0) :
                        StringUtils.platformDividendFormat(trainingCourse.getDivisionProportion().doubleValue() * 100))
                .courseNumber(trainingCourse.getClassCount() == null ? null : String.valueOf(trainingCourse.getClassCount()))
                .traingCardList(traingCardList)
                .singlePrice(trainingCourse.getUnitPrice() == null ? null :
                        StringUtils.priceFormatEscapeRedundantTailZero(trainingCourse.getUnitPrice().doubleValue()))
                .courseDescriptionModel(courseDescriptionModel)
                .cover(defaultCover)
                .courseScheduleModel(courseScheduleModel)
                .operationType(operationType)
                .singleClassDuration(trainingCourse.getDruationPerClass() == null ? null : String.valueOf(trainingCourse.getDruationPerClass()))
                .guaranteeItemList(guaranteeItemList)
                .build();
    }


    /**
     * Collects form values, starting from new-form defaults: openBuy true, the date-based open
     * condition, operationType 1, empty lists, an empty platformDividend, an interest item with an
     * empty parent industry, and fresh description and schedule models. Each builder creates its
     * own default objects, but build() hands them to the model by reference.
     */
    public final static class Builder {
        private String goodsId = null;
        private String title = null;
        private PublishInterestItem publishInterestItem = PublishInterestItem.newBuilder()
                .parent(PublishIndustryItem.newBuilder().build())
                .build();
        private Boolean openBuy = true;
        private String classSize = null;
        /**
         * Defaults to the date-based condition; parse always overrides it, with null when the
         * stored code is unknown.
         */
        private Integer openClassCondition = OPEN_CLASS_CONDITION_DEPEND_ON_OPEN_DATE;
        private String minClassSize = null;
        private Long confirmDate = null;
        private Long startClassDate = null;
        private Long endClassDate = null;
        private ClassLocation classLocation = null;
        private List<SuitableLearnAgeItem> suitableLearnAgeItemList = new LinkedList<>();
        private List<SelectLearnTargetItem> selectLearnTargetItemList = new LinkedList<>();
        private SelectSuitablePeopleItem selectSuitablePeopleItem = null;
        private List<SelectTagItem> selectTagItemList = new LinkedList<>();

        private String price = null;
        private String courseNumber = null;
        private List<TraingCard> traingCardList = new LinkedList<>();
        private String singlePrice = null;


        private CourseCover cover = null;
        private CourseDescriptionModel courseDescriptionModel = CourseDescriptionModel.newBuilder().build();
        private CourseScheduleModel courseScheduleModel = CourseScheduleModel.newBuilder().build();
        /**
         * Empty text rather than null, unlike the other string defaults; parse replaces it with
         * formatted text in both of its branches.
         */
        private String platformDividend = "";

        //新建
        private int operationType = 1;
        private String singleClassDuration = null;

        private List<GuaranteeItem> guaranteeItemList = new LinkedList<>();


        /**
         * Private, so builders are obtained only through newBuilder().
         */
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

        public Builder publishInterestItem(PublishInterestItem val) {
            publishInterestItem = val;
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

        /**
         * The list setters store the given list itself. Passing null replaces the empty default
         * with null, and writeToParcel then writes that as a null list.
         */
        public Builder suitableLearnAgeItemList(List<SuitableLearnAgeItem> val) {
            suitableLearnAgeItemList = val;
            return this;
        }

        public Builder selectLearnTargetItemList(List<SelectLearnTargetItem> val) {
            selectLearnTargetItemList = val;
            return this;
        }

        public Builder selectSuitablePeopleItem(SelectSuitablePeopleItem val) {
            selectSuitablePeopleItem = val;
            return this;
        }

        public Builder selectTagItemList(List<SelectTagItem> val) {
            selectTagItemList = val;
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

        public Builder guaranteeItemList(List<GuaranteeItem> val) {
            guaranteeItemList = val;
            return this;
        }

        /**
         * Creates the model through the private constructor. Building twice from one builder makes
         * both models share the same lists and items.
         */
        public TraingClassFormModel build() {
            return new TraingClassFormModel(this);
        }
    }
}
