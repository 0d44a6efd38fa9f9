package com.pridelia.page.publish.selectinterest.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

/**
 * The industry (tag sub-group) an interest of a training class belongs to: the sub-group
 * type as id and its name as title. Stored as the parent of a PublishInterestItem.
 * In PublishSelectInterestPage, publishInterestItemList caches the rows loaded for the industry
 * (empty until loaded) and selected marks the highlighted industry.
 */
public class PublishIndustryItem implements Parcelable {
    private String id;
    private String title;
    private List<PublishInterestItem> publishInterestItemList = new LinkedList<>();
    private boolean selected;

    public PublishIndustryItem() {
    }

    private PublishIndustryItem(Builder builder) {
        setId(builder.id);
        setTitle(builder.title);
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PublishInterestItem> getPublishInterestItemList() {
        return publishInterestItemList;
    }

    public void setPublishInterestItemList(List<PublishInterestItem> publishInterestItemList) {
        this.publishInterestItemList = publishInterestItemList;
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
        // Same order as PublishIndustryItem(Parcel). publishInterestItemList is not parcelled: its
        // items have this industry as parent, so writing them would recurse without end. A
        // parcelled copy starts with an empty list, which is the "not loaded yet" state.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected PublishIndustryItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PublishIndustryItem> CREATOR = new Parcelable.Creator<PublishIndustryItem>() {
        @Override
        public PublishIndustryItem createFromParcel(Parcel source) {
            return new PublishIndustryItem(source);
        }

        @Override
        public PublishIndustryItem[] newArray(int size) {
            return new PublishIndustryItem[size];
        }
    };

    public static final class Builder {
        private String id;
        private String title;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public PublishIndustryItem build() {
            return new PublishIndustryItem(this);
        }
    }
}
