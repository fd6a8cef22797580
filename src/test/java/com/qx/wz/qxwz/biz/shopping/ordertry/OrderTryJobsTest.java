/*
 * Runs the free-trial page for two logged-in accounts. One takes the trial of product 101 through
 * the confirm dialog, then sees the same button open the product's purchase page. The other
 * submits the dialog and is sent to AuthApplyActivity with pagesource freetrial. Taking the trial
 * changes server state, so the steps in the first test depend on their order.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.shopping.ShoppingActivity;
import com.qx.wz.qxwz.biz.shopping.ShoppingJobsTest;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Free trial: a verified member takes the trial once; afterwards the page offers to buy; an
 * unverified member is sent to real-name authentication first.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTryJobsTest {

    @Test
    public void trialIsTakenOnceThenThePageOffersToBuy() throws Exception {
        // This account is the verified member that can take the trial.
        TestLogin.as("13900139000", "Partner123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTryActivity.class).putExtra("PRODUCTID", 101);
        try (ActivityController<OrderTryActivity> c = Robolectric.buildActivity(OrderTryActivity.class, intent).setup()) {
            // 免费试用 appears once the page has loaded the product and its trial state.
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("免费试用"), 10_000));
            String page = Screens.joinedTexts(c.get());
            assertTrue(page, page.contains("千寻知寸 FindCM") && page.contains("RTCM 3.2"));
            assertEquals(ShoppingJobsTest.PRODUCT_PAGE + 101, Screens.opens(() -> Screens.tap(c.get(), "产品详情"), WebViewActivity.class).getStringExtra("URL"));
            Screens.run(100); // ButterKnife takes the next click after a frame

            // Before the trial is taken, the bottom action button opens the confirm dialog.
            c.get().findViewById(R.id.order_has_obtain_regist).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertNotNull(confirm);
            View submit = Screens.findByText(confirm.getWindow().getDecorView(), "提交并立即试用");
            // On failure the message lists the dialog's visible texts, to show what it held
            // instead of the submit button.
            assertNotNull(Screens.visibleTexts(confirm.getWindow().getDecorView()).toString(), submit);
            submit.performClick();
            // After the submit the button text changes to 已试用去购买, which marks the trial as used.
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("已试用去购买"), 10_000));

            // no trial left: the same button opens the purchase page of the product
            Intent next = Screens.opens(() -> c.get().findViewById(R.id.order_has_obtain_regist).performClick(), ShoppingActivity.class);
            // The purchase page gets the same product id as an int extra, matching what the trial
            // page was opened with.
            assertEquals(101, next.getIntExtra("PRODUCTID", 0));
        }
    }

    @Test
    public void anUnverifiedMembersTrialLeadsToRealNameAuth() throws Exception {
        // This account is not yet verified, so submitting the trial must redirect it.
        TestLogin.as("13700137000", "Newbie123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTryActivity.class).putExtra("PRODUCTID", 101);
        try (ActivityController<OrderTryActivity> c = Robolectric.buildActivity(OrderTryActivity.class, intent).setup()) {
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("千寻知寸 FindCM"), 10_000));
            c.get().findViewById(R.id.order_has_obtain_regist).performClick();
            Screens.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交并立即试用").performClick();
            // Screens.next returns the intent of the next started activity, expected to be
            // AuthApplyActivity.
            Intent next = Screens.next(AuthApplyActivity.class);
            assertEquals("freetrial", next.getStringExtra("pagesource"));
        }
    }
}
