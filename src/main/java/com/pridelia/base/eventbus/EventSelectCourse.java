package com.pridelia.base.eventbus;

import com.pridelia.page.publish.selectcourse.model.Course;

import java.util.List;

/**
 * The courses chosen on the course selection page when it was opened with postEvent. resultCode
 * is RESULT_OK when a choice was confirmed and RESULT_CANCEL when the page was left without one.
 */
public class EventSelectCourse {

    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 1 << 1;

    int resultCode;
    List<Course> courseList;

    public EventSelectCourse() {
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }
}
