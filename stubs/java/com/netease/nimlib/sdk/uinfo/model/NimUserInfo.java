// Stand-in for com.netease.nimlib.sdk.uinfo.model.NimUserInfo (NetEase IM SDK, an IM service that
// is not reachable here): an IM user's profile. Only the name and avatar the app reads (in the SDK
// they come from its UserInfo super-interface).
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {

    String getName();

    String getAvatar();
}
