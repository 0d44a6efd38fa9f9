package com.pridelia.page.home.model;

/**
 * One card of the follow suggestions. id is the suggested user's id; followed tells whether the
 * current user follows them now, and followId is the id of that follow record (needed to delete
 * it), "" when not followed.
 */
public class FollowItem {
    private String id;
    private String name;
    private String avatar;
    private boolean followed;
    private String followId;

    public FollowItem() {
    }

    /**
     * followId is not on the builder; it stays null until setFollowId.
     */
    private FollowItem(Builder builder) {
        setId(builder.id);
        setName(builder.name);
        setAvatar(builder.avatar);
        setFollowed(builder.followed);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public static final class Builder {
        private String id;
        private String name;
        private String avatar;
        private boolean followed;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder followed(boolean val) {
            followed = val;
            return this;
        }

        public FollowItem build() {
            return new FollowItem(this);
        }
    }
}
