/*
 * Holds the whole state of a learning-video publish form and lets it travel between Android
 * components as a Parcel. That state covers its text fields, interest and industry lists, video
 * items, selected guarantee items, location and identifiers. An instance comes from one of three
 * places: the Builder, which gives every field a default; the public no-arg constructor, which
 * leaves references null; or CREATOR, which reads a parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order with matching calls, because a Parcel
 * stores values by position, not by name. Getters and setters pass list and LocationData objects
 * by reference, so callers share them with the model.
 */
package com.pridelia.page.publish.learnvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.location.model.LocationData;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;

import java.util.LinkedList;
import java.util.List;

public class PublishLearnVideoFormModel implements Parcelable {
    /**
     * Fields are package-private, so code in this package can read and write them without the
     * accessors.
     */
    String title;
    String coverUrl;
    String price;
    String priceId;
    String courseType;
    List<Interest> interestList;
    List<Interest> industryList;
    String suitablePeople;
    String learnTarget;
    String teacher;
    String courseIntroduction;

    List<PublishLearnVideoItem> publishLearnVideoItemList;
    List<GuaranteeItem> selectGuaranteeItemList;
    String goodsId;
    int version;
    int operationType;
    LocationData locationData;
    String platformDividend;

    /**
     * Copies through the setters, so the model holds the builder's own list and LocationData
     * objects, not copies of them.
     */
    private PublishLearnVideoFormModel(Builder builder) {
        setTitle(builder.title);
        setCoverUrl(builder.coverUrl);
        setPrice(builder.price);
        setPriceId(builder.priceId);
        setCourseType(builder.courseType);
        setInterestList(builder.interestList);
        setIndustryList(builder.industryList);
        setSuitablePeople(builder.suitablePeople);
        setLearnTarget(builder.learnTarget);
        setTeacher(builder.teacher);
        setCourseIntroduction(builder.courseIntroduction);
        setPublishLearnVideoItemList(builder.publishLearnVideoItemList);
        setSelectGuaranteeItemList(builder.selectGuaranteeItemList);
        setGoodsId(builder.goodsId);
        setVersion(builder.version);
        setOperationType(builder.operationType);
        setLocationData(builder.locationData);
        setPlatformDividend(builder.platformDividend);
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model and in
     * anything else sharing it.
     */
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

    public String getSuitablePeople() {
        return suitablePeople;
    }

    public void setSuitablePeople(String suitablePeople) {
        this.suitablePeople = suitablePeople;
    }

    public String getLearnTarget() {
        return learnTarget;
    }

    public void setLearnTarget(String learnTarget) {
        this.learnTarget = learnTarget;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getCourseIntroduction() {
        return courseIntroduction;
    }

    public void setCourseIntroduction(String courseIntroduction) {
        this.courseIntroduction = courseIntroduction;
    }

    /**
     * A model built with the Builder starts with a LinkedList here, but one read from a Parcel
     * holds an ArrayList.
     */
    public List<PublishLearnVideoItem> getPublishLearnVideoItemList() {
        return publishLearnVideoItemList;
    }

    public void setPublishLearnVideoItemList(List<PublishLearnVideoItem> publishLearnVideoItemList) {
        this.publishLearnVideoItemList = publishLearnVideoItemList;
    }

    public List<GuaranteeItem> getSelectGuaranteeItemList() {
        return selectGuaranteeItemList;
    }

    public void setSelectGuaranteeItemList(List<GuaranteeItem> selectGuaranteeItemList) {
        this.selectGuaranteeItemList = selectGuaranteeItemList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Defaults to 1 through the Builder but 0 through the no-arg constructor, so the two creation
     * paths differ here.
     */
    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public LocationData getLocationData() {
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public String getPlatformDividend() {
        return platformDividend;
    }

    public void setPlatformDividend(String platformDividend) {
        this.platformDividend = platformDividend;
    }

    /**
     * Leaves every reference null and both ints 0, unlike the Builder's empty-string and
     * empty-list defaults.
     */
    public PublishLearnVideoFormModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor one for one; adding a
        // field means adding it at the same place in both.
        dest.writeString(this.title);
        dest.writeString(this.coverUrl);
        dest.writeString(this.price);
        dest.writeString(this.priceId);
        dest.writeString(this.courseType);
        // A null list is written as a marker that createTypedArrayList reads back as null, so null
        // survives the round trip.
        dest.writeTypedList(this.interestList);
        dest.writeTypedList(this.industryList);
        dest.writeString(this.suitablePeople);
        dest.writeString(this.learnTarget);
        dest.writeString(this.teacher);
        dest.writeString(this.courseIntroduction);
        dest.writeTypedList(this.publishLearnVideoItemList);
        dest.writeTypedList(this.selectGuaranteeItemList);
        dest.writeString(this.goodsId);
        // Ints have no null marker, so version and operationType always come back as numbers.
        dest.writeInt(this.version);
        dest.writeInt(this.operationType);
        // Writes the object's class name before its contents, so the reader needs a class loader
        // that can resolve that class.
        dest.writeParcelable(this.locationData, flags);
        dest.writeString(this.platformDividend);
    }

    /**
     * Used by CREATOR; each read call mirrors the write at the same position in writeToParcel.
     */
    protected PublishLearnVideoFormModel(Parcel in) {
        this.title = in.readString();
        this.coverUrl = in.readString();
        this.price = in.readString();
        this.priceId = in.readString();
        this.courseType = in.readString();
        // Lists come back as new ArrayLists built from each element's CREATOR, whatever list type
        // was written.
        this.interestList = in.createTypedArrayList(Interest.CREATOR);
        this.industryList = in.createTypedArrayList(Interest.CREATOR);
        this.suitablePeople = in.readString();
        this.learnTarget = in.readString();
        this.teacher = in.readString();
        this.courseIntroduction = in.readString();
        this.publishLearnVideoItemList = in.createTypedArrayList(PublishLearnVideoItem.CREATOR);
        this.selectGuaranteeItemList = in.createTypedArrayList(GuaranteeItem.CREATOR);
        this.goodsId = in.readString();
        this.version = in.readInt();
        this.operationType = in.readInt();
        // LocationData's class loader is passed so the stored class name can be resolved when the
        // parcel is read.
        this.locationData = in.readParcelable(LocationData.class.getClassLoader());
        this.platformDividend = in.readString();
    }

    /**
     * Parcel code finds this field by name to rebuild models, including arrays of them through
     * newArray.
     */
    public static final Parcelable.Creator<PublishLearnVideoFormModel> CREATOR = new Parcelable.Creator<PublishLearnVideoFormModel>() {
        @Override
        public PublishLearnVideoFormModel createFromParcel(Parcel source) {
            return new PublishLearnVideoFormModel(source);
        }

        @Override
        public PublishLearnVideoFormModel[] newArray(int size) {
            return new PublishLearnVideoFormModel[size];
        }
    };

    /**
     * Collects field values and builds a model in one step; newBuilder is its only entry point.
     */
    public static final class Builder {
        private String title;
        private String coverUrl;
        private String price;
        private String priceId;
        private String courseType;
        private List<Interest> interestList;
        private List<Interest> industryList;
        private String suitablePeople;
        private String learnTarget;
        private String teacher;
        private String courseIntroduction;
        private List<PublishLearnVideoItem> publishLearnVideoItemList;
        private List<GuaranteeItem> selectGuaranteeItemList;
        private String goodsId;
        private int version;
        private int operationType;
        private LocationData locationData;
        private String platformDividend;

        /**
         * Defaults keep the built model non-null throughout: empty strings, empty LinkedLists and
         * a fresh LocationData. The exceptions are goodsId, which stays null, version 0 and
         * operationType 1.
         */
        private Builder() {
            this.title = "";
            this.coverUrl = "";
            this.price = "";
            this.priceId = "";
            this.courseType = "";
            this.interestList = new LinkedList<>();
            this.industryList = new LinkedList<>();
            this.suitablePeople = "";
            this.learnTarget = "";
            this.teacher = "";
            this.courseIntroduction = "";
            this.publishLearnVideoItemList = new LinkedList<>();
            this.selectGuaranteeItemList = new LinkedList<>();
            this.goodsId = null;
            this.version = 0;
            this.operationType = 1;
            this.locationData = new LocationData();
            this.platformDividend = "";
        }

        /**
         * Each setter returns this so calls chain. A null argument replaces the non-null default,
         * and build passes it on as null.
         */
        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder price(String val) {
            price = val;
            return this;
        }

        public Builder priceId(String val) {
            priceId = val;
            return this;
        }

        public Builder courseType(String val) {
            courseType = val;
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

        public Builder suitablePeople(String val) {
            suitablePeople = val;
            return this;
        }

        public Builder learnTarget(String val) {
            learnTarget = val;
            return this;
        }

        public Builder teacher(String val) {
            teacher = val;
            return this;
        }

        public Builder courseIntroduction(String val) {
            courseIntroduction = val;
            return this;
        }

        /**
         * The list is stored by reference, so later changes to it through the caller also change
         * any model built from it.
         */
        public Builder publishLearnVideoItemList(List<PublishLearnVideoItem> val) {
            publishLearnVideoItemList = val;
            return this;
        }

        public Builder selectGuaranteeItemList(List<GuaranteeItem> val) {
            selectGuaranteeItemList = val;
            return this;
        }

        public Builder goodsId(String val) {
            goodsId = val;
            return this;
        }

        public Builder version(int val) {
            version = val;
            return this;
        }

        public Builder operationType(int val) {
            operationType = val;
            return this;
        }

        public Builder locationData(LocationData val) {
            locationData = val;
            return this;
        }

        public Builder platformDividend(String val) {
            platformDividend = val;
            return this;
        }

        /**
         * Can be called more than once; every model built this way shares the builder's list and
         * LocationData objects.
         */
        public PublishLearnVideoFormModel build() {
            return new PublishLearnVideoFormModel(this);
        }
    }
}
