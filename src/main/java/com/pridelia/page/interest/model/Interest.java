package com.pridelia.page.interest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An interest or industry item shown in the selection lists.
 * category: 1 interest (tag group "avocation"), 2 industry (tag group "channel").
 * type: 1 a normal item, 0 the "add" button item.
 * recommend: true when the item was recommended rather than picked by the user.
 * selected: UI selection state.
 * edit: SelectChannelPage's edit mode, in which a tap on a chosen channel removes it.
 */
public class Interest implements Parcelable {
    private String id;
    private String title;
    private int category;
    /**
     * Starts at 1 so items built or parsed without a type count as normal items.
     */
    private int type = 1;
    private boolean recommend;
    private boolean selected;
    private boolean edit;

    public Interest() {
    }

    /**
     * Copies every field. A null argument throws NullPointerException.
     */
    public Interest(Interest interest) {
        this.id = interest.id;
        this.title = interest.title;
        this.category = interest.category;
        this.type = interest.type;
        this.recommend = interest.recommend;
        this.selected = interest.selected;
        this.edit = interest.edit;
    }

    private Interest(Builder builder) {
        setId(builder.id);
        setCategory(builder.category);
        setTitle(builder.title);
        setRecommend(builder.recommend);
        setType(builder.type);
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Interests are the same when their ids are equal, so copies match their originals. An
     * interest without an id only equals itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Interest)) {
            return false;
        }
        Interest other = (Interest) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Interest(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.category);
        dest.writeInt(this.type);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
    }

    protected Interest(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.category = in.readInt();
        this.type = in.readInt();
        this.recommend = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.edit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Interest> CREATOR = new Parcelable.Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel source) {
            return new Interest(source);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    public static final class Builder {
        private String id;
        private int category;
        private String title;
        private boolean recommend;
        /**
         * Starts at 1 like the field, so only the "add" button item needs type(0).
         */
        private int type = 1;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder category(int val) {
            category = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder recommend(boolean val) {
            recommend = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Interest build() {
            return new Interest(this);
        }
    }
}
