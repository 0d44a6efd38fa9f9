/*
 * Represents a major course as one ORMLite table row, as a Parcelable that can be passed between
 * Android components, and as an item for a multi-type list adapter. Instances come from three
 * paths: ORMLite's no-argument constructor when rows are loaded, the Parcel constructor reached
 * through CREATOR, and the Builder, whose private constructor copies every builder field through
 * the setters. parse turns a server Moment into a row by decoding its JSON backup into a
 * MajorCourse, sorting its tags, mapping server codes to local ones and storing lists as JSON
 * strings. writeToParcel and the Parcel constructor share one field order, so a field added to one
 * must go into the other at the same position.
 */
package com.pridelia.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pridelia.city.model.City;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.LinkedList;
import java.util.List;

@DatabaseTable(tableName = "MajorCourseDBModel")
public class MajorCourseDBModel implements Parcelable, MultiItemEntity {
    /**
     * Column name of the primary key; the annotation on id uses this constant, so any query on the
     * key must use the same string.
     */
    public static final String ID = "id";
    /**
     * Rebuilds instances on the receiving side of a Parcel by handing the Parcel to the protected
     * constructor, which reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<MajorCourseDBModel> CREATOR = new Parcelable.Creator<MajorCourseDBModel>() {
        @Override
        public MajorCourseDBModel createFromParcel(Parcel source) {
            return new MajorCourseDBModel(source);
        }

        @Override
        public MajorCourseDBModel[] newArray(int size) {
            return new MajorCourseDBModel[size];
        }
    };
    /**
     * Each of these names is the columnName of one annotated field below; changing a value renames
     * that column in the stored table.
     */
    public static final String JOIN_CONSUMPTION_SECURITY_PLAN = "joinConsumptionSecurityPlan";
    public static final String USER_ID = "userId";
    public static final String TRAING_CARD = "traingCard";
    public static final String PROGRESS_STATUS = "progressStatus";
    public static final String CONTROL_OPTION = "controlOption";
    public static final String GOODS_ID = "goodsId";
    public static final String ROUTER = "router";
    public static final String RETRY_COUNT = "retryCount";
    double salesVolume;
    /**
     * 标识信息
     */
    @DatabaseField(columnName = ID, id = true)
    String id;
    /**
     * Not a column; parse fills it from the moment's remark and it survives only through the
     * Parcel.
     */
    String rejectReason;
    /**
     * userId
     */
	@DatabaseField(columnName = USER_ID)
    String userId;

    /**
     * 加入消保计划
     */
    @DatabaseField(columnName = JOIN_CONSUMPTION_SECURITY_PLAN)
    boolean joinConsumptionSecurityPlan;


    /**
     * title
     */
    @DatabaseField
    String title;
    /**
     * 爱好
     */
    @DatabaseField
    String interest;
	/**
	 * 产业
	 */
	@DatabaseField
	String industry;
    /**
     * 是否开启购买权限
     * true 开启购买权限；false 关闭购买权限
     */
    @DatabaseField
    boolean openBuy;
    /**
     * 班级人数
     */
    @DatabaseField
    String classSize;
    /**
     * 开班条件类型
     */
    @DatabaseField
    int openClassCondition;
    /**
     * 最低班级人数
     */
    @DatabaseField
    String minClassSize;
    /**
     * 预计确认开班时间
     */
    @DatabaseField
    Long confirmDate;
    /**
     * 预计开课时间
     */
    @DatabaseField
    Long startClassDate;
    /**
     * 预计结课时间
     */
    @DatabaseField
    Long endClassDate;
    /**
     * 开班地点
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String classLocation;
    /**
     * 适合年龄
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String suitableLearnAge;
    /**
     * 学习目标
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String learnTarget;
    /**
     * 适合人群
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String suitablePeople;
    /**
     * 课程类型
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String majorCourseType;
    /**
     * 总价
     */
    @DatabaseField
    String price;
    /**
     * 平台课程分成
     */
    @DatabaseField
    String platformDividend;
    /**
     * 课程节数
     */
    @DatabaseField
    String courseNumber;
    /**
     * 开通训练卡
     * 名称：训练卡类型：id
     */
    @DatabaseField(columnName = TRAING_CARD, dataType = DataType.LONG_STRING)
    String traingCard;
    /**
     * 单节课费用
     */
    @DatabaseField
    String singlePrice;
    /**
     * 课程简介
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String courseDesc;
    /**
     * 封面图片
     */
    @DatabaseField
    String coverUrl;
	@DatabaseField
	String coverStoreKey;
	/**
	 * 封面图片是否需要上传
	 */
	@DatabaseField
	boolean coverNeedUpload;
    /**
     * 课表设置
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String courseSchedule;
    /**
     * 操作类型
     */
    @DatabaseField
    int publishOperationType;
    /**
     * 单节课时长
     */
    @DatabaseField
    String singleClassDuration;
    /**
     * 进度状态
     */
    @DatabaseField(columnName = PROGRESS_STATUS)
    int progressStatus;
    /**
     * 控制类型
     */
    @DatabaseField(columnName = CONTROL_OPTION)
    int controlOption;
    /**
     * 商品ID
     */
    @DatabaseField(columnName = GOODS_ID)
    String goodsId;
    /**
     * 上架时间
     */
    @DatabaseField
    long releaseDate;
    /**
     * 保障
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    String guarantee;
    /**
     * 详情页面的url
     */
    @DatabaseField(columnName = ROUTER)
    String router;
    /**
     * 重试次数
     */
    @DatabaseField(columnName = RETRY_COUNT)
    int retryCount;
	/**
	 * Not a column; starts at 1, and the Builder also defaults it to 1, so a model built without
	 * calling publishSource keeps the same value as one made by the no-argument constructor.
	 */
	int publishSource = 1;
    /**
     * These counters are not columns; they live only in memory and in the Parcel, and parse copies
     * them from the moment's statistics backup.
     */
    long viewCount;
    long likeCount;
    long commentCount;
    long collectCount;
    long sold;
    /**
     * Not a column, so a row read back from the database always starts at 0 here.
     */
    float uploadedPercent = 0;

