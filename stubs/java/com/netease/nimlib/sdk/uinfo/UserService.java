// Stand-in for com.netease.nimlib.sdk.uinfo.UserService (NetEase IM SDK, an IM service that is not
// reachable here): the IM users' profiles. Got from NIMClient.getService(UserService.class).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {

    /**
     * The profile of account from the local copy the IM service keeps up to date, or null when
     * that copy has none.
     */
    NimUserInfo getUserInfo(String account);
}
