package com.pridelia.im;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the signed-in account's recent IM conversations. The list is emptied on logout so the next
 * account does not see them.
 */
public class RecentContactHelper {

    private static RecentContactHelper mInstance = null;

    private final List<RecentContact> recentContactList = new ArrayList<>();

    public static synchronized RecentContactHelper getInstance() {
        if (null == mInstance) {
            mInstance = new RecentContactHelper();
        }
        return mInstance;
    }

    public void cleanRecentContactList() {
        recentContactList.clear();
    }
}
