/*
 * Maps one row of the DownloadModel table through ORMLite. Each row describes a downloadable item
 * by a string key, an owner, a title, cover locations, descriptive text, author details and
 * download state, and also holds a saved play index and play position. Unlike DownloadFile, the
 * key is supplied by the caller rather than generated. Objects come from ORMLite through the
 * public no-argument constructor or from the nested Builder, whose values the private constructor
 * copies in through the setters. The edit, selected and totalDuration fields have no annotation
 * and are kept only in memory.
 */
package com.pridelia.base.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The explicit table name keeps the stored table fixed even if the class is renamed.
 */
@DatabaseTable(tableName = "DownloadModel")
public class DownloadModel {
    //It 's unique
    public static final String ID_FIELD = "id";

    /**
     * These constants name the columns that queries can filter or sort on, and they are reused in
     * the annotations below. Fields without a constant still get a column, named after the field.
     */
    public static final String USER_ID_FIELD = "userId";
    public static final String TITLE_FIELD = "title";
    public static final String COVER_REMOTE_URL = "coverRemoteUrl";
    public static final String COVER_LOCAL_URL = "coverLocalUrl";
    public static final String PROGRESS_STATUS_FIELD = "progressStatus";
    public static final String CONTROL_OPTION_FIELD = "controlOption";
    /**
     * This value differs from the field it labels: the goodsId field is stored in a column named
     * momentId, so a query written with "goodsId" would not match any column.
     */
    public static final String GOODS_ID_FIELD = "momentId";
    public static final String DOWNLOAD_DATE_FIELD = "downloadDate";
    public static final String MODEL_TYPE_FIELD = "modelType";
    public static final String AUTHOR_NAME_FIELD = "authorName";
    public static final String MEDIA_NUM = "mediaNum";
    public static final String PLAY_INDEX = "playIndex";
    public static final String PLAY_POSITION = "playPosition";

    /**
     * The string itself is the primary key and is not generated. ORMLite finds rows by this value
     * for update, delete and queryForId.
     */
    @DatabaseField(columnName = ID_FIELD, id = true)
    String id;
    @DatabaseField(columnName = USER_ID_FIELD)
    String userId;
    @DatabaseField(columnName = TITLE_FIELD)
    String title;
    @DatabaseField(columnName = COVER_REMOTE_URL)
    String coverRemoteUrl;
    @DatabaseField(columnName = COVER_LOCAL_URL)
    String coverLocalUrl;
    /**
     * Bare annotations take the field name as the column name. The builder defaults price to 0.00,
     * the strings to empty and interestCategory to 0.
     */
    @DatabaseField
    double price;
    @DatabaseField
    String courseType;
    @DatabaseField
    String learnTarget;
    @DatabaseField
    String suitablePeople;
    @DatabaseField
    String teacher;
    @DatabaseField
    int interestCategory;
    @DatabaseField
    String guarantee;
    @DatabaseField
    String tag;
    @DatabaseField
    String introduction;
    /**
     * What the integer codes in progressStatus, controlOption and modelType mean is not defined
     * here; the builder starts each of them at 0.
     */
    @DatabaseField(columnName = PROGRESS_STATUS_FIELD)
    int progressStatus;
    @DatabaseField(columnName = CONTROL_OPTION_FIELD)
    int controlOption;
    /**
     * The field is named goodsId, but the column is momentId; see GOODS_ID_FIELD.
     */
    @DatabaseField(columnName = GOODS_ID_FIELD)
    String goodsId;
    @DatabaseField
    String location;
    /**
     * Stored as plain long numbers, and the builder defaults both dates to 0.
     */
    @DatabaseField
    long releaseDate;
    @DatabaseField(columnName = MEDIA_NUM)
    int mediaNum;
    @DatabaseField(columnName = DOWNLOAD_DATE_FIELD)
    long downloadDate;
    @DatabaseField(columnName = MODEL_TYPE_FIELD)
    int modelType;
    @DatabaseField
    String authorId;
    @DatabaseField(columnName = AUTHOR_NAME_FIELD)
    String authorName;
    @DatabaseField
    String authorAvatar;

