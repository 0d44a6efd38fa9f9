/*
 * Holds one course's scheduling, pricing, classroom and content data, with the same fields as
 * MajorCourse except its extra text fields and consumption flag. Beyond getters and setters, it
 * derives two display strings: a city name cut from classroomSumary and a formatted start date.
 * Unset boxed fields read as null, and both helpers return an empty string when they have nothing
 * to show.
 */
package com.pridelia.model.moment.entity;

import android.text.TextUtils;

import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.utils.TimeUtils;

import java.util.List;

public class TrainingCourse {
    private String id;
    /**
     * Prices and the proportion are boxed Doubles, with no range or ordering checks here.
     */
    private Double price;
    private Double originPrice;
    private Double unitPrice;
    private Double divisionProportion;
    /**
     * startDate feeds getStartClassTime. endDate has no formatting helper in this class.
     */
    private Long startDate;
    private Long endDate;
    private Integer classCount;
    private Integer druationPerClass;
    private Integer takeEffectCondition;
    private Long confirmStartClassDate;
    /**
     * studentMax and studentMin are set independently, and nothing ensures min is at most max.
     */
    private Integer studentMax;
    private Integer studentMin;
    private String classroomId;
    /**
     * This is the only source for getCityName, which reads a word out of this text rather than
     * looking up classroomId.
     */
    private String classroomSumary;
    private DetailBackup detail;
    private String detailHtml;
    private Boolean detailCanEditOnApp;
    /**
     * Lists are stored and returned by reference, so changes made through a returned list reach
     * this object.
     */
    private List<Content> timetable;
    private String timetableHtml;
    /**
     * The timetable list, timetableHtml and timetableCanEditOnApp are separate fields that nothing
     * here keeps consistent.
     */
    private Boolean timetableCanEditOnApp;
    private List<Content> coverSet;
    private List<CardBackup> bindCardBackup;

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

    // The city is the second space-separated word of the classroom summary.
    public String getCityName() {
        String cityName = "";
        try {
            // Because of the contains check, a one-word summary such as "Paris" returns "" without
            // any split.
            if (!TextUtils.isEmpty(classroomSumary) && classroomSumary.contains(" ")) {
                // split drops trailing empty strings, so "Paris " becomes one element and index 1
                // throws, which the catch below absorbs. "A  B" with two spaces gives "" at index
                // 1, and "Room Paris Hall" gives "Paris".
                cityName = classroomSumary.split(" ")[1];
            }
        } catch (Exception e) {

        }
        // Any exception, including an out-of-range index, leaves cityName as "", so callers cannot
        // tell a missing city from a malformed summary.
        return cityName;
    }

    public String getStartClassTime() {
        // Unlike MajorCourse, this checks for null before formatting and has no catch. A null date
        // therefore yields "", but an exception from TimeUtils reaches the caller.
        return startDate != null ? TimeUtils.dateToYYYYMMDD(startDate) : "";
    }
}
