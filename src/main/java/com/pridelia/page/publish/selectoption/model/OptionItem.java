package com.pridelia.page.publish.selectoption.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a channel's setup group (its id and title) chosen for a training class. Each kind
 * of option is a subclass with its own Parcelable CREATOR.
 */
public abstract class OptionItem implements Parcelable {
    private String id;
    private String title;

    protected OptionItem() {
    }

    protected OptionItem(String id, String title) {
        setId(id);
        setTitle(title);
    }

    protected OptionItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as OptionItem(Parcel).
        dest.writeString(this.id);
        dest.writeString(this.title);
    }
}
