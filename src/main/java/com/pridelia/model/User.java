package com.pridelia.model;

import com.pridelia.model.tag.Tag;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The user record the API returns on login and that AccountUtil keeps as the current user. Sent as
 * a request body too, so unset fields stay null.
 * columnBackup: the home page channels the user picked, in tab order.
 * avocation: the user's interests (tags of group "avocation"); channel: the user's industry (a tag
 * of group "channel"), null when none.
 * router: the link that opens the user's page (see Router.start). slideBackup: the slide images
 * shown on the user's page.
 */
public class User {
    private String id;
    private String account;
    /**
     * Public because some callers read it directly (getCurrentUser().mobile).
     */
    public String mobile;
    /**
     * Whether the server has verified the mobile; null when the reply does not say.
     */
    private Boolean mobileVerified;
    private TokenResponse accessToken;
    private String avatar;
    private MoreBackup moreBackup;
    private StatisticsBackup statisticsBackup;
    private List<Tag> columnBackup;
    private List<Tag> avocation;
    private Tag channel;
    /**
     * The third-party (WeChat/QQ/Weibo) authorization sent with the thirdOauth login.
     */
    private ThirdOauthBackup thirdOauthBackup;
    /**
     * The user's NetEase IM account and its token, from which AccountUtil.getLoginInfo builds the
     * IM login; null while the server has given none.
     */
    private String accid;
    private String imToken;
    private String router;
    private List<SlideImage> slideBackup;
    /**
     * Whether the user has set a wallet (pay) password, which a withdrawal asks for; null when the
     * reply does not say.
     */
    private Boolean hasWalletPassword;

    public User() {
    }

