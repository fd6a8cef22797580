package com.qx.wz.qxwz.biz.schemerouter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.hybird.eventemitter.QXRNEventEmitter;
import com.qx.wz.qxwz.hybird.paydesk.PayDeskManager;
import com.qx.wz.qxwz.util.ActivityStackManager;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

public class Dispatcher {
    /**
     * Alias table filled once in the static block and only read through getTag. Keys are incoming
     * link paths and values are React Native page ids. Old and new names share one id, e.g. both
     * "/message/list" and "/mine/messageList" map to "/mine/messageList".
     */
    private static HashMap<String, String> routesMap = new HashMap<>();
    static {
        routesMap.put("/secury/changepwd", "/secury/changepwd");
        routesMap.put("/user/forgetpwd", "/secury/changepwd");
        routesMap.put("/secury/secSetting", "/secury/secSetting");
        routesMap.put("/security/info", "/secury/secSetting");
        routesMap.put("/mine/messageList", "/mine/messageList");
        routesMap.put("/message/list", "/mine/messageList");
        routesMap.put("/secury/identify", "/secury/identify");
        routesMap.put("/auth/auth-status", "/secury/identify");
        routesMap.put("/facc/accountMain", "/facc/accountMain");
        routesMap.put("/coffers/home", "/facc/accountMain");
    }

    /**
     * A null or empty string is ignored; anything else is parsed and handled by the Uri overload.
     */
    public static void routerDispatcher(Context context, String uri) {
        if (!TextUtils.isEmpty(uri)) {
            routerDispatcher(context, Uri.parse(uri));
        }
    }

