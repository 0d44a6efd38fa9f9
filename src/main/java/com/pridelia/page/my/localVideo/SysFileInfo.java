package com.pridelia.page.my.localVideo;

import java.io.Serializable;

/**
 * A media file the system's media store knows: its id there, name, path, picture (a thumbnail or
 * the image itself), thumbnail, length (ms) and size (bytes); select is its pick in
 * AllFilesActivity.
 */
public class SysFileInfo implements Serializable {
    private int id;
    private String name;
    private String path;
    private String imgPath;
    private String thumb;
    private long duration;
    private long size;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
