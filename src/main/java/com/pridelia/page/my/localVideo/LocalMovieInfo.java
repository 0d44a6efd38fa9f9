package com.pridelia.page.my.localVideo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A video on the device's storage that the user added to the local videos: its path (one row a
 * path), name, length and size, and when it was added (dateTime, epoch ms). selected is the
 * row's selection while editing, not kept.
 */
@DatabaseTable(tableName = "LocalMovieInfo")
public class LocalMovieInfo {
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField
    String path;
    @DatabaseField
    String fileName;
    @DatabaseField
    long duration;
    @DatabaseField
    long dateTime;
    @DatabaseField
    long size;

    boolean selected;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
