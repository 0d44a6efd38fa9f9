package com.pridelia.model.moment.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of a moment's detail, timetable or cover set (DetailBackup.content, MajorCourse and
 * TrainingCourse timetable and coverSet). type: 1 text, 2 picture, 3 video. fontStyle (text): 1 to
 * 3, the text style of the editor. text: the text, or a picture's or video's description. title: a
 * picture's title. url: the picture or video URL; cover: a video's cover picture URL.
 * persistentId: the id of the server's transcoding job for an uploaded video. defaultMedia: in a
 * cover set, true for the cover shown by default. Parcelable because DetailBackup parcels the list.
 */
public class Content implements Parcelable {
    private int type;
    private int fontStyle;
    private String text;
    private String title;
    private String url;
    private String cover;
    private String persistentId;
    private Boolean defaultMedia;

    public Content() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPersistentId() {
        return persistentId;
    }

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }

    public Boolean getDefaultMedia() {
        return defaultMedia;
    }

    public void setDefaultMedia(Boolean defaultMedia) {
        this.defaultMedia = defaultMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Content(Parcel).
        dest.writeInt(this.type);
        dest.writeInt(this.fontStyle);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.cover);
        dest.writeString(this.persistentId);
        dest.writeValue(this.defaultMedia);
    }

    protected Content(Parcel in) {
        this.type = in.readInt();
        this.fontStyle = in.readInt();
        this.text = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.cover = in.readString();
        this.persistentId = in.readString();
        this.defaultMedia = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