    /**
     * ORMLite creates objects through this no-argument constructor before filling the annotated
     * fields from a row, so it must stay present.
     */
    public MajorCourseDBModel() {
	}

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value onto the wrong field with no error.
     */
    protected MajorCourseDBModel(Parcel in) {
		id = in.readString();
		userId = in.readString();
		title = in.readString();
		interest = in.readString();
		// Booleans travel as one byte: 1 for true, 0 for false, and any non-zero byte reads back
		// as true.
		openBuy = in.readByte() != 0;
		joinConsumptionSecurityPlan = in.readByte() != 0;
		classSize = in.readString();
		openClassCondition = in.readInt();
		minClassSize = in.readString();
		// The three dates are boxed Longs read with readValue, which lets a null date survive the
		// round trip, unlike readLong.
		confirmDate = (Long) in.readValue(Long.class.getClassLoader());
		startClassDate = (Long) in.readValue(Long.class.getClassLoader());
		endClassDate = (Long) in.readValue(Long.class.getClassLoader());
		classLocation = in.readString();
		suitableLearnAge = in.readString();
		learnTarget = in.readString();
		suitablePeople = in.readString();
		majorCourseType = in.readString();
		price = in.readString();
		platformDividend = in.readString();
		courseNumber = in.readString();
		traingCard = in.readString();
		singlePrice = in.readString();
		courseDesc = in.readString();
		coverUrl = in.readString();
		coverStoreKey = in.readString();
		coverNeedUpload = in.readByte() != 0;
		courseSchedule = in.readString();
		publishOperationType = in.readInt();
		singleClassDuration = in.readString();
		progressStatus = in.readInt();
		controlOption = in.readInt();
		goodsId = in.readString();
		releaseDate = in.readLong();
		guarantee = in.readString();
		router = in.readString();
		retryCount = in.readInt();
		// The fields from here on follow the persisted ones in the Parcel; new fields must be
		// appended at the same spot in both methods.
		uploadedPercent = in.readFloat();
        rejectReason = in.readString();
        viewCount = in.readLong();
        likeCount = in.readLong();
        commentCount = in.readLong();
        collectCount = in.readLong();
        sold = in.readLong();
        salesVolume = in.readDouble();
        publishSource = in.readInt();
        industry = in.readString();
	}

    /**
     * Copies every builder field through the public setters, so a field added to Builder needs a
     * matching setter call here or it will silently stay at its default.
     */
    private MajorCourseDBModel(Builder builder) {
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
        setMajorCourseType(builder.majorCourseType);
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
        setViewCount(builder.viewCount);
        setLikeCount(builder.likeCount);
        setCommentCount(builder.commentCount);
        setCollectCount(builder.collectCount);
        setSold(builder.sold);
        setSalesVolume(builder.salesVolume);
        setPublishSource(builder.publishSource);
		setIndustry(builder.industry);
		setInterest(builder.interest);
		setJoinConsumptionSecurityPlan(builder.joinConsumptionSecurityPlan);
    }

