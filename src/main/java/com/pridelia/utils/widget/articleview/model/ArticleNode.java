/*
 * Holds one block of an article (a text, photo or video node) with its content, media addresses,
 * upload state and display flags. Nodes come from newBuilder, whose defaults give a main-body text
 * node, or from the public no-argument constructor, which leaves every field at its Java default.
 * The adapter reads type and textStyle to choose the row and its style. Nodes can travel in a
 * Parcel, where writeToParcel and the Parcel constructor keep one shared field order.
 */
package com.pridelia.utils.widget.articleview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleNode implements Parcelable {

    /**
     * Text style codes read by the adapter; UNDEFINED, the value in a node made without the
     * builder, is shown as main body.
     */
    public static final int TEXT_STYLE_UNDEFINED = 0x00000000;
    public static final int TEXT_STYLE_BIG_TITLE = 0x00000001;
    public static final int TEXT_STYLE_SMALL_TITLE = 0x00000002;
    public static final int TEXT_STYLE_MAIN_BODY = 0x00000003;

    /**
     * Node type codes, used directly as the adapter's view types.
     */
    public static final int NODE_TYPE_TEXT = 0x00000001;
    public static final int NODE_TYPE_PHOTO = 0x00000002;
    public static final int NODE_TYPE_VIDEO = 0x00000003;


    /**
     * The adapter shows text as a text node's content and a photo node's caption, loads url as a
     * photo node's image, and shows coverUrl as a video node's still.
     */
    String text;
    String url;
    String coverUrl;
    boolean needUpload;
    int uploadFileId;

    // text node only
    int textStyle;

    long duration;
    long size;

    /**
     * Only the NODE_TYPE values get a real row; 0, left by the no-argument constructor, gets the
     * placeholder row.
     */
    int type;

    boolean expand;

    /**
     * Copies every builder value through the setters, so the builder defaults apply to any field
     * not set.
     */
    private ArticleNode(Builder builder) {
        setText(builder.text);
        setUrl(builder.url);
        setCoverUrl(builder.coverUrl);
        setNeedUpload(builder.needUpload);
        setType(builder.type);
        setTextStyle(builder.textStyle);
        setDuration(builder.duration);
        setSize(builder.size);
        setExpand(builder.expand);
        setUploadFileId(builder.uploadFileId);
    }

    public ArticleNode() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getUploadFileId() {
        return uploadFileId;
    }

    public void setUploadFileId(final int uploadFileId) {
        this.uploadFileId = uploadFileId;
    }

    public static final class Builder {
        /**
         * Defaults are empty strings instead of null, needUpload true, type 1 (NODE_TYPE_TEXT) and
         * main-body style, so a bare build() yields an empty text node with needUpload set.
         */
        private String text = "";
        private String url = "";
        private String coverUrl = "";
        private boolean needUpload = true;
        private int type = 1;
        private long duration = 0;
        private long size = 0;
        private boolean expand = false;
        private int textStyle = ArticleNode.TEXT_STYLE_MAIN_BODY;
        private int uploadFileId = 0;

        /**
         * Private, so builders come only from newBuilder.
         */
        private Builder() {
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder coverUrl(String val) {
            coverUrl = val;
            return this;
        }

        public Builder needUpload(boolean val) {
            needUpload = val;
            return this;
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder textStyle(int val) {
            textStyle = val;
            return this;
        }

        public Builder duration(long val) {
            duration = val;
            return this;
        }

        public Builder size(long val) {
            size = val;
            return this;
        }

        public Builder expand(boolean val) {
            expand = val;
            return this;
        }

        public Builder uploadFileId(int val) {
            uploadFileId = val;
            return this;
        }

        public ArticleNode build() {
            return new ArticleNode(this);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go in this exact order and the Parcel constructor reads them in the same order;
        // changing one side alone shifts and corrupts every later field. Null strings pass through
        // writeString and readString unchanged.
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.coverUrl);
        // Booleans go as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.needUpload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.textStyle);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        dest.writeByte(this.expand ? (byte)0x01 : (byte)0x00);
        dest.writeInt(this.uploadFileId);
    }

    protected ArticleNode(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
        this.coverUrl = in.readString();
        this.needUpload = in.readByte() != 0;
        this.type = in.readInt();
        this.textStyle = in.readInt();
        this.duration = in.readLong();
        this.size = in.readLong();
        this.expand = in.readByte() != (byte)0x00;
        this.uploadFileId = in.readInt();
    }

    /**
     * The framework uses CREATOR to rebuild nodes and arrays of nodes from a Parcel.
     */
    public static final Parcelable.Creator<ArticleNode> CREATOR = new Parcelable.Creator<ArticleNode>() {
        @Override
        public ArticleNode createFromParcel(Parcel source) {
            return new ArticleNode(source);
        }

        @Override
        public ArticleNode[] newArray(int size) {
            return new ArticleNode[size];
        }
    };

}
