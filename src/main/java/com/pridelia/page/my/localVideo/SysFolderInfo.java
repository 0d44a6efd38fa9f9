package com.pridelia.page.my.localVideo;

/**
 * A folder (bucket, or album for audio) of the media store: its id, name, a picture of it and how
 * many files it holds.
 */
public class SysFolderInfo {
    private int id;
    private String name;
    private String imgPath;
    private int itemCount;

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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
