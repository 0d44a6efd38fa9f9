/*
 * Collects device and session values and turns them into a signature. getSignature joins eight of
 * the fields as name=value pairs separated by '&', in a fixed order, appends a class-level key,
 * and returns the MD5 digest of that text as computed by RxTool.Md5. As a side effect the unhashed
 * text is left in signSignature, so getSignSignature returns the digest input, not the digest,
 * after getSignature has run.
 */
package com.pridelia.model;

import com.vondear.rxtools.RxTool;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    String signAccesstoken; //用户accesstoken
    String signDeviceBrand; //设备品牌
    String signDeviceType;  //设备类型
    String signDeviceCode;  //设备唯一码
    String signLanguage;    //语言
    String signOs;          //系统
    String signOsVersion;   //系统版本
    String signAppVersion;  //APP版本号
    /**
     * Overwritten by each getSignature call with the text that is hashed, replacing any value set
     * through setSignSignature.
     */
    String signSignature;

    public String getSignAccesstoken() {
        return signAccesstoken;
    }

    public void setSignAccesstoken(String signAccesstoken) {
        this.signAccesstoken = signAccesstoken;
    }

    public String getSignDeviceBrand() {
        return signDeviceBrand;
    }

    public void setSignDeviceBrand(String signDeviceBrand) {
        this.signDeviceBrand = signDeviceBrand;
    }

    public String getSignDeviceType() {
        return signDeviceType;
    }

    public void setSignDeviceType(String signDeviceType) {
        this.signDeviceType = signDeviceType;
    }

    public String getSignDeviceCode() {
        return signDeviceCode;
    }

    public void setSignDeviceCode(String signDeviceCode) {
        this.signDeviceCode = signDeviceCode;
    }

    public String getSignLanguage() {
        return signLanguage;
    }

    public void setSignLanguage(String signLanguage) {
        this.signLanguage = signLanguage;
    }

    public String getSignOs() {
        return signOs;
    }

    public void setSignOs(String signOs) {
        this.signOs = signOs;
    }

    public String getSignOsVersion() {
        return signOsVersion;
    }

    public void setSignOsVersion(String signOsVersion) {
        this.signOsVersion = signOsVersion;
    }

    public String getSignAppVersion() {
        return signAppVersion;
    }

    public void setSignAppVersion(String signAppVersion) {
        this.signAppVersion = signAppVersion;
    }

    public String getSignSignature() {
        return signSignature;
    }

    public void setSignSignature(String signSignature) {
        this.signSignature = signSignature;
    }


    /**
     * Any null field is written as the text "null" by string concatenation, so unset fields still
     * change the digest; renaming, reordering or adding a pair also changes every digest produced.
     */
    public String getSignature() {
        signSignature = "signAccesstoken=" + signAccesstoken + "&signDeviceBrand=" + signDeviceBrand
                + "&signDeviceType=" + signDeviceType + "&signDeviceCode=" + signDeviceCode +
                "&signLanguage=" + signLanguage + "&signOs=" + signOs
                + "&signOsVersion=" + signOsVersion + "&signAppVersion=" + signAppVersion
                + "&" + secretKey;

        // The returned digest is not stored; only the pre-hash text is kept in signSignature.
        return RxTool.Md5(signSignature);
    }

    /**
     * A static final constant, so it is set before any instance calls getSignature even though it
     * is declared below that method.
     */
    private static final String secretKey = "YOUR_SECRET_KEY";

}
