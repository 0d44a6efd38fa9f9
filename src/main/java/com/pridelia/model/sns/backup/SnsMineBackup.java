/*
 * Stores a follow id and an isMe flag coded as IS_ME_YES (1) or IS_ME_NO (2). The copy constructor
 * needs a non-null source; it turns a null or empty follow id into "" and a null flag into
 * IS_ME_NO.
 */
package com.pridelia.model.sns.backup;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class SnsMineBackup {
    @JSONField
    String myFollowId;

    Integer isMe;
    public static final int IS_ME_YES = 1;
    public static final int IS_ME_NO = 2;

    public SnsMineBackup() {
    }

    public SnsMineBackup(SnsMineBackup mineBackup) {
        this.setMyFollowId(TextUtils.isEmpty(mineBackup.getMyFollowId()) ? "" : mineBackup.getMyFollowId());
        this.setIsMe(mineBackup.getIsMe() == null ? IS_ME_NO : mineBackup.getIsMe());

    }

    public String getMyFollowId() {
        return myFollowId;
    }

    public void setMyFollowId(String myFollowId) {
        this.myFollowId = myFollowId;
    }

    public Integer getIsMe() {
        return isMe;
    }

    public void setIsMe(Integer isMe) {
        this.isMe = isMe;
    }
}
