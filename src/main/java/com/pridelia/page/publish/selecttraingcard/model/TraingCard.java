package com.pridelia.page.publish.selecttraingcard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A training card bound to a course. type: 1 time card ("time_card"), 2 measured card
 * ("measured_card"), 3 rechargeable card ("rechargeable_card").
 */
public class TraingCard implements Parcelable {
    private String id;
    private int type;
    private String title;
    /**
     * Ticked on the card selection page. Screen state only: transient, so fastjson leaves it out
     * of the stored card JSON, and it is not parcelled.
     */
    private transient boolean selected;

    public TraingCard() {
    }

    private TraingCard(Builder builder) {
        setId(builder.id);
        setType(builder.type);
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
        // Same order as TraingCard(Parcel).
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    protected TraingCard(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<TraingCard> CREATOR = new Parcelable.Creator<TraingCard>() {
        @Override
        public TraingCard createFromParcel(Parcel source) {
            return new TraingCard(source);
        }

        @Override
        public TraingCard[] newArray(int size) {
            return new TraingCard[size];
        }
    };

    public static final class Builder {
        private String id;
        private int type;
        private String title;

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

        public TraingCard build() {
            return new TraingCard(this);
        }
    }
}
