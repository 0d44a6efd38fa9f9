/*
 * Carries app update details as public String fields and derives a force-update flag from one of
 * them.
 */
package com.pridelia.model.appVersion;

import android.text.TextUtils;

public class VersionInfo {
    /**
     * 是否强制更新
     */
    public String isForceUpdate;
    /**
     * 版本号
     */
    public String versionName;
    /**
     * app安装包下载地址
     */
    public String fileUrl;
    /**
     * 版本更新描述
     */
    public String description;
    /**
     * 上一个老版本的版本号
     */
    public String oldVersion;
    /**
     * 版本包 大小
     */
    public String versionSize;

    /**
     * True only for the exact text "1": null, "", "0" or "true" all give false, and the isEmpty
     * check runs first so equals is never called on null.
     */
    public boolean isForceUpdate(){
       return !TextUtils.isEmpty(isForceUpdate)&&isForceUpdate.equals("1");
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "VersionInfo{" +
                "isForceUpdate='" + isForceUpdate + '\'' +
                ", versionName='" + versionName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", description='" + description + '\'' +
                ", oldVersion='" + oldVersion + '\'' +
                ", versionSize='" + versionSize + '\'' +
                '}';
    }
}
