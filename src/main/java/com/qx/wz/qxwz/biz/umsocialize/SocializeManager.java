/*
 * Sets up and wraps a single shared Umeng share SDK instance for the app. Its constructor
 * registers the WeChat, QQ Zone and Sina Weibo app credentials once, after decrypting them with
 * DesUtil. Callers get the instance, check with isInstall that a platform's app is present, then
 * call share to send a web link. The hosting screen forwards activity results to onActivityResult
 * and calls release when done with the SDK.
 */
package com.qx.wz.qxwz.biz.umsocialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.wireless.security.jaq.JAQException;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.umsocialize.share.dialog.ShareBaseDialog;
import com.qx.wz.utils.ActivityUtil;
import com.qx.wz.utils.DesUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SocializeManager {

    /**
     * volatile makes a fully built instance visible to other threads once the unlocked null check
     * in the accessor sees it.
     */
    private volatile static SocializeManager instance;

    /**
     * Returns the one shared instance with double-checked locking: the outer check skips the lock
     * once it exists, and the inner check stops two threads that both saw null from each building
     * one.
     */
    public static SocializeManager SocializeManager() {
        if (instance == null) {
            synchronized (SocializeManager.class) {
                if (instance == null) {
                    instance = new SocializeManager();
                }
            }
        }

        return instance;
    }

    /**
     * Private so that instances come only from the accessor; it runs once and uses the app-wide
     * Static.CONTEXT rather than any caller's context.
     */
    private SocializeManager() {
        UMShareAPI.get(Static.CONTEXT);

        /*
         * 关闭debug输出
         */
        Config.DEBUG = false;

        // The calls run in order, so if a decryption throws, the platforms after it stay
        // unregistered. The exception is only printed, and the instance is still created.
        try {
            PlatformConfig.setWeixin(DesUtil.decryptOriginKey(""), DesUtil.decryptOriginKey(""));
            PlatformConfig.setQQZone(DesUtil.decryptOriginKey(""), DesUtil.decryptOriginKey(""));
            PlatformConfig.setSinaWeibo(DesUtil.decryptOriginKey(""), DesUtil.decryptOriginKey(""), "http://");
        } catch (JAQException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when either argument is null; otherwise the SDK is asked whether the app for
     * target.media is installed.
     */
    public boolean isInstall(@NonNull Activity act, @NonNull ShareBaseDialog.ShareTarget target) {
        if (ObjectUtil.nonNull(act) && ObjectUtil.nonNull(target)) {
            return UMShareAPI.get(act).isInstall(act, target.media);
        } else {
            return false;
        }
    }

    /**
     * Sends only web links. It returns silently when context, shareInfo or shareTarget is null, or
     * when the link URL is empty. Title, description and thumbnail are each attached only when
     * non-empty. The listener, when given, receives the SDK's start, result, error and cancel
     * callbacks.
     */
    public void share(Context context, ShareInfo shareInfo, ShareBaseDialog.ShareTarget shareTarget, UMShareListener shareListener) {
        if (ObjectUtil.nonNull(context) && ObjectUtil.nonNull(shareInfo) && ObjectUtil.nonNull(shareTarget)) {
            // ShareAction needs an Activity, so the one behind the given context is resolved
            // first.
            Activity activity = ActivityUtil.scanForActivity(context);
            ShareAction shareAction = new ShareAction(activity).setPlatform(shareTarget.media);
            if (!TextUtils.isEmpty(shareInfo.getLinkUrl())) {
                UMWeb web = new UMWeb(shareInfo.getLinkUrl());

                if (!TextUtils.isEmpty(shareInfo.getTitle())) {
                    web.setTitle(shareInfo.getTitle());
                }

                if (!TextUtils.isEmpty(shareInfo.getDescription())) {
                    web.setDescription(shareInfo.getDescription());
                }

                if (!TextUtils.isEmpty(shareInfo.getThumbUrl())) {
                    UMImage image = new UMImage(context, shareInfo.getThumbUrl());
                    image.compressStyle = UMImage.CompressStyle.SCALE;//按大小压缩
                    web.setThumb(image);  //缩略图
                }

                shareAction.withMedia(web);

                // A null listener is skipped, and the share is then sent with no callback.
                if(ObjectUtil.nonNull(shareListener)){
                    shareAction.setCallback(shareListener);
                }
                shareAction.share();
            }
        }
    }

    /**
     * Passes release to the SDK for the given context. Afterwards the SDK needs a fresh get()
     * before further use.
     */
    public void release(Context context) {
        UMShareAPI.get(context).release();
    }

    /**
     * Forwards activity results to the SDK so it can finish a share that went through another app.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
}
