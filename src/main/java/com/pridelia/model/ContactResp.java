package com.pridelia.model;

import android.text.TextUtils;

/**
 * A user the current user and they follow each other (the mutual fans list): user id, IM account,
 * account (display) name and avatar URL.
 */
public class ContactResp {
    private String userId;
    private String accid;
    private String account;
    private String avatar;

    public ContactResp() {
    }

    /**
     * A null source, or a null or empty value, becomes "".
     */
    public ContactResp(ContactResp bean) {
        if (bean == null) {
            userId = "";
            accid = "";
            account = "";
            avatar = "";
        } else {
            userId = TextUtils.isEmpty(bean.userId) ? "" : bean.userId;
            accid = TextUtils.isEmpty(bean.accid) ? "" : bean.accid;
            account = TextUtils.isEmpty(bean.account) ? "" : bean.account;
            avatar = TextUtils.isEmpty(bean.avatar) ? "" : bean.avatar;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
