/*
 * Holds one training-class record as an ORMLite row in the TraingClassDBModel table, and also
 * carries it between Android components as a Parcelable. Nested or list-shaped data such as the
 * interest, the class location and the bound cards is kept as fastjson text in plain string
 * columns, so code that reads those columns must parse them back itself. Instances come from
 * newBuilder(), whose build() copies every builder value into the model through the setters, or
 * from parse(), which turns a server Moment and the TrainingCourse JSON inside it into one builder
 * call. The Parcel constructor and writeToParcel share one fixed field order that must stay in
 * step.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.city.model.City;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.page.publish.selectinterest.model.PublishIndustryItem;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.LinkedList;
import java.util.List;

@DatabaseTable(tableName = "TraingClassDBModel")
public class TraingClassDBModel implements Parcelable {

    /**
     * Column names kept as constants so DAO queries can name these columns; each constant is also
     * the columnName of its field below, so changing a value here renames the actual database
     * column.
     */
    public static final String CONTROL_OPTION_FIELD = "controlOption";
    public static final String GOODS_ID_FIELD = "goodsId";
    public static final String ID_FIELD = "id";
    public static final String PROGRESS_STATUS_FIELD = "progressStatus";
    public static final String RETRY_COUNT_FIELD = "retryCount";
    public static final String ROUTER_FIELD = "router";
    public static final String TRAING_CARD_FIELD = "traingCard";
    public static final String USER_ID_FIELD = "userId";

    /**
     * Primary key of the table (id = true), so two rows cannot share an id; the builder defaults
     * it to an empty string and parse never sets it, while the no-arg constructor leaves it null.
     */
    @DatabaseField(columnName = ID_FIELD,id = true)
    String id;
    @DatabaseField(columnName = USER_ID_FIELD)
    String userId;
    @DatabaseField
    String title;
    @DatabaseField
    String interest;
    @DatabaseField
    boolean openBuy;
    @DatabaseField
    String classSize;
    /**
     * parse only ever stores 1 or 2 here, taken from the course's take-effect condition.
     */
    @DatabaseField
    int openClassCondition;
    @DatabaseField
    String minClassSize;
    /**
     * Boxed Long, unlike releaseDate, so an unknown date is stored and parceled as null instead of
     * 0.
     */
    @DatabaseField
    Long confirmDate;
    @DatabaseField
    Long startClassDate;
    @DatabaseField
    Long endClassDate;
    /**
     * LONG_STRING columns are stored as long text, so they are not held to the default string
     * column width; parse fills this one with a serialized ClassLocation object.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String classLocation;
    @DatabaseField(dataType = DataType.LONG_STRING)
    String suitableLearnAge;
    @DatabaseField(dataType = DataType.LONG_STRING)
    String learnTarget;
    @DatabaseField(dataType = DataType.LONG_STRING)
    String suitablePeople;
    /**
     * Not filled by parse, so it stays null for rows built from a Moment.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String tagJson;
    @DatabaseField
    String price;
    /**
     * Held as a percentage string: parse multiplies the server proportion by 100, so 0.05 is
     * stored as priceFormat(5.0).
     */
    @DatabaseField
    String platformDividend;
    @DatabaseField
    String courseNumber;
    /**
     * Serialized JSON array of TraingCard objects; parse writes "[]" when the course has no bound
     * cards.
     */
    @DatabaseField(columnName = TRAING_CARD_FIELD,dataType = DataType.LONG_STRING)
    String traingCard;
    @DatabaseField
    String singlePrice;
    @DatabaseField(dataType = DataType.LONG_STRING)
    String courseDesc;
    @DatabaseField
    String coverUrl;
    @DatabaseField
    String coverStoreKey;
    /**
     * Set to false by parse, because a parsed record takes its cover as an existing URL from the
     * Moment.
     */
    @DatabaseField
    boolean coverNeedUpload;
    @DatabaseField(dataType = DataType.LONG_STRING)
    String courseSchedule;
    @DatabaseField
    int publishOperationType;
    @DatabaseField
    String singleClassDuration;
    /**
     * Local status code; parse produces only 11, 12, 13, 14 or 16 from the Moment status.
     */
    @DatabaseField(columnName = PROGRESS_STATUS_FIELD)
    int progressStatus;
    @DatabaseField(columnName = CONTROL_OPTION_FIELD)
    int controlOption;
    @DatabaseField(columnName = GOODS_ID_FIELD)
    String goodsId;
    /**
     * Primitive long, so an unset release date is stored as 0 rather than null.
     */
    @DatabaseField
    long releaseDate;
    @DatabaseField(dataType = DataType.LONG_STRING)
    String guarantee;
    @DatabaseField(columnName = ROUTER_FIELD)
    String router;
    /**
     * parse leaves this at 0.
     */
    @DatabaseField(columnName = RETRY_COUNT_FIELD)
    int retryCount;
    float uploadedPercent=0f;
    /**
     * Also not a database column; parse fills it from the Moment remark, and it is lost when the
     * row is reloaded from the database.
     */
    String rejectReason;



    /**
     * Reachable only through Builder.build(). Values go through the setters rather than direct
     * field writes, so any logic later added to a setter also runs when a model is built.
     */
    private TraingClassDBModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setTitle(builder.title);
        setInterest(builder.interest);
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
        setTagJson(builder.tagJson);
        setPrice(builder.price);
        setPlatformDividend(builder.platformDividend);
        setCourseNumber(builder.courseNumber);
        setTraingCard(builder.traingCard);
        setSinglePrice(builder.singlePrice);
        setCourseDesc(builder.courseDesc);
        setCoverUrl(builder.coverUrl);
        setCoverStoreKey(builder.coverStoreKey);
        setCoverNeedUpload(builder.coverNeedUpload);
        setCourseSchedule(builder.courseSchedule);
        setPublishOperationType(builder.publishOperationType);
        setSingleClassDuration(builder.singleClassDuration);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setGoodsId(builder.goodsId);
        setReleaseDate(builder.releaseDate);
        setGuarantee(builder.guarantee);
        setRouter(builder.router);
        setRetryCount(builder.retryCount);
        setUploadedPercent(builder.uploadedPercent);
        setRejectReason(builder.rejectReason);
    }

    /**
     * Starts a fresh builder whose id and goodsId default to empty strings and all other values to
     * Java defaults.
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

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public boolean isOpenBuy() {
        return openBuy;
    }

    public void setOpenBuy(boolean openBuy) {
        this.openBuy = openBuy;
    }

    public String getClassSize() {
        return classSize;
    }

    public void setClassSize(String classSize) {
        this.classSize = classSize;
    }

    public int getOpenClassCondition() {
        return openClassCondition;
    }

    public void setOpenClassCondition(int openClassCondition) {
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

    public String getClassLocation() {
        return classLocation;
    }

    public void setClassLocation(String classLocation) {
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

    public String getTagJson() {
        return tagJson;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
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

    public String getTraingCard() {
        return traingCard;
    }

    public void setTraingCard(String traingCard) {
        this.traingCard = traingCard;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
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

    public String getCourseSchedule() {
        return courseSchedule;
    }

    public void setCourseSchedule(String courseSchedule) {
        this.courseSchedule = courseSchedule;
    }

    public int getPublishOperationType() {
        return publishOperationType;
    }

    public void setPublishOperationType(int publishOperationType) {
        this.publishOperationType = publishOperationType;
    }

    public String getSingleClassDuration() {
        return singleClassDuration;
    }

    public void setSingleClassDuration(String singleClassDuration) {
        this.singleClassDuration = singleClassDuration;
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

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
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
     * Static accessor for the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<TraingClassDBModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows; every field
     * starts at its Java default here, so id and goodsId are null rather than the builder's empty
     * string.
     */
    public TraingClassDBModel(){

    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding a field means adding a
     * read here and a write there at the same position, or every later field is read from the
     * wrong slot.
     */
    protected TraingClassDBModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        this.interest = in.readString();
        // Booleans travel as one byte: any nonzero byte reads back as true, matching the 1/0
        // written by writeToParcel.
        this.openBuy = in.readByte() != 0;
        this.classSize = in.readString();
        this.openClassCondition = in.readInt();
        this.minClassSize = in.readString();
        // The three dates are read back as boxed Longs, so a null date stays null after a round
        // trip through a Parcel.
        this.confirmDate = (Long) in.readValue(Long.class.getClassLoader());
        this.startClassDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endClassDate = (Long) in.readValue(Long.class.getClassLoader());
        this.classLocation = in.readString();
        this.suitableLearnAge = in.readString();
        this.learnTarget = in.readString();
        this.suitablePeople = in.readString();
        this.tagJson = in.readString();
        this.price = in.readString();
        this.platformDividend = in.readString();
        this.courseNumber = in.readString();
        this.traingCard = in.readString();
        this.singlePrice = in.readString();
        this.courseDesc = in.readString();
        this.coverUrl = in.readString();
        this.coverStoreKey = in.readString();
        this.coverNeedUpload = in.readByte() != 0;
        this.courseSchedule = in.readString();
        this.publishOperationType = in.readInt();
        this.singleClassDuration = in.readString();
        this.progressStatus = in.readInt();
        this.controlOption = in.readInt();
        this.goodsId = in.readString();
        // Read as a primitive long, matching writeLong, so releaseDate can never come back null.
        this.releaseDate = in.readLong();
        this.guarantee = in.readString();
        this.router = in.readString();
        this.retryCount = in.readInt();
        // uploadedPercent and rejectReason are not database columns, yet they are carried through
        // the Parcel, so they survive passing between components but not a database round trip.
        this.uploadedPercent = in.readFloat();
        this.rejectReason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.interest);
        // Encodes the boolean as 1 or 0 so the reader can rebuild it with a nonzero test.
        dest.writeByte(this.openBuy ? (byte) 1 : (byte) 0);
        dest.writeString(this.classSize);
        dest.writeInt(this.openClassCondition);
        dest.writeString(this.minClassSize);
        // writeValue keeps the Long date fields boxed, so confirmDate, startClassDate and
        // endClassDate may be null when this object is parceled.
        dest.writeValue(this.confirmDate);
        dest.writeValue(this.startClassDate);
        dest.writeValue(this.endClassDate);
        dest.writeString(this.classLocation);
        dest.writeString(this.suitableLearnAge);
        dest.writeString(this.learnTarget);
        dest.writeString(this.suitablePeople);
        dest.writeString(this.tagJson);
        dest.writeString(this.price);
        dest.writeString(this.platformDividend);
        dest.writeString(this.courseNumber);
        dest.writeString(this.traingCard);
        dest.writeString(this.singlePrice);
        dest.writeString(this.courseDesc);
        dest.writeString(this.coverUrl);
        dest.writeString(this.coverStoreKey);
        dest.writeByte(this.coverNeedUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.courseSchedule);
        dest.writeInt(this.publishOperationType);
        dest.writeString(this.singleClassDuration);
        dest.writeInt(this.progressStatus);
        dest.writeInt(this.controlOption);
        dest.writeString(this.goodsId);
        // Written as a primitive long, paired with readLong in the Parcel constructor.
        dest.writeLong(this.releaseDate);
        dest.writeString(this.guarantee);
        dest.writeString(this.router);
        dest.writeInt(this.retryCount);
        dest.writeFloat(this.uploadedPercent);
        dest.writeString(this.rejectReason);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances; createFromParcel just
     * hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<TraingClassDBModel> CREATOR = new Parcelable.Creator<TraingClassDBModel>() {
        @Override
        public TraingClassDBModel createFromParcel(Parcel source) {
            return new TraingClassDBModel(source);
        }

        @Override
        public TraingClassDBModel[] newArray(int size) {
            return new TraingClassDBModel[size];
        }
    };

    /**
     * Converts a server Moment into an unsaved model. Each part has its own fallback, so bad or
     * missing JSON, city or cards give default values instead of failing the whole conversion. The
     * user id comes from the current account, so a signed-in user is expected. Fields with no
     * source in the Moment (id, suitableLearnAge, learnTarget, suitablePeople, tagJson,
     * courseDesc, coverStoreKey, courseSchedule, publishOperationType, controlOption, guarantee,
     * retryCount, uploadedPercent) keep builder defaults.
     */
    public static TraingClassDBModel parse(Moment traingClassMoment){
        TrainingCourse trainingCourse;
        try{
            // The course details arrive as a JSON string inside the Moment; malformed JSON lands
            // in the catch and yields an empty TrainingCourse.
            trainingCourse=JSON.parseObject(traingClassMoment.getMoreBackup(),TrainingCourse.class);
        }catch (Exception e){
            trainingCourse=new TrainingCourse();
        }
        // Covers a null parse result, which does not pass through the catch, so the getter calls
        // below always have an object to work on.
        if (trainingCourse==null){
            trainingCourse=new TrainingCourse();
        }


        // Map the moment's server status to the local progress status
        int progressStatus;
        // Several server values share a local code: statuses 1 and 3 both give 13, while 4, 5 and
        // any unlisted value give 11; for example, status 7 becomes 11.
        switch (traingClassMoment.getStatus()){
            case 0:
                progressStatus=12;
                break;
            case 1:
                progressStatus=13;
                break;
            case 2:
                progressStatus=14;
                break;
            case 3:
                progressStatus=13;
                break;
            case 4:
                progressStatus=11;
                break;
            case 5:
                progressStatus=11;
                break;
            case 6:
                progressStatus=16;
                break;
            default:
                progressStatus=11;
        }

        // Start as empty strings, so if no tag matches the category the interest JSON still
        // carries empty titles rather than nulls.
        String interestTitle="";
        String industryTitle="";
        String industryId="";
        // The first non-null tag whose id equals the category id supplies the interest name and
        // its industry group; break stops there, so later tags with the same id are ignored.
        for(TagBackup tagBackup:traingClassMoment.getTags()){
            if(tagBackup!=null&&tagBackup.getId().equals(traingClassMoment.getCategoryId())){
                interestTitle=tagBackup.getName()==null?"":tagBackup.getName();
                industryId=tagBackup.getSubGroupType()==null?"":tagBackup.getSubGroupType();
                industryTitle=tagBackup.getSubGroupName()==null?"":tagBackup.getSubGroupName();
                break;
            }
        }
        // Packs the category id, its title and the parent industry into one item, which is
        // serialized into the interest column.
        PublishInterestItem interestItem=PublishInterestItem.newBuilder()
                .id(traingClassMoment.getCategoryId())
                .title(interestTitle)
                .parent(PublishIndustryItem.newBuilder()
                        .id(industryId)
                        .title(industryTitle)
                        .build())
                .build();

        // Take-effect condition 1 maps to open condition 2, condition 2 maps to 1
        int openClassConditionStatus=2;
        // Starts at 2; only condition 2 switches it to 1, so 1, any other value, or an exception
        // from the getter all leave it at 2.
        try{
            switch (trainingCourse.getTakeEffectCondition()){
                case 1:
                    openClassConditionStatus=2;
                    break;
                case 2:
                    openClassConditionStatus=1;
                    break;
            }
        }catch (Exception e){

        }

        String locationJson;
        try{
            // If the lookup throws, or returns null so that city.getId() throws, the catch stores
            // an empty ClassLocation instead, so the classLocation column always receives JSON
            // text.
            City city=DummyDataUtil.getCityById(traingClassMoment.getCityId());
            ClassLocation classLocation=ClassLocation.newBuilder()
                    .id(city.getId())
                    .city(city.getCity())
                    .province(city.getProvince())
                    .build();
            locationJson=JSON.toJSONString(classLocation);
        }catch (Exception e){
            ClassLocation classLocation=ClassLocation.newBuilder()
                    .build();
            locationJson=JSON.toJSONString(classLocation);
        }

        // Collects the bound cards in order, to be serialized into the traingCard column.
        List<TraingCard> traingCards=new LinkedList<>();
        try{
            // Any exception, such as a null card list, ends the loop; cards added before the
            // failure are kept, and with none the column gets "[]".
            for(CardBackup cardBackup:trainingCourse.getBindCardBackup()){
                int type;
                // A null card type is mapped to "" because switching on a null String throws;
                // time_card gives 1, measured_card 2, rechargeable_card 3, and anything else,
                // including "", gives 1.
                switch (cardBackup.getCardType()==null?"":cardBackup.getCardType()){
                    case "time_card":
                        type=1;
                        break;
                    case "measured_card":
                        type=2;
                        break;
                    case "rechargeable_card":
                        type=3;
                        break;
                    default:
                        type=1;
                        break;
                }
                traingCards.add(TraingCard.newBuilder()
                        .id(cardBackup.getId())
                        .type(type)
                        .title(cardBackup.getTitle())
                        .build());
            }
        }catch (Exception e){

        }
        // The null checks keep missing numbers as null, since String.valueOf on a null Integer
        // would store the text "null". The dividend defaults to priceFormat(3d) when the
        // proportion is missing, or else is the proportion times 100, so 0.2 becomes
        // priceFormat(20.0). The cover is the first cover URL, or "" when the list is empty;
        // goodsId is the Moment id and rejectReason its remark.
        return newBuilder()
                .userId(AccountUtil.getCurrentUser().getId())
                .title(traingClassMoment.getTitle())
                .interest(JSON.toJSONString(interestItem))
                .openBuy(traingClassMoment.getLetBuy())
                .classSize(trainingCourse.getStudentMax()==null?null:String.valueOf(trainingCourse.getStudentMax()))
                .openClassCondition(openClassConditionStatus)
                .minClassSize(trainingCourse.getStudentMin()==null?null:String.valueOf(trainingCourse.getStudentMin()))
                .confirmDate(trainingCourse.getConfirmStartClassDate())
                .startClassDate(trainingCourse.getStartDate())
                .endClassDate(trainingCourse.getEndDate())
                .classLocation(locationJson)
                .price(trainingCourse.getPrice()==null?null:StringUtils.priceFormat(trainingCourse.getPrice().doubleValue()))
                .platformDividend(trainingCourse.getDivisionProportion()==null?StringUtils.priceFormat(3d):StringUtils.priceFormat(trainingCourse.getDivisionProportion().doubleValue()*100))
                .courseNumber(trainingCourse.getClassCount()==null?null:String.valueOf(trainingCourse.getClassCount()))
                .traingCard(JSON.toJSONString(traingCards))
                .singlePrice(trainingCourse.getUnitPrice()==null?null:StringUtils.priceFormat(trainingCourse.getUnitPrice().doubleValue()))
                .coverUrl(ListUtil.isEmpty(traingClassMoment.getCover())?"":traingClassMoment.getCover().get(0))
                .coverNeedUpload(false)
                .singleClassDuration(trainingCourse.getDruationPerClass()==null?null:String.valueOf(trainingCourse.getDruationPerClass()))
                .progressStatus(progressStatus)
                .goodsId(traingClassMoment.getId())
                .releaseDate(traingClassMoment.getOnsellTime())
                .router(traingClassMoment.getRouter())
                .rejectReason(traingClassMoment.getRemark())
                .build();
    }


    /**
     * Fluent builder: each method stores one value and returns this, with no validation. Unset
     * values keep the defaults below, and build() can be called repeatedly.
     */
    public static final class Builder {
        /**
         * Empty rather than null, so a built model has a non-null primary key even when id() is
         * never called.
         */
        private String id="";
        private String userId;
        private String title;
        private String interest;
        private boolean openBuy;
        private String classSize;
        private int openClassCondition;
        private String minClassSize;
        private Long confirmDate;
        private Long startClassDate;
        private Long endClassDate;
        private String classLocation;
        private String suitableLearnAge;
        private String learnTarget;
        private String suitablePeople;
        private String tagJson;
        private String price;
        private String platformDividend;
        private String courseNumber;
        private String traingCard;
        private String singlePrice;
        private String courseDesc;
        private String coverUrl;
        private String coverStoreKey;
        private boolean coverNeedUpload;
        private String courseSchedule;
        private int publishOperationType;
        private String singleClassDuration;
        private int progressStatus;
        private int controlOption;
        /**
         * Also defaults to empty, so a built model never has a null goodsId unless one is set
         * explicitly.
         */
        private String goodsId="";
        private long releaseDate;
        private String guarantee;
        private String router;
        private int retryCount;
        private float uploadedPercent;
        private String rejectReason;

        /**
         * Private, so builders are obtained only through TraingClassDBModel.newBuilder().
         */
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

        public Builder interest(String val) {
            interest = val;
            return this;
        }

        public Builder openBuy(boolean val) {
            openBuy = val;
            return this;
        }

        public Builder classSize(String val) {
            classSize = val;
            return this;
        }

        public Builder openClassCondition(int val) {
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

        public Builder classLocation(String val) {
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

        public Builder tagJson(String val) {
            tagJson = val;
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

        public Builder traingCard(String val) {
            traingCard = val;
            return this;
        }

        public Builder singlePrice(String val) {
            singlePrice = val;
            return this;
        }

        /**
         * Sets the courseDesc field; the method name differs from the field and getter names.
         */
        public Builder courseDescJson(String val) {
            courseDesc = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder coverStoreKey(String val) {
            coverStoreKey = val;
            return this;
        }

        public Builder coverNeedUpload(boolean val) {
            coverNeedUpload = val;
            return this;
        }

        /**
         * Sets the courseSchedule field; again the builder name differs from the field name.
         */
        public Builder courseScheduleJson(String val) {
            courseSchedule = val;
            return this;
        }

        public Builder publishOperationType(int val) {
            publishOperationType = val;
            return this;
        }

        public Builder singleClassDuration(String val) {
            singleClassDuration = val;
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

        public Builder releaseDate(long val) {
            releaseDate = val;
            return this;
        }

        public Builder guarantee(String val) {
            guarantee = val;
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
        /**
         * Carried only in memory and through a Parcel, since the matching model field is not a
         * database column.
         */
        public Builder uploadedPercent(float uploadedPercent) {
            this.uploadedPercent = uploadedPercent;
            return this;
        }

        /**
         * Like uploadedPercent, this value lives in memory and in a Parcel but is not stored as a
         * column.
         */
        public Builder rejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
            return this;
        }

        /**
         * Creates a new model on each call, copying the builder's current values, so one builder
         * can produce several independent instances.
         */
        public TraingClassDBModel build() {
            return new TraingClassDBModel(this);
        }
    }
}
