/*
 * Routes navigation into React Native pages. Most methods first close all native activities
 * through ActivityStackManager, then send a jump event with a route path and a parameter map
 * through QXRNEventEmitter. goIm instead starts the message center through ImManager. routerParams
 * turns a Uri's query string into the kind of parameter map these jumps take.
 */
package com.qx.wz.qxwz.util;

import android.content.Context;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.biz.im.ImManager;
import com.qx.wz.qxwz.hybird.eventemitter.QXRNEventEmitter;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Iterator;

/**
 * RN间跳转工具类
 */
public class RNJumpUtil {

    //************************悬浮Tab 首页/订单已购/我的
    //*首页
    public static void goHomePage() {
        // Native activities are closed before the event is sent, so the target route opens with no
        // native screen left above it; each tab method sends a fresh empty map as parameters.
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/dashboard/homepage", Arguments.createMap());
    }

    //*订单已购
    public static void goConsole() {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/dashboard/console", Arguments.createMap());
    }

    //*我的
    public static void goMine() {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/dashboard/mine", Arguments.createMap());
    }
    //**********************悬浮Tab*****************************************************

    /**
     * 跳转到消息中心
     */
    public static void goIm(Context context) {
        // Builds a new ImManager on each call with the caller's context; this path closes no
        // native activities.
        ImManager imManager = new ImManager(context);
        imManager.doStartIm();
    }

    /**
     * 全部产品
     */
    public static void goAllProduct() {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/dashboard/product", Arguments.createMap());
    }

    /**
     * 购物车页面
     */
    public static void goShoppingCart() {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/shoppingcart/list", Arguments.createMap());
    }

    /**
     * 新开确认订单
     */
    public static void goConfirmOrderNew(ReadableMap map) {
        // The caller's map is passed on unchanged as the route parameters; unlike goLogin, this
        // method does not substitute an empty map for null.
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/confirmorder/new", map);
    }

    /**
     * 购物车确认订单
     */
    public static void goConfirmOrderCart(ReadableMap map) {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/confirmorder/cart", map);
    }

    /**
     * 续费确认订单
     */
    public static void goConfirmOrderRenew(ReadableMap map) {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/confirmorder/renew", map);
    }

    /**
     * 扩展资源确认订单
     */
    public static void goConfirmOrderExtension(ReadableMap map) {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/confirmorder/extension", map);
    }

    /**
     * 跳转到免费试用页面
     */
    public static void goProductTrial(ReadableMap map){
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/sales/trial", map);
    }

    /**
     * 订单列表
     */
    public static void goOrderList(){
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/order/list", Arguments.createMap());
    }

    /**
     * 订单详情
     */
    public static void goOrderDetail(ReadableMap map) {
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/order/detail", map);
    }

    /**
     * 先回到首页，再跳转到订单详情
     */
    public static void goHomeOrderDetail(ReadableMap map) {
        // Two events go out in this order: the homepage first, then the order detail with the
        // caller's map, so the detail is requested after the homepage jump.
        ActivityStackManager.getManager().finishAllNativeActivity();
        QXRNEventEmitter.sendJumpPageEvent("/dashboard/homepage", Arguments.createMap());
        QXRNEventEmitter.sendJumpPageEvent("/order/detail", map);
    }

    /**
     * 跳转到登录页面
     */
    public static void goLogin(ReadableMap map) {
        ActivityStackManager.getManager().finishAllNativeActivity();
        // A null map is replaced by an empty one, so the login route always receives a parameter
        // map.
        QXRNEventEmitter.sendJumpPageEvent("/auth/login", map == null ?  Arguments.createMap() : map);
    }

    /**
     * 跳转到帮助中心页面
     */
    public static void goHelpCenter(Context context) {
    }

    /**
     * Copies every query parameter whose name is not blank into a new map as a string; a null Uri,
     * or one without query parameters, yields an empty map.
     */
    public static ReadableMap routerParams(Uri uri) {
        WritableMap params = Arguments.createMap();
        try {
            if (ObjectUtil.nonNull(uri) && CollectionUtil.notEmpty(uri.getQueryParameterNames())) {
                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            // getQueryParameter returns the first value for a repeated name, and
                            // an empty value stays "", so "?id=5&id=6&type=" gives id "5" and type
                            // "".
                            params.putString(key, uri.getQueryParameter(key));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception is swallowed, and the entries copied before it are still returned.
        return params;
    }
}
