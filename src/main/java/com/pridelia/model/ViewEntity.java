/*
 * Flat view model for items shown on the app's main pages, holding display text, ids, price,
 * counters and a selection flag behind getters and setters. The owner, ownerAvatar and title
 * getters return an empty string when the field is null or empty, so views can bind them without
 * null checks; the other String getters return the field unchanged and can give null. Numeric and
 * boolean fields keep Java's defaults of 0, 0.0 and false until set.
 */
package com.pridelia.model;

import android.text.TextUtils;

/**
 * 声明: app 主要页面展示时候使用的视图模型
 */

public class ViewEntity {
    /**
     * 跳转详情页面的地址
     */
    private String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    private boolean showTypeNameLayout;

    public boolean isShowTypeNameLayout() {
        return showTypeNameLayout;
    }

    public void setShowTypeNameLayout(boolean showTypeNameLayout) {
        this.showTypeNameLayout = showTypeNameLayout;
    }

    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    private int goodsType;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    private String owner;

    public String getOwner() {
        // TextUtils.isEmpty covers both null and "", so getOwner never returns null.
        if (TextUtils.isEmpty(owner)){
            return "";
        }
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    private String ownerAvatar;

    public String getOwnerAvatar() {
        if (TextUtils.isEmpty(ownerAvatar)){
            return "";
        }
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    /**
     * The explicit false matches Java's default; a newly built entity starts unselected.
     */
    private boolean selected=false;
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private String title;
    public String getTitle() {
        // Same rule as getOwner: a null or empty title comes back as "".
        if (TextUtils.isEmpty(title)) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * id and goodsId are separate values with separate accessors; setting one leaves the other at
     * 0.
     */
    private  long id;

    private long goodsId;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    private int version;

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }


    private String detail;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * No empty-string fallback here, so detail may be null.
     */
    public String getDetail() {
        return this.detail;
    }

    private String cover;
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns null when no cover was set, unlike getTitle.
     */
    public String getCover() {
        return this.cover;
    }

    private float price;
    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return this.price;
    }

    private long categoryId;
    /**
     * Both overloads write the same long field; an int argument widens without loss, so 42 is
     * stored as 42L and getCategoryId returns 42.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return this.categoryId;
    }

    private long createTime;
    /**
     * No conversion happens here; the value comes back exactly as set.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getCreateTime() {
        return this.createTime;
    }

    private int salesNum;
    public void setSalesNum(int salesNum) {
        this.salesNum = salesNum;
    }

    public int getSalesNum() {
        return this.salesNum;
    }

    private int videosNum;
    public void setVideosNum(int videosNum) {
        this.videosNum = videosNum;
    }

    public int getVideosNum() {
        return this.videosNum;
    }

    private int status;
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    private long totalDuration;

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getTotalDuration() {
        return this.totalDuration;
    }
}
