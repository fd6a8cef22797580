/*
 * Checks the shop tab of the native home: after MainActivity starts, its bridge web view must have
 * loaded the shop page, and the page's buy-now handler must start ShoppingActivity only when it
 * gets a numeric product id. The handler is invoked directly through the web-page test helpers
 * instead of from page script.
 */
package com.qx.wz.qxwz.biz.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qx.wz.jsbridge.BridgeWebView;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.shopping.ShoppingActivity;
import com.qx.wz.qxwz.biz.showh5.WebPageJobsTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The shop H5 tab of the native home loads the shop page and its "buy now" opens the product. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabJobsTest {

    @Test
    public void shopTabLoadsTheShopAndBuyNowOpensTheProduct() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Gives the home half a second to build its tabs and load the shop URL before the web
            // view is searched for.
            Screens.run(500);
            BridgeWebView web = WebPageJobsTest.find(c.get().getWindow().getDecorView(), BridgeWebView.class);
            assertNotNull(web);
            assertEquals("https://m.shop-site.example/product.html?embed=app", shadowOf((WebView) web).getLastLoadedUrl());
            // Clears activities started during setup, so the awaits below only see what the
            // handler starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            // no product id: nothing opens
            WebPageJobsTest.callHandler(web, "bz_shop_buynow", new JSONObject().put("productId", "x"));
            // A string id is treated as no product id, so nothing starts within 300 ms.
            assertNull(Screens.awaitStartedActivity(300));

            WebPageJobsTest.callHandler(web, "bz_shop_buynow", new JSONObject().put("productId", 1001));
            Intent next = Screens.awaitStartedActivity(1000);
            assertNotNull(next);
            assertEquals(ShoppingActivity.class.getName(), next.getComponent().getClassName());
            // The numeric id is passed on as the int extra PRODUCTID; the default 0 tells a
            // missing extra apart from 1001.
            assertEquals(1001, next.getIntExtra("PRODUCTID", 0));
        }
    }
}