    public static void routerDispatcher(Context context, Uri originalUri) {
        if (originalUri != null && !TextUtils.isEmpty(originalUri.toString())) {
            if (originalUri.toString().startsWith("qxapp://")) {
                Logger.d("original uri : " + originalUri);

                // The legacy rewrite runs before the qxwz/ insertion, so ARouter only ever sees
                // the new path and parameter names.
                Uri uri = compatibleToNew(originalUri);
                Logger.d("new uri : " + uri);

                String uriStr = (uri + "");
                /** 在scheme之后插入 qxwz/ 前缀 **/
                uriStr = StringUtil.insertString("qxwz/", uriStr, StringUtil.getStringLength("qxapp://"));
                Logger.d("dest uri : " + uriStr);
                Postcard mPostcard = ARouter.getInstance().build(Uri.parse(uriStr));
                // This extra only reaches a started activity through the native navigation at the
                // end of the chain.
                mPostcard.withBoolean("android-from-deeplink", true);
                String path = mPostcard.getPath();
                Logger.d("path: " + path);
                // Branches are tested in order and only the first match runs. Paths matched here
                // never reach routesMap or native navigation.
                if (path.equals("/service/open-online-service")) {
                    if (ConfigUtil.isLogin()) {
                        RNJumpUtil.goIm(context);
                    } else {
                        RNJumpUtil.goLogin(null);
                    }
                } else if (path.equals("/user/login")) {
                    RNJumpUtil.goLogin(null);
                } else if (path.equals("/info/browser")) {
                    // Any exception from opening the url parameter is swallowed, so a bad or
                    // missing url simply does nothing.
                    try {
                        AppUtil.goToBrowser(context, uri.getQueryParameter("url"));
                    } catch (Exception ex) {
                    }
                } else if (path.equals("/rn/info")) {
                    try {
                        // The router parameter carries a React Native route with its own query
                        // string. For router="/a/b?x=1", url is "/a/b" and params is {x:"1"}.
                        // Because getQueryParameter decodes the outer URI, the inner "?" and "&"
                        // must be percent-encoded to stay inside router.
                        String needLoginStr = qxNeedLogin(uri);
                        String url = routerURL(uri);
                        ReadableMap params = getRnParams(Uri.parse(routerURLParams(uri)));
                        // Login is required only when qxneedlogin equals "1" (any case) and the
                        // user is logged out. The target url and params are then handed to login
                        // as redirect data, and native activities are kept.
                        if (StringUtil.isNotBlank(needLoginStr) && needLoginStr.equalsIgnoreCase("1") && !ConfigUtil.isLogin()) {
                            WritableMap redirectParams = Arguments.createMap();
                            redirectParams.putString("redirectRouterUrl", url);
                            redirectParams.putMap("redirectParams", params);
                            RNJumpUtil.goLogin(redirectParams);
                        } else {
                            ActivityStackManager.getManager().finishAllNativeActivity();
                            QXRNEventEmitter.sendJumpPageEvent(url, params);
                        }
                    } catch (Exception e) {
                    }
                } else if (path.equals("/tab/home") || path.equals("/dashboard/homepage")) {
                    /**
                     * 对应现在的规则，这类全部跳到一个rn页面上，由rn自己拿params
                     * sendJumpPageEvent第一个参数就是页面的id
                     */
                    QXRNEventEmitter.sendJumpPageEvent("/dashboard/homepage", routerParams(uri));
                    // The jump event is sent before native activities are finished. The /rn/info
                    // branch finishes them first.
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/auth/login")) {
                    QXRNEventEmitter.sendJumpPageEvent("/auth/login", routerParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/user/address") || path.equals("/address/manageAddress")) {
                    QXRNEventEmitter.sendJumpPageEvent("/address/manageAddress", routerParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/product/all-product") || path.equals("/dashboard/product")) {
                    QXRNEventEmitter.sendJumpPageEvent("/dashboard/product", routerParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/console/list") || path.equals("/dashboard/console")) {
                    // This uses the same login gate as /rn/info, but the redirect target is the
                    // fixed id "/dashboard/console" with all outer query parameters.
                    String needLoginStr = qxNeedLogin(uri);
                    /**
                     * 对应现在的规则，这类全部跳到一个rn页面上，由rn自己拿params
                     * sendJumpPageEvent第一个参数就是页面的id
                     * 对应起来 /dashboard/console
                     */
                    getRnRouterParams(uri);
                    // Native activities are finished before the login check, so both the login and
                    // the console outcomes start from a cleared native stack.
                    ActivityStackManager.getManager().finishAllNativeActivity();
                    if (StringUtil.isNotBlank(needLoginStr) && needLoginStr.equalsIgnoreCase("1") && !ConfigUtil.isLogin()) {
                        ReadableMap params = routerParams(uri);
                        WritableMap redirectParams = Arguments.createMap();
                        redirectParams.putString("redirectRouterUrl", "/dashboard/console");
                        redirectParams.putMap("redirectParams", params);
                        RNJumpUtil.goLogin(redirectParams);
                    } else {
                        QXRNEventEmitter.sendJumpPageEvent("/dashboard/console", routerParams(uri));
                    }
                } else if (path.equals("/tab/mine") || path.equals("/dashboard/mine")) {
                    QXRNEventEmitter.sendJumpPageEvent("/dashboard/mine", routerParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/renew/info") || path.equals("/confirmorder/renew")) {
                    // This page receives only quickRenew and accounts, built by renewParams,
                    // instead of the raw query.
                    QXRNEventEmitter.sendJumpPageEvent("/confirmorder/renew", renewParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/dilatation/service") || path.equals("/confirmorder/extension")) {
                    QXRNEventEmitter.sendJumpPageEvent("/confirmorder/extension", extensionParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/shopping/onekey-submit-order") || path.equals("/confirmorder/new")) {
                    QXRNEventEmitter.sendJumpPageEvent("/confirmorder/new", oneKeyParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/product/service-detail") || path.equals("/sales/detail")) {
                    WritableMap params = Arguments.createMap();
                    // Query names are case-sensitive. The link must use lowercase "productcode",
                    // which compatibleToNew also produces from legacy links, and it is renamed to
                    // "productCode" for React Native.
                    params.putString("productCode", uri.getQueryParameter("productcode"));
                    QXRNEventEmitter.sendJumpPageEvent("/sales/detail", params);
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/order/order-list") || path.equals("/order/list")) {
                    QXRNEventEmitter.sendJumpPageEvent("/order/list", routerParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/order/order-detail") || path.equals("/order/detail")) {
                    WritableMap params = Arguments.createMap();
                    // The lowercase query name "orderid" is renamed to the key "orderId". The
                    // value is null when absent.
                    params.putString("orderId", uri.getQueryParameter("orderid"));
                    QXRNEventEmitter.sendJumpPageEvent("/order/detail", params);
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/user/workorder") || path.equals("/workOrder/list")) {
                    QXRNEventEmitter.sendJumpPageEvent("/workOrder/list", routerParams(uri));
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/shopping/freetrial") || path.equals("/sales/detail")) {
                    // Free-trial links open the same detail page, keyed by productcode.
                    WritableMap params = Arguments.createMap();
                    params.putString("productCode", uri.getQueryParameter("productcode"));
                    QXRNEventEmitter.sendJumpPageEvent("/sales/detail", params);
                    ActivityStackManager.getManager().finishAllNativeActivity();
                } else if (path.equals("/pay/pay-desk")) {
                    // All five values are passed as raw strings and are null when absent. The
                    // argument order in the call below differs from the order in which they are
                    // read here.
                    String paytoken = uri.getQueryParameter("paytoken");
                    String buid = uri.getQueryParameter("buid");
                    String buno = uri.getQueryParameter("buno");
                    String butype = uri.getQueryParameter("butype");
                    String amount = uri.getQueryParameter("amount");
                    PayDeskManager.getInstance().showReactPayDesk(context, butype, buid, buno, amount, paytoken);
                } else {
                    // Paths with no explicit branch are first looked up in routesMap. A hit
                    // becomes a React Native jump with every query parameter, and a miss falls
                    // through to native ARouter navigation.
                    String tag = getTag(path);
                    if (!TextUtils.isEmpty(tag)) {
                        QXRNEventEmitter.sendJumpPageEvent(tag, routerParams(uri));
                        ActivityStackManager.getManager().finishAllNativeActivity();
                    } else {

                        try {
                            // Android treats "false" or "0" (any case) as false and any other
                            // present value as true. So animated=1 enables the slide and a missing
                            // animated disables it.
                            boolean needAnimated = uri.getBooleanQueryParameter("animated", false);
                            if (needAnimated) {
                                // API 16 and above attach the slide through ActivityOptionsCompat.
                                // Older versions use the plain enter/exit transition instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mPostcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right));
                                } else {
                                    mPostcard.withTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                }
                            }
                        } catch (Exception e) {
                        }


                        String qxRoot = qxRoot(uri);
                        // With root=1 (any case), all native activities are finished before the
                        // target opens.
                        if (!TextUtils.isEmpty(qxRoot) && qxRoot.equalsIgnoreCase("1")) {
                            ActivityStackManager.getManager().finishAllNativeActivity();
                        }
                        mPostcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 给当前的Intent设置FLAG_ACTIVITY_CLEAR_TOP的标志位
                        // Native navigation runs last, after flags, animation and the deep-link
                        // extra are set on the Postcard.
                        mPostcard.navigation(context);
                    }
                }
            }
        }
    }

    private static String getTag(String path) {
        // Returns null for a path not in routesMap, which the caller treats as no alias.
        return routesMap.get(path);
    }

    private static long getBuId(String text) {
        long buId = 0;
        try {
            // Any parse failure, including null or text such as "12a", leaves the default 0.
            buId = Long.parseLong(text);
        } catch (Exception ex) {
        }
        return buId;
    }

    private static ReadableMap renewParams(Uri uri) {
        WritableMap params = Arguments.createMap();
        boolean quickrenew = false;
        try {
            // Boolean.parseBoolean is true only for "true" in any case. Null or other text gives
            // false, so quickRenew is always the string "true" or "false".
            quickrenew = Boolean.parseBoolean(uri.getQueryParameter("quickrenew"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String accounts = uri.getQueryParameter("accounts");
        params.putString("quickRenew", quickrenew + "");
        // accounts is passed through as-is and is null when the link has none.
        params.putString("accounts", accounts);
        return params;
    }

    private static ReadableMap extensionParams(Uri uri) {
        WritableMap params = Arguments.createMap();
        // The lowercase query name "siid" becomes the key "siId", null if absent.
        String siId = uri.getQueryParameter("siid");
        params.putString("siId", siId);
        return params;
    }

    private static ReadableMap oneKeyParams(Uri uri) {
        Log.d("xxxx", "oneKeyParams:" + uri.toString());
        WritableMap variables = Arguments.createMap();
        String goodsId = uri.getQueryParameter("goodsid");
        int goodsIdInt = 0;
        try {
            // A missing or non-numeric goodsid makes parseInt throw, so goodsId stays 0. num below
            // behaves the same way.
            goodsIdInt = Integer.parseInt(goodsId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String num = uri.getQueryParameter("num");
        int numInt = 0;
        try {
            numInt = Integer.parseInt(num);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        variables.putInt("goodsId", goodsIdInt);
        variables.putInt("num", numInt);
        // channel is always the constant "APP", whatever the link contains.
        variables.putString("channel", "APP");

        String pricestrategy = uri.getQueryParameter("pricestrategy");
        try {
            // pricestrategy is a JSON array and only its first element is read. For
            // [{"pricingType":"M","quantity":3}] this adds pricingType "M" and quantity 3.
            // Unparseable JSON leaves both keys out.
            JSONArray strategy = JSONArray.parseArray(pricestrategy);
            if (strategy != null && strategy.size() > 0) {
                JSONObject jo = strategy.getJSONObject(0);
                variables.putString("pricingType", jo.getString("pricingType"));
                // fastjson getIntValue yields 0 when quantity is missing.
                variables.putInt("quantity", jo.getIntValue("quantity"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        WritableMap goodspriceMap = Arguments.createMap();
        // The page expects its fields nested under a single "variables" key, not at the top level.
        goodspriceMap.putMap("variables", variables);
        return goodspriceMap;
    }


    /**
     * 兼容老的路由协议
     */
    private static Uri compatibleToNew(Uri uri) {
        String result = uri.toString();
        if (result.contains("/product/goodsdetail")) {
            result = result.replace("/product/goodsdetail", "/product/goods-detail");
            result = replace_productCode(result);
        }
        return Uri.parse(result);
    }

    /**
     * 兼容老的路由协议
     */
    private static String replace_productCode(String str) {
        // Every case-sensitive occurrence is lowercased, in the path as well as the query.
        if (str.contains("productCode")) {
            str = str.replace("productCode", "productcode");
        }
        return str;
    }

    /**
     * 获取uri中qxneedLogin 内容,是否需要登录态
     */
    private static String qxNeedLogin(Uri uri) {
        // Returns null when qxneedlogin is absent. The empty default survives only if reading
        // throws, e.g. for an opaque URI. Callers test for blankness, so both count as no login
        // requirement.
        String qxNeedLogin = "";
        try {
            qxNeedLogin = uri.getQueryParameter("qxneedlogin");
        } catch (Exception e) {
        }
        return qxNeedLogin;
    }


    /**
     * 获取uri中root 内容,是否先关闭所有原生页面
     */
    private static String qxRoot(Uri uri) {
        // Same contract as qxNeedLogin: null when root is absent, empty only if reading throws.
        String qxRoot = "";
        try {
            qxRoot = uri.getQueryParameter("root");
        } catch (Exception e) {
        }
        return qxRoot;
    }

    /**
     * 获取uri中router 内容,rn端router地址
     */
    private static String routerURL(Uri uri) {
        try {
            // The split is on a literal "?" (escaped for regex), so the first element is the route
            // without its query. A missing router parameter throws on split and is turned into
            // null.
            String[] routers = uri.getQueryParameter("router").split("\\?");
            if (routers != null && routers.length > 0) {
                return routers[0];
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取uri中router 内容,rn端router地址
     */
    private static String routerURLParams(Uri uri) {
        // Returns the whole router value, including its inner query, so the caller can parse it
        // again as a Uri.
        String router = null;
        try {
            router = uri.getQueryParameter("router");
        } catch (Exception e) {
        }
        return router;
    }


    /**
     * 把uri路由中的参数封装成ReadableMap
     */
    private static ReadableMap routerParams(Uri uri) {
        // Copies every non-blank query name as a string value. A repeated name keeps its first
        // value, and a missing value is stored as null. It returns an empty map for null or
        // query-less URIs, and whatever was gathered so far if an exception occurs.
        WritableMap resultsMap = Arguments.createMap();
        try {
            if (ObjectUtil.nonNull(uri) && CollectionUtil.notEmpty(uri.getQueryParameterNames())) {
                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            String value = uri.getQueryParameter(key);
                            resultsMap.putString(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return resultsMap;
    }

    /**
     * 把uri路由中的参数封装成readableMap
     */
    private static ReadableMap getRnParams(Uri uri) {
        // Same copying rules as routerParams, but each key/value pair is also written to the debug
        // log.
        WritableMap resultsMap = Arguments.createMap();
        try {
            if (ObjectUtil.nonNull(uri) && CollectionUtil.notEmpty(uri.getQueryParameterNames())) {
                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            String value = uri.getQueryParameter(key);
                            Logger.d("printRnRouterParams------->  " + key + " " + value);
                            resultsMap.putString(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return resultsMap;
    }

    /**
     * 把uri路由中的参数封装成Bundle对象
     */
    private static Bundle getRnRouterParams(Uri uri) {
        // Builds a Bundle instead of a map. Unlike the map helpers, it also skips blank values, so
        // absent parameters leave no key at all.
        Bundle resultsMap = new Bundle();
        try {
            if (ObjectUtil.nonNull(uri) && CollectionUtil.notEmpty(uri.getQueryParameterNames())) {
                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            String value = uri.getQueryParameter(key);
                            Logger.d("printRnRouterParams------->  " + key + " " + value);
                            if (StringUtil.isNotBlank(value)) {
                                resultsMap.putString(key, value);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return resultsMap;
    }
}
