/*
 * Holds the editor state for one rich-text post: the serialized content, a font style, an
 * emptiness flag and the local media still attached. Builder defaults are an empty LinkedList,
 * FONT_STYLE_UNDEFINED, empty true and an empty string. The public no-arg constructor skips those
 * defaults and leaves the fields null or false. Parcel writing and reading follow the same field
 * order, with the media list nested as a typed list of RTELocalMedia.
 */
package com.pridelia.richtexteditor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridelia.utils.ListUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RTEModel implements Parcelable {

    /**
     * The Builder's default when no font style is given.
     */
    public static final String FONT_STYLE_UNDEFINED = "undefined";
    public static final String FONT_STYLE_SMALL = "small";
    public static final String FONT_STYLE_MEDIUM = "large"; // 中字体
    public static final String FONT_STYLE_BIG = "huge";

    /**
     * Stored by reference through both the setter and the builder, so later changes to the
     * caller's list show up here, and deleteRTELocalMediaByMediaId changes the caller's list.
     */
    List<RTELocalMedia> rteLocalMediaList;
    String              fontStyle;
    /**
     * 内容是否为空，包含文字和媒体
     */
    boolean             empty;
    String              content;

    private RTEModel(Builder builder) {
        setRteLocalMediaList(builder.rteLocalMediaList);
        setFontStyle(builder.fontStyle);
        setEmpty(builder.empty);
        setContent(builder.content);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public RTEModel() {
    }

    public List<RTELocalMedia> getRteLocalMediaList() {
        return rteLocalMediaList;
    }

    public void setRteLocalMediaList(List<RTELocalMedia> rteLocalMediaList) {
        this.rteLocalMediaList = rteLocalMediaList;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Removes only the first entry whose mediaId equals the argument, then stops, so duplicates
     * after it stay. The scan is skipped when ListUtil.isEmpty reports the list empty. Every entry
     * reached must have a non-null mediaId, since equals is called on it. The list must support
     * Iterator.remove, as the Builder's default LinkedList does.
     */
    public void deleteRTELocalMediaByMediaId(String mediaId) {
        if (!ListUtil.isEmpty(rteLocalMediaList)) {
            Iterator<RTELocalMedia> iterator = rteLocalMediaList.iterator();
            while (iterator.hasNext()) {
                RTELocalMedia rteLocalMedia = iterator.next();
                if (rteLocalMedia.getMediaId().equals(mediaId)) {
                    iterator.remove();
                    break;
                }
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rteLocalMediaList);
        dest.writeString(this.fontStyle);
        // The boolean goes out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.empty ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
    }

    protected RTEModel(Parcel in) {
        // createTypedArrayList gives back an ArrayList, not the Builder's LinkedList, and null if
        // a null list was written.
        this.rteLocalMediaList = in.createTypedArrayList(RTELocalMedia.CREATOR);
        this.fontStyle = in.readString();
        this.empty = in.readByte() != 0;
        this.content = in.readString();
    }

    public static final Creator<RTEModel> CREATOR = new Creator<RTEModel>() {
        @Override
        public RTEModel createFromParcel(Parcel source) {
            return new RTEModel(source);
        }

        @Override
        public RTEModel[] newArray(int size) {
            return new RTEModel[size];
        }
    };

    public static final class Builder {
        /**
         * Each Builder starts with its own new list, so separate builds do not share one by
         * default.
         */
        private List<RTELocalMedia> rteLocalMediaList = new LinkedList<>();
        private String fontStyle = FONT_STYLE_UNDEFINED;
        private boolean empty = true;
        private String content = "";

        private Builder() {
        }

        public Builder rteLocalMediaList(List<RTELocalMedia> val) {
            rteLocalMediaList = val;
            return this;
        }

        public Builder fontStyle(String val) {
            fontStyle = val;
            return this;
        }

        public Builder empty(boolean val) {
            empty = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public RTEModel build() {
            return new RTEModel(this);
        }
    }
}
