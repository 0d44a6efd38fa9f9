/*
 * Holds the data of one course: prices, start and end dates, class counts and sizes, a classroom,
 * detail and timetable content in several forms, cover content, bound cards and a few descriptive
 * texts. Nearly all members are getters and setters over boxed fields, so any value never set
 * reads as null. Three helpers turn data into display strings: getCityName works from a city id
 * passed in, and getStartClassTime and getEndClassTime work from the two date fields. Each of the
 * three returns an empty string instead of failing.
 */
package com.pridelia.model.moment.entity;

import android.text.TextUtils;

import com.pridelia.city.model.City;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.TimeUtils;

import java.util.List;

public class MajorCourse {
    private String id;
    /**
     * Prices and the proportion are boxed Doubles. Nothing here relates price, originPrice and
     * unitPrice or checks their range.
     */
    private Double price;
    private Double originPrice;
    private Double unitPrice;
    private Double divisionProportion;
    /**
     * The two formatting helpers below pass these boxed Longs straight to TimeUtils. Nothing here
     * checks that startDate comes before endDate.
     */
    private Long startDate;
    private Long endDate;
    private Integer classCount;
    /**
     * The name is kept as spelled, and its getter and setter use the same spelling, so any rename
     * must touch all three together.
     */
    private Integer  druationPerClass;
    private Integer takeEffectCondition;
    private Long confirmStartClassDate;
    /**
     * studentMax and studentMin are set independently, and nothing here checks that min is at most
     * max.
     */
    private Integer studentMax;
    private Integer studentMin;
    private String  classroomId;
    private String classroomSumary;
    /**
     * The detail is held as a DetailBackup, as HTML and as richText, and the timetable as a
     * Content list, as HTML and as timetableRichText. These are stored independently, and nothing
     * here keeps them in step.
     */
    private DetailBackup detail;
    private String detailHtml;
    private Boolean detailCanEditOnApp;
    private List<Content> timetable;
    private String timetableHtml;
    private Boolean timetableCanEditOnApp;
    private List<Content> coverSet;
    /**
     * Lists are stored and returned by reference, so a caller that edits a returned list changes
     * this course's data.
     */
    private List<CardBackup> bindCardBackup;
    /**
     * This is a boxed Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean consumptionGuarantee;
    private String richText;
    private String timetableRichText;

    private String suitablePopulation;
    private String learningGoals;
    private String learningAges;

    public Boolean getConsumptionGuarantee() {
        return consumptionGuarantee;
    }

    public void setConsumptionGuarantee(Boolean consumptionGuarantee) {
        this.consumptionGuarantee = consumptionGuarantee;
    }

    public String getSuitablePopulation() {
        return suitablePopulation;
    }

    public void setSuitablePopulation(String suitablePopulation) {
        this.suitablePopulation = suitablePopulation;
    }

    public String getLearningGoals() {
        return learningGoals;
    }

    public void setLearningGoals(String learningGoals) {
        this.learningGoals = learningGoals;
    }

    public String getLearningAges() {
        return learningAges;
    }

    public void setLearningAges(String learningAges) {
        this.learningAges = learningAges;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public String getTimetableRichText() {
        return timetableRichText;
    }

    public void setTimetableRichText(String timetableRichText) {
        this.timetableRichText = timetableRichText;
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

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getDivisionProportion() {
        return divisionProportion;
    }

    public void setDivisionProportion(Double divisionProportion) {
        this.divisionProportion = divisionProportion;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Integer getClassCount() {
        return classCount;
    }

    public void setClassCount(Integer classCount) {
        this.classCount = classCount;
    }

    public Integer getDruationPerClass() {
        return druationPerClass;
    }

    public void setDruationPerClass(Integer druationPerClass) {
        this.druationPerClass = druationPerClass;
    }

    public Integer getTakeEffectCondition() {
        return takeEffectCondition;
    }

    public void setTakeEffectCondition(Integer takeEffectCondition) {
        this.takeEffectCondition = takeEffectCondition;
    }

    public Long getConfirmStartClassDate() {
        return confirmStartClassDate;
    }

    public void setConfirmStartClassDate(Long confirmStartClassDate) {
        this.confirmStartClassDate = confirmStartClassDate;
    }

    public Integer getStudentMax() {
        return studentMax;
    }

    public void setStudentMax(Integer studentMax) {
        this.studentMax = studentMax;
    }

    public Integer getStudentMin() {
        return studentMin;
    }

    public void setStudentMin(Integer studentMin) {
        this.studentMin = studentMin;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public String getClassroomSumary() {
        return classroomSumary;
    }

    public void setClassroomSumary(String classroomSumary) {
        this.classroomSumary = classroomSumary;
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

    public List<Content> getTimetable() {
        return timetable;
    }

    public void setTimetable(List<Content> timetable) {
        this.timetable = timetable;
    }

    public String getTimetableHtml() {
        return timetableHtml;
    }

    public void setTimetableHtml(String timetableHtml) {
        this.timetableHtml = timetableHtml;
    }

    public Boolean getTimetableCanEditOnApp() {
        return timetableCanEditOnApp;
    }

    public void setTimetableCanEditOnApp(Boolean timetableCanEditOnApp) {
        this.timetableCanEditOnApp = timetableCanEditOnApp;
    }

    public List<Content> getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(List<Content> coverSet) {
        this.coverSet = coverSet;
    }

    public List<CardBackup> getBindCardBackup() {
        return bindCardBackup;
    }

    public void setBindCardBackup(List<CardBackup> bindCardBackup) {
        this.bindCardBackup = bindCardBackup;
    }

    /**
     * Uses only the cityId argument, not any field of this course, and looks the city up through
     * DummyDataUtil.getCityById.
     */
    public String getCityName(String cityId) {
        String cityName = "";
        try {
            // A null or empty id skips the lookup and yields "". A lookup that returns null yields
            // "" as well.
            if (!TextUtils.isEmpty(cityId)) {
                City city = DummyDataUtil.getCityById(cityId);
                if (city != null) {
                    cityName = city.getCity();
                }
            }
        } catch (Exception e) {

        }
        // Any exception from the lookup or from city.getCity() is swallowed, so callers get ""
        // rather than an error and cannot tell a missing city from a failure.
        return cityName;
    }

    /**
     * Formats startDate with TimeUtils.dateToYYYYMMDD. If that call throws for any reason, the
     * method returns "" instead.
     */
    public String getStartClassTime() {
        String startClassDate = "";
        try {
            // startDate is passed even when it is null. If the parameter is a primitive long,
            // unboxing null throws, and the catch keeps the result at "".
            startClassDate = TimeUtils.dateToYYYYMMDD(startDate);
        } catch (Exception e) {

        }
        return startClassDate;
    }

    /**
     * Follows the same pattern as getStartClassTime, applied to endDate.
     */
    public String getEndClassTime() {
        String endClassDate = "";
        try {
            endClassDate = TimeUtils.dateToYYYYMMDD(endDate);
        } catch (Exception e) {

        }
        return endClassDate;
    }
}