    /**
     * The builder starts playIndex and playPosition at -1, but the no-argument constructor leaves
     * them at 0. A model made by newBuilder() without these setters reports -1, while new
     * DownloadModel() reports 0. Once a row is loaded, the stored values replace both.
     */
    @DatabaseField(columnName = PLAY_INDEX)
    long playIndex;
    @DatabaseField(columnName = PLAY_POSITION)
    long playPosition;


    boolean edit = false;
    boolean selected = false;
    long totalDuration = 0;

    /**
     * Used by ORMLite when reading rows. It leaves strings null, numbers 0 and the flags false,
     * which differs from the builder's empty strings and its -1 play values.
     */
    public DownloadModel() {

    }

    /**
     * Copies every builder value through the setters, including the three in-memory fields and
     * both play values. This means a built object keeps the builder's -1 defaults unless they are
     * overridden.
     */
    private DownloadModel(Builder builder) {
        setId(builder.id);
        setUserId(builder.userId);
        setTitle(builder.title);
        setCoverRemoteUrl(builder.coverRemoteUrl);
        setCoverLocalUrl(builder.coverLocalUrl);
        setPrice(builder.price);
        setCourseType(builder.courseType);
        setLearnTarget(builder.learnTarget);
        setSuitablePeople(builder.suitablePeople);
        setTeacher(builder.teacher);
        setInterestCategory(builder.interestCategory);
        setGuarantee(builder.guarantee);
        setTag(builder.tag);
        setIntroduction(builder.introduction);
        setProgressStatus(builder.progressStatus);
        setControlOption(builder.controlOption);
        setGoodsId(builder.goodsId);
        setLocation(builder.location);
        setReleaseDate(builder.releaseDate);
        setMediaNum(builder.mediaNum);
        setDownloadDate(builder.downloadDate);
        setModelType(builder.modelType);
        setAuthorId(builder.authorId);
        setAuthorName(builder.authorName);
        setAuthorAvatar(builder.authorAvatar);

        setEdit(builder.edit);
        setSelected(builder.selected);
        setTotalDuration(builder.totalDuration);

        setPlayIndex(builder.playIndex);
        setPlayPosition(builder.playPosition);
    }

    /**
     * For example, newBuilder().id("k").title("t").build() gives id "k" and title "t", with -1 for
     * playIndex and playPosition and the builder defaults everywhere else.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public long getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(long playIndex) {
        this.playIndex = playIndex;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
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

    public String getCoverRemoteUrl() {
        return coverRemoteUrl;
    }

    public void setCoverRemoteUrl(String coverRemoteUrl) {
        this.coverRemoteUrl = coverRemoteUrl;
    }

    public String getCoverLocalUrl() {
        return coverLocalUrl;
    }

    public void setCoverLocalUrl(String coverLocalUrl) {
        this.coverLocalUrl = coverLocalUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public int getInterestCategory() {
        return interestCategory;
    }

    public void setInterestCategory(int interestCategory) {
        this.interestCategory = interestCategory;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public int getMediaNum() {
        return mediaNum;
    }

    public void setMediaNum(int mediaNum) {
        this.mediaNum = mediaNum;
    }

    public long getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(long downloadDate) {
        this.downloadDate = downloadDate;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Each method stores one value and returns the same builder for chaining. A repeated call for
     * the same field keeps only the last value.
     */
    public static final class Builder {
        private String id;
        private String userId;
        private String title;
        private String coverRemoteUrl;
        private String coverLocalUrl;
        private double price;
        private String courseType;
        private String learnTarget;
        private String suitablePeople;
        private String teacher;
        private int interestCategory;
        private String guarantee;
        private String tag;
        private String introduction;
        private int progressStatus;
        private int controlOption;
        private String goodsId;
        private String location;
        private long releaseDate;
        private int mediaNum;
        private long downloadDate;
        private int modelType;
        private String authorId;
        private String authorName;
        private String authorAvatar;
        private boolean edit;
        private boolean selected;
        private long totalDuration;
        private long playIndex;
        private long playPosition;

