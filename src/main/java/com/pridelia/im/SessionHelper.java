package com.pridelia.im;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pridelia.utils.AccountUtil;

/**
 * The app's side of the IM sessions. LoginManager calls otherImLoginCallback after the IM login
 * succeeds and otherImLogoutCallback when the user logs out.
 */
public class SessionHelper {

    /**
     * Records the IM account that is now signed in.
     */
    public static void otherImLoginCallback() {
        LoginInfo loginInfo = AccountUtil.getLoginInfo();
        ImCache.setAccount(loginInfo != null ? loginInfo.getAccount() : null);
    }

    /**
     * Forgets the IM account recorded at login.
     */
    public static void otherImLogoutCallback() {
        ImCache.setAccount(null);
    }
}
