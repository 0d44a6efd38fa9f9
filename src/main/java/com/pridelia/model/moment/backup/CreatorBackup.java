package com.pridelia.model.moment.backup;

import android.text.TextUtils;

/**
 * Copy of the creator's public data kept inside a moment: the user id, display name, avatar URL
 * and IM account (accid).
 */
public class CreatorBackup {
    private String id;
    private String name;
    private String avatar;
    private String accid;

    public CreatorBackup() {
    }

    /**
     * A null source, or a null or empty value, becomes "".
     */
    public CreatorBackup(CreatorBackup bean) {
        if (bean == null) {
            id = "";
            name = "";
            avatar = "";
            accid = "";
        } else {
            id = TextUtils.isEmpty(bean.id) ? "" : bean.id;
            name = TextUtils.isEmpty(bean.name) ? "" : bean.name;
            avatar = TextUtils.isEmpty(bean.avatar) ? "" : bean.avatar;
            accid = TextUtils.isEmpty(bean.accid) ? "" : bean.accid;
        }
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

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }
}
