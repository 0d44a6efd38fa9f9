// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share/auth SDK, a sign-in and share
// service that is not reachable here): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA,
    WEIXIN_CIRCLE,
    MORE,
    SMS,
    EMAIL,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    GOOGLEPLUS,
    YNOTE,
    EVERNOTE
}
