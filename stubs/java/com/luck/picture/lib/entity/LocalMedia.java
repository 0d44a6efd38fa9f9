// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x, not served here; the
// gallery is the device's picker, see PictureSelector): one picked file. The device picker neither
// crops nor compresses, so the picked media have no cut or compress path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;
    private boolean compressed;
    private boolean isCut;
    /** PictureConfig.TYPE_IMAGE or TYPE_VIDEO. */
    private int mimeType;
    /** The file's mime type, e.g. "image/jpeg" or "video/mp4". */
    private String pictureType;

    public LocalMedia() {
    }

    /**
     * duration in ms (0 for pictures or when unknown).
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public long getDuration() {
        return duration;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
