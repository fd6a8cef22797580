package com.qx.wz.qxwz.biz.quickrenew;

import static com.qx.wz.qxwz.Screens.joinedTexts;
import static com.qx.wz.qxwz.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebPageJobsTest;
import com.qx.wz.qxwz.biz.quickrenew.list.QuickRenewActivity;
import com.qx.wz.qxwz.biz.quickrenew.search.QuickSearchActivity;
import com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.DryGoodsListActivity;
import com.qx.wz.qxwz.biz.quickrenew.search.list.record.DryGoodsDbDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Quick renew (J54, J55) and the material search with its local history (J56). */
@RunWith(RobolectricTestRunner.class)
public class QuickRenewJobsTest {

    @Before
    public void login() throws Exception {
        TestLogin.member();
        // the RN home is up (it makes QXRNEventEmitter, which takes the jump to the renew order page)
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            Screens.run(100);
        }
    }

    /** The last jump went to the RN renew order page with the account. */
    static void assertRenewOrderFor(String dsk) {
        String last = WebPageJobsTest.rnJumps().isEmpty() ? "none" : WebPageJobsTest.rnJumps().get(WebPageJobsTest.rnJumps().size() - 1);
        assertTrue(last, last.contains("routeURL=/confirmorder/renew") && last.contains("\"dskNames\":\"" + dsk + "\""));
    }

    @Test
    public void searchWarnsAboutAnUnknownAccountOnly() throws Exception {
        try (ActivityController<QuickSearchActivity> c = open(
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/quick/renew/search")
                        .navigation(RuntimeEnvironment.getApplication()), QuickSearchActivity.class)) {
            EditText key = c.get().findViewById(R.id.et_search_content);
            View warning = c.get().findViewById(R.id.tv_warning);
            assertEquals(View.GONE, warning.getVisibility());
            key.setText("nosuchdsk");
            Screens.tap(c.get(), "提交");
            assertTrue(Screens.until(() -> warning.getVisibility() == View.VISIBLE, 5000));
            key.setText("");
            assertEquals("cleared input", View.GONE, warning.getVisibility());
            key.setText("qxcm00102");
            Screens.run(100);
            Screens.tap(c.get(), "提交");
            Screens.run(2000);
            assertEquals("found account: " + ((android.widget.TextView) warning).getText(), View.GONE, warning.getVisibility());
            assertRenewOrderFor("qxcm00102");
            Screens.tap(c.get(), "我的服务");   // J55
            Screens.next(QuickRenewActivity.class);
        }
    }

    @Test
    public void willExpireTabListsTheAccountsEndingWithinAMonth() throws Exception {
        try (ActivityController<QuickRenewActivity> c = open(
                () -> QuickRenewActivity.startRouterActivity(RuntimeEnvironment.getApplication(), 1), QuickRenewActivity.class)) {
            String shown = joinedTexts(c.get());   // tab titles and the shown page (will expire)
            // qxcm00102 ends on 2026-12-30; nothing of the member has expired yet
            assertTrue(shown, shown.contains("即将过期(1)") && shown.contains("qxcm00102"));
            assertTrue(shown, shown.contains("已过期|") || shown.startsWith("已过期"));
            View row = Screens.findByText(c.get().getWindow().getDecorView(), "qxcm00102");
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            row.performClick();
            assertRenewOrderFor("qxcm00102");
        }
    }

    @Test
    public void materialSearchShowsResultsAndKeepsTheKeyInTheHistory() throws Exception {
        try (ActivityController<DryGoodsListActivity> c = open(
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/material")
                        .navigation(RuntimeEnvironment.getApplication()), DryGoodsListActivity.class)) {
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("NTRIP"));
            Screens.findByText(c.get().getWindow().getDecorView(), "NTRIP").performClick();   // a hot word
            Screens.run(2000);
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("如何在接收机上配置 NTRIP 账号"));
        }
        assertTrue(new DryGoodsDbDao(RuntimeEnvironment.getApplication()).getRecordsList().contains("NTRIP"));
    }

    @Test
    public void searchHistoryKeepsTheFiveNewestKeysOnce() {
        DryGoodsDbDao dao = new DryGoodsDbDao(RuntimeEnvironment.getApplication());
        for (String key : Arrays.asList("a", "b", "c", "a", "d", "e", "f", "g")) dao.addRecords(key);
        assertEquals(5, dao.getRecordsList().size());
        assertTrue(dao.getRecordsList().containsAll(Arrays.asList("c", "d", "e", "f", "g")));
        dao.deleteAllRecords();
        assertTrue(dao.getRecordsList().isEmpty());
    }
}
