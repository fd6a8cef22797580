/*
 * Exercises the capital-account screens under Robolectric for a member logged in before each test.
 * Each test opens its screen through that screen's router start method via Screens.open, reads
 * figures and texts from the views, and checks taps through Screens.opens, which returns the
 * intent of the activity started. The helpers parse amounts from item views, collect views of a
 * type, and move the two-wheel month picker back a number of months. The expected figures, the
 * current month 2026-12 and the record numbers are fixed data that the tests rely on.
 */
package com.qx.wz.qxwz.biz.capitalaccount;

import static com.qx.wz.qxwz.Screens.drain;
import static com.qx.wz.qxwz.Screens.joinedTexts;
import static com.qx.wz.qxwz.Screens.open;
import static com.qx.wz.qxwz.Screens.opens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist.FrozenDetailListActivity;
import com.qx.wz.qxwz.biz.capitalaccount.main.CapitalAccountMainActivity;
import com.qx.wz.qxwz.biz.capitalaccount.recharge.RechargeActivity;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.TransactionDetailsActivity;
import com.qx.wz.qxwz.biz.recharge.detail.RechargeDetailActivity;
import com.qx.wz.qxwz.biz.recharge.record.RechargeRecordActivity;
import com.qx.wz.qxwz.biz.rn.PayDeskReactActivity;
import com.qx.wz.qxwz.biz.shopping.ShopFlows;
import com.qx.wz.qxwz.model.NewCashierModel;
import com.qx.wz.qxwz.util.QXHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Capital account: balance home, recharge, transactions, frozen funds, recharge records. */
@RunWith(RobolectricTestRunner.class)
public class CapitalAccountJobsTest {

    /**
     * Runs before every test, so each screen opens for a logged-in member.
     */
    @Before
    public void login() {
        TestLogin.member();
    }

