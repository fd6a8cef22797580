package com.qx.wz.qxwz.biz.router.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.biz.rn.LabReactActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.qxwz.util.RnUtils;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Iterator;

/**
 * RN分发器
 */
public class RnLabDispatcher {

    /**
     * Convenience overload: null or empty strings are ignored, and anything else is parsed and
     * passed to the Uri overload.
     */
    public static void routerDispatcher(Context context, String iUri) {
        if (!TextUtils.isEmpty(iUri)) {
            routerDispatcher(context, Uri.parse(iUri));
        }
    }

    /**
     * rn 跳转拦截器
     *
     * @param iUri string<uri>
     */
    public static void routerDispatcher(Context context, Uri iUri) {
        if (iUri != null && !TextUtils.isEmpty(iUri.toString()) && iUri.toString().startsWith("qxapp://")) {

            Logger.d("original uri : " + iUri);
            iUri = compatibleToNew(iUri);
            Logger.d("new uri : " + iUri);


            if (iUri.toString().contains("qxapp://login")) {
                iUri = Uri.parse(StringUtil.insertString("user/", iUri.toString(), StringUtil.getStringLength("qxapp://")));
            }

            String uriStr = StringUtil.insertString("qxwz/", iUri.toString(), StringUtil.getStringLength("qxapp://"));
            Logger.d("dest uri : " + uriStr);

            // ARouter takes the route path from the Uri's path. The deeplink flag marks the
            // postcard for the target screen.
            Postcard postcard = ARouter.getInstance().build(Uri.parse(uriStr));
            postcard.withBoolean("android-from-deeplink", true);
            if (uriStr.contains("root")) {
                try {
                    String root = iUri.getQueryParameter("root");
                    boolean rootFlag = root.equals("1");
                } catch (Exception e) {
                }
            }

            // The direct branches below are matched on the exact path string, and each one
            // returns, so at most one of them runs.
            String path = postcard.getPath();
            Logger.d("path: " + path);
            // These paths stop here and nothing is opened by this dispatcher.
            if (path.equals("/tab/home")) {
                return;
            }
            if (path.equals("/help/material-list")) {
                RNJumpUtil.goHelpCenter(context);
                return;
            }

            if (path.equals("/help/video-list")) {
                RNJumpUtil.goHelpCenter(context);
                return;
            }
            if (path.equals("/console/list")) {
                return;
            }
            if (path.equals("/tab/mine")) {
                return;
            }
            if (path.equals("/service/open-online-service")) {
                RNJumpUtil.goIm(context);
                return;
            }
            if (path.equals("/product/all-product")) {
                return;
            }
            // The url query value is decoded by Uri before it reaches the browser. Any exception,
            // such as from a missing value, is swallowed and the call still returns.
            if (path.equals("/info/browser")) {
                try {
                    String url = iUri.getQueryParameter("url");
                    AppUtil.goToBrowser(context, url);
                } catch (Exception e) {
                }
                return;
            }
            if (path.equals("/rn/info")) {
                try {
                    String needLogin = qxNeedLogin(iUri);
                    Bundle bundle = getRnRouterParams(iUri);
                    // If qxneedlogin=1 and the user is not logged in, the login screen opens
                    // instead and the React screen is not started. An absent parameter gives null,
                    // which isNotBlank filters out.
                    if (StringUtil.isNotBlank(needLogin) && needLogin.equalsIgnoreCase("1") && !ConfigUtil.isLogin()) {
                        RNJumpUtil.goLogin(null);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, LabReactActivity.class);
                        if (ObjectUtil.nonNull(bundle)) {
                            intent.putExtras(bundle);
                        }
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                return;
            }

            // For a mapped shop or order path this dispatches the rewritten rn/info link and stops
            // here. That nested call lands in the /rn/info branch above, so the recursion goes
            // only one level deep.
            if (filterRnAndDoAction(context, path, iUri)) {
                return;
            }

            try {
                // Absent means false; Android treats every value except "false" or "0" (any case)
                // as true.
                Boolean isAnimated = iUri.getBooleanQueryParameter("animated", false);
                if (isAnimated) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ActivityOptionsCompat compat = ActivityOptionsCompat.
                                makeCustomAnimation(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        postcard.withOptionsCompat(compat);
                    } else {
                        postcard.withTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    }
                }
            } catch (Exception e) {
            }

            // Set on every link that reaches ARouter, so a target already on the back stack is
            // brought forward and the activities above it are cleared.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            postcard.navigation(context);
        }
    }

