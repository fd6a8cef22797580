/*
 * Exercises the address screens for a logged-in member: listing and editing in
 * ManageAddressActivity, choosing and creating in ChooseAddressActivity, the confirm dialog on
 * Back, its survival across recreation, and a deletion seen on return. The steps share login and
 * server data, so their order matters. The seed member's addresses come first. ShopFlows.newMember
 * then switches to a fresh member whose single address is created through AddressModel before the
 * chooser opens. The last block deletes that same address.
 */
package com.qx.wz.qxwz.biz.address;

import static com.qx.wz.qxwz.Screens.awaitText;
import static com.qx.wz.qxwz.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.shopping.ShopFlows;
import com.qx.wz.qxwz.model.AddressModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The member's delivery addresses, to manage and to choose from. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void manageAndChooseListTheMembersAddresses() throws Exception {
        // The login stores the token that the screens below send when they load the member's
        // addresses.
        TestLogin.member();
        try (ActivityController<ManageAddressActivity> c = Robolectric.buildActivity(ManageAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageAddressActivity.class)).setup()) {
            awaitText(c.get(), "张江路 100 号 5 楼");
            assertTrue(texts(c.get()).contains("默认地址"));
            Screens.tap(c.get(), "编辑");
            // The edit intent is consumed here, so the later Screens.next sees only the create
            // screen's start.
            Intent edit = Screens.awaitStartedActivity(5_000);
            assertNotNull("编辑 opened nothing", edit);
            try (ActivityController<CreateAddressActivity> e = Robolectric.buildActivity(CreateAddressActivity.class, edit).setup()) {
                assertTrue(texts(e.get()).toString(), texts(e.get()).contains("填写收货地址"));
            }
        }
        try (ActivityController<ChooseAddressActivity> c = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class)).setup()) {
            awaitText(c.get(), "【默认地址】上海市");
            Screens.tap(c.get(), "新建地址"); // the button under the list
            Screens.next(CreateAddressActivity.class);
            // Tapping a row chooses it; the chooser must finish itself within 2 s of simulated
            // time.
            Screens.tap(c.get(), "张三");
            assertTrue(Screens.until(() -> c.get().isFinishing(), 2_000));
        }
        // a new member's one-line address: its row spans the list; back without a choice confirms the default
        ShopFlows.newMember();
        // The token from ConfigUtil belongs to the member just logged in by ShopFlows.newMember,
        // so the address is created for that member.
        Map<String, String> address = new HashMap<>(Map.of("token", ConfigUtil.getToken(), "linkman", "李四",
                "phone", "13600000000", "areaCode", "310115", "addressDetail", "1 号"));
        ShopFlows.call(ModelManager.getModelInstance(AddressModel.class).createAddress(address));
        try (ActivityController<ChooseAddressActivity> c = Screens.open(ChooseAddressActivity.class, null)) {
            awaitText(c.get(), "李四");
            // Two getParent steps from the text view reach the row, whose width must match the
            // RecyclerView's, so the row spans the list.
            View row = (View) Screens.findByText(c.get().getWindow().getDecorView(), "李四").getParent().getParent();
            assertEquals(c.get().findViewById(R.id.choose_address_rv).getWidth(), row.getWidth());
            Screens.tap(c.get(), "返回");
            assertTrue(Screens.until(() -> Screens.showingDialog(c.get()) != null, 2_000));
            // After recreation the dialog shows again, found anew through the fragment manager,
            // and 取消 must close it so that 返回 can raise it once more.
            c.recreate(); // a rotation while it shows: it comes back bare, 取消 closes it
            Screens.tap(Screens.showingDialog(c.get()).getWindow().getDecorView(), "取消");
            Screens.tap(c.get(), "返回");
            assertTrue(Screens.until(() -> Screens.showingDialog(c.get()) != null, 2_000));
            View dialog = Screens.showingDialog(c.get()).getWindow().getDecorView();
            assertTrue(Screens.visibleTexts(dialog).toString(), Screens.visibleTexts(dialog).contains("收货地址：1 号"));
            // Confirming the default in the dialog must finish the chooser within 2 s.
            Screens.tap(dialog, "确定");
            assertTrue(Screens.until(() -> c.get().isFinishing(), 2_000));
        }
        // deleting the last address in 管理 clears its row there and in the choice on return
        try (ActivityController<ChooseAddressActivity> c = Screens.open(ChooseAddressActivity.class, null)) {
            awaitText(c.get(), "李四");
            Screens.tap(c.get(), "管理");
            // Screens.next pops the intent 管理 started and asserts its class; the management screen
            // is then built from it.
            try (ActivityController<ManageAddressActivity> m = Screens.open(ManageAddressActivity.class, Screens.next(ManageAddressActivity.class))) {
                awaitText(m.get(), "李四");
                Screens.tap(m.get(), "删除");
                Screens.run(300);
                // The delete confirmation is read through ShadowDialog.getLatestDialog, the most
                // recently created dialog, not through the fragment manager.
                Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
                assertTrue(texts(m.get()).toString(), Screens.until(() -> !texts(m.get()).contains("李四"), 3_000));
            }
            // Pausing and resuming stands in for the return from 管理; the chooser must then drop
            // the deleted row within 3 s.
            c.pause().resume();
            assertTrue(texts(c.get()).toString(), Screens.until(() -> !texts(c.get()).contains("李四"), 3_000));
        }
    }
}
