/*
 * Records the current user's relationship to an item: praise and favorite ids, a follow id, and
 * viewed, commented and buyed flags stored as Integers. The is-methods turn these into booleans.
 * The copy constructor gives a variant with empty strings and zeros in place of nulls.
 */
package com.pridelia.model.moment.backup;

import android.text.TextUtils;

import java.io.Serializable;

public class MineBackup implements Serializable {
    private String praiseId;
    private String favoriteId;
    private Integer viewed;
    private Integer commented;
    private Integer buyed;
    private String userFollowId;


    public MineBackup() {
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    /**
     * Only the value 1 counts as true; null, 0 or any other number gives false. The null check
     * comes first, so unboxing cannot throw.
     */
    public boolean isViewed() {
        return viewed != null && viewed == 1;
    }

    public String getPraiseId() {
        return praiseId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public Integer getViewed() {
        return viewed;
    }

    public void setViewed(Integer viewed) {
        this.viewed = viewed;
    }

    public Integer getCommented() {
        return commented;
    }

    public void setCommented(Integer commented) {
        this.commented = commented;
    }

    public Integer getBuyed() {
        return buyed;
    }

    public void setBuyed(Integer buyed) {
        this.buyed = buyed;
    }

    public String getUserFollowId() {
        return userFollowId;
    }

    public void setUserFollowId(String userFollowId) {
        this.userFollowId = userFollowId;
    }

    /**
     * Returns the praise id string itself, the same as getPraiseId, not a boolean.
     */
    public String getPraised() {
        return praiseId;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }


    /**
     * TextUtils.isEmpty treats null and the empty string alike. So the empty strings put in by the
     * copy constructor read as not favorited, just like null.
     */
    public boolean isFavorited() {
        return !TextUtils.isEmpty(favoriteId);
    }

    public boolean isPraised() {
        return !TextUtils.isEmpty(praiseId);
    }

    public boolean isBuyed() {
        return buyed != null && buyed == 1;
    }

    public MineBackup(MineBackup bean) {
        if (bean == null) {
            praiseId = "";
            favoriteId = "";
            viewed = 0;
            commented = 0;
            buyed = 0;
            userFollowId = "";
        } else {
            praiseId = bean.praiseId == null ? "" : bean.praiseId;
            favoriteId = bean.favoriteId == null ? "" : bean.favoriteId;
            viewed = bean.viewed == null ? 0 : bean.viewed;
            commented = bean.commented == null ? 0 : bean.commented;
            buyed = bean.buyed == null ? 0 : bean.buyed;
            userFollowId = bean.userFollowId == null ? "" : bean.userFollowId;
        }
    }
}