    /**
     * 兼容老的页面
     */
    private static Uri compatibleToNew(Uri iUrl) {
        String url = iUrl.toString();
        // The /main/introduce exclusion keeps an already new link from being rewritten a second
        // time into /main/main/introduce.
        if (!url.contains("/main/introduce")
                && url.contains("/introduce")) {
            //兼容/introduce
            url = url.replace("/introduce", "/main/introduce");
            // The parameter helpers use plain substring replacement over the full URL, so a
            // matching name anywhere in the string is renamed, including inside a value.
            url = replace_tabIndex(url);
        } else if (url.contains("/product/goodsdetail")) {
            //兼容/product/goodsdetail ->  /product/goods-detail
            url = url.replace("/product/goodsdetail", "/product/goods-detail");
            url = replace_productCode(url);
        } else if (url.contains("/service/detail")) {
            //兼容/service/detail ->  /product/service-detail
            url = url.replace("/service/detail", "/product/service-detail");
            url = replace_productCode(url);
        } else if (url.contains("/tab/allProduct")) {
            //兼容/tab/allProduct  ->  /product/all-product
            url = url.replace("/tab/allProduct", "/product/all-product");
            url = replace_pageIndex(url);
        } else if (url.contains("/tab/all-product")) {
            //兼容/tab/all-product  ->  /product/all-product
            url = url.replace("/tab/all-product", "/product/all-product");
            url = replace_pageIndex(url);
        } else if (url.contains("/shopping/freetrial")) {
            //兼容/shopping/freetrial
            url = url.replace("/shopping/freetrial", "/shopping/freetrial");
            // The path stays the same here; only productId is renamed to productcode.
            url = replace_productIdToProductCode(url);
        } else if (url.contains("/pay/pending")) {
            //兼容/pay/pending
            url = url.replace("/pay/pending", "/pay/pay-desk");
            url = replace_bu_typeToButype(url);
        }
        return Uri.parse(url);
    }

    /**
     * Renames only when the text is present, and otherwise returns the input unchanged. The
     * sibling replace_ helpers below follow the same pattern.
     */
    private static String replace_tabIndex(String iUrl) {
        if (iUrl.contains("tabIndex")) {
            return iUrl.replace("tabIndex", "tabindex");
        }
        return iUrl;
    }

    private static String replace_productCode(String iUrl) {
        if (iUrl.contains("productCode")) {
            return iUrl.replace("productCode", "productcode");
        }
        return iUrl;
    }

    private static String replace_pageIndex(String iUrl) {
        if (iUrl.contains("pageIndex")) {
            return iUrl.replace("pageIndex", "pageindex");
        }
        return iUrl;
    }

    private static String replace_productId(String iUrl) {
        if (iUrl.contains("productId")) {
            return iUrl.replace("productId", "productid");
        }
        return iUrl;
    }

    private static String replace_productIdToProductCode(String iUrl) {
        if (iUrl.contains("productId")) {
            return iUrl.replace("productId", "productcode");
        }
        return iUrl;
    }

    private static String replace_bu_typeToButype(String iUrl) {
        if (iUrl.contains("BU_TYPE")) {
            return iUrl.replace("BU_TYPE", "butype");
        }
        return iUrl;
    }

