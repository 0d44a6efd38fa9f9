/*
 * Holds one playable item, made of a path, title, cover image and free flag. It can be filled
 * through constructors, setters or a chained Builder. It is Serializable so a list of items can be
 * passed as an Intent extra. The string getters return an empty string in place of null or empty
 * values. isLocalVideoAndExist checks the raw path to decide whether it names an existing file on
 * the device.
 */
package com.pridelia.page.player;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vondear.rxtools.RxFileTool;

import java.io.Serializable;

public class PlayerInfo implements MultiItemEntity, Serializable {

    private String path;
    private String title;
    private boolean isFree;
    /**
     * 封面图
     */
    private String cover;

    public PlayerInfo() {
    }

    public PlayerInfo(String path, String title, String cover, boolean isFree) {
        this.path = path;
        this.title = title;
        this.isFree = isFree;
        this.cover = cover;
    }

    private PlayerInfo(Builder builder) {
        setPath(builder.path);
        setTitle(builder.title);
        setFree(builder.isFree);
        setCover(builder.cover);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Example: a path of null or "" gives "", so callers never receive null from this or the other
     * string getters.
     */
    public String getPath() {
        return TextUtils.isEmpty(path) ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getCover() {
        return TextUtils.isEmpty(cover) ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int getItemType() {
        // Every item reports type 0, so a multi-type list adapter treats all entries alike.
        return 0;
    }

    public boolean isLocalVideoAndExist(){
        // The raw field is tested, not getPath. Any path starting with http, including https,
        // counts as remote, and a local path passes only if the file exists.
        return !TextUtils.isEmpty(path)&&!path.startsWith("http")&& RxFileTool.fileExists(path);
    }


    public static final class Builder {
        private String path;
        private String title;
        private boolean isFree;
        private String cover;

        private Builder() {
        }

        public Builder path(String val) {
            path = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder isFree(boolean val) {
            isFree = val;
            return this;
        }

        public Builder cover(String val) {
            cover = val;
            return this;
        }

        public PlayerInfo build() {
            return new PlayerInfo(this);
        }
    }
}
