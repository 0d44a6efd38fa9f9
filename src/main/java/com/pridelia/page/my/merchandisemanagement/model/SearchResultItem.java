/*
 * Holds one row of a multi-type search result list: itemType tells the BaseQuickAdapter which
 * layout to use, and the item carries lists of video, major-course, training-class and
 * training-card models, with a separate total for each kind. Instances are made only through
 * Builder, whose values replace the field defaults in the private constructor. The lists are
 * stored by reference in both the builder and the item, so changes made through a list returned by
 * a getter are visible to whoever built the item.
 */
package com.pridelia.page.my.merchandisemanagement.model;

import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

public class SearchResultItem implements MultiItemEntity {
    /**
     * Returned by getItemType; it is 0 when the builder's itemType was never set.
     */
    int itemType = 0;
    List<LearnVideoModel> learnVideoModelList = new LinkedList<>();
    List<MajorCourseDBModel> majorCourseDBModelList = new LinkedList<>();
    List<TraingClassDBModel> traingClassDBModelList = new LinkedList<>();
    List<TraingCardDBModel> traingCardDBModelList = new LinkedList<>();
    /**
     * The totals are set independently of the lists, so a total need not equal the size of its
     * list.
     */
    long totalLearnVideo;
    long totalMajorCourse;
    long totalTraingClass;
    long totalTraingCard;
    /**
     * Nothing in this class limits the list sizes to this value.
     */
    public static final int MAX_SAMPLE_NUM = 4;

    /**
     * Every field is overwritten from the builder, so the LinkedList initializers above never
     * survive: a list the builder left unset arrives as whatever the builder held.
     */
    private SearchResultItem(Builder builder) {
        setItemType(builder.itemType);
        setLearnVideoModelList(builder.learnVideoModelList);
        setMajorCourseDBModelList(builder.majorCourseDBModelList);
        setTraingClassDBModelList(builder.traingClassDBModelList);
        setTraingCardDBModelList(builder.traingCardDBModelList);
        setTotalLearnVideo(builder.totalLearnVideo);
        setTotalMajorCourse(builder.totalMajorCourse);
        setTotalTraingClass(builder.totalTraingClass);
        setTotalTraingCard(builder.totalTraingCard);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<LearnVideoModel> getLearnVideoModelList() {
        return learnVideoModelList;
    }

    /**
     * Stores the given list itself, not a copy; passing null makes the matching getter return
     * null.
     */
    public void setLearnVideoModelList(List<LearnVideoModel> learnVideoModelList) {
        this.learnVideoModelList = learnVideoModelList;
    }

    public List<MajorCourseDBModel> getMajorCourseDBModelList() {
        return majorCourseDBModelList;
    }

    public void setMajorCourseDBModelList(List<MajorCourseDBModel> majorCourseDBModelList) {
        this.majorCourseDBModelList = majorCourseDBModelList;
    }

    public List<TraingClassDBModel> getTraingClassDBModelList() {
        return traingClassDBModelList;
    }

    public void setTraingClassDBModelList(List<TraingClassDBModel> traingClassDBModelList) {
        this.traingClassDBModelList = traingClassDBModelList;
    }

    public List<TraingCardDBModel> getTraingCardDBModelList() {
        return traingCardDBModelList;
    }

    public void setTraingCardDBModelList(List<TraingCardDBModel> traingCardDBModelList) {
        this.traingCardDBModelList = traingCardDBModelList;
    }

    public long getTotalLearnVideo() {
        return totalLearnVideo;
    }

    public void setTotalLearnVideo(long totalLearnVideo) {
        this.totalLearnVideo = totalLearnVideo;
    }

    public long getTotalMajorCourse() {
        return totalMajorCourse;
    }

    public void setTotalMajorCourse(long totalMajorCourse) {
        this.totalMajorCourse = totalMajorCourse;
    }

    public long getTotalTraingClass() {
        return totalTraingClass;
    }

    public void setTotalTraingClass(long totalTraingClass) {
        this.totalTraingClass = totalTraingClass;
    }

    public long getTotalTraingCard() {
        return totalTraingCard;
    }

    public void setTotalTraingCard(long totalTraingCard) {
        this.totalTraingCard = totalTraingCard;
    }

    /**
     * A new builder starts with three empty lists, a null training-card list, itemType 0 and zero
     * totals.
     */
    public static final class Builder {
        private int itemType;
        private List<LearnVideoModel> learnVideoModelList = new LinkedList<>();
        private List<MajorCourseDBModel> majorCourseDBModelList = new LinkedList<>();
        private List<TraingClassDBModel> traingClassDBModelList = new LinkedList<>();
        /**
         * Unlike the other three lists, this one has no initializer, so getTraingCardDBModelList()
         * on the built item returns null unless traingCardDBModelList() was called.
         */
        private List<TraingCardDBModel> traingCardDBModelList;
        private long totalLearnVideo;
        private long totalMajorCourse;
        private long totalTraingClass;
        private long totalTraingCard;

        private Builder() {
            // Reassigns the list its initializer already created, so the builder starts with an
            // empty training-class list either way.
            this.traingClassDBModelList = new LinkedList<>();
            this.totalLearnVideo = 0;
            this.totalMajorCourse = 0;
            this.totalTraingClass = 0;
            this.totalTraingCard = 0;
        }

        public Builder itemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder learnVideoModelList(List<LearnVideoModel> learnVideoModelList) {
            this.learnVideoModelList = learnVideoModelList;
            return this;
        }

        public Builder majorCourseDBModelList(List<MajorCourseDBModel> majorCourseDBModelList) {
            this.majorCourseDBModelList = majorCourseDBModelList;
            return this;
        }

        public Builder traingClassDBModelList(List<TraingClassDBModel> traingClassDBModelList) {
            this.traingClassDBModelList = traingClassDBModelList;
            return this;
        }

        public Builder traingCardDBModelList(List<TraingCardDBModel> traingCardDBModelList) {
            this.traingCardDBModelList = traingCardDBModelList;
            return this;
        }

        public Builder totalLearnVideo(long totalLearnVideo) {
            this.totalLearnVideo = totalLearnVideo;
            return this;
        }

        public Builder totalMajorCourse(long totalMajorCourse) {
            this.totalMajorCourse = totalMajorCourse;
            return this;
        }

        public Builder totalTraingClass(long totalTraingClass) {
            this.totalTraingClass = totalTraingClass;
            return this;
        }

        public Builder totalTraingCard(long totalTraingCard) {
            this.totalTraingCard = totalTraingCard;
            return this;
        }

        /**
         * Each call creates a new item but hands it the builder's same list objects, so two items
         * built from one builder share their lists.
         */
        public SearchResultItem build() {
            return new SearchResultItem(this);
        }
    }
}