    /**
     * Returns the raw qxneedlogin value. That is null if the parameter is absent, and an empty
     * string only if an exception is caught.
     */
    private static String qxNeedLogin(Uri iUri) {
        String result = "";
        try {
            result = iUri.getQueryParameter("qxneedlogin");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The qx* readers return the named query value, or null when it is absent or reading throws.
     */
    private static String qxPage(Uri iUri) {
        String result = null;
        try {
            result = iUri.getQueryParameter("qxpage");
        } catch (Exception e) {
        }
        return result;
    }

    private static String qxEnv(Uri iUri) {
        String result = null;
        try {
            result = iUri.getQueryParameter("qxenv");
        } catch (Exception e) {
        }
        return result;
    }

    private static String qxDebug(Uri iUri) {
        String result = null;
        try {
            result = iUri.getQueryParameter("qxdebug");
        } catch (Exception e) {
        }
        return result;
    }

    private static String qxModule(Uri iUri) {
        String result = null;
        try {
            result = iUri.getQueryParameter("qxmodule");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Copies each query parameter whose key and decoded value are both non-blank into a String
     * entry of the Bundle. Any failure leaves the bundle with the entries added so far, and the
     * method never returns null. For example, module=hybridMall&needlogin=1 gives two extras.
     */
    private static Bundle getRnRouterParams(Uri iUri) {
        Bundle bundle = new Bundle();
        try {
            if (ObjectUtil.nonNull(iUri) && CollectionUtil.notEmpty(iUri.getQueryParameterNames())) {
                Iterator<String> iterator = iUri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            String value = iUri.getQueryParameter(key);
                            if (StringUtil.isNotBlank(value)) {
                                bundle.putString(key, value);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return bundle;
    }

    /**
     * Returns the text between the first and second slash, so /product/goods-detail gives product.
     * Null is returned for paths without a leading slash, without a second slash (indexOf gives -1
     * and substring throws), or with an empty first segment like //x.
     */
    private static String extractGroup(String path) {
        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(path) || !path.startsWith("/")) {
            Logger.d("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
            return null;
        }

        try {
            String defaultGroup = path.substring(1, path.indexOf("/", 1));
            if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(defaultGroup)) {
                Logger.d("ARouter::Extract the default group failed! There's nothing between 2 '/'!");
                return null;
            } else {
                return defaultGroup;
            }
        } catch (Exception e) {
            Logger.d("Failed to extract default group! " + e.getMessage());
            return null;
        }
    }

    /**
     * Rebuilds a query string from decoded, non-blank key/value pairs in the order
     * getQueryParameterNames gives them. For example, a=1&b=&c=3 gives ?a=1&c=3. The result is an
     * empty string when nothing qualifies, so it can be appended to a path unconditionally.
     */
    private static String getNativeRouterParams(Uri iUri) {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        try {
            if (ObjectUtil.nonNull(iUri) && CollectionUtil.notEmpty(iUri.getQueryParameterNames())) {
                Iterator<String> iterator = iUri.getQueryParameterNames().iterator();
                if (ObjectUtil.nonNull(iterator)) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (StringUtil.isNotBlank(key)) {
                            String value = iUri.getQueryParameter(key);
                            if (StringUtil.isNotBlank(value)) {
                                if (buffer.length() > 0) {
                                    buffer.append("&");
                                }
                                buffer.append(key);
                                buffer.append("=");
                                buffer.append(value);
                            }
                        }
                    }
                }
            }
            result = buffer.toString();
            if (StringUtil.isNotBlank(result) && result.length() > 0) {
                result = "?" + result;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Maps a native path to an rn/info link for the hybridMall module. The original query is
     * carried inside the encoded router value, and needlogin=1 is included for every mapped path
     * except goods and service detail. Null means no mapping, and it is also returned if encoding
     * throws.
     */
    private static String doNativeAndRN(String path, Uri iUri) {
        try {

            //购物车
            if (path.equals("/shopping/cart")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/shoppingcart/list" + getNativeRouterParams(iUri));
            }
            //工单列表
            if (path.equals("/user/workorder")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/workOrder/list" + getNativeRouterParams(iUri));
            }

            //工单详情
            if (path.equals("/user/workorder/detail")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/workOrder/detail" + getNativeRouterParams(iUri));
            }

            //商品  服务详情
            if (path.equals("/product/goods-detail") || path.equals("/product/service-detail")) {
                return "qxapp://rn/info?module=hybridMall&router="
                        + RnUtils.encodeToRNParams("/sales/detail" + getNativeRouterParams(iUri));
            }
            //试用
            if (path.equals("/shopping/freetrial")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/sales/trial" + getNativeRouterParams(iUri));
            }

            //续费
            if (path.equals("/renew/info")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/confirmorder/renew" + getNativeRouterParams(iUri));
            }
            //延期
            if (path.equals("/dilatation/service")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/confirmorder/extension" + getNativeRouterParams(iUri));
            }
            //订单列表
            if (path.equals("/order/order-list")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/order/list" + getNativeRouterParams(iUri));
            }

            //订单详情
            if (path.equals("/order/order-detail")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/order/detail" + getNativeRouterParams(iUri));
            }

            //购物车选中
            if (path.equals("/shopping/cart-submit-order")) {
                return "qxapp://rn/info?module=hybridMall&needlogin=1&router="
                        + RnUtils.encodeToRNParams("/confirmorder/cart" + getNativeRouterParams(iUri));
            }
        } catch (Exception e) {
        }
        // Reached for any path not listed above, and for any exception; the caller treats null as
        // no mapping.
        return null;

    }

    /**
     * 跳转处理
     */
    public static boolean filterRnAndDoAction(Context context, String path, Uri iUri) {
        // Returns true only when a mapping existed and the rewritten link was dispatched. False
        // lets routerDispatcher continue to ARouter navigation.
        try {
            String rn_url = doNativeAndRN(path, iUri);
            if (StringUtil.isNotBlank(rn_url)) { //分发rn地址
                routerDispatcher(context, rn_url);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Parses the pageindex query value. It gives 0 when the Uri or the value is null, or when the
     * value is not a valid int, because NumberFormatException is caught.
     */
    private static int getPageIndex(Uri iUri) {
        int pageIndex = 0;
        try {
            if (ObjectUtil.nonNull(iUri)) {
                String str_pageIndex = iUri.getQueryParameter("pageindex");
                if (ObjectUtil.nonNull(str_pageIndex)) {
                    pageIndex = Integer.parseInt(str_pageIndex);
                }
            }
        } catch (Exception e) {
        }
        return pageIndex;
    }
}
