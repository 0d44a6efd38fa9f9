/*
 * Groups UserResource entries by course kind, holding a list and an int total for each of three
 * kinds. The majorCourse and trainingCourse getters return a fresh empty list in place of null,
 * the videoCourse getter does not, and totals are set on their own.
 */
package com.pridelia.model;

import com.pridelia.model.resource.UserResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资源合集
 */

public class SummaryUserResourse {

    /**
     * 训练课程
     */
    List<UserResource> trainingCourse;
    /**
     * 专修课(主修)
     */
    List<UserResource> majorCourse;
    /**
     * 视频课程
     */
    List<UserResource> videoCourse;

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
     * The empty list made for a null field is not stored, so elements added to it are dropped;
     * store entries through setMajorCourse.
     */
    public List<UserResource> getMajorCourse() {
        if (majorCourse==null){
            return new ArrayList<>();
        }
        return majorCourse;
    }

    public void setMajorCourse(List<UserResource> majorCourse) {
        this.majorCourse = majorCourse;
    }

    public List<UserResource> getTrainingCourse() {
        if (trainingCourse==null){
            return new ArrayList<>();
        }
        return trainingCourse;
    }

    public void setTrainingCourse(List<UserResource> trainingCourse) {
        this.trainingCourse = trainingCourse;
    }


    /**
     * Unlike the two getters above, this can return null.
     */
    public List<UserResource> getVideoCourse() {
        return videoCourse;
    }

    public void setVideoCourse(List<UserResource> videoCourse) {
        this.videoCourse = videoCourse;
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
