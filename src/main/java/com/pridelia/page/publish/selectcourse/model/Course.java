package com.pridelia.page.publish.selectcourse.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course bound to a training card. type: 1 major course ("major_course"), 2 training course
 * ("training_course"). singlePrice is the price of one class when bound to the card, courseNum
 * the number of classes and totalPrice the course price, all as the text shown in the form.
 */
public class Course implements Parcelable {
    private String id;
    private int type;
    private String title;
    private String singlePrice;
    private String courseNum;
    private String totalPrice;
    /**
     * Ticked on the course selection page. Screen state only: transient, so fastjson leaves it out
     * of the stored course JSON, and it is not parcelled.
     */
    private transient boolean selected;

    public Course() {
    }

    private Course(Builder builder) {
        setId(builder.id);
        setType(builder.type);
        setTitle(builder.title);
        setSinglePrice(builder.singlePrice);
        setCourseNum(builder.courseNum);
        setTotalPrice(builder.totalPrice);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Course(Parcel).
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.singlePrice);
        dest.writeString(this.courseNum);
        dest.writeString(this.totalPrice);
    }

    protected Course(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.singlePrice = in.readString();
        this.courseNum = in.readString();
        this.totalPrice = in.readString();
    }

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
