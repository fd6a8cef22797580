/*
 * Pays for orders through the app's cashiers. The legacy pay-way page shows an Alipay sheet as a
 * framework fragment. PayManager checks orders and opens the native cashier, whose PayFragment and
 * BalancePayVerifyFragment sit in the support manager, for balance pay and recharge. The React
 * Native pay desk is opened and closed through its bridge modules. Most tests log in the seed
 * member and place a fresh order of goods 1002 with ShopFlows.order before driving screens with
 * Screens.until. Alipay outcomes are fed in as messages to the sheet's handler, and server effects
 * such as validity and balance are read back through the models with ShopFlows.call.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.biz.login.StubCodes;
import com.qx.wz.qxwz.biz.rn.PayDeskReactActivity;
import com.qx.wz.qxwz.biz.shopping.ShopFlows;
import com.qx.wz.qxwz.biz.shopping.choosePayWay.PayWayActivity;
import com.qx.wz.qxwz.biz.shopping.orderdetail.OrderDetailActivity;
import com.qx.wz.qxwz.hybird.notification.QXNotificationModule;
import com.qx.wz.qxwz.hybird.paydesk.QXPayDeskAPIModule;
import com.qx.wz.qxwz.model.OrderDetailModel;
import com.qx.wz.qxwz.model.NewCashierModel;
import com.qx.wz.qxwz.model.PayWayModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.net.RxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Legacy cashier, native cashier (balance pay), RN pay desk; order validity and Alipay results. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Returns null until the page has added the sheet under its class-name tag.
     */
    private static PayDialogFragment payDialog(android.app.Activity a) {
        return (PayDialogFragment) a.getFragmentManager().findFragmentByTag(PayDialogFragment.class.getName());
    }

    /**
     * The sheet's title switches to the pay_fail, pay_success or pay_result strings as results
     * arrive, so tests read state from it.
     */
    private static String title(View root) {
        return ((TextView) root.findViewById(R.id.pay_title)).getText().toString();
    }

    private static Map<String, String> orderParams(long orderId) {
        // The same id goes in as both orderId and buId, with buType order, as the validity request
        // expects.
        return QXHashMap.getTokenHashMap().add("orderId", orderId).add("buId", orderId).add("buType", "order");
    }

    /** The pay-way page of the order, once its Alipay sheet shows. */
    private static ActivityController<PayWayActivity> cashier(long orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWayActivity.class).putExtra("ORDERID", orderId);
        // The controller is returned open; each caller closes it with try-with-resources.
        ActivityController<PayWayActivity> c = Robolectric.buildActivity(PayWayActivity.class, intent).setup();
        // All three checks are needed: the fragment exists, its view has been created, and the
        // view shows 支付宝, so callers get a sheet ready to click.
        assertTrue(Screens.until(() -> payDialog(c.get()) != null && payDialog(c.get()).getView() != null
                && Screens.visibleTexts(payDialog(c.get()).getView()).contains("支付宝"), 10_000));
        return c;
    }

    /** The pay-way page checks the order, shows the Alipay sheet; the SDK answers unpaid. */
    @Test
    public void legacyCashierShowsTheOrderAndAlipayLeavesItUnpaid() throws Exception {
        TestLogin.member();
        long orderId = ShopFlows.order("1002", 1);
        try (ActivityController<PayWayActivity> c = cashier(orderId)) {
            View sheet = payDialog(c.get()).getView();
            assertTrue(Screens.visibleTexts(sheet).contains("千寻跬步 FindM"));

            // Pressing pay goes to the Alipay SDK, which under this runner answers unpaid, so the
            // title should turn to pay_fail.
            sheet.findViewById(R.id.payinfo_pay).performClick();
            String fail = c.get().getString(R.string.pay_fail);
            assertTrue("sheet: " + title(sheet), Screens.until(() -> fail.equals(title(sheet)), 10_000));
            // still payable: the validity check passes again
            assertEquals("有效", ShopFlows.call(ModelManager.getModelInstance(PayWayModel.class).valid(orderParams(orderId))));
        }
    }

    /** Alipay result codes: only 9000 is paid (success page, then the order detail); the rest offer a retry. */
    @Test
    public void onlyAlipayStatus9000CountsAsPaid() throws Exception {
        TestLogin.member();
        long orderId = ShopFlows.order("1002", 1);
        try (ActivityController<PayWayActivity> c = cashier(orderId)) {
            PayDialogFragment dialog = payDialog(c.get());
            // Each status other than 9000, and a missing one, must leave the title at pay_fail;
            // each pass re-checks it after a short run.
            for (String status : new String[]{"8000", "4000", "6001", "6002", "6004", null}) {
                Map<String, String> result = new HashMap<>();
                result.put("resultStatus", status);
                result.put("memo", "");
                // The result map is posted as the obj of a message with what 1 on the sheet's own
                // handler, the way the test feeds an SDK answer.
                dialog.mHandler.sendMessage(Message.obtain(dialog.mHandler, 1, result));
                Screens.run(100);
                // The status is used as the assertion message, so a failure names the code that
                // was wrongly treated as paid.
                assertEquals(status, c.get().getString(R.string.pay_fail), title(dialog.getView()));
            }
            Map<String, String> paid = new HashMap<>();
            paid.put("resultStatus", "9000");
            dialog.mHandler.sendMessage(Message.obtain(dialog.mHandler, 1, paid));
            Screens.run(100);
            // Only after 9000 does the title switch to pay_success, and the pay button then acts
            // as 完成.
            assertEquals(c.get().getString(R.string.pay_success), title(dialog.getView()));

            dialog.getView().findViewById(R.id.payinfo_pay).performClick(); // 完成
            Intent next = Screens.awaitStartedActivity(2_000);
            assertNotNull(next);
            assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
            // The order detail receives the same order id as a long extra.
            assertEquals(orderId, next.getLongExtra("ORDERID", 0));
        }
    }

    /** Home on the pay-way page before the order check answers: no crash; then only Back opens the order detail. */
    @Test
    public void payWayPageSurvivesHomeAndLeavesOnlyOnBack() throws Exception {
        TestLogin.member();
        long orderId = ShopFlows.order("1002", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWayActivity.class).putExtra("ORDERID", orderId);
        // Home while the check still loads (setup() would run the main looper and let it answer first)
        try (ActivityController<PayWayActivity> c = Robolectric.buildActivity(PayWayActivity.class, intent).create().start().resume()) {
            // Pausing, stopping and saving state reproduce pressing Home; the check then answers
            // while state is saved, the case the page must survive without crashing.
            c.pause().stop().saveInstanceState(new Bundle());
            Screens.run(2_000); // the check answers in the background
            // Brings the page back to the foreground before the keys are sent.
            c.restart().resume();
            c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            // A null from awaitStartedActivity within 500 ms shows the volume key started nothing.
            assertNull("a volume key left the page", Screens.awaitStartedActivity(500));
            c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Back alone leaves the page and opens the order detail for the same order.
            assertEquals(orderId, Screens.next(OrderDetailActivity.class).getLongExtra("ORDERID", 0));
        }
    }

    /** PayManager.checkOrderValid: a cancelled order is refused and no pay sheet opens. */
    @Test
    public void cancelledOrderIsNotOfferedForPayment() throws Exception {
        TestLogin.member();
        long orderId = ShopFlows.order("1002", 1);
        // Cancels the new order through the detail model before the check, so the server refuses
        // it.
        ShopFlows.call(ModelManager.getModelInstance(OrderDetailModel.class).orderCancel(
                QXHashMap.getTokenHashMap().add("orderId", orderId)));
        // A bare base activity is enough to host what PayManager shows.
        try (ActivityController<QxwzBaseActivity> c = Robolectric.buildActivity(QxwzBaseActivity.class).setup()) {
            AtomicReference<RxException> refused = new AtomicReference<>();
            // This overload reports a refused order through onValidFail with the server's
            // RxException.
            PayManager.getInstance().checkOrderValid(orderId, c.get(), new PayDialogFragment.PayListener() {
                @Override public void onResultChanged(int payResult, Object extras) {}
                @Override public void onValidFail(RxException ex) { refused.set(ex); }
            });
            assertTrue(Screens.until(() -> refused.get() != null, 5_000));
            assertTrue(refused.get().getMsg(), refused.get().getMsg().contains("已取消"));
            // No legacy sheet was added, so the refusal stopped before any pay sheet.
            assertNull(payDialog(c.get()));
        }
    }

    /** The native cashier pays an order from the balance after the image and SMS codes. */
    @Test
    public void nativeCashierPaysFromTheBalance() throws Exception {
        TestLogin.member();
        NewCashierModel cashier = ModelManager.getModelInstance(NewCashierModel.class);
        // Balance read before the order, so the payment's effect can be measured exactly.
        double before = ShopFlows.call(cashier.accountBalanceInfo(QXHashMap.getTokenHashMap())).getAvailable();
        long orderId = ShopFlows.order("1002", 1); // ¥480
        try (ActivityController<QxwzBaseActivity> c = Robolectric.buildActivity(QxwzBaseActivity.class).setup()) {
            // This overload, given an order type, opens the native PayFragment in the support
            // manager; the test waits for it below.
            PayManager.getInstance().checkOrderValid(orderId, null, OrderType.ORDER.getOrderType(), c.get());
            AtomicReference<Fragment> pay = new AtomicReference<>();
            assertTrue(Screens.until(() -> {
                pay.set(c.get().getSupportFragmentManager().findFragmentByTag(PayFragment.class.getName()));
                // Texts are joined so 余额支付 matches even inside a longer label, not only as a whole
                // view text.
                return pay.get() != null && pay.get().getView() != null
                        && String.join("|", Screens.visibleTexts(pay.get().getView())).contains("余额支付");
            }, 10_000));
            View sheet = pay.get().getView();
            // the price and the balance come by separate requests: both before the tap
            assertTrue(Screens.until(() -> !((TextView) sheet.findViewById(R.id.payinfo_price)).getText().toString().isEmpty()
                    && !((TextView) sheet.findViewById(R.id.account_balance)).getText().toString().isEmpty(), 5_000));

            // The watcher starts before the tap so it catches the image and SMS codes the server
            // issues afterwards; await then takes each one by key.
            StubCodes codes = StubCodes.watch();
            sheet.findViewById(R.id.payinfo_pay).performClick();
            AtomicReference<Fragment> verify = new AtomicReference<>();
            assertTrue(Screens.until(() -> {
                verify.set(c.get().getSupportFragmentManager().findFragmentByTag(BalancePayVerifyFragment.class.getName()));
                return verify.get() != null && verify.get().getView() != null;
            }, 5_000));
            View v = verify.get().getView();
            ((EditText) v.findViewById(R.id.verify_account_pic_et)).setText(codes.await("image/balancePay"));
            TextView smsButton = v.findViewById(R.id.verify_account_sms_tv);
            // The idle text of the SMS button is kept so a changed text shows its countdown
            // started.
            String idle = smsButton.getText().toString();
            smsButton.performClick();
            ((EditText) v.findViewById(R.id.verify_account_sms_et)).setText(codes.await(TestLogin.MEMBER));
            assertTrue(Screens.until(() -> !idle.contentEquals(smsButton.getText()), 5_000)); // countdown runs
            v.findViewById(R.id.balance_confirm_pay).performClick();

            // On timeout the latest toast is printed, as it holds the failure message.
            String done = c.get().getString(R.string.pay_result);
            assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), Screens.until(() -> done.equals(title(sheet)), 10_000));
            double after = ShopFlows.call(cashier.accountBalanceInfo(QXHashMap.getTokenHashMap())).getAvailable();
            // The balance is a double, so it is compared within 0.001: before minus the order's
            // 480.
            assertEquals(before - 480, after, 0.001);
        }
    }

    /** For a recharge, the native cashier shows a new recharge, its number and amount. */
    @Test
    public void nativeCashierShowsANewRecharge() throws Exception {
        TestLogin.member();
        try (ActivityController<QxwzBaseActivity> c = Robolectric.buildActivity(QxwzBaseActivity.class).setup()) {
            // Opens the native cashier for a new recharge of 100 with no order; the amount then
            // shows as ¥100.00.
            PayManager.getInstance().showRechargeNewFragment("100", OrderType.PREPAY.getOrderType(), c.get());
            AtomicReference<Fragment> pay = new AtomicReference<>();
            assertTrue(Screens.until(() -> {
                pay.set(c.get().getSupportFragmentManager().findFragmentByTag(PayFragment.class.getName()));
                return pay.get() != null && pay.get().getView() != null
                        && Screens.visibleTexts(pay.get().getView()).contains("¥100.00");
            }, 10_000));
            // A view text beginning with CZ shows the new recharge's number.
            assertTrue(Screens.visibleTexts(pay.get().getView()).stream().anyMatch(t -> t.startsWith("CZ")));
        }
    }

    /** The RN pay desk opens for JS's pay() and closes with the result JS posts. */
    @Test
    public void rnPayDeskOpensAndClosesOnThePostedResult() throws Exception {
        TestLogin.member();
        long orderId = ShopFlows.order("1002", 1);
        try (ActivityController<QxwzBaseActivity> host = Robolectric.buildActivity(QxwzBaseActivity.class).setup()) {
            ReactApplicationContext rn = new ReactApplicationContext(RuntimeEnvironment.getApplication());
            // Resuming the host on the React context gives the module a current activity to start
            // the desk from.
            rn.onHostResume(host.get());
            JavaOnlyMap map = new JavaOnlyMap();
            map.putString("buType", "ORDER");
            map.putString("buId", String.valueOf(orderId));
            // No promise is passed, so the test reads the result from the started intent.
            new QXPayDeskAPIModule(rn).pay(map, null);
            Intent next = Screens.awaitStartedActivity(2_000);
            assertNotNull(next);
            assertEquals(PayDeskReactActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("ORDER", next.getStringExtra("buType"));
            // The desk receives buId as an int extra, so the long order id is narrowed to int for
            // the comparison.
            assertEquals((int) orderId, next.getIntExtra("buId", 0));

            // The desk is built from the intent that pay() started, so it carries the same buType
            // and buId.
            try (ActivityController<PayDeskReactActivity> desk = Robolectric.buildActivity(PayDeskReactActivity.class, next).setup()) {
                AtomicReference<Object> answer = new AtomicReference<>();
                JavaOnlyMap status = new JavaOnlyMap();
                status.putInt("status", 2);
                // Each reject variant records its argument, so a failure message shows what came
                // back instead of a resolved map.
                new QXNotificationModule(rn).post("QX_PAY_RESULT_STATUS", status, new Promise() {
                    @Override public void resolve(Object value) { answer.set(value); }
                    @Override public void reject(String code, String message) { answer.set(message); }
                    @Override public void reject(String code, Throwable e) { answer.set(e); }
                    @Override public void reject(String code, String message, Throwable e) { answer.set(message); }
                    @Override public void reject(Throwable e) { answer.set(e); }
                });
                // Gives the posted status time to reach the desk, which then finishes and resolves
                // with a map whose text holds isSuccess=true.
                Screens.run(200);
                assertTrue(desk.get().isFinishing());
                assertTrue(String.valueOf(answer.get()), String.valueOf(answer.get()).contains("isSuccess=true"));
            }
        }
    }
}
