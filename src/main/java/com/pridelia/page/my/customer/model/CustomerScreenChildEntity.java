/*
 * Carries one filter option's id, name and selected flag, and writes all three into a Parcel so
 * the option can travel through Intents or Bundles. The Builder sets only id and name.
 */
package com.pridelia.page.my.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of the customer filter screen (a course): id and title. Parcelable because the chosen
 * options travel between the list page and the screen page.
 */
public class CustomerScreenChildEntity implements Parcelable {
    private String id;
    private String name;
    private boolean selected;

    public CustomerScreenChildEntity() {
    }

    /**
     * Only id and name come from the builder, so every built entity starts with selected false.
     */
    private CustomerScreenChildEntity(Builder builder) {
        setId(builder.id);
        setName(builder.name);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, then the flag
     * byte. Changing one order without the other would shift values between fields.
     */
    protected CustomerScreenChildEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        selected = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel, so
     * it must stay public static final.
     */
    public static final Creator<CustomerScreenChildEntity> CREATOR = new Creator<CustomerScreenChildEntity>() {
        @Override
        public CustomerScreenChildEntity createFromParcel(Parcel in) {
            return new CustomerScreenChildEntity(in);
        }

        @Override
        public CustomerScreenChildEntity[] newArray(int size) {
            return new CustomerScreenChildEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final class Builder {
        private String id;
        private String name;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public CustomerScreenChildEntity build() {
            return new CustomerScreenChildEntity(this);
        }
    }
}