    /**
     * Reads the right-hand text of an item and drops the thousands separators before parsing, e.g.
     * "1,250.00" gives 1250.0. Any other non-numeric character makes parseDouble throw.
     */
    static double amount(View item) {
        return Double.parseDouble(((android.widget.TextView) item.findViewById(R.id.tv_right_text)).getText().toString().replace(",", ""));
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks the month {@code back} months before the shown one in the month picker and confirms. */
    static void pickMonthsBack(Activity a, int back) throws InterruptedException {
        // Gathers every NumberPicker in the window. Exactly two are expected, and the second one
        // (index 1) is the month wheel.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(a.getWindow().getDecorView(), NumberPicker.class, wheels);
        assertEquals(2, wheels.size());
        NumberPicker month = wheels.get(1);
        // Stops before the wheel would go below its minimum. For example, value 12 with back 2
        // gives 10, which is allowed if the minimum is 1.
        assertTrue("month wheel at " + month.getValue(), month.getValue() - back >= month.getMinValue());
        month.setValue(month.getValue() - back);
        // The confirm button is found by its "submit" tag. The 2 s run afterwards lets the list
        // reload for the chosen month.
        a.getWindow().getDecorView().findViewWithTag("submit").performClick();
        Screens.run(2000);
    }

    /**
     * Walks the tree depth-first and adds each parent before its children, so out follows layout
     * order.
     */
    static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    @Test
    public void balanceHomeShowsTheFiguresAndLeadsToTheAccountPages() throws Exception {
        try (ActivityController<CapitalAccountMainActivity> c = open(
                () -> CapitalAccountMainActivity.startRouterActivity(RuntimeEnvironment.getApplication()), CapitalAccountMainActivity.class)) {
            Activity a = c.get();
            // the balance is the available money plus the frozen money
            double frozen = amount(a.findViewById(R.id.mhiv_freeze_balance));
            assertEquals(100.00, frozen, 0.001);
            // Available money is the account amount minus the frozen amount, formatted to two
            // decimals; for example 350.00 and 100.00 must show "250.00" somewhere on the screen.
            assertTrue(joinedTexts(a), joinedTexts(a).contains(String.format("%.2f", amount(a.findViewById(R.id.mhiv_account_amount)) - frozen)));
            // All four taps are made on the same home screen. Each opens call taps and checks
            // which activity class was started.
            opens(() -> Screens.tap(a, "充值"), RechargeActivity.class);
            opens(() -> Screens.tap(a, "充值明细"), TransactionDetailsActivity.class);
            opens(() -> Screens.tap(a, "冻结金额"), FrozenDetailListActivity.class);
            opens(() -> Screens.tap(a, "充值记录"), RechargeRecordActivity.class);
        }
    }

    @Test
    public void rechargeOpensThePayDeskForTheAmount() throws Exception {
        try (ActivityController<RechargeActivity> c = open(() -> RechargeActivity.startRouterActivity(RuntimeEnvironment.getApplication()), RechargeActivity.class)) {
            EditText amount = c.get().findViewById(R.id.et_recharge_amount);
            amount.setText("20000000");   // above the maximum: only a warning
            // drain lets the text change settle before the button is pressed.
            drain();
            c.get().findViewById(R.id.bt_gorecharge).performClick();
            Screens.run(500);
            // The over-limit amount must start nothing within 200 ms, and the only reaction must
            // be the max-amount toast.
            assertNull(Screens.awaitStartedActivity(200));
            assertEquals(c.get().getString(R.string.capitalaccount_recharge_morethan_max_tips), ShadowToast.getTextOfLatestToast());

            amount.setText("100");
            // For a valid amount the pay desk receives the amount as typed, with business type
            // PREPAY.
            Intent desk = opens(() -> c.get().findViewById(R.id.bt_gorecharge).performClick(), PayDeskReactActivity.class);
            assertEquals("100", desk.getStringExtra("amount"));
            assertEquals("PREPAY", desk.getStringExtra("buType"));
        }
    }

    @Test
    public void transactionsOfAnEarlierMonth() throws Exception {
        try (ActivityController<TransactionDetailsActivity> c = open(
                () -> TransactionDetailsActivity.startRouterActivity(RuntimeEnvironment.getApplication()), TransactionDetailsActivity.class)) {
            // Tapping the label of the current month opens the picker; one month back selects
            // 2026-11, whose incoming and outgoing totals are then checked.
            Screens.tap(c.get(), "2026-12");
            pickMonthsBack(c.get(), 1);
            String shown = joinedTexts(c.get());
            assertTrue(shown, shown.contains("2026-11") && shown.contains("+ ¥3210.00") && shown.contains("- ¥1210.00"));
        }
    }

    @Test
    public void frozenFundsOfAnEarlierMonth() throws Exception {
        try (ActivityController<FrozenDetailListActivity> c = open(
                () -> FrozenDetailListActivity.startRouterActivity(RuntimeEnvironment.getApplication()), FrozenDetailListActivity.class)) {
            // On this screen the picker is opened through ll_selected_time; two months back from
            // 2026-12 selects 2026-10.
            c.get().findViewById(R.id.ll_selected_time).performClick();
            pickMonthsBack(c.get(), 2);
            String shown = joinedTexts(c.get());
            assertTrue(shown, shown.contains("2026-10") && shown.contains("押金冻结") && shown.contains("+ ¥100.00")
                    && shown.contains("冻结单号|FZ202610010001"));
        }
    }

    @Test
    public void newRechargeWaitsAndTimedOutOneOpensItsDetail() throws Exception {
        // a new recharge of 200, asked for as the cashier does: nothing paid yet, so it can be continued
        ShopFlows.call(ModelManager.getModelInstance(NewCashierModel.class).rechareNewToken(QXHashMap.getTokenHashMap().add("amount", "200").add("payChannel", "Android")));
        // The recharge created just above must appear first on the waiting tab, with 200.00 due
        // and nothing received.
        try (ActivityController<RechargeRecordActivity> c = open(() -> RechargeRecordActivity.startActivity(RuntimeEnvironment.getApplication()), RechargeRecordActivity.class)) {
            // The page helper from CouponsJobsTest returns the view of page 0 of the view pager.
            View waiting = com.qx.wz.qxwz.biz.coupons.CouponsJobsTest.page(c.get(), c.get().findViewById(R.id.viewPager), 0);   // 待充值, newest first
            String shown = String.join("|", Screens.visibleTexts(waiting));
            assertEquals("200.00", text(waiting, R.id.should_recharge_amount_tv));
            assertEquals("0.00", text(waiting, R.id.grand_recharge_amount_tv));
            assertTrue(shown, shown.contains("6天23小时") && shown.contains("继续充值"));
            assertTrue(shown, Screens.visibleTexts(waiting).containsAll(List.of("充值金额", "已到账金额", "汇款识别码")));
            // Continuing a recharge must open the pay desk with buNo set to the record's number as
            // shown on the card.
            assertEquals(text(waiting, R.id.recharge_number_tv), opens(() -> Screens.tap(waiting, "继续充值"), PayDeskReactActivity.class).getStringExtra("buNo"));
            // Tapping the displayed remittance code opens a dialog listing the bank transfer
            // details; it is polled for up to 5 s.
            Screens.tap(waiting, text(waiting, R.id.remittance_tv));
            assertTrue(Screens.until(() -> Screens.showingDialog(c.get()) != null, 5_000));
            List<String> remittance = Screens.visibleTexts(Screens.showingDialog(c.get()).getWindow().getDecorView());
            assertTrue(remittance.toString(), remittance.containsAll(List.of("汇款识别码", "开户银行", "账户名称", "账号")));
            // Page 2 of the same pager lists the timed-out recharge that the detail screen opens
            // below.
            View timedOut = com.qx.wz.qxwz.biz.coupons.CouponsJobsTest.page(c.get(), c.get().findViewById(R.id.viewPager), 2);   // 已超时
            shown = String.join("|", Screens.visibleTexts(timedOut));
            assertTrue(shown, shown.contains("CZ202612010900000001") && shown.contains("充值金额|1000.00"));
        }
        // The detail screen is opened directly with the record number seen on the timed-out tab.
        try (ActivityController<RechargeDetailActivity> c = open(() -> RechargeDetailActivity.startActivity(
                RuntimeEnvironment.getApplication(), "CZ202612010900000001"), RechargeDetailActivity.class)) {
            // closed without any remittance: no payment lines
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("暂无记录"));
        }
    }
}
