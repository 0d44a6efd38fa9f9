/*
 * Holds one summary payload: for each content kind it keeps a list of Moment entries and a
 * separate long total, reached through plain getters and setters with no other logic. Lists and
 * totals are set independently, so nothing here keeps a total equal to the size of its list, and
 * callers that fill one must fill the other themselves.
 */
package com.pridelia.model;

import com.pridelia.model.moment.entity.Moment;

import java.util.List;

/**
 * Every field has package access, so classes in com.pridelia.model can read or write them directly
 * without going through the accessors below.
 */
public class Summary {
    /**
     * 视频
     */
    List<Moment> video;
    /**
     * 照片
     */
    List<Moment> photo;
    /**
     * 文章
     */
    List<Moment> article;
    /**
     * 视频总数
     */
    long videoCount;
    /**
     * 照片总数
     */
    long photoCount;
    /**
     * 文章总数
     */
    long articleCount;

    /**
     * 活动总数
     */
    long activityCount;
    /**
     * 视频课程总数
     */
    long videoCourseCount;
    /**
     * 训练课程总数
     */
    long trainingCourseCount;
    /**
     * 专修课总数
     */
    long  majorCourseCount;
    /**
     * 训练卡总数
     */
    long  traingCardCount;

    /**
     * 活动
     */
    List<Moment> activity;
    /**
     * 视频课程
     */
    List<Moment> videoCourse;
    /**
     * 训练课程
     */
    List<Moment> trainingCourse;
    /**
     * 专修课程
     */
    List<Moment> majorCourse;
    /**
     * 训练卡
     */
    List<Moment> trainingCard;

    /**
     * Returns the stored reference as is; since no field has an initializer, this is null until
     * setVideo runs, so check before iterating.
     */
    public List<Moment> getVideo() {
        return video;
    }

    /**
     * Keeps the caller's list object itself, so later changes made through either reference show
     * through the other.
     */
    public void setVideo(List<Moment> video) {
        this.video = video;
    }

    public List<Moment> getPhoto() {
        return photo;
    }

    public void setPhoto(List<Moment> photo) {
        this.photo = photo;
    }

    public List<Moment> getArticle() {
        return article;
    }

    public void setArticle(List<Moment> article) {
        this.article = article;
    }

    /**
     * Totals are primitives and read 0 until a setter runs, which looks the same as a real total
     * of zero.
     */
    public long getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(long videoCount) {
        this.videoCount = videoCount;
    }

    public long getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(long photoCount) {
        this.photoCount = photoCount;
    }

    public long getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(long articleCount) {
        this.articleCount = articleCount;
    }

    public long getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(long activityCount) {
        this.activityCount = activityCount;
    }

    public long getVideoCourseCount() {
        return videoCourseCount;
    }

    public void setVideoCourseCount(long videoCourseCount) {
        this.videoCourseCount = videoCourseCount;
    }

    public long getTrainingCourseCount() {
        return trainingCourseCount;
    }

    public void setTrainingCourseCount(long trainingCourseCount) {
        this.trainingCourseCount = trainingCourseCount;
    }

    public long getMajorCourseCount() {
        return majorCourseCount;
    }

    public void setMajorCourseCount(long majorCourseCount) {
        this.majorCourseCount = majorCourseCount;
    }

    /**
     * These accessors must be called by the names exactly as written here; the list beside this
     * total is reached through getTrainingCard and setTrainingCard.
     */
    public long getTraingCardCount() {
        return traingCardCount;
    }

    public void setTraingCardCount(long traingCardCount) {
        this.traingCardCount = traingCardCount;
    }

    /**
     * Like the other list getters, returns null when activity was never set.
     */
    public List<Moment> getActivity() {
        return activity;
    }

    public void setActivity(List<Moment> activity) {
        this.activity = activity;
    }

    public List<Moment> getVideoCourse() {
        return videoCourse;
    }

    public void setVideoCourse(List<Moment> videoCourse) {
        this.videoCourse = videoCourse;
    }

    public List<Moment> getTrainingCourse() {
        return trainingCourse;
    }

    public void setTrainingCourse(List<Moment> trainingCourse) {
        this.trainingCourse = trainingCourse;
    }

    public List<Moment> getMajorCourse() {
        return majorCourse;
    }

    public void setMajorCourse(List<Moment> majorCourse) {
        this.majorCourse = majorCourse;
    }

    public List<Moment> getTrainingCard() {
        return trainingCard;
    }

    public void setTrainingCard(List<Moment> trainingCard) {
        this.trainingCard = trainingCard;
    }
}
