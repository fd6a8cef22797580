package com.qx.wz.qxwz.biz.address;

import static com.qx.wz.qxwz.Screens.awaitText;
import static com.qx.wz.qxwz.Screens.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J87–J88: the member's delivery addresses, to manage and to choose from. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    @Test
    public void manageAndChooseListTheMembersAddresses() throws Exception { // J87, J88
        TestLogin.member();
        try (ActivityController<ManageAddressActivity> c = Robolectric.buildActivity(ManageAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageAddressActivity.class)).setup()) {
            awaitText(c.get(), "张江路 100 号 5 楼");
            assertTrue(texts(c.get()).contains("默认地址"));
            Screens.tap(c.get(), "编辑");
            Intent edit = Screens.awaitStartedActivity(5_000);
            assertNotNull("编辑 opened nothing", edit);
            try (ActivityController<CreateAddressActivity> e = Robolectric.buildActivity(CreateAddressActivity.class, edit).setup()) {
                assertTrue(texts(e.get()).toString(), texts(e.get()).contains("填写收货地址"));
            }
        }
        try (ActivityController<ChooseAddressActivity> c = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class)).setup()) {
            awaitText(c.get(), "【默认地址】上海市");
            Screens.tap(c.get(), "张三");
            assertTrue(Screens.until(() -> c.get().isFinishing(), 2_000));
        }
    }
}
