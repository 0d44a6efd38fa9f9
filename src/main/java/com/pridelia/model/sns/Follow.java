/*
 * Holds one follow relation between a follower id and a followed id, with a creation time, a saved
 * SnsUserBackup of the followed user and a SnsMineBackup. An instance can come from three places.
 * The no-argument constructor plus setters is one. The Builder is another, and it passes each
 * value through as given, nulls included. The copy constructor is the third: it replaces every
 * missing value with an empty default, so a copied Follow has no null fields.
 */
package com.pridelia.model.sns;

import android.text.TextUtils;

import com.pridelia.model.sns.backup.SnsMineBackup;
import com.pridelia.model.sns.backup.SnsUserBackup;

public class Follow {
    String id;

    String followerId;
    String beFollowedId;

    Long createTime;

    SnsUserBackup followUserBackup;

    SnsMineBackup mineBackup;

    public Follow() {
    }

    /**
     * Needs a non-null source. TextUtils.isEmpty treats null and zero-length strings alike, so a
     * source id of null or "" both come out as "". A null createTime becomes 0L.
     */
    public Follow(Follow follow) {
        this.setId(TextUtils.isEmpty(follow.getId()) ? "" : follow.getId());
        this.setFollowerId(TextUtils.isEmpty(follow.getFollowerId()) ? "" : follow.getFollowerId());
        this.setBeFollowedId(TextUtils.isEmpty(follow.getBeFollowedId()) ? "" : follow.getBeFollowedId());
        this.setCreateTime(follow.getCreateTime() == null ? 0L : follow.getCreateTime());

        // A missing user backup is replaced by a new one whose five string fields are all set to
        // "", instead of being left null.
        if (follow.getFollowUserBackup() == null) {
            followUserBackup = new SnsUserBackup();
            followUserBackup.setAvatar("");
            followUserBackup.setId("");
            followUserBackup.setName("");
            followUserBackup.setSex("");
            followUserBackup.setLevel("");
        } else {
            // A present backup is not shared: the copy gets its own instance, built by
            // SnsUserBackup's copy constructor.
            followUserBackup = new SnsUserBackup(follow.getFollowUserBackup());
        }

        // Likewise, a missing mine backup becomes one with an empty follow id and isMe set to
        // IS_ME_NO.
        if (follow.getMineBackup() == null) {
            mineBackup = new SnsMineBackup();
            mineBackup.setMyFollowId("");
            mineBackup.setIsMe(SnsMineBackup.IS_ME_NO);
        } else {
            mineBackup = new SnsMineBackup(follow.getMineBackup());
        }
    }

    /**
     * Unlike the copy constructor, this applies no defaults. Any field the Builder never set stays
     * null here.
     */
    private Follow(Builder builder) {
        setId(builder.id);
        setFollowerId(builder.followerId);
        setBeFollowedId(builder.beFollowedId);
        setCreateTime(builder.createTime);
        setFollowUserBackup(builder.followUserBackup);
        setMineBackup(builder.mineBackup);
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

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public String getBeFollowedId() {
        return beFollowedId;
    }

    public void setBeFollowedId(String beFollowedId) {
        this.beFollowedId = beFollowedId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public SnsUserBackup getFollowUserBackup() {
        return followUserBackup;
    }

    public void setFollowUserBackup(SnsUserBackup followUserBackup) {
        this.followUserBackup = followUserBackup;
    }

    public SnsMineBackup getMineBackup() {
        return mineBackup;
    }

    public void setMineBackup(SnsMineBackup mineBackup) {
        this.mineBackup = mineBackup;
    }

    /**
     * Each Builder setter stores its value and returns the same Builder, so calls chain. build()
     * can be called again and gives a new Follow from the current values, holding the same backup
     * objects.
     */
    public static final class Builder {
        private String id;
        private String followerId;
        private String beFollowedId;
        private Long createTime;
        private SnsUserBackup followUserBackup;
        private SnsMineBackup mineBackup;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder followerId(String val) {
            followerId = val;
            return this;
        }

        public Builder beFollowedId(String val) {
            beFollowedId = val;
            return this;
        }

        public Builder createTime(Long val) {
            createTime = val;
            return this;
        }

        public Builder followUserBackup(SnsUserBackup val) {
            followUserBackup = val;
            return this;
        }

        public Builder mineBackup(SnsMineBackup val) {
            mineBackup = val;
            return this;
        }

        public Follow build() {
            return new Follow(this);
        }
    }
}
