// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share/auth SDK, a sign-in service that
// is not reachable here): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
