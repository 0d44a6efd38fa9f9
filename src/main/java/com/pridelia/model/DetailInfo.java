/*
 * Holds the fields of one detail record and hands them out through getters and setters. Setters
 * store values unchanged, while the String getters for title, detail, owner, phone, avatar, city,
 * platform and router first pass the stored value through StringUtils.getTextString. The purchase
 * state is kept as an int flag, hasBuy, and can also be read and written as a boolean through
 * isBuy and setIsBuy. needPay decides whether payment applies by comparing the String type with
 * the type string of GoodsType.TYPE_VIDEO_COURSE. The list getters return the list objects given
 * to their setters.
 */
package com.pridelia.model;

import com.pridelia.model.enums.GoodsType;
import com.pridelia.utils.StringUtils;

import java.util.List;

/**
 * 照片，视频，信息详情页共用类
 */

public class DetailInfo {
    private int id;
    /**
     * Kept as a String and compared by needPay with GoodsType strings; nothing in this class
     * compares it with the int TYPE_ constants declared below.
     */
    private String type;
    private String cover;

    private String title;
    private String detail;

    /**
     * Stored as long, but setCreateTime takes an int, so values set through it stay within int
     * range.
     */
    private long createTime;


    private String owner;
    private int ownerId;
    private String ownerAvatar;
    private int ownerLevel;
    private String phone;
    /**
     * Only read and written by setIsFolowered and getIsFolowered; nothing else in the class uses
     * it.
     */
    private boolean isFolowered;
    /**
     * Only the value 1 counts as bought in isBuy; any other stored value, such as 2 or -1, reads
     * as not bought.
     */
    private int hasBuy;          //是否已购买

    private int categoryId;
    private int brandId;
    private int durationTotal;
    private String city;
    private String platform;

    private int originPrice;      //原来价格
    private int price;          //最终优惠的价格
    private int sellCount;

    private int commentCount;
    private int watchCount;
    private int favoriteCount;
    private int praiseCount;
    private boolean iamPraised;      //当前用户是否已点赞
    private boolean iamFavorited;    //当前用户是否已收藏
    private boolean iamCommented;    //当前用户是否已评论

    private List<VideoEntity> videos;
    private List<ImageEntity> images;
    private List<Integer> freeStages;     //免费阶段
    private List<TagEntity> allTags;
    private List<GuaranteeEntity> guarantees;  //服务保证

    private String router;
    private List<GoodsEntity> myOthers;
    private List<GoodsEntity> recommend;  //精彩推荐
    private List<CommentEntity> comments;


    /**
     * Int codes 1 to 8 for content kinds; no method in this class reads them.
     */
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_INFO = 3;
    public static final int TYPE_SPECIFIC_TOPIC = 4;
    public static final int TYPE_LEARN_VDIEO = 5;
    public static final int TYPE_MAJOR_COURSE = 6;
    public static final int TYPE_TRAING_CARD = 7;
    public static final int TYPE_PERSONAL_TRAINER = 8;


    /**
     * Returns the raw int, so a value other than 0 or 1 set here is visible even though isBuy
     * collapses it to false.
     */
    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    /**
     * Returns false for a null type rather than throwing, and true only on an exact,
     * case-sensitive match with the video-course type string.
     */
    public boolean needPay() {
        return type != null && type.equals(GoodsType.TYPE_VIDEO_COURSE.getType());
    }

    /**
     * A maintainer changing the encoding of hasBuy must keep this check and setIsBuy in step.
     */
    public boolean isBuy() {
        return hasBuy == 1;
    }

    /**
     * Writes 1 or 0, so a value set here always reads back the same through isBuy.
     */
    public void setIsBuy(boolean isBuy) {
        hasBuy = isBuy ? 1 : 0;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The stored title is not changed; each call returns the result of getTextString on it.
     */
    public String getTitle() {
        return StringUtils.getTextString(title);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return StringUtils.getTextString(detail);
    }

    /**
     * The int argument is widened to long on assignment.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return StringUtils.getTextString(owner);
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerLevel(int ownerLevel) {
        this.ownerLevel = ownerLevel;
    }

    public int getOwnerLevel() {
        return ownerLevel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return StringUtils.getTextString(phone);
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getOwnerAvatar() {
        return StringUtils.getTextString(ownerAvatar);
    }

    public void setIsFolowered(boolean isFolowered) {
        this.isFolowered = isFolowered;
    }

    public boolean getIsFolowered() {
        return isFolowered;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setDurationTotal(int durationTotal) {
        this.durationTotal = durationTotal;
    }

    public int getDurationTotal() {
        return durationTotal;
    }

    /**
     * The same list reference is stored and later returned, so changes a caller makes to the list
     * show through getVideos.
     */
    public void setVideos(List<VideoEntity> videos) {
        this.videos = videos;
    }

    public List<VideoEntity> getVideos() {
        return videos;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    /**
     * The list is stored as passed in; a null here is returned as null by the getter.
     */
    public void setFreeStages(List<Integer> freeStages) {
        this.freeStages = freeStages;
    }

    public List<Integer> getFreeStages() {
        return freeStages;
    }

    public void setAllTags(List<TagEntity> allTags) {
        this.allTags = allTags;
    }

    public List<TagEntity> getAllTags() {
        return allTags;
    }

    public void setGuarantees(List<GuaranteeEntity> guarantees) {
        this.guarantees = guarantees;
    }

    public List<GuaranteeEntity> getGuarantees() {
        return guarantees;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return StringUtils.getTextString(city);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return StringUtils.getTextString(platform);
    }

    public void setSellCount(int sellCount) {
        this.sellCount = sellCount;
    }

    public int getSellCount() {
        return sellCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setIamPraised(boolean iamPraised) {
        this.iamPraised = iamPraised;
    }

    public boolean getIamPraised() {
        return iamPraised;
    }

    public void setIamCommented(boolean iamCommented) {
        this.iamCommented = iamCommented;
    }

    public boolean getIamCommented() {
        return iamCommented;
    }

    public void setIamFavorited(boolean iamFavorited) {
        this.iamFavorited = iamFavorited;
    }

    public boolean getIamFavorited() {
        return iamFavorited;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    /**
     * Like the other String getters, this returns getTextString of the stored value rather than
     * the field itself.
     */
    public String getRouter() {
        return StringUtils.getTextString(router);
    }

    public void setMyOthers(List<GoodsEntity> myOthers) {
        this.myOthers = myOthers;
    }

    public List<GoodsEntity> getMyOthers() {
        return myOthers;
    }

    public void setRecommend(List<GoodsEntity> recommend) {
        this.recommend = recommend;
    }

    public List<GoodsEntity> getRecommend() {
        return recommend;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    /**
     * Returns the stored reference, which is null until setComments is called.
     */
    public List<CommentEntity> getComments() {
        return comments;
    }

}
