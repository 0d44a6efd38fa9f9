package com.pridelia.page.publish.info.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * List item reported to the adapter as type 3 through getItemType. Only the cover is kept, which
 * is what the preview row shows.
 */
public class VideoNode implements MultiItemEntity {

    int nodeType = 3;

    String coverUrl;

    public VideoNode() {
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    @Override
    public int getItemType() {
        return nodeType;
    }
}
