/*
 * Routes the login-required web page path to the shared web view screen; startRouterActivity
 * builds that route with the page address under the "url" key and navigates to it.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/info/web/login", name = "H5加载链接(需要登录)",extras = 1000)
public class WebViewLoginActivity extends WebViewActivity {
    public static void startRouterActivity(Context context, String url) {
        routerNavigation(context, ARouter.getInstance().build("/info/web/login").withString("url", url));
    }

}