	public int getPublishSource() {
		return publishSource;
	}

	public void setPublishSource(int publishSource) {
		this.publishSource = publishSource;
	}

	/**
	 * Entry point to the Builder; the Builder's constructor is private, so this is the only way to
	 * get one.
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

    /**
     * Boxed so that an unset date can be null rather than 0.
     */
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

    public String getMajorCourseType() {
        return majorCourseType;
    }

    public void setMajorCourseType(String majorCourseType) {
        this.majorCourseType = majorCourseType;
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

	public boolean isJoinConsumptionSecurityPlan() {
		return joinConsumptionSecurityPlan;
	}

	public void setJoinConsumptionSecurityPlan(boolean joinConsumptionSecurityPlan) {
		this.joinConsumptionSecurityPlan = joinConsumptionSecurityPlan;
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

	/**
	 * Value is not persisted; it is carried only in memory and through the Parcel.
	 */
	public float getUploadedPercent() {
		return uploadedPercent;
	}

	public void setUploadedPercent(float uploadedPercent) {
		this.uploadedPercent = uploadedPercent;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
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

	/**
	 * Builds a model from a server Moment: decodes the moment's JSON backup into a MajorCourse,
	 * splits tags into interests and industries, maps the take-effect condition, city and card
	 * types to local values, then fills the Builder. The id field is never set here, so the result
	 * keeps the Builder default; the server id goes into goodsId instead.
	 */
	public static MajorCourseDBModel parse(Moment majorCourseMoment) {
        MajorCourse majorCourse = null;
        // A backup that fails to parse, or parses to null, is replaced by an empty MajorCourse, so
        // every later majorCourse getter runs on a real object and the optional fields come out
        // null.
        try {
            majorCourse = JSON.parseObject(majorCourseMoment.getMoreBackup(), MajorCourse.class);
        } catch (Exception e) {
            majorCourse = new MajorCourse();
        }
        if (majorCourse == null) {
            majorCourse = new MajorCourse();
        }
        // The moment's status is translated to the local progress status by PublishUtil; the
        // mapping itself lives there.
        int progressStatus = PublishUtil.convertMomentStatusToProgressStatus(majorCourseMoment.getStatus());
        List<Interest> interestList = new LinkedList<>();
		List<Interest> industryList = new LinkedList<>();
        // Tags that are null or have an empty id are skipped, so they never reach either list.
        for (TagBackup tagBackup : majorCourseMoment.getTags()) {
            if (tagBackup != null && !TextUtils.isEmpty(tagBackup.getId())) {
				// Only the group types "avocation" and "channel" are kept, into interestList and
				// industryList respectively; a tag with any other group type is dropped without
				// error.
				switch (tagBackup.getGroupType()) {
					case "avocation": {
						interestList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
						break;
					}
					case "channel": {
						industryList.add(InterestUtil.convertTagBackupToInterest(tagBackup));
						break;
					}
				}

            }
        }
        // the server's take-effect condition is mapped onto the local open-class condition with swapped values
        int openClassCondition = 2;
        // Example: a server condition of 1 gives 2, a condition of 2 gives 1, any other value
        // keeps the starting 2, and an exception while reading the condition is swallowed and also
        // leaves 2.
        try {
            switch (majorCourse.getTakeEffectCondition()) {
                case 1:
                    openClassCondition = 2;
                    break;
                case 2:
                    openClassCondition = 1;
                    break;
            }
        } catch (Exception e) {

        }

        // The location is stored as a JSON string of a ClassLocation holding the city's id, city
        // and province; if the lookup or the building throws, the JSON of an empty ClassLocation
        // is stored instead, so this value is always assigned.
        String classLocationJson;
        try {
            City city = DummyDataUtil.getCityById(majorCourseMoment.getCityId());
            classLocationJson = JSON.toJSONString(ClassLocation.newBuilder().id(city.getId()).city(city.getCity()).province(city.getProvince()).build());
        } catch (Exception e) {
            classLocationJson = JSON.toJSONString(ClassLocation.newBuilder().build());
        }

        // One try wraps the whole loop, so an exception on some card stops the loop but keeps the
        // cards already added; the list, possibly empty, is later stored as a JSON string.
        List<TraingCard> traingCardList = new LinkedList<>();
        try {
            for (CardBackup cardBackup : majorCourse.getBindCardBackup()) {
                int traingCardType = 1;
                // A null card type is turned into the empty string so the switch does not throw;
                // it and any unknown type fall through with the starting type 1. Example:
                // "rechargeable_card" gives 3, "measured_card" gives 2, "time_card" gives 1.
                switch (cardBackup.getCardType() == null ? "" : cardBackup.getCardType()) {
                    case "rechargeable_card":
                        traingCardType = 3;
                        break;
                    case "time_card":
                        traingCardType = 1;
                        break;
                    case "measured_card":
                        traingCardType = 2;
                        break;
                }
                // Each entry keeps only the card's id, its mapped type and its title.
                traingCardList.add(TraingCard.newBuilder().id(cardBackup.getId()).type(traingCardType).title(cardBackup.getTitle()).build());
            }
        } catch (Exception e) {

        }
        // Numeric MajorCourse values become strings, keeping null when absent; prices pass through
        // StringUtils.priceFormat, and the dividend proportion is multiplied by 100 first, so 0.5
        // becomes 50.0 before formatting, while a missing proportion gives the empty string rather
        // than null. The cover is the first cover entry or the empty string, and coverNeedUpload
        // is false since the value is an existing URL from the moment. Statistics come from the
        // moment's statistics backup, and a null consumption guarantee becomes false.
        return MajorCourseDBModel.newBuilder().userId(AccountUtil.getCurrentUser().getId())
                .title(majorCourseMoment.getTitle())
                .interest(JSON.toJSONString(interestList))
				.industry(JSON.toJSONString(industryList))
				.openBuy(majorCourseMoment.getLetBuy())
				.publishSource(MomentUtil.convertPrideliaApplicationToPublishSource(majorCourseMoment.getPrideliaApplication()))
				.classSize(majorCourse.getStudentMax() == null ? null : String.valueOf(majorCourse.getStudentMax()))
				.openClassCondition(openClassCondition)
                .minClassSize(majorCourse.getStudentMin() == null ? null : String.valueOf(majorCourse.getStudentMin()))
                .confirmDate(majorCourse.getConfirmStartClassDate())
                .startClassDate(majorCourse.getStartDate())
                .endClassDate(majorCourse.getEndDate())
                .classLocation(classLocationJson)
                .price(majorCourse.getPrice() == null ? null : StringUtils.priceFormat(majorCourse.getPrice().doubleValue()))
                .platformDividend(majorCourse.getDivisionProportion() == null ? "" : StringUtils.priceFormat(majorCourse.getDivisionProportion().doubleValue() * 100.0))
                .courseNumber(majorCourse.getClassCount() == null ? null : String.valueOf(majorCourse.getClassCount()))
                .traingCard(JSON.toJSONString(traingCardList))
                .singlePrice(majorCourse.getUnitPrice() == null ? null : StringUtils.priceFormat(majorCourse.getUnitPrice().doubleValue()))
                .coverUrl(ListUtil.isEmpty(majorCourseMoment.getCover()) ? "" : majorCourseMoment.getCover().get(0))
				.coverNeedUpload(false)
                .singleClassDuration(majorCourse.getDruationPerClass() == null ? null : String.valueOf(majorCourse.getDruationPerClass()))
                .progressStatus(progressStatus)
                .goodsId(majorCourseMoment.getId())
                .releaseDate(majorCourseMoment.getOnsellTime())
                .router(majorCourseMoment.getRouter())
				.rejectReason(majorCourseMoment.getRemark())
                .sold(majorCourseMoment.getStatisticsBackup().getSellCount())
                .salesVolume(majorCourseMoment.getStatisticsBackup().getSellAmount())
                .likeCount(majorCourseMoment.getStatisticsBackup().getPraiseCount())
                .collectCount(majorCourseMoment.getStatisticsBackup().getFavoriteCount())
                .commentCount(majorCourseMoment.getStatisticsBackup().getCommentCount())
                .viewCount(majorCourseMoment.getStatisticsBackup().getViewCount())
				.joinConsumptionSecurityPlan(majorCourse.getConsumptionGuarantee() == null ? false : majorCourse.getConsumptionGuarantee())
                .build();
    }

    /**
     * Fixed view type used by the multi-type adapter to choose this item's layout; it must differ
     * from the values returned by other item types sharing that adapter.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; both must be changed
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.interest);
        // Booleans are written as a single byte, 1 or 0, matching the readByte calls in the Parcel
        // constructor.
        dest.writeByte(this.openBuy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.joinConsumptionSecurityPlan ? (byte) 1 : (byte) 0);
        dest.writeString(this.classSize);
        dest.writeInt(this.openClassCondition);
        dest.writeString(this.minClassSize);
        // writeValue is used for the nullable Long dates so that null is kept; writeLong would
        // fail on unboxing a null.
        dest.writeValue(this.confirmDate);
        dest.writeValue(this.startClassDate);
        dest.writeValue(this.endClassDate);
        dest.writeString(this.classLocation);
        dest.writeString(this.suitableLearnAge);
        dest.writeString(this.learnTarget);
        dest.writeString(this.suitablePeople);
        dest.writeString(this.majorCourseType);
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
        dest.writeLong(this.releaseDate);
        dest.writeString(this.guarantee);
        dest.writeString(this.router);
        dest.writeInt(this.retryCount);
        // Fields written from here on are not database columns and exist only in memory, so this
        // Parcel is the only way they travel with the object.
        dest.writeFloat(this.uploadedPercent);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.viewCount);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.commentCount);
        dest.writeLong(this.collectCount);
        dest.writeLong(this.sold);
        dest.writeDouble(this.salesVolume);
        // publishSource and industry close the Parcel; industry is written last here and read last
        // in the constructor.
        dest.writeInt(this.publishSource);
        dest.writeString(this.industry);
    }

    /**
     * Mutable collector for all model fields; each setter returns this for chaining, and build
     * hands the collected values to the private constructor, which applies them through the
     * model's setters.
     */
    public static final class Builder {
        private String id;
        private String userId;
        private boolean joinConsumptionSecurityPlan;
        private String title;
        private String interest;
		private String industry;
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
        private String majorCourseType;
        private String price;
        private String platformDividend;
        private String courseNumber;
        private String traingCard;
        private String singlePrice;
        private String courseDesc;
        private String coverUrl;
        private String courseSchedule;
        private int publishOperationType;
        private String singleClassDuration;
        private int progressStatus;
        private int controlOption;
        private String goodsId;
        private long releaseDate;
        private String guarantee;
        private String router;
        private int retryCount;
        private float uploadedPercent;
        private String rejectReason;
        private long viewCount;
        private long likeCount;
        private long commentCount;
        private long collectCount;
        private long sold;
        private double salesVolume;
        private int publishSource;
		private String coverStoreKey;
		private boolean coverNeedUpload;

        /**
         * Defaults applied when a field is never set: id and goodsId start as empty strings,
         * counters and sales at 0, publishSource at 1 and joinConsumptionSecurityPlan at false,
         * while other reference fields stay null.
         */
        private Builder() {
            id = "";
            goodsId = "";
            viewCount = 0;
            likeCount = 0;
            commentCount = 0;
            collectCount = 0;
            sold = 0;
            salesVolume = 0;
            publishSource = 1;
            joinConsumptionSecurityPlan = false;
        }

        /**
         * Sets the value for the primary key column; parse never calls this.
         */
        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

		public Builder joinConsumptionSecurityPlan(boolean val) {
			joinConsumptionSecurityPlan = val;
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

		public Builder industry(String val) {
			industry = val;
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

        /**
         * Accepts null, which build passes on unchanged, leaving the date unset in the model.
         */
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

        public Builder majorCourseType(String val) {
            majorCourseType = val;
            return this;
        }

        public Builder price(String val) {
            price = val;
            return this;
        }

        /**
         * Holds the already formatted percentage string; parse passes the proportion times 100, or
         * the empty string when absent.
         */
        public Builder platformDividend(String val) {
            platformDividend = val;
            return this;
        }

        public Builder courseNumber(String val) {
            courseNumber = val;
            return this;
        }

        /**
         * parse passes a JSON array of TraingCard entries here, each with id, type and title.
         */
        public Builder traingCard(String val) {
            traingCard = val;
            return this;
        }

        public Builder singlePrice(String val) {
            singlePrice = val;
            return this;
        }

        public Builder courseDesc(String val) {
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

		public Builder courseSchedule(String val) {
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

        /**
         * Only the Builder and the setter change this value; nothing in this class increments it.
         */
        public Builder retryCount(int val) {
            retryCount = val;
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
         * Each call creates a new model from the current builder values, so one Builder can
         * produce several models that share the same settings.
         */
        public MajorCourseDBModel build() {
            return new MajorCourseDBModel(this);
        }
    }
}
