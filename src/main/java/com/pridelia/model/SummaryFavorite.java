/*
 * Holds favorite records grouped by kind, with a list and an int total for each of four kinds. The
 * majorCourse and trainingCourse getters turn a null list into an empty one, while the activity
 * and videoCourse getters return whatever was stored, including null. Totals are stored apart from
 * the lists and are never derived from them.
 */
package com.pridelia.model;

import com.pridelia.model.moment.entity.FavoriteRecord;

import java.util.ArrayList;
import java.util.List;

public class SummaryFavorite {

    /**
     * 活动合集
     */
    List<FavoriteRecord> activity;
    /**
     * 训练课程
     */
    List<FavoriteRecord> trainingCourse;
    /**
     * 专修课(主修)
     */
    List<FavoriteRecord> majorCourse;
    /**
     * 视频课程
     */
    List<FavoriteRecord> videoCourse;

    /**
     * 活动合集
     */
    int activityCount;
    /**
     * 视频课程
     */
    int videoCourseCount;
    /**
     * 专修课
     */
    int majorCourseCount;
    /**
     * 训练课程
     */
    int trainingCourseCount;

    /**
     * A null field yields a new ArrayList on each call that is never saved back, so adding to the
     * returned list changes nothing here; store entries through setMajorCourse.
     */
    public List<FavoriteRecord> getMajorCourse() {
        if (majorCourse==null){
            return new ArrayList<>();
        }
        return majorCourse;
    }

    public void setMajorCourse(List<FavoriteRecord> majorCourse) {
        this.majorCourse = majorCourse;
    }

    /**
     * Same null handling as getMajorCourse: safe to iterate, but writes into the empty result are
     * lost.
     */
    public List<FavoriteRecord> getTrainingCourse() {
        if (trainingCourse==null){
            return new ArrayList<>();
        }
        return trainingCourse;
    }

    public void setTrainingCourse(List<FavoriteRecord> trainingCourse) {
        this.trainingCourse = trainingCourse;
    }
    /**
     * No null guard, so this returns null until setActivity runs.
     */
    public List<FavoriteRecord> getActivity() {
        return activity;
    }


    public void setActivity(List<FavoriteRecord> activity) {
        this.activity = activity;
    }

    public List<FavoriteRecord> getVideoCourse() {
        return videoCourse;
    }

    public void setVideoCourse(List<FavoriteRecord> videoCourse) {
        this.videoCourse = videoCourse;
    }

    /**
     * Totals default to 0 and are not recomputed when a list changes.
     */
    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getVideoCourseCount() {
        return videoCourseCount;
    }

    public void setVideoCourseCount(int videoCourseCount) {
        this.videoCourseCount = videoCourseCount;
    }

    public int getMajorCourseCount() {
        return majorCourseCount;
    }

    public void setMajorCourseCount(int majorCourseCount) {
        this.majorCourseCount = majorCourseCount;
    }

    public int getTrainingCourseCount() {
        return trainingCourseCount;
    }

    public void setTrainingCourseCount(int trainingCourseCount) {
        this.trainingCourseCount = trainingCourseCount;
    }
}
