/*
 * Checks the coupon and redeem-code lists by state tab, and checks what the order coupon picker
 * hands back. page builds a tab's fragment by selecting it, then finds it under the tag
 * FragmentPagerAdapter gives its fragments, and returns the texts visible in it. orderCoupons
 * builds the picker from two in-memory coupons, so its tests need no server data.
 */
package com.qx.wz.qxwz.biz.coupons;

import static com.qx.wz.qxwz.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;
import com.qx.wz.qxwz.biz.redeem.RedeemsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** My coupons, my redeem codes and picking a coupon for an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobsTest {

    @Before
    public void login() {
        TestLogin.member();
    }

    /** The view of page {@code tab} of a FragmentPagerAdapter (its neighbours stay attached, off screen). */
    public static android.view.View page(androidx.fragment.app.FragmentActivity a, ViewPager pager, int tab) throws InterruptedException {
        // Selecting the tab and running the loop lets the adapter create that page's fragment.
        pager.setCurrentItem(tab);
        Screens.run(1500);
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // tab 2 of a pager is found as "android:switcher:<id>:2".
        androidx.fragment.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        assertNotNull("no page " + tab, f);
        return f.getView();
    }

    static String page(androidx.fragment.app.FragmentActivity a, int tab) throws InterruptedException {
        // Joins the visible texts of the tab with "|", which the tests then search with contains.
        return String.join("|", Screens.visibleTexts(page(a, a.findViewById(R.id.viewPager), tab)));
    }

    @Test
    public void couponsAreListedByState() throws Exception {
        try (ActivityController<CouponsActivity> c = open(
                () -> CouponsActivity.startRouterActivity(RuntimeEnvironment.getApplication()), CouponsActivity.class)) {
            String unused = page(c.get(), 0);
            assertTrue(unused, unused.contains("适用范围：仅限千寻跬步 FindM"));
            // The ¥100.00 coupon must not be on the first tab; it appears on the tab checked next.
            assertTrue(unused, !unused.contains("¥100.00"));
            String expired = page(c.get(), 2);
            // CP20250009 ended on 2025-12-31
            assertTrue(expired, expired.contains("¥100.00") && expired.contains("满1000.00元可用"));
        }
    }

    @Test
    public void redeemCodesAreListedByState() throws Exception {
        // Opens the redeem list through its route path instead of its class.
        try (ActivityController<RedeemsActivity> c = open(
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/redeem/list")
                        .navigation(RuntimeEnvironment.getApplication()), RedeemsActivity.class)) {
            String unused = page(c.get(), 0);
            assertTrue(unused, unused.contains("兑换码：RD2026A1B2C3") && unused.contains("时长：1年 数量：2"));
            String expired = page(c.get(), 2);
            // The expired tab does not show the code and shows the empty-list tip instead.
            assertTrue(expired, !expired.contains("RD2026A1B2C3") && expired.contains(c.get().getString(R.string.renew_no_redeem_tips)));
        }
    }

    /**
     * Builds a coupon that applies everywhere with no minimum order; only the number and price
     * vary.
     */
    static CouponsApplyInfo coupon(String no, String price) {
        CouponsApplyInfo c = new CouponsApplyInfo();
        c.setCouponsNo(no);
        c.setCouponsPrice(price);
        c.setCurrency("¥");
        c.setApplyInfo("全场通用");
        c.setCouponsOrderPriceStr("满0元可用");
        return c;
    }

    static ActivityController<OrderCouponsActivity> orderCoupons() {
        ArrayList<CouponsApplyInfo> list = new ArrayList<>();
        list.add(coupon("CP1", "200.00"));
        list.add(coupon("CP2", "50.00"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderCouponsActivity.class)
                .putParcelableArrayListExtra("COUPON_LIST", list).putExtra("COUPON_NO", "CP1");
        return Robolectric.buildActivity(OrderCouponsActivity.class, i).setup();
    }

    @Test
    public void pickingACouponReturnsIt() throws Exception {
        try (ActivityController<OrderCouponsActivity> c = orderCoupons()) {
            Screens.run(300);
            ListView list = c.get().findViewById(R.id.order_coupon_list);
            assertEquals(2, list.getAdapter().getCount());
            list.getAdapter().getView(1, null, list).performClick();   // the row itself
            assertTrue(c.get().isFinishing());
            // Picking a coupon finishes the picker with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
            CouponsApplyInfo picked = shadowOf(c.get()).getResultIntent().getParcelableExtra("COUPON_INFO");
            assertEquals("CP2", picked.getCouponsNo());
        }
    }

    @Test
    public void notUsingACouponReturnsNone() throws Exception {
        try (ActivityController<OrderCouponsActivity> c = orderCoupons()) {
            Screens.run(300);
            // The title bar's right button is the "don't use a coupon" action.
            c.get().findViewById(R.id.tv_right).performClick();
            assertTrue(c.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
            // The result is still RESULT_OK, but it carries no COUPON_INFO.
            assertNull(shadowOf(c.get()).getResultIntent().getParcelableExtra("COUPON_INFO"));
        }
    }
}
