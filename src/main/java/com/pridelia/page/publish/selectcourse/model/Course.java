/*
 * Holds a course as a GoodsItem plus three text fields, and carries it between screens as a
 * Parcelable. The id, type and title go to the GoodsItem constructor, and the other three fields
 * are set after that. Parcelling writes the GoodsItem fields first through super.writeToParcel and
 * then the three strings; Course(Parcel) reads them back in the same order, so the two methods
 * must change together. Builder collects every field, and build() hands the builder to the private
 * constructor.
 */
package com.pridelia.page.publish.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.page.publish.selectgoods.model.GoodsItem;

/**
 * A course bound to a training card. type: 1 major course ("major_course"), 2 training course
 * ("training_course"). singlePrice is the price of one class when bound to the card, courseNum
 * the number of classes and totalPrice the course price, all as the text shown in the form.
 */
public class Course extends GoodsItem {
    private String singlePrice;
    private String courseNum;
    private String totalPrice;

    /**
     * Leaves every field null and type 0 until the setters fill them.
     */
    public Course() {
    }

    /**
     * Passes id, type and title up to GoodsItem, then fills the rest through the setters; any
     * field not set on the builder stays null, and type stays 0.
     */
    private Course(Builder builder) {
        super(builder.id, builder.type, builder.title);
        setSinglePrice(builder.singlePrice);
        setCourseNum(builder.courseNum);
        setTotalPrice(builder.totalPrice);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Course(Parcel), after the shared fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.singlePrice);
        dest.writeString(this.courseNum);
        dest.writeString(this.totalPrice);
    }

    /**
     * Reads the GoodsItem fields through super(in) first, then the three strings in the order
     * writeToParcel wrote them; selected is not parcelled, so a rebuilt course starts unticked.
     */
    protected Course(Parcel in) {
        super(in);
        this.singlePrice = in.readString();
        this.courseNum = in.readString();
        this.totalPrice = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild Course objects from a parcel, and it yields a
     * Course rather than a bare GoodsItem.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    /**
     * Builder fields start as null strings and type 0, so build() works with any subset of them
     * set.
     */
    public static final class Builder {
        private String id;
        private int type;
        private String title;
        private String singlePrice;
        private String courseNum;
        private String totalPrice;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder singlePrice(String val) {
            singlePrice = val;
            return this;
        }

        public Builder courseNum(String val) {
            courseNum = val;
            return this;
        }

        public Builder totalPrice(String val) {
            totalPrice = val;
            return this;
        }

        public Course build() {
            return new Course(this);
        }
    }
}
