package com.pridelia.im;

/**
 * IM data kept for the signed-in IM account: the account name, recorded by
 * SessionHelper.otherImLoginCallback when the IM login succeeds. Cleared on logout.
 */
public class ImCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        ImCache.account = account;
    }

    public static void clear() {
        account = null;
    }
}
