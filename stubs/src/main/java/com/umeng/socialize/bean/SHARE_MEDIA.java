/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), which is not served here:
 * the platforms that the app shares to and signs in with.
 */
package com.umeng.socialize.bean;

/**
 * The real SDK lists many more platforms than these six.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    FACEBOOK
}
