/*
 * Holds a copy of a user's id, name, avatar, sex and level as strings, filled either through the
 * setters or by the copy constructor, which reads each field of another instance through its
 * getter.
 */
package com.pridelia.model.sns.backup;

import android.text.TextUtils;

/**
 * Copy of the followed user's public data kept inside a Follow record.
 */
public class SnsUserBackup {
    private String id;
    private String name;
    private String avatar;
    private String sex;
    private String level;

    public SnsUserBackup() {
    }

    /**
     * Null or empty values become "". A null argument throws NullPointerException.
     */
    public SnsUserBackup(SnsUserBackup userBackup) {
        // TextUtils.isEmpty is true for both null and "", so a source whose sex is null gives a
        // copy with sex "", while an instance made with the no-argument constructor keeps null
        // fields until a setter runs.
        this.setId(TextUtils.isEmpty(userBackup.getId()) ? "" : userBackup.getId());
        this.setName(TextUtils.isEmpty(userBackup.getName()) ? "" : userBackup.getName());
        this.setAvatar(TextUtils.isEmpty(userBackup.getAvatar()) ? "" : userBackup.getAvatar());
        this.setSex(TextUtils.isEmpty(userBackup.getSex()) ? "" : userBackup.getSex());
        this.setLevel(TextUtils.isEmpty(userBackup.getLevel()) ? "" : userBackup.getLevel());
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
