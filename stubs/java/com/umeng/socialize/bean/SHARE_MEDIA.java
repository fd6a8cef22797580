// A small stand-in for UMeng Share (com.umeng.socialize), which no registry here serves; nothing is shared.
package com.umeng.socialize.bean;

/** Share platforms. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA,
    QZONE,
}