        /**
         * Strings start empty rather than null, numbers at 0 and the flags at false. The only
         * exceptions are playIndex and playPosition, which start at -1.
         */
        private Builder() {
            id = "";
            userId = "";
            title = "";
            coverRemoteUrl = "";
            coverLocalUrl = "";
            price = 0.00;
            courseType = "";
            learnTarget = "";
            suitablePeople = "";
            teacher = "";
            interestCategory = 0;
            guarantee = "";
            tag = "";
            introduction = "";
            progressStatus = 0;
            controlOption = 0;
            goodsId = "";
            location = "";
            releaseDate = 0l;
            mediaNum = 0;
            downloadDate = 0l;
            modelType = 0;
            authorId = "";
            authorName = "";
            authorAvatar = "";
            edit = false;
            selected = false;
            totalDuration = 0;

            playIndex = -1;
            playPosition = -1;
        }

        /**
         * The key is not generated, so each model meant to be its own row needs its own id; two
         * models built with the same id refer to one row.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Overrides the -1 default; passing 0 makes a built object match what the no-argument
         * constructor would give.
         */
        public Builder playIndex(long playIndex) {
            this.playIndex = playIndex;
            return this;
        }

        public Builder playPosition(long playPosition) {
            this.playPosition = playPosition;
            return this;
        }


        public Builder coverRemoteUrl(String coverRemoteUrl) {
            this.coverRemoteUrl = coverRemoteUrl;
            return this;
        }

        public Builder coverLocalUrl(String coverLocalUrl) {
            this.coverLocalUrl = coverLocalUrl;
            return this;
        }

        public Builder price(double price) {
            this.price = price;
            return this;
        }

        public Builder courseType(String courseType) {
            this.courseType = courseType;
            return this;
        }

        public Builder learnTarget(String learnTarget) {
            this.learnTarget = learnTarget;
            return this;
        }

        public Builder suitablePeople(String suitablePeople) {
            this.suitablePeople = suitablePeople;
            return this;
        }

        public Builder teacher(String teacher) {
            this.teacher = teacher;
            return this;
        }

        public Builder interestCategory(int interestCategory) {
            this.interestCategory = interestCategory;
            return this;
        }

        public Builder guarantee(String guarantee) {
            this.guarantee = guarantee;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder introduction(String introduction) {
            this.introduction = introduction;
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

        /**
         * The value lands in the momentId column when stored.
         */
        public Builder goodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder releaseDate(long releaseDate) {
            this.releaseDate = releaseDate;
            return this;
        }

        public Builder mediaNum(int mediaNum) {
            this.mediaNum = mediaNum;
            return this;
        }

        public Builder downloadDate(long downloadDate) {
            this.downloadDate = downloadDate;
            return this;
        }

        public Builder modelType(int modelType) {
            this.modelType = modelType;
            return this;
        }

        public Builder authorId(String authorId) {
            this.authorId = authorId;
            return this;
        }

        public Builder authorName(String authorName) {
            this.authorName = authorName;
            return this;
        }

        public Builder authorAvatar(String authorAvatar) {
            this.authorAvatar = authorAvatar;
            return this;
        }

        /**
         * The edit, selected and totalDuration values set here reach only the in-memory fields, so
         * they are lost once the object is stored and read back.
         */
        public Builder edit(boolean edit) {
            this.edit = edit;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder totalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
            return this;
        }

        /**
         * Each call creates a new object from the current builder values. Later builder calls
         * leave objects that were already built unchanged.
         */
        public DownloadModel build() {
            return new DownloadModel(this);
        }
    }
}
