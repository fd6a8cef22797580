/*
 * Drives the shopping screens end to end under Robolectric against the backing server. Each test
 * logs someone in, builds an activity from an intent and waits with Screens.until for text the
 * server loads. It then clicks real views and takes the intent each click starts, using it to
 * build the next screen. Buy now runs product page, one-key order and pay-way page. The cart test
 * seeds one row through the model, adds another from the product page, edits and settles the cart,
 * then queries the cart model to check it emptied. Nested try-with-resources keep each controller
 * open while the next screen runs.
 */
package com.qx.wz.qxwz.biz.shopping;

import static com.qx.wz.qxwz.Screens.joinedTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;
import com.qx.wz.qxwz.biz.shopping.choosePayWay.PayWayActivity;
import com.qx.wz.qxwz.biz.shopping.onekeyorder.OneKeyOrderActivity;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoActivity;
import com.qx.wz.qxwz.biz.shopping.shoppingcart.ShoppingCartActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.model.ShopModel;
import com.qx.wz.qxwz.model.ShoppingCartModel;
import com.qx.wz.qxwz.util.QXHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Product purchase page, buy now, shopping cart, confirm order from the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {
    /**
     * Other test classes append a product id to this prefix and compare it with the URL extra of
     * the WebViewActivity intent, so it must match the address the app builds.
     */
    public static final String PRODUCT_PAGE = "https://m.shop-site.example/product.html?id=";

    /**
     * The product id goes in as an int extra under PRODUCTID; the trial test checks that its buy
     * button sends the same key and type.
     */
    private static Intent product(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), ShoppingActivity.class).putExtra("PRODUCTID", id);
    }

    /** Buy now confirms the order with the best coupon taken off, then opens the cashier. */
    @Test
    public void buyNowConfirmsTheOrderWithTheCouponAndOpensPayment() throws Exception {
        // The shared seed member is used here; the assertions below expect a 200 coupon to be
        // applied to its order.
        TestLogin.member();
        // setup() runs the activity through create, start and resume, but the product arrives
        // asynchronously, hence the wait for its name.
        try (ActivityController<ShoppingActivity> c = Robolectric.buildActivity(ShoppingActivity.class, product(101)).setup()) {
            assertTrue(Screens.until(() -> joinedTexts(c.get()).contains("千寻知寸 FindCM"), 10_000));
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("¥3600.00"));
            // Screens.opens performs the click and returns the intent started for
            // OneKeyOrderActivity; that intent is then used to build the order screen.
            Intent next = Screens.opens(() -> c.get().findViewById(R.id.pay).performClick(), OneKeyOrderActivity.class);

            try (ActivityController<OneKeyOrderActivity> o = Robolectric.buildActivity(OneKeyOrderActivity.class, next).setup()) {
                assertTrue(Screens.until(() -> joinedTexts(o.get()).contains("千寻知寸 FindCM"), 10_000));
                // 商品总额 3600 − coupon 200 (满3000减200) = 3400
                String shown = joinedTexts(o.get());
                // The coupon shows as a negative amount among the page's texts; the failure
                // message prints the whole page.
                assertTrue(shown, shown.contains("-¥200.00"));
                // The exact text of the price view is compared, so the currency sign and two
                // decimals are part of the check.
                assertEquals("¥3400.00", ((TextView) o.get().findViewById(R.id.price)).getText().toString());
                Intent pay = Screens.opens(() -> o.get().findViewById(R.id.pay).performClick(), PayWayActivity.class);
                // Confirming creates the order on the server; the extra must be positive because 0
                // is the default for a missing ORDERID.
                assertTrue(pay.getLongExtra("ORDERID", 0) > 0);
            }
        }
    }

    /** A new member adds to the cart, deletes a row, the cart settles into an order and empties. */
    @Test
    public void cartSettlesIntoAnOrder() throws Exception {
        // A new member starts with an empty cart, so the total waited on below counts only the two
        // rows added here.
        ShopFlows.newMember();
        // Seeds the first row, goods 1001 ×1, through the shop model rather than the UI;
        // getTokenHashMap supplies the token and add chains the other params.
        ShopFlows.call(ModelManager.getModelInstance(ShopModel.class).addShopCart(QXHashMap.getTokenHashMap().add("goodsId", 1001).add("num", 1)));
        try (ActivityController<ShoppingActivity> c = Robolectric.buildActivity(ShoppingActivity.class, product(102)).setup()) {
            assertTrue(Screens.until(() -> joinedTexts(c.get()).contains("千寻跬步 FindM"), 10_000));
            c.get().findViewById(R.id.add_to_sc).performClick();
            // Gives the add-to-cart request a second of looper time before the product controller
            // closes.
            Screens.run(1_000);
        }
        ShoppingCartModel carts = ModelManager.getModelInstance(ShoppingCartModel.class);
        try (ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup()) {
            // both rows (合计 ¥4080.00): 修改, delete the first one (FindCM) and confirm
            assertTrue(Screens.until(() -> joinedTexts(c.get()).contains("¥4080.00"), 10_000));
            // tv_right is the title-bar button that toggles between 修改 and 完成.
            TextView edit = c.get().findViewById(R.id.tv_right);
            edit.performClick();
            c.get().findViewById(R.id.delete_goods_iv).performClick();
            Screens.run(100);
            // The delete icon opens a confirm dialog; after a short run it is answered by tapping
            // 确定 in the latest dialog's window.
            Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // The cart reloads from the server after the delete, so FindCM disappearing shows the
            // row was really removed.
            assertTrue(Screens.until(() -> !joinedTexts(c.get()).contains("FindCM"), 10_000));
            // after the reload one tap on 修改 enters delete mode
            edit.performClick();
            Screens.run(100);
            assertEquals("完成", edit.getText().toString());
            assertTrue(c.get().findViewById(R.id.delete_goods_iv).isShown());
            // the row opens the product's page
            assertEquals(PRODUCT_PAGE + 102, Screens.opens(() -> Screens.tap(c.get(), "FindM 标准版"), WebViewActivity.class).getStringExtra("URL"));
            // Settling the remaining row opens the confirm-order page, built next from the
            // returned intent.
            Intent next = Screens.opens(() -> c.get().findViewById(R.id.settle_account_tv).performClick(), OrderInfoActivity.class);

            try (ActivityController<OrderInfoActivity> o = Robolectric.buildActivity(OrderInfoActivity.class, next).setup()) {
                assertTrue(Screens.until(() -> joinedTexts(o.get()).contains("千寻跬步 FindM"), 10_000));
                // The agreement box must already be ticked when the page opens; the view whose
                // text is 同意 is cast to CheckBox.
                assertTrue(((CheckBox) Screens.findByText(o.get().getWindow().getDecorView(), "同意")).isChecked());
                Screens.tap(o.get(), "确认订单");
                // Confirming goes through a request before navigating, so the started intent is
                // polled for up to five seconds instead of being read right after the tap.
                Intent pay = Screens.awaitStartedActivity(5_000);
                assertNotNull(pay);
                assertEquals(PayWayActivity.class.getName(), pay.getComponent().getClassName());
            }
        }
        // the model's Single is declared as the bean but carries the Feed
        Object feed = ShopFlows.get((io.reactivex.Single<?>) carts.shoppingCart(QXHashMap.getTokenHashMap()));
        ShoppingCartRpc left = (ShoppingCartRpc) ((com.qx.wz.net.Feed<?>) feed).getData();
        // An emptied cart may come back as a null list or as an empty one; both count as empty.
        assertTrue(left.getCartList() == null || left.getCartList().isEmpty());
    }
}
