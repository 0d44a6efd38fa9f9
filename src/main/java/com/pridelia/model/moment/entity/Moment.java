package com.pridelia.model.moment.entity;

import com.pridelia.model.moment.backup.CommodityBackup;
import com.pridelia.model.moment.backup.CreatorBackup;
import com.pridelia.model.moment.backup.InventoryBackup;
import com.pridelia.model.moment.backup.MineBackup;
import com.pridelia.model.moment.backup.StatisticsBackup;
import com.pridelia.utils.MomentUtil;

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
 */
public class Moment {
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

    public Moment() {
    }

    /**
     * Copy for display: subjectIndex is computed from subject, a null onsellTime becomes 0 and
     * every backup is rebuilt through its own copy constructor, so none of them is null afterwards
     * (their missing values become 0 or ""). Strings and the cover list are taken as they are. A
     * null argument throws NullPointerException.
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
}
