/*
 * Bundles a list of Content and a list of Guarantee entries and makes them Parcelable. The copy
 * constructor swaps null lists for empty ones. The Parcel path rebuilds both lists in the order
 * they were written.
 */
package com.pridelia.model.moment.backup;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.model.moment.entity.Content;
import com.pridelia.model.moment.entity.Guarantee;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DetailBackup implements Parcelable {
    private List<Content> content;
    private List<Guarantee> guarantee;

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public List<Guarantee> getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(List<Guarantee> guarantee) {
        this.guarantee = guarantee;
    }

    public DetailBackup() {
    }

    /**
     * The lists are shared with the source, not copied, so adding to one object's list changes the
     * other's. Only a missing list gets a new empty LinkedList.
     */
    public DetailBackup(DetailBackup bean) {
        if (bean == null) {
            content = new LinkedList<>();
            guarantee = new LinkedList<>();
        } else {
            content = bean.content == null ? new LinkedList<>() : bean.content;
            guarantee = bean.guarantee == null ? new LinkedList<>() : bean.guarantee;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through Parcel's generic value writer, so Content and
        // Guarantee items must be types a Parcel can write. content must be written before
        // guarantee to match the reader.
        dest.writeList(this.content);
        dest.writeList(this.guarantee);
    }

    protected DetailBackup(Parcel in) {
        this.content = new ArrayList<>();
        in.readList(this.content, Content.class.getClassLoader());

        this.guarantee = new ArrayList<Guarantee>();
        in.readList(this.guarantee, Guarantee.class.getClassLoader());
    }

    public static final Parcelable.Creator<DetailBackup> CREATOR = new Parcelable.Creator<DetailBackup>() {
        @Override
        public DetailBackup createFromParcel(Parcel source) {
            return new DetailBackup(source);
        }

        @Override
        public DetailBackup[] newArray(int size) {
            return new DetailBackup[size];
        }
    };
}
