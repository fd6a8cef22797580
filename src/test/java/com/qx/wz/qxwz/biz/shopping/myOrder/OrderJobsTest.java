/*
 * Exercises the order screens against the server: the unpaid list and its pay button, the detail
 * page's cancel flow, the shipped seed order's logistics and the invoice list. Tests that change
 * orders make a new member with ShopFlows.newMember and place an order of goods 1002, so they
 * start from a known state; read-only tests use the shared seed member. The countdown test instead
 * calls WaitPayFragment's row binding directly with hand-made beans and view holders. Server
 * effects are confirmed through OrderQueryModel rather than only on screen.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.qx.wz.qxwz.biz.shopping.ShopFlows;
import com.qx.wz.qxwz.biz.shopping.ShoppingJobsTest;
import com.qx.wz.qxwz.biz.shopping.logisticsdetail.LogisticsDetailActivity;
import com.qx.wz.qxwz.biz.shopping.myInvoice.MyInvoiceActivity;
import com.qx.wz.qxwz.biz.shopping.orderdetail.OrderDetailActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.biz.shopping.pay.PayDialogFragment;
import com.qx.wz.qxwz.model.OrderQueryModel;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** My orders, order detail / cancel, logistics, invoices. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /** The seed member's paid and shipped order (stubs/server/data.json). */
    static final long SHIPPED_ORDER = 800002;
    /**
     * Order number of SHIPPED_ORDER, looked for as text on the invoice list.
     */
    static final String SHIPPED_NO = "QX202611201400000002";

    /**
     * Queries the order list filtered by status 3 and reports whether the id is in it; each call
     * makes a fresh request, so Screens.until can poll it.
     */
    private static boolean cancelled(long orderId) {
        OrderQueryListRpc list = ShopFlows.call(ModelManager.getModelInstance(OrderQueryModel.class)
                .orderQueryList(QXHashMap.getTokenHashMap().add("status", 3)));
        // An order not yet in the list yields false, so the caller keeps waiting until its
        // timeout.
        return list.getOrderList().stream().anyMatch(o -> o.getOrderId() == orderId);
    }

    /** The unpaid tab lists the member's new order; paying it opens the pay sheet. */
    @Test
    public void unpaidOrderIsListedAndCanBePaid() throws Exception {
        ShopFlows.newMember();
        // One new order on a new member means the unpaid tab holds only this order, so the first
        // order_pay view found belongs to it.
        ShopFlows.order("1002", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        try (ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class, intent).setup()) {
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("千寻跬步 FindM"), 10_000));
            View pay = c.get().getWindow().getDecorView().findViewById(R.id.order_pay);
            pay.performClick();
            // The pay sheet is a framework fragment, looked up through getFragmentManager by its
            // class-name tag, not through the support manager.
            assertTrue(Screens.until(() -> c.get().getFragmentManager()
                    .findFragmentByTag(PayDialogFragment.class.getName()) != null, 5_000));
        }
    }

    /** An order's countdown keeps ticking in the row that shows it after the list recycles rows. */
    @Test
    public void countdownFollowsItsOrderToARecycledRow() throws Exception {
        TestLogin.member();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        try (ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class, intent).setup()) {
            // Lets the tabs load so that WaitPayFragment is among the support fragments; get()
            // below throws if it is absent.
            Screens.run(3000);
            WaitPayFragment tab = (WaitPayFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof WaitPayFragment).findFirst().get();
            List<OrderQueryListRpc.OrderListBean> orders = new ArrayList<>();
            for (long id = 1; id <= 2; id++) {
                OrderQueryListRpc.OrderListBean o = new OrderQueryListRpc.OrderListBean();
                o.setOrderId(id);
                o.setRemainSeconds(90);   // no deadline text, so the row counts down
                orders.add(o);
            }
            // Registers the orders with the tab before rows are bound; refreshItem then binds one
            // order to one holder.
            tab.prepareRefreshList(orders);
            // row() builds holders with only the two time views, which are all this test reads.
            OrderFagment.ViewHolder first = row(tab), second = row(tab);
            tab.refreshItem(first, orders.get(0));
            tab.refreshItem(first, orders.get(1));    // the row scrolls on to the next order
            tab.refreshItem(second, orders.get(0));   // and the first order comes back in another row
            // 90 seconds is shown as 0天0小时1分30秒; the second holder shows order 1 although the
            // first holder was bound to it earlier.
            assertEquals("0天0小时1分30秒", second.payTimeTv.getText().toString());
            Screens.run(3000);
            // Three seconds of looper time later the second holder reads 87 seconds, so the timer
            // ticks in the holder that now shows the order.
            assertEquals("0天0小时1分27秒", second.payTimeTv.getText().toString());
        }
    }

    private static OrderFagment.ViewHolder row(WaitPayFragment tab) {
        // ViewHolder is an inner class, so it is created on the fragment instance with tab.new.
        OrderFagment.ViewHolder h = tab.new ViewHolder();
        h.payTimeTv = new TextView(tab.getContext());
        h.payDescTimeTv = new TextView(tab.getContext());
        return h;
    }

    /** The detail page of an unpaid order cancels it after the confirm dialog. */
    @Test
    public void orderDetailCancelsAfterConfirming() throws Exception {
        ShopFlows.newMember();
        long orderId = ShopFlows.order("1002", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("ORDERID", orderId).putExtra("WHEREFROM", "MYORDER");
        try (ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup()) {
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("千寻跬步 FindM"), 10_000));
            // Goods 1002 belongs to product 102, so tapping the product name opens that product's
            // web page.
            assertEquals(ShoppingJobsTest.PRODUCT_PAGE + 102, Screens.opens(() -> Screens.tap(c.get(), "千寻跬步 FindM"), WebViewActivity.class).getStringExtra("URL"));
            // On this page the title-bar button starts the cancel and shows a confirm AlertDialog.
            c.get().findViewById(R.id.tv_right).performClick();
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertNotNull(confirm);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The server list is checked first, then the page, which shows 已取消 only after its own
            // reload.
            assertTrue(Screens.until(() -> cancelled(orderId), 5_000));
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("已取消"), 5_000));
        }
    }

    /** A shipped order's package opens the logistics page with its traces. */
    @Test
    public void shippedOrderShowsItsLogistics() throws Exception {
        TestLogin.member();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("ORDERID", SHIPPED_ORDER);
        try (ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup()) {
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains("SF1234567890"), 10_000));
            View pack = c.get().findViewById(R.id.express_no);
            while (!pack.hasOnClickListeners()) pack = (View) pack.getParent();
            pack.performClick();
            // The logistics page is opened with a started intent, polled for up to two seconds and
            // then built from it.
            Intent next = Screens.awaitStartedActivity(2_000);
            assertNotNull(next);
            assertEquals(LogisticsDetailActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<LogisticsDetailActivity> l = Robolectric.buildActivity(LogisticsDetailActivity.class, next).setup()) {
                assertTrue(Screens.until(() -> Screens.joinedTexts(l.get()).contains("快件已签收"), 10_000));
                assertTrue(Screens.joinedTexts(l.get()).contains("顺丰速运"));
                // each trace row spans the list, not its icon's width
                assertEquals(l.get().findViewById(R.id.logistics_list).getWidth(), Screens.findByText(l.get().getWindow().getDecorView(), "快件已签收").getWidth());
            }
        }
    }

    /** Paid orders are listed for invoicing. */
    @Test
    public void paidOrdersAreListedForInvoices() throws Exception {
        TestLogin.member();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInvoiceActivity.class);
        try (ActivityController<MyInvoiceActivity> c = Robolectric.buildActivity(MyInvoiceActivity.class, intent).setup()) {
            // The seed member owns this paid, shipped order, so its number appearing shows paid
            // orders are listed for invoicing.
            assertTrue(Screens.until(() -> Screens.joinedTexts(c.get()).contains(SHIPPED_NO), 10_000));
        }
    }
}
