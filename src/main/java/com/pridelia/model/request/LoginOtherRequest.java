/*
 * Carries third-party login data from the builder into a mutable object. The private constructor
 * copies each of the ten builder fields through its setter, and every field can still be changed
 * afterwards with the setters.
 */
package com.pridelia.model.request;

/**
 * Third-party (QQ / Weibo / WeChat) login data taken from the UMeng auth result. build() returns
 * the data object itself; it is not sent as is but copied into a User by LoginManager.
 * type: 1 qq, 2 sina, 3 weixin.
 */
public class LoginOtherRequest {

    private String accessToken;
    private String avatar;
    private String nickName;
    private String openid;
    private String province;
    /**
     * sex is held as a String and passed through as given, with no code mapping here.
     */
    private String sex;
    /**
     * type is a primitive, so it is 0 when never set, which is none of the 1 to 3 codes.
     */
    private int type;
    private String uid;
    private String city;
    private String country;

    /**
     * Copies field by field and leaves the builder unchanged, so calling build() twice gives two
     * separate objects holding the same values.
     */
    private LoginOtherRequest(Builder builder) {
        setAccessToken(builder.accessToken);
        setAvatar(builder.avatar);
        setNickName(builder.nickName);
        setOpenid(builder.openid);
        setProvince(builder.province);
        setSex(builder.sex);
        setType(builder.type);
        setUid(builder.uid);
        setCity(builder.city);
        setCountry(builder.country);
    }

    /**
     * Each call returns a fresh builder, so values from one login never carry over into another.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Every setter is optional and can be called in any order. A repeated call to the same setter
     * overwrites the earlier value, and unset fields stay null (or 0 for type).
     */
    public static final class Builder {
        private String accessToken;
        private String avatar;
        private String nickName;
        private String openid;
        private String province;
        private String sex;
        private int type;
        private String uid;
        private String city;
        private String country;

        private Builder() {
        }

        public Builder accessToken(String val) {
            accessToken = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder nickName(String val) {
            nickName = val;
            return this;
        }

        public Builder openid(String val) {
            openid = val;
            return this;
        }

        public Builder province(String val) {
            province = val;
            return this;
        }

        public Builder sex(String val) {
            sex = val;
            return this;
        }

        /**
         * Takes the 1/2/3 code listed in the class comment; no range check is done.
         */
        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder uid(String val) {
            uid = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        /**
         * Nothing is checked here: openid, uid and accessToken are not required, so missing values
         * reach the caller as null.
         */
        public LoginOtherRequest build() {
            return new LoginOtherRequest(this);
        }
    }
}
