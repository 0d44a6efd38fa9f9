package com.pridelia.page.home.model;

/**
 * A user recommended for following (sns/userFollows/rec/default): the user id, account (shown as
 * the name) and avatar URL.
 */
public class RecommendFollowResponse {
    private String id;
    private String account;
    private String avatar;

    public RecommendFollowResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
