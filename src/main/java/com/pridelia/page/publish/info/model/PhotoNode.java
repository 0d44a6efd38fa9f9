/*
 * Holds one photo entry of a multi-type list: a photo URL, an expand flag and a description, with
 * getItemType reporting nodeType, which starts at 1, as the adapter item type. Nodes come from the
 * no-argument constructor, which leaves both strings null, or from the Builder, whose defaults are
 * empty strings and false.
 */
package com.pridelia.page.publish.info.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoNode implements MultiItemEntity {

    /**
     * Returned by getItemType, so changing it through setNodeType changes how a multi-item adapter
     * classifies this node.
     */
    int nodeType = 1;

    String photoUrl;
    boolean expand;
    String description;

    public PhotoNode() {
    }


    /**
     * The builder carries no type, so built nodes keep nodeType 1.
     */
    private PhotoNode(Builder builder) {
        setPhotoUrl(builder.photoUrl);
        setExpand(builder.expand);
        setDescription(builder.description);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public static final class Builder {
        /**
         * Empty-string defaults mean a built node only has a null URL or description if null is
         * passed in explicitly.
         */
        private String photoUrl = "";
        private boolean expand = false;
        private String description = "";

        private Builder() {
        }

        public Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public Builder expand(boolean expand) {
            this.expand = expand;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public PhotoNode build() {
            return new PhotoNode(this);
        }
    }
}
