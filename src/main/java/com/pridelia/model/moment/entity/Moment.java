package com.pridelia.model.moment.entity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridelia.model.PlayProgressModel;
import com.pridelia.model.moment.backup.CommodityBackup;
import com.pridelia.model.moment.backup.CreatorBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.backup.InventoryBackup;
import com.pridelia.model.moment.backup.MediaSummary;
import com.pridelia.model.moment.backup.MineBackup;
import com.pridelia.model.moment.backup.StatisticsBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.utils.MomentUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * A published moment (photo, video, article, course, ...). Sent as a request body, kept inside a
 * FavoriteRecord and parsed from the feed lists.
 * subject: "photo", "video", "article", "special_topic", "video_course", "major_course",
 * "training_course", "private_course" or "training_card".
 * subjectIndex: the subject as a number (MomentUtil.convertSubjectToSubjectIndex); it is not part
 * of the server data, the copy constructor derives it from subject.
 * cover: image URLs, the first one is the list cover.
 * router: the link opened when the moment is tapped (see Router.start).
 * onsellTime: publish time in milliseconds.
 * moreBackup: the subject's own data as JSON text (MajorCourse, TrainingCourse, TrainingCard, ...).
 * cityId: the id of the city the course takes place in.
 * summary: the introduction text. creator: the creator's user id. createTime: creation (release)
 * time in milliseconds.
 * status: the server status, 0 in review, 1 and 3 published, 2 rejected, 4 and 5 not published,
 * 6 transcoding (PublishUtil.convertMomentStatusToProgressStatus); remark is the server's reason,
 * e.g. of a rejection. prideliaApplication: the app it was published from ("android", "ios",
 * "pc", ...). letBuy: whether a course may be bought now (null for training cards).
 * version: the moment's version, sent with an order so the shop sees a changed moment.
 * webUrl: the web page of the moment, used for sharing. categoryId: the id of a training class's
 * interest tag. channel: the id of the first industry (tag group "channel") chosen.
 * tags: the moment's tags. detailBackup: the detail content blocks and guarantees.
 * mediaSummary: the number of media. studyProgressBackup: the current user's play progress, the
 * first entry is resumed. recommendMineBackup and recommendOtherBackup: related moments of the
 * same creator and of others, shown under the detail.
 * The detail page's related lists have a single adapter item type, 0.
 */
public class Moment implements MultiItemEntity {
    private String id;
    private String subject;
    private int subjectIndex;
    private String title;
    private List<String> cover;
    private String router;
    private Long onsellTime;
    private String moreBackup;
    private String cityId;
    private CreatorBackup creatorBackup;
    private CommodityBackup commodityBackup;
    private StatisticsBackup statisticsBackup;
    private InventoryBackup inventoryBackup;
    private MineBackup mineBackup;
    private String summary;
    private String creator;
    private Long createTime;
    private int status;
    private String remark;
    private String prideliaApplication;
    private Boolean letBuy;
    private int version;
    private String webUrl;
    private String categoryId;
    private String channel;
    private List<TagBackup> tags;
    private DetailBackup detailBackup;
    private MediaSummary mediaSummary;
    private List<PlayProgressModel> studyProgressBackup;
    private List<Moment> recommendMineBackup;
    private List<Moment> recommendOtherBackup;

    public Moment() {
    }

