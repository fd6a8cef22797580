/*
 * Chains the console helpers into order flows, each ending on the pay-way screen with a positive
 * order id. Each helper builds its screen from the Intent the previous click started, clicks
 * through, closes its controller and returns the next Intent, so renewFirstAccount feeds
 * orderRenewal, which feeds paysTheOrder. pickFirst delivers the redeem screen's result to the
 * order confirmation by hand, because each screen runs in its own controller. Capacity expansion
 * starts directly from a service id instead of going through the account list.
 */
package com.qx.wz.qxwz.biz.controlcenter.service;

import static com.qx.wz.qxwz.Screens.joinedTexts;
import static com.qx.wz.qxwz.Screens.next;
import static com.qx.wz.qxwz.Screens.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.controlcenter.ConsoleJobsTest;
import com.qx.wz.qxwz.biz.controlcenter.service.capacity.CapacityActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.list.ServiceListActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder.CapacityConfirmOrderActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist.MyAccountListActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.renewal.RenewalActivity;
import com.qx.wz.qxwz.biz.renew.RedeemActivity;
import com.qx.wz.qxwz.biz.renew.order.RenewOrderInfoActivity;
import com.qx.wz.qxwz.biz.shopping.choosePayWay.PayWayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Renewal, a redeem code applied to it and capacity expansion of service 500001. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderJobsTest {

    @Before
    public void login() {
        TestLogin.member();
    }

    /** The in-service accounts of 500001 → first account ticked → renew → the renewal screen's intent. */
    static Intent renewFirstAccount() throws InterruptedException {
        // The service list and account list controllers are both closed when this method returns,
        // so only the returned Intent carries the state forward.
        try (ActivityController<ServiceListActivity> s = ConsoleJobsTest.serviceList()) {
            Intent accounts = ConsoleJobsTest.clickService(s.get(), R.id.tv_check_account);
            try (ActivityController<MyAccountListActivity> acc = Robolectric.buildActivity(MyAccountListActivity.class, accounts).setup()) {
                ((ViewPager) acc.get().findViewById(R.id.viewPager)).setCurrentItem(1);   // 服务中
                View page = ConsoleJobsTest.accountPage(acc.get(), "qxcm0001");
                // Ticks row 1, the first account under the service header.
                ConsoleJobsTest.tick(page, 1);
                // opens runs the renew click and returns the Intent it started for
                // RenewalActivity.
                return opens(() -> page.findViewById(R.id.tv_add_cost).performClick(), RenewalActivity.class);
            }
        }
    }

    /** Renewal screen → order now → the order confirmation's intent. */
    static Intent orderRenewal(Intent renewal) throws InterruptedException {
        try (ActivityController<RenewalActivity> r = Robolectric.buildActivity(RenewalActivity.class, renewal).setup()) {
            Screens.run(2000);
            // The "¥" only appears once the renewal price has loaded, so the order is placed on a
            // priced screen.
            assertTrue(joinedTexts(r.get()), joinedTexts(r.get()).contains("¥"));
            return opens(() -> r.get().findViewById(R.id.pay).performClick(), RenewOrderInfoActivity.class);
        }
    }

    /** An order confirmation of FindCM → pay → the pay-way page gets the order. */
    static <A extends Activity> void paysTheOrder(Class<A> type, Intent confirm) throws InterruptedException {
        // Generic over the screen type, so the renewal and capacity confirmations share it; each
        // needs a pay button and must show the product name.
        try (ActivityController<A> o = Robolectric.buildActivity(type, confirm).setup()) {
            Screens.run(2000);
            assertTrue(joinedTexts(o.get()), joinedTexts(o.get()).contains("千寻知寸 FindCM"));
            Intent pay = opens(() -> o.get().findViewById(R.id.pay).performClick(), PayWayActivity.class);
            // The -1 default makes a missing ORDERID extra fail just as a non-positive id does.
            assertTrue(pay.getLongExtra("ORDERID", -1) > 0);
        }
    }

    @Test
    public void renewingAnAccountCreatesAnOrderToPay() throws Exception {
        Intent renewal = renewFirstAccount();
        // The renewal intent carries the ticked account's SERVICE_DSK.
        assertEquals("qxcm00101", renewal.getStringExtra("SERVICE_DSK"));
        paysTheOrder(RenewOrderInfoActivity.class, orderRenewal(renewal));
    }

    /** Order confirmation → its redeem screen → the first row of tab {@code tab}'s list → handed back; the result. */
    static Intent pickFirst(ActivityController<RenewOrderInfoActivity> o, int tab, int list) throws InterruptedException {
        // The redeem screen is opened from the order confirmation's redeem row, and that Intent is
        // kept as the request to answer below.
        Intent redeem = opens(() -> o.get().findViewById(R.id.rl_renew_redeem).performClick(), RedeemActivity.class);
        try (ActivityController<RedeemActivity> r = Robolectric.buildActivity(RedeemActivity.class, redeem).setup()) {
            Screens.run(1000);
            ((ViewPager) r.get().findViewById(R.id.viewPager)).setCurrentItem(tab);
            Screens.run(500);
            ListView rows = r.get().findViewById(list);
            assertTrue(joinedTexts(r.get()), rows.getAdapter().getCount() > 0);
            // Clicks a detached first row. Picking a row must finish the redeem screen with a
            // result.
            rows.getAdapter().getView(0, null, rows).performClick();
            assertTrue(r.get().isFinishing());
            Intent result = shadowOf(r.get()).getResultIntent();
            // Delivers the redeem screen's result code and data to the confirmation's
            // onActivityResult, pairing them with the original request Intent.
            shadowOf(o.get()).receiveResult(redeem, shadowOf(r.get()).getResultCode(), result);
            // Gives the confirmation time to reprice after it takes in the result.
            Screens.run(2000);
            return result;
        }
    }

    @Test
    public void aRedeemCodeCoversTheRenewal() throws Exception {
        Intent info = orderRenewal(renewFirstAccount());
        try (ActivityController<RenewOrderInfoActivity> o = Robolectric.buildActivity(RenewOrderInfoActivity.class, info).setup()) {
            Screens.run(2000);
            // Picks the first redeem code on tab 1 and checks which code was handed back.
            assertEquals("RD2026A1B2C3", pickFirst(o, 1, R.id.lv_redeem).getStringExtra("redeemNo"));
            String shown = joinedTexts(o.get());
            // With the code applied, the order line shows the one-year renewal and a price of
            // ¥0.00.
            assertTrue(shown, shown.contains("1年 千寻知寸 FindCM") && shown.contains("¥0.00"));
            // a coupon picked then leaves the code in force: the price stays what the order charges
            pickFirst(o, 0, R.id.lv_coupon);
            assertEquals("¥0.00", ((TextView) o.get().findViewById(R.id.price)).getText().toString());
        }
    }

    @Test
    public void expandingCapacityCreatesAnOrderToPay() throws Exception {
        // The capacity screen is started directly with the service id as a long extra.
        Intent capacity = new Intent(RuntimeEnvironment.getApplication(), CapacityActivity.class).putExtra("SERVICE_ID", 500001L);
        Intent confirm;
        try (ActivityController<CapacityActivity> c = Robolectric.buildActivity(CapacityActivity.class, capacity).setup()) {
            Screens.run(2000);
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("当前3个账号"));
            c.get().findViewById(R.id.pay).performClick();
            confirm = next(CapacityConfirmOrderActivity.class);
            // The confirmation gets the same service id under EXPAND_SIID.
            assertEquals(500001L, confirm.getLongExtra("EXPAND_SIID", -1));
        }
        // Runs after the capacity controller has closed; the confirmation is built only from its
        // Intent.
        paysTheOrder(CapacityConfirmOrderActivity.class, confirm);
    }
}
