package com.pridelia.page.publish.selectgoods.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's own goods on a picker page: its moment id, its kind (type, numbered by each
 * subclass) and its title. Each kind of goods is a subclass with its own Parcelable CREATOR, and
 * parcels its own fields after these.
 */
public abstract class GoodsItem implements Parcelable {
    private String id;
    private int type;
    private String title;
    /**
     * Ticked on the picker page. Screen state only: transient, so fastjson leaves it out of the
     * stored JSON, and it is not parcelled.
     */
    private transient boolean selected;

    protected GoodsItem() {
    }

    protected GoodsItem(String id, int type, String title) {
        setId(id);
        setType(type);
        setTitle(title);
    }

    protected GoodsItem(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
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
        // Same order as GoodsItem(Parcel).
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }
}
