/*
 * Bridges a JS share request to the native share view. doShare settles the promise with an error
 * when there is no current activity or no parameter map. Otherwise it copies the optional keys
 * type, description, linkUrl, thumbUrl and title into a new ShareInfo, starts the share on the
 * current activity and resolves with a success Result. Any exception on that path rejects with the
 * share-parameter error code.
 */
package com.qx.wz.qxwz.hybird.share;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.biz.partner.reward.views.ShareView;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.ObjectUtil;

/**
 * 分享 module
 */
public class QXShareAPIModule extends ReactContextBaseJavaModule {

    public QXShareAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks the module up by this exact string, so renaming it breaks existing callers.
        return "QXShareAPIModule";
    }

    @ReactMethod
    public void doShare(ReadableMap shareParams, Promise promise) {
        Activity activity = getCurrentActivity();
        // With no activity, the promise is rejected so the JS call does not stay pending.
        if (activity == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        if (ObjectUtil.isNull(shareParams)) {
            promise.reject(RNConstant.SHARE_PARAMS_ERROR_CODE, "分享传参有误");
            return;
        }

        try {
            ShareInfo info = new ShareInfo();
            // Each key is optional and an absent key leaves that ShareInfo field unset. A value of
            // the wrong type, such as a string under type, throws and ends in the catch below.
            if (shareParams.hasKey("type")) {
                info.setType(shareParams.getInt("type"));
            }
            if (shareParams.hasKey("description")) {
                info.setDescription(shareParams.getString("description"));
            }
            if (shareParams.hasKey("linkUrl")) {
                info.setLinkUrl(shareParams.getString("linkUrl"));
            }
            if (shareParams.hasKey("thumbUrl")) {
                info.setThumbUrl(shareParams.getString("thumbUrl"));
            }
            if (shareParams.hasKey("title")) {
                info.setTitle(shareParams.getString("title"));
            }
            // A successful start resolves the promise; the share itself reports nothing back.
            ShareView.startShare(info, activity);
            promise.resolve(Result.success());
        } catch (Exception e) {
            // Failures while starting the share use the same code and message as bad input, so JS
            // cannot tell the two apart.
            promise.reject(RNConstant.SHARE_PARAMS_ERROR_CODE, "分享传参有误");
            return;
        }
    }
}