    /**
     * Copies every value of user into a new instance (a shallow copy: nested objects are shared).
     * A null argument throws NullPointerException.
     */
    public User(User user) {
        this.id = user.id;
        this.account = user.account;
        this.mobile = user.mobile;
        this.mobileVerified = user.mobileVerified;
        this.accessToken = user.accessToken;
        this.avatar = user.avatar;
        this.moreBackup = user.moreBackup;
        this.statisticsBackup = user.statisticsBackup;
        this.columnBackup = user.columnBackup;
        this.avocation = user.avocation;
        this.channel = user.channel;
        this.thirdOauthBackup = user.thirdOauthBackup;
        this.accid = user.accid;
        this.imToken = user.imToken;
        this.router = user.router;
        this.slideBackup = user.slideBackup;
        this.hasWalletPassword = user.hasWalletPassword;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id encoded for a URL query value (UTF-8); "" when there is no id (a guest). Derived, so
     * it is left out of the JSON AccountUtil stores.
     */
    @JSONField(serialize = false)
    public String getIdUrlEncoded() {
        if (id == null) {
            return "";
        }
        try {
            return URLEncoder.encode(id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Boolean getMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(Boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public TokenResponse getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(TokenResponse accessToken) {
        this.accessToken = accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public MoreBackup getMoreBackup() {
        return moreBackup;
    }

    public void setMoreBackup(MoreBackup moreBackup) {
        this.moreBackup = moreBackup;
    }

    public StatisticsBackup getStatisticsBackup() {
        return statisticsBackup;
    }

    public void setStatisticsBackup(StatisticsBackup statisticsBackup) {
        this.statisticsBackup = statisticsBackup;
    }

    public List<Tag> getColumnBackup() {
        return columnBackup;
    }

    public void setColumnBackup(List<Tag> columnBackup) {
        this.columnBackup = columnBackup;
    }

    public List<Tag> getAvocation() {
        return avocation;
    }

    public void setAvocation(List<Tag> avocation) {
        this.avocation = avocation;
    }

    public Tag getChannel() {
        return channel;
    }

    public void setChannel(Tag channel) {
        this.channel = channel;
    }

    public ThirdOauthBackup getThirdOauthBackup() {
        return thirdOauthBackup;
    }

    public void setThirdOauthBackup(ThirdOauthBackup thirdOauthBackup) {
        this.thirdOauthBackup = thirdOauthBackup;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public List<SlideImage> getSlideBackup() {
        return slideBackup;
    }

    public void setSlideBackup(List<SlideImage> slideBackup) {
        this.slideBackup = slideBackup;
    }

    public Boolean getHasWalletPassword() {
        return hasWalletPassword;
    }

    public void setHasWalletPassword(Boolean hasWalletPassword) {
        this.hasWalletPassword = hasWalletPassword;
    }

    /**
     * Merges a fresher copy of this user (e.g. the userCenter/users/{id} reply) into this one:
     * every value the other user carries replaces the one here, and values it lacks (null) are
     * kept, so the access token survives a reply without one. A null argument throws
     * NullPointerException.
     */
    public void update(User user) {
        if (user.id != null) {
            this.id = user.id;
        }
        if (user.account != null) {
            this.account = user.account;
        }
        if (user.mobile != null) {
            this.mobile = user.mobile;
        }
        if (user.mobileVerified != null) {
            this.mobileVerified = user.mobileVerified;
        }
        if (user.accessToken != null) {
            this.accessToken = user.accessToken;
        }
        if (user.avatar != null) {
            this.avatar = user.avatar;
        }
        if (user.moreBackup != null) {
            this.moreBackup = user.moreBackup;
        }
        if (user.statisticsBackup != null) {
            this.statisticsBackup = user.statisticsBackup;
        }
        if (user.columnBackup != null) {
            this.columnBackup = user.columnBackup;
        }
        if (user.avocation != null) {
            this.avocation = user.avocation;
        }
        if (user.channel != null) {
            this.channel = user.channel;
        }
        if (user.thirdOauthBackup != null) {
            this.thirdOauthBackup = user.thirdOauthBackup;
        }
        if (user.accid != null) {
            this.accid = user.accid;
        }
        if (user.imToken != null) {
            this.imToken = user.imToken;
        }
        if (user.router != null) {
            this.router = user.router;
        }
        if (user.slideBackup != null) {
            this.slideBackup = user.slideBackup;
        }
        if (user.hasWalletPassword != null) {
            this.hasWalletPassword = user.hasWalletPassword;
        }
    }

    private User(Builder builder) {
        setAccount(builder.account);
        setAvatar(builder.avatar);
        setMoreBackup(builder.moreBackup);
        setSlideBackup(builder.slideBackup);
        setColumnBackup(builder.columnBackup);
        setAvocation(builder.avocation);
        setChannel(builder.channel);
    }

    /**
     * Builds a request body for userCenterUsers (PATCH): only the values set are sent, the rest
     * stay null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String account;
        private String avatar;
        private MoreBackup moreBackup;
        private List<SlideImage> slideBackup;
        private List<Tag> columnBackup;
        private List<Tag> avocation;
        private Tag channel;

        private Builder() {
        }

        public Builder account(String val) {
            account = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder moreBackup(MoreBackup val) {
            moreBackup = val;
            return this;
        }

        public Builder slideBackup(List<SlideImage> val) {
            slideBackup = val;
            return this;
        }

        public Builder columnBackup(List<Tag> val) {
            columnBackup = val;
            return this;
        }

        public Builder avocation(List<Tag> val) {
            avocation = val;
            return this;
        }

        public Builder channel(Tag val) {
            channel = val;
            return this;
        }

        public User build() {
            return new User(this);
        }
    }

    /**
     * Profile data. sex: "m" male, "f" female, "x" not given. city: the city id from the city list
     * (DummyDataUtil.getCityId). introduce: the user's introduction. webUrl: the web page of the
     * user, used for sharing. birthDate: the birthday in milliseconds; null or 0 when not given.
     */
    public static class MoreBackup {
        private String sex;
        private String city;
        private String introduce;
        private String webUrl;
        private Long birthDate;

        public MoreBackup() {
        }

        private MoreBackup(Builder builder) {
            sex = builder.sex;
            city = builder.city;
            introduce = builder.introduce;
            birthDate = builder.birthDate;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public Long getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(Long birthDate) {
            this.birthDate = birthDate;
        }

        public static final class Builder {
            private String sex;
            private String city;
            private String introduce;
            private Long birthDate;

            private Builder() {
            }

            public Builder sex(String val) {
                sex = val;
                return this;
            }

            public Builder city(String val) {
                city = val;
                return this;
            }

            public Builder introduce(String val) {
                introduce = val;
                return this;
            }

            public Builder birthDate(Long val) {
                birthDate = val;
                return this;
            }

            public MoreBackup build() {
                return new MoreBackup(this);
            }
        }
    }

    /**
     * One slide image of the user's page: the image URL and the link (router) a tap on it opens;
     * id and title as the server keeps them.
     */
    public static class SlideImage {
        private String id;
        private String title;
        private String url;
        private String router;

        public SlideImage() {
        }

        private SlideImage(Builder builder) {
            title = builder.title;
            url = builder.url;
            router = builder.router;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public static final class Builder {
            private String title;
            private String url;
            private String router;

            private Builder() {
            }

            public Builder title(String val) {
                title = val;
                return this;
            }

            public Builder url(String val) {
                url = val;
                return this;
            }

            public Builder router(String val) {
                router = val;
                return this;
            }

            public SlideImage build() {
                return new SlideImage(this);
            }
        }
    }

    /**
     * The user's counters and money figures shown on the "my" page. Amounts are in yuan.
     * followCount: users this user follows; followersCount: users following this user;
     * dynamicCount: published moments; browseCount: view history entries; waitPayCount: orders
     * waiting for payment; purseBalance: wallet balance; transactionAmount: total sales.
     */
    public static class StatisticsBackup {
        private Long followCount;
        private Long followersCount;
        private Long dynamicCount;
        private Long favoriteCount;
        private Long browseCount;
        private Long waitPayCount;
        private Double purseBalance;
        private Double transactionAmount;
        private Long sellCount;
        private Long interestCount;

        public StatisticsBackup() {
        }

        public Long getFollowCount() {
            return followCount;
        }

        public void setFollowCount(Long followCount) {
            this.followCount = followCount;
        }

        public Long getFollowersCount() {
            return followersCount;
        }

        public void setFollowersCount(Long followersCount) {
            this.followersCount = followersCount;
        }

        public Long getDynamicCount() {
            return dynamicCount;
        }

        public void setDynamicCount(Long dynamicCount) {
            this.dynamicCount = dynamicCount;
        }

        public Long getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(Long favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public Long getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(Long browseCount) {
            this.browseCount = browseCount;
        }

        public Long getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(Long waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public Double getPurseBalance() {
            return purseBalance;
        }

        public void setPurseBalance(Double purseBalance) {
            this.purseBalance = purseBalance;
        }

        public Double getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(Double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }
        public Long getSellCount() {
            return sellCount;
        }

        public void setSellCount(Long sellCount) {
            this.sellCount = sellCount;
        }

        public Long getInterestCount() {
            return interestCount;
        }

        public void setInterestCount(Long interestCount) {
            this.interestCount = interestCount;
        }
    }

    /**
     * A third-party authorization: source is "weixin", "qq" or "sina"; nickName is Base64 of the
     * UTF-8 name.
     */
    public static class ThirdOauthBackup {
        private String accessToken;
        private String avatar;
        private String openid;
        private String source;
        private String uid;
        private String nickName;

        public ThirdOauthBackup() {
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

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
