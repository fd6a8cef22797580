/*
 * Robolectric tests for quick renew, account search and the material search with its local
 * history. Before each test the member is logged in and the RN home activity is started once, and
 * the renew order jumps are then read back through WebPageJobsTest.rnJumps by assertRenewOrderFor.
 * The search screens are opened through their ARouter paths. panes reports which result panes are
 * visible and asserts that each one sits below the search field. The last test drives
 * DryGoodsDbDao directly to check the history limit and the handling of duplicates.
 */
package com.qx.wz.qxwz.biz.quickrenew;

import static com.qx.wz.qxwz.Screens.joinedTexts;
import static com.qx.wz.qxwz.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.qx.wz.qxwz.biz.quickrenew.search.list.QuickSearchListActivity;
import com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.DryGoodsListActivity;
import com.qx.wz.qxwz.biz.quickrenew.search.list.record.DryGoodsDbDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Quick renew and the material search with its local history. */
@RunWith(RobolectricTestRunner.class)
public class QuickRenewJobsTest {

    /**
     * Runs before every test. The member is logged in first, and then the home activity is built
     * and closed inside try-with-resources, so no test starts with the home still open.
     */
    @Before
    public void login() throws Exception {
        TestLogin.member();
        // the RN home is up (it makes QXRNEventEmitter, which takes the jump to the renew order page)
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            // Lets the home run 100 ms of start-up work before its controller closes.
            Screens.run(100);
        }
    }

    /** The last jump went to the RN renew order page with the account. */
    static void assertRenewOrderFor(String dsk) {
        // Falls back to "none" when no jump was recorded, so the failure message stays readable
        // and get(size - 1) is never called on an empty list.
        String last = WebPageJobsTest.rnJumps().isEmpty() ? "none" : WebPageJobsTest.rnJumps().get(WebPageJobsTest.rnJumps().size() - 1);
        // The account must appear as the exact quoted JSON pair. For "qxcm00102" the text must
        // hold "dskNames":"qxcm00102" with the closing quote, so a jump for "qxcm001020" would not
        // pass.
        assertTrue(last, last.contains("routeURL=/confirmorder/renew") && last.contains("\"dskNames\":\"" + dsk + "\""));
    }

    @Test
    public void searchWarnsAboutAnUnknownAccountOnly() throws Exception {
        // Going through the ARouter path also checks that the route maps to QuickSearchActivity.
        try (ActivityController<QuickSearchActivity> c = open(
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/quick/renew/search")
                        .navigation(RuntimeEnvironment.getApplication()), QuickSearchActivity.class)) {
            EditText key = c.get().findViewById(R.id.et_search_content);
            View warning = c.get().findViewById(R.id.tv_warning);
            assertEquals(View.GONE, warning.getVisibility());
            key.setText("nosuchdsk");
            Screens.tap(c.get(), "提交");
            // An unknown account must bring up the warning within 5 s of the submit tap.
            assertTrue(Screens.until(() -> warning.getVisibility() == View.VISIBLE, 5000));
            key.setText("");
            // Clearing the input must hide the warning on its own, with no new submit.
            assertEquals("cleared input", View.GONE, warning.getVisibility());
            key.setText("qxcm00102");
            // Gives the text change 100 ms to settle before the second submit.
            Screens.run(100);
            Screens.tap(c.get(), "提交");
            Screens.run(2000);
            // Puts the warning text in the message, so a failure shows what the screen said.
            assertEquals("found account: " + ((android.widget.TextView) warning).getText(), View.GONE, warning.getVisibility());
            assertRenewOrderFor("qxcm00102");
            // The "我的服务" link must start QuickRenewActivity, which Screens.next checks as the next
            // started activity.
            Screens.tap(c.get(), "我的服务");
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
            // Accepts the expired tab title when it is followed by the separator or when it starts
            // the joined text.
            assertTrue(shown, shown.contains("已过期|") || shown.startsWith("已过期"));
            View row = Screens.findByText(c.get().getWindow().getDecorView(), "qxcm00102");
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            row.performClick();
            assertRenewOrderFor("qxcm00102");
        }
    }

    @Test
    public void materialSearchShowsResultsAndKeepsTheKeyInTheHistory() throws Exception {
        // Opens the material search through its ARouter path.
        try (ActivityController<DryGoodsListActivity> c = open(
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/material")
                        .navigation(RuntimeEnvironment.getApplication()), DryGoodsListActivity.class)) {
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("NTRIP"));
            // Clicking a hot word runs a search for that word.
            Screens.findByText(c.get().getWindow().getDecorView(), "NTRIP").performClick();   // a hot word
            Screens.run(2000);
            assertTrue(joinedTexts(c.get()), joinedTexts(c.get()).contains("如何在接收机上配置 NTRIP 账号"));
        }
        // Checked after the activity has closed, with a new DAO, so the key must have been stored
        // locally and not only held by the screen.
        assertTrue(new DryGoodsDbDao(RuntimeEnvironment.getApplication()).getRecordsList().contains("NTRIP"));
    }

    /** The search panes a tab shows (ids), each checked to sit under the search field. */
    static String panes(View tab) {
        View field = tab.findViewById(R.id.sev_edit_searchview);
        List<String> shown = new ArrayList<>();
        // The ids are checked in this fixed order, so the joined result can be compared as a plain
        // string, for example "tv_dry_goods_title,rl_searchlist".
        for (int id : new int[]{R.id.hwarv_hotwordsandrecordview, R.id.awv_associationalwordview, R.id.tv_dry_goods_title,
                R.id.tv_product_service_title, R.id.rl_searchlist, R.id.tv_empty_message}) {
            View pane = tab.findViewById(id);
            // Panes that are missing or not shown are skipped; isShown is also false when an
            // ancestor is hidden. With no pane visible the method returns an empty string.
            if (pane == null || !pane.isShown()) continue;
            int[] f = new int[2], p = new int[2];
            field.getLocationInWindow(f);
            pane.getLocationInWindow(p);
            String name = tab.getResources().getResourceEntryName(id);
            // Index 1 holds the y coordinate. For a field at y 100 with height 48, the pane must
            // start at y 148 or lower.
            assertTrue(name + " under the field", p[1] >= f[1] + field.getHeight());
            shown.add(name);
        }
        return String.join(",", shown);
    }

    @Test
    public void materialServiceSearchShowsOnePaneAtATime() throws Exception {
        // The material-service search is a ViewPager with two tabs: dry goods at index 0 and the
        // service list at index 1.
        try (ActivityController<QuickSearchListActivity> c = open(
                () -> com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/material-service")
                        .navigation(RuntimeEnvironment.getApplication()), QuickSearchListActivity.class)) {
            // 干货, then 服务列表: the suggestion for RTK on each
            String[] suggestions = {"RTK 定位原理入门", "千寻星矩 P2 高精度接收机"}, titles = {"tv_dry_goods_title", "tv_product_service_title"};
            for (int i = 0; i < 2; i++) {
                ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.viewPager)).setCurrentItem(i, false);
                Screens.run(500);
                // Uses the tag that FragmentPagerAdapter gives its fragments,
                // "android:switcher:<pager id>:<position>", to reach the current tab's view.
                View tab = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
                // Before any typing, only the hot words and history pane is visible.
                assertEquals("hwarv_hotwordsandrecordview", panes(tab));
                EditText key = tab.findViewById(R.id.et_search_content);
                key.setText("RTK");
                String suggestion = suggestions[i];
                // Typing alone must bring up that tab's suggestion within 5 s, and the suggestion
                // pane then replaces the history pane.
                assertTrue(Screens.until(() -> Screens.findByText(tab, suggestion) != null, 5000));
                assertEquals("awv_associationalwordview", panes(tab));
                Screens.tap(tab, "搜索");
                Screens.run(2000);
                // After the search, that tab's title and the result list are the only visible
                // panes.
                assertEquals(titles[i] + ",rl_searchlist", panes(tab));
                assertNotNull(Screens.findByText(tab, (i == 0 ? "干货资料" : "服务列表") + "搜索RTK，共有1条结果"));
                // "zzz" finds nothing, so the empty message must replace the list and the earlier
                // RTK suggestion must not come back.
                key.setText("zzz");
                Screens.tap(tab, "搜索");
                Screens.run(2000);
                assertEquals("no stale suggestion", titles[i] + ",tv_empty_message", panes(tab));
            }
        }
    }

    @Test
    public void searchHistoryKeepsTheFiveNewestKeysOnce() {
        DryGoodsDbDao dao = new DryGoodsDbDao(RuntimeEnvironment.getApplication());
        // Eight adds with "a" repeated, which is seven distinct keys.
        for (String key : Arrays.asList("a", "b", "c", "a", "d", "e", "f", "g")) dao.addRecords(key);
        assertEquals(5, dao.getRecordsList().size());
        // Expecting c to g holds if the repeated "a" keeps its first place and the oldest key is
        // dropped once there are five. The list goes a,b,c,d,e, then b,c,d,e,f after "f", then
        // c,d,e,f,g after "g".
        assertTrue(dao.getRecordsList().containsAll(Arrays.asList("c", "d", "e", "f", "g")));
        // After deleteAllRecords the history reads back empty.
        dao.deleteAllRecords();
        assertTrue(dao.getRecordsList().isEmpty());
    }
}
