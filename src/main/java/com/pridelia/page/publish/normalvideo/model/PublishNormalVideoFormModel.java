/*
 * Holds the whole form for a video/image-text publish: a title, a cover URL, two lists of
 * Interest, a course introduction and a list of PublishNormalVideoItem. An instance comes either
 * from the public no-arg constructor, which leaves every field null, or from Builder, which starts
 * every field at an empty string or an empty LinkedList. Setters and the builder store the given
 * list references as they are, so later changes to a passed list show up in the form. As a
 * Parcelable, writeToParcel and the Parcel constructor must keep the same field order so the form
 * can cross a Parcel intact.
 */
package com.pridelia.page.publish.normalvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.page.interest.model.Interest;

import java.util.LinkedList;
import java.util.List;

/*
 * 记录 发布类型为视频图文 时的整体表单数据
 * */
public class PublishNormalVideoFormModel implements Parcelable{
    /**
     * Fields are package-private, so code in this package may read or change them without the
     * setters.
     */
    String title;// 标题
    String coverUrl; // 封面
    List<Interest> interestList;//兴趣
    List<Interest> industryList;//行业
    String courseIntroduction;//课程简介
    // 视频图文
    List<PublishNormalVideoItem> publishNormalVideoItemList;

    /**
     * Unlike Builder, this leaves every field null, so callers using it must set each field or
     * handle null.
     */
    public PublishNormalVideoFormModel(){

    }

    /**
     * Copies the builder values through the setters; the builder's list objects become this form's
     * lists, so reusing the builder afterwards shares them.
     */
    private PublishNormalVideoFormModel(Builder builder) {
        setTitle(builder.title);
        setCoverUrl(builder.coverUrl);
        setInterestList(builder.interestList);
        setIndustryList(builder.industryList);
        setCourseIntroduction(builder.courseIntroduction);
        setPublishNormalVideoItemList(builder.publishNormalVideoItemList);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<Interest> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<Interest> interestList) {
        this.interestList = interestList;
    }

    public List<Interest> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<Interest> industryList) {
        this.industryList = industryList;
    }

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    public List<PublishNormalVideoItem> getPublishNormalVideoItemList() {
        return publishNormalVideoItemList;
    }

    public void setPublishNormalVideoItemList(List<PublishNormalVideoItem> publishNormalVideoItemList) {
        this.publishNormalVideoItemList = publishNormalVideoItemList;
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is string, string, list, list, string, list, and the Parcel constructor must
        // read in exactly this order; swapping two same-typed writes would silently swap the
        // values.
        dest.writeString(this.title);
        dest.writeString(this.coverUrl);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null field stays null after the trip.
        dest.writeTypedList(this.interestList);
        dest.writeTypedList(this.industryList);
        dest.writeString(this.courseIntroduction);
        dest.writeTypedList(this.publishNormalVideoItemList);
    }

    /**
     * Reads back the values in the order writeToParcel wrote them; protected so it is reached
     * through CREATOR.
     */
    protected PublishNormalVideoFormModel(Parcel in) {
        this.title = in.readString();
        this.coverUrl = in.readString();
        // createTypedArrayList returns an ArrayList, so lists that went in as LinkedList come back
        // as ArrayList.
        this.interestList = in.createTypedArrayList(Interest.CREATOR);
        this.industryList = in.createTypedArrayList(Interest.CREATOR);
        this.courseIntroduction = in.readString();
        this.publishNormalVideoItemList = in.createTypedArrayList(PublishNormalVideoItem.CREATOR);
    }

    /**
     * The Parcelable machinery looks up this static CREATOR field to rebuild instances and arrays
     * of them.
     */
    public static final Parcelable.Creator<PublishNormalVideoFormModel> CREATOR = new Parcelable.Creator<PublishNormalVideoFormModel>() {
        @Override
        public PublishNormalVideoFormModel createFromParcel(Parcel source) {
            return new PublishNormalVideoFormModel(source);
        }

        @Override
        public PublishNormalVideoFormModel[] newArray(int size) {
            return new PublishNormalVideoFormModel[size];
        }
    };

    public static final class Builder {
        private String title;
        private String coverUrl;
        private List<Interest> interestList;
        private List<Interest> industryList;
        private String courseIntroduction;
        private List<PublishNormalVideoItem> publishNormalVideoItemList;

        /**
         * Defaults make build() yield non-null values even when no setter is called; passing null
         * to a setter still overrides them.
         */
        private Builder() {
            title="";
            coverUrl="";
            interestList=new LinkedList<>();
            industryList=new LinkedList<>();
            courseIntroduction="";
            publishNormalVideoItemList=new LinkedList<>();
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder interestList(List<Interest> val) {
            interestList = val;
            return this;
        }

        public Builder industryList(List<Interest> val) {
            industryList = val;
            return this;
        }

        public Builder courseIntroduction(String val) {
            courseIntroduction = val;
            return this;
        }

        public Builder publishNormalVideoItemList(List<PublishNormalVideoItem> val) {
            publishNormalVideoItemList = val;
            return this;
        }

        /**
         * Each call creates a new form from the builder's current values, but builds from one
         * builder share the same list objects.
         */
        public PublishNormalVideoFormModel build() {
            return new PublishNormalVideoFormModel(this);
        }
    }
}
