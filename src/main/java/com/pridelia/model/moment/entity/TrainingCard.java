/*
 * Holds one card's data: prices and a proportion, type strings, an effect period with its unit, a
 * usage count, detail content in three forms, cover content and the courses bound to it. It has no
 * logic beyond getters and setters. Every field is either boxed or a reference, so unset values
 * read as null.
 */
package com.pridelia.model.moment.entity;

import com.pridelia.model.moment.backup.CourseBackup;
import com.pridelia.model.moment.backup.DetailBackup;

import java.util.List;

public class TrainingCard {
    private String id;
    /**
     * These are boxed Doubles, and no relation between price and originPrice is enforced here.
     */
    private Double price;
    private Double originPrice;
    private Double divisionProportion;
    /**
     * cardType and takeEffectType are free strings, and no set of allowed values is checked here.
     */
    private String cardType;
    private String takeEffectType;
    /**
     * The period number and its unit string are stored separately. Nothing here combines them or
     * checks that both are set.
     */
    private Integer takeEffectPeriod;
    private String takeEffectPeriodUnit;
    private Integer usageCount;

    /**
     * detail, detailHtml and detailCanEditOnApp are independent fields, and setting one never
     * updates the others.
     */
    private DetailBackup detail;
    private String detailHtml;
    private Boolean detailCanEditOnApp;
    private List<Content> coverSet;
    /**
     * Lists are kept and returned by reference with no copy, so edits through a returned list
     * change this card.
     */
    private List<CourseBackup> bindCourseBackup;


    /**
     * This is a boxed Integer, so a caller that unboxes an unset count gets a
     * NullPointerException.
     */
    public Integer getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(Integer usageCount) {
        this.usageCount = usageCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    public Double getDivisionProportion() {
        return divisionProportion;
    }

    public void setDivisionProportion(Double divisionProportion) {
        this.divisionProportion = divisionProportion;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTakeEffectType() {
        return takeEffectType;
    }

    public void setTakeEffectType(String takeEffectType) {
        this.takeEffectType = takeEffectType;
    }

    public Integer getTakeEffectPeriod() {
        return takeEffectPeriod;
    }

    public void setTakeEffectPeriod(Integer takeEffectPeriod) {
        this.takeEffectPeriod = takeEffectPeriod;
    }

    public String getTakeEffectPeriodUnit() {
        return takeEffectPeriodUnit;
    }

    public void setTakeEffectPeriodUnit(String takeEffectPeriodUnit) {
        this.takeEffectPeriodUnit = takeEffectPeriodUnit;
    }

    public DetailBackup getDetail() {
        return detail;
    }

    public void setDetail(DetailBackup detail) {
        this.detail = detail;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public Boolean getDetailCanEditOnApp() {
        return detailCanEditOnApp;
    }

    public void setDetailCanEditOnApp(Boolean detailCanEditOnApp) {
        this.detailCanEditOnApp = detailCanEditOnApp;
    }

    public List<Content> getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(List<Content> coverSet) {
        this.coverSet = coverSet;
    }

    public List<CourseBackup> getBindCourseBackup() {
        return bindCourseBackup;
    }

    public void setBindCourseBackup(List<CourseBackup> bindCourseBackup) {
        this.bindCourseBackup = bindCourseBackup;
    }
}
