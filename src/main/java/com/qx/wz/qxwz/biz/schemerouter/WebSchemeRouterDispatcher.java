/*
 * Turns an incoming Android intent's data URI into an in-app screen jump. dispatcher reads the URI
 * host and drops it unless its lowercased form is in WHITE_HOST. It then hands the URI to one
 * start method per supported host. Each start method checks for one exact path and for the login
 * state, and sends logged-out users to the splash screen. Every jump goes through
 * startWebActivity, whose static fields are shared by all instances, so at most one jump happens
 * per 3000 ms window.
 */
package com.qx.wz.qxwz.biz.schemerouter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashSet;

/**
 * 外部调用app的一些特殊处理
 */
public class WebSchemeRouterDispatcher {

    //scheme分发表

    //scheme分发表第一层 ,即host (范围为host的白名单)：
    //shopping
    // user
    // console
    // introduce
    // homeTab
    // tab
    private static final String HOST_SHOPPING = "shopping";
    private static final String HOST_USER_WORKORDER = "user";
    private static final String HOST_CONSOLE = "console";
    private static final String HOST_INTRODUCE = "introduce";
    private static final String HOST_HOMETAB = "homeTab";
    private static final String HOST_TAB = "tab";


    //scheme分发表第二层 start
    private static final String HOST_SHOPPING_PATH = "/freetrial";
    private static final String HOST_USER_WORKORDER_PATH = "/workorder";
    private static final String HOST_CONSOLE_PATH = "/list";
    //scheme分发表第二层 end

    private static final HashSet<String> WHITE_HOST = new HashSet<>();

    static {
        WHITE_HOST.add(HOST_SHOPPING);
        WHITE_HOST.add(HOST_USER_WORKORDER);
        WHITE_HOST.add(HOST_CONSOLE);
        WHITE_HOST.add(HOST_INTRODUCE);
        WHITE_HOST.add(HOST_HOMETAB);
        WHITE_HOST.add(HOST_TAB);
    }

    private static final String TAG = "WSDispatcher";

    /**
     * Minimum gap in milliseconds between two jumps; LAST_INTENT holds the time of the last one.
     * Both are static, so the limit covers every dispatcher instance in the process.
     */
    private static long LAST_INTENT_INTERVAL = 3000L;
    private static long LAST_INTENT = 0L;

    private Context mContext;

    public WebSchemeRouterDispatcher(Context context) {
        this.mContext = context;
    }

    public void dispatcher(@NonNull Intent intent) {

        if (ObjectUtil.nonNull(intent)) {

            Logger.t(TAG).d("scheme :" + intent.getScheme());
            Uri uri = intent.getData();
            if (ObjectUtil.nonNull(uri)) {
                Logger.t(TAG).d("scheme : " + uri.getScheme());
                Logger.t(TAG).d("host : " + uri.getHost());
                Logger.t(TAG).d("port : " + uri.getPort());
                Logger.t(TAG).d("path : " + uri.getPath());
                Logger.t(TAG).d("queryString : " + uri.getQuery());
                Logger.t(TAG).d("queryParameter : " + uri.getQueryParameter("productId"));
                String host = uri.getHost();
                // A URI with no host, such as one with only a scheme, stops here before
                // toLowerCase could be called on null.
                if (TextUtils.isEmpty(host)) {
                    return;
                }
                // Lowercasing makes the match case-insensitive for the incoming URI: SHOPPING and
                // Shopping both select startShopping.
                host = host.toLowerCase();

                if (!WHITE_HOST.contains(host)) {
                    return;
                }

                switch (host) {
                    case HOST_SHOPPING:
                        startShopping(uri);
                        break;

                    case HOST_USER_WORKORDER:
                        startWorkOrder(uri);
                        break;

                    case HOST_CONSOLE:
                        startConsole(uri);
                        break;

                    default:
                        break;
                }
            }

        }
    }


    //产品选购
    public void startShopping(Uri uri) {
        String path = uri.getPath();
        // The path must equal "/freetrial" exactly; a trailing slash or an extra segment makes the
        // method do nothing.
        if (HOST_SHOPPING_PATH.equals(path)) {
            //产品ID
            String id = uri.getQueryParameter("productId");
            Logger.t(TAG).d("productId ： " + id);

            if (ConfigUtil.isLogin()) {

                try {
                    // A missing or non-numeric productId makes Integer.valueOf throw; the catch
                    // prints the trace and no screen opens. Example: productId=12 opens the
                    // order-try screen with PRODUCTID 12, while productId=abc opens nothing.
                    int productId = Integer.valueOf(id);
                    startWebActivity(ARouter.getInstance()
                            .build("/qxwz/shopping/ordertry/ordertryactivity")
                            .withInt("PRODUCTID", productId));
                }catch (Exception exception){
                    exception.printStackTrace();
                }


            } else {
                //直接跳到splash
                ConfigUtil.goSplash();
            }
        }
    }


    //工单列表
    public void startWorkOrder(Uri uri) {
        String path = uri.getPath();
        if (HOST_USER_WORKORDER_PATH.equals(path)) {

            if (ConfigUtil.isLogin()) {
                startWebActivity(ARouter.getInstance()
                        .build("/qxwz/mine/workorder/workorderlistactivity"));
            } else {
                //直接跳到splash
                ConfigUtil.goSplash();
            }
        }
    }


    //控制台
    public void startConsole(Uri uri) {
        String path = uri.getPath();
        if (HOST_CONSOLE_PATH.equals(path)) {

            if (ConfigUtil.isLogin()) {
                startWebActivity(ARouter.getInstance()
                                .build("/qxwz/main/mainactivity")
                                .withInt("GO_MAIN", MainTab.TAB3.getIdx())
                );
            } else {
                //直接跳到splash
                ConfigUtil.goSplash();
            }
        }
    }


    //间隔内只跳转一次
    private void startWebActivity(Postcard postcard) {

        // Math.abs stops a clock set backwards from blocking jumps for good. The comparison is
        // strict: with the last jump at 10,000 ms, a call at 13,000 is dropped and one at 13,001
        // goes through. LAST_INTENT starts at 0, so the first call passes.
        if (Math.abs(System.currentTimeMillis() - LAST_INTENT) > LAST_INTENT_INTERVAL) {
            // The time is recorded only when a jump goes ahead, so dropped calls do not extend the
            // window.
            LAST_INTENT = System.currentTimeMillis();
            // CLEAR_TOP removes activities above an existing instance of the target; NEW_TASK lets
            // the start go through from a non-Activity context.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }


}