    /**
     * Copy for display: subjectIndex is computed from subject, a null onsellTime or createTime
     * becomes 0 and every backup is rebuilt through its own copy constructor, so none of them is
     * null afterwards (their missing values become 0, "" or empty lists). A null tag, progress or
     * recommendation list becomes an empty list; non-null lists are shared, not copied. Strings,
     * letBuy and the cover list are taken as they are. A null argument throws
     * NullPointerException.
     */
    public Moment(Moment moment) {
        this.id = moment.id;
        this.subject = moment.subject;
        this.subjectIndex = MomentUtil.convertSubjectToSubjectIndex(moment.subject);
        this.title = moment.title;
        this.cover = moment.cover;
        this.router = moment.router;
        this.onsellTime = moment.onsellTime == null ? Long.valueOf(0) : moment.onsellTime;
        this.moreBackup = moment.moreBackup;
        this.cityId = moment.cityId;
        this.creatorBackup = new CreatorBackup(moment.creatorBackup);
        this.commodityBackup = new CommodityBackup(moment.commodityBackup);
        this.statisticsBackup = new StatisticsBackup(moment.statisticsBackup);
        this.inventoryBackup = new InventoryBackup(moment.inventoryBackup);
        this.mineBackup = new MineBackup(moment.mineBackup);
        this.summary = moment.summary;
        this.creator = moment.creator;
        this.createTime = moment.createTime == null ? Long.valueOf(0) : moment.createTime;
        this.status = moment.status;
        this.remark = moment.remark;
        this.prideliaApplication = moment.prideliaApplication;
        this.letBuy = moment.letBuy;
        this.version = moment.version;
        this.webUrl = moment.webUrl;
        this.categoryId = moment.categoryId;
        this.channel = moment.channel;
        this.tags = moment.tags == null ? new LinkedList<TagBackup>() : moment.tags;
        this.detailBackup = new DetailBackup(moment.detailBackup);
        this.mediaSummary = new MediaSummary(moment.mediaSummary);
        this.studyProgressBackup = moment.studyProgressBackup == null
                ? new LinkedList<PlayProgressModel>() : moment.studyProgressBackup;
        this.recommendMineBackup = moment.recommendMineBackup == null
                ? new LinkedList<Moment>() : moment.recommendMineBackup;
        this.recommendOtherBackup = moment.recommendOtherBackup == null
                ? new LinkedList<Moment>() : moment.recommendOtherBackup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getSubjectIndex() {
        return subjectIndex;
    }

    public void setSubjectIndex(int subjectIndex) {
        this.subjectIndex = subjectIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Long getOnsellTime() {
        return onsellTime;
    }

    public void setOnsellTime(Long onsellTime) {
        this.onsellTime = onsellTime;
    }

    public String getMoreBackup() {
        return moreBackup;
    }

    public void setMoreBackup(String moreBackup) {
        this.moreBackup = moreBackup;
    }

    /**
     * Whether the seller joined the consumption guarantee plan: only a major course can, through
     * consumptionGuarantee in its moreBackup JSON. A missing or unreadable backup counts as no.
     */
    public boolean isConsumptionGuarantee() {
        if (!"major_course".equals(subject) || moreBackup == null || moreBackup.isEmpty()) {
            return false;
        }
        try {
            MajorCourse majorCourse = JSON.parseObject(moreBackup, MajorCourse.class);
            return majorCourse != null && Boolean.TRUE.equals(majorCourse.getConsumptionGuarantee());
        } catch (Exception e) {
            return false;
        }
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public CreatorBackup getCreatorBackup() {
        return creatorBackup;
    }

    public void setCreatorBackup(CreatorBackup creatorBackup) {
        this.creatorBackup = creatorBackup;
    }

    public CommodityBackup getCommodityBackup() {
        return commodityBackup;
    }

    public void setCommodityBackup(CommodityBackup commodityBackup) {
        this.commodityBackup = commodityBackup;
    }

    public StatisticsBackup getStatisticsBackup() {
        return statisticsBackup;
    }

    public void setStatisticsBackup(StatisticsBackup statisticsBackup) {
        this.statisticsBackup = statisticsBackup;
    }

    public InventoryBackup getInventoryBackup() {
        return inventoryBackup;
    }

    public void setInventoryBackup(InventoryBackup inventoryBackup) {
        this.inventoryBackup = inventoryBackup;
    }

    public MineBackup getMineBackup() {
        return mineBackup;
    }

    public void setMineBackup(MineBackup mineBackup) {
        this.mineBackup = mineBackup;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrideliaApplication() {
        return prideliaApplication;
    }

    public void setPrideliaApplication(String prideliaApplication) {
        this.prideliaApplication = prideliaApplication;
    }

    public Boolean getLetBuy() {
        return letBuy;
    }

    public void setLetBuy(Boolean letBuy) {
        this.letBuy = letBuy;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<TagBackup> getTags() {
        return tags;
    }

    public void setTags(List<TagBackup> tags) {
        this.tags = tags;
    }

    public DetailBackup getDetailBackup() {
        return detailBackup;
    }

    public void setDetailBackup(DetailBackup detailBackup) {
        this.detailBackup = detailBackup;
    }

    public MediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public void setMediaSummary(MediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public List<PlayProgressModel> getStudyProgressBackup() {
        return studyProgressBackup;
    }

    public void setStudyProgressBackup(List<PlayProgressModel> studyProgressBackup) {
        this.studyProgressBackup = studyProgressBackup;
    }

    public List<Moment> getRecommendMineBackup() {
        return recommendMineBackup;
    }

    public void setRecommendMineBackup(List<Moment> recommendMineBackup) {
        this.recommendMineBackup = recommendMineBackup;
    }

    public List<Moment> getRecommendOtherBackup() {
        return recommendOtherBackup;
    }

    public void setRecommendOtherBackup(List<Moment> recommendOtherBackup) {
        this.recommendOtherBackup = recommendOtherBackup;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
