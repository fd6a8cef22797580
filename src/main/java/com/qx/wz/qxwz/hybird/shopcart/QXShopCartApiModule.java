/*
 * Lets JS open the native shopping cart. doShopCart first checks for a current activity and
 * settles the promise with the missing-activity status if there is none. It then calls
 * RNJumpUtil.goShoppingCart and resolves with a success Result. If the jump throws, it reports
 * H_DO_EXCEPTION together with the caught exception.
 */
package com.qx.wz.qxwz.hybird.shopcart;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.qxwz.hybird.HybirdCodeEnum;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.RNJumpUtil;

/**
 * RN 购物车module
 */
public class QXShopCartApiModule extends ReactContextBaseJavaModule {

    private Promise mPromise;

    public QXShopCartApiModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "QXShopCartApiModule";
    }

    @ReactMethod
    public void doShopCart(Promise promise) {
        // Without an activity nothing is started and the promise settles at once.
        if (getCurrentActivity() == null) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_ACTIVITY_DOES_NOT_EXIST);
            return;
        }
        this.mPromise = promise;
        try {
            // On success the promise is resolved once the jump has been started.
            RNJumpUtil.goShoppingCart();
            promise.resolve(Result.success());
        } catch (Exception e) {
            HybirdCodeEnum.notifyStatusAndMessage(promise, HybirdCodeEnum.H_DO_EXCEPTION, e);
            mPromise = null;
        }
    }
}
