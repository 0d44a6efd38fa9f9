package com.pridelia.utils;

import android.text.TextUtils;

import com.pridelia.model.TokenResponse;
import com.pridelia.model.User;
import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Keeps the signed-in user: saved as JSON through PreferenceUtil and cached in memory after the
 * first read. getCurrentUser returns the cached instance, so callers may change it and save it back
 * with updateCurrentUser.
 */
public class AccountUtil {

    private static final String PREF_KEY_CURRENT_USER = "com.pridelia.pref.account.PREF_KEY_CURRENT_USER";

    private static User sCurrentUser;
    private static boolean sLoaded = false;
    /**
     * Whether the IM (NetEase) login of the current user has succeeded; kept for this process only.
     */
    private static boolean sNimLogin = false;

    private static void load() {
        if (!sLoaded) {
            String json = PreferenceUtil.getString(PREF_KEY_CURRENT_USER, "");
            sCurrentUser = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, User.class);
            sLoaded = true;
        }
    }

    /**
     * Never null: when no user is signed in, a new guest user is returned each time, and changes to
     * it are not kept unless it is passed to updateCurrentUser.
     */
    public static synchronized User getCurrentUser() {
        load();
        if (sCurrentUser == null) {
            return createGuestUser();
        }
        return sCurrentUser;
    }

    /**
     * What a signed-out state returns: a user with an empty id and access token, so that
     * getCurrentUser().getAccessToken().getAccess_token() works for a guest too.
     */
    private static User createGuestUser() {
        TokenResponse accessToken = new TokenResponse();
        accessToken.setAccess_token("");
        User guest = new User();
        // An empty id, so that a guest matches no creator or owner id (callers compare with it).
        guest.setId("");
        guest.setAccessToken(accessToken);
        return guest;
    }

    public static synchronized boolean isLogin() {
        load();
        return sCurrentUser != null;
    }

    /**
     * Whether the signed-in user has set a wallet (pay) password, as the server's user data says
     * (User.hasWalletPassword). False for a guest or when the data does not say.
     */
    public static synchronized boolean hasWalletPassword() {
        load();
        return sCurrentUser != null && Boolean.TRUE.equals(sCurrentUser.getHasWalletPassword());
    }

    public static synchronized void updateCurrentUser(User user) {
        sCurrentUser = user;
        sLoaded = true;
        PreferenceUtil.putString(PREF_KEY_CURRENT_USER, user == null ? "" : JSON.toJSONString(user));
    }

    public static synchronized void clearCurrentUser() {
        sCurrentUser = null;
        sLoaded = true;
        PreferenceUtil.putString(PREF_KEY_CURRENT_USER, "");
    }

    /**
     * The IM login of the signed-in user: its accid with its IM token. Null when nobody is signed
     * in or the user has no IM account yet (accid or token empty).
     */
    public static synchronized LoginInfo getLoginInfo() {
        load();
        if (sCurrentUser == null || TextUtils.isEmpty(sCurrentUser.getAccid())
                || TextUtils.isEmpty(sCurrentUser.getImToken())) {
            return null;
        }
        return new LoginInfo(sCurrentUser.getAccid(), sCurrentUser.getImToken());
    }

    public static synchronized void setNimLogin(boolean nimLogin) {
        sNimLogin = nimLogin;
    }
}
