/*
 * Drives the console screens under Robolectric, from the product list on the main screen to the
 * service list, then to one service's configuration and its account list. Static helpers read text
 * out of list rows built straight from the adapters, find the ViewPager page whose account list
 * shows a given account, tick rows and click buttons in stacked dialogs. ServiceOrderJobsTest
 * reuses serviceList, clickService, accountPage and tick. The tests that change data (remark,
 * password, activation) check the result on screens that load it again, not on the screen that
 * made the change.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.controlcenter.service.config.ServiceConfigActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.list.ServiceListActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist.MyAccountListActivity;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.util.IntentKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Console: products → service instances → configuration and service accounts. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleJobsTest {

    /**
     * Runs before each test. productWithoutServicesOnlyTellsItIsNotOpen then logs in as a
     * different member on top of it.
     */
    @Before
    public void login() {
        TestLogin.member();
    }

    /** Texts of a view tree that need not be attached (list rows built from the adapter). */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view adds nothing, and neither does its subtree, so hidden text can
        // never satisfy a contains check.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text followed by '|', and that includes subclasses such as
        // EditText and Button. A row with the texts "A" and "1" gives "A|1|".
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Walks depth-first with children in index order, so the text order follows the layout
            // order.
            for (int i = 0; i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        }
        return out.toString();
    }

    /** The account page (one per status tab) of the account list that shows {@code dsk}. */
    public static View accountPage(Activity a, String dsk) throws InterruptedException {
        // Only the pages the pager has already created are its children, so a page that has not
        // been built yet is not searched.
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewPager);
        // A one-element array lets the polling lambda hand its result back.
        View[] found = new View[1];
        Screens.until(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ListView list = pager.getChildAt(i).findViewById(R.id.lv_inactive_account);
                // The adapter null check sits inside the loop condition, so a page whose list has
                // not loaded yet is simply skipped on this poll.
                for (int r = 0; list.getAdapter() != null && r < list.getAdapter().getCount(); r++) {
                    // The loop does not stop at the first match, so if several pages show dsk, the
                    // one that comes last in child order is returned.
                    if (texts(row(list, r)).contains(dsk)) found[0] = pager.getChildAt(i);
                }
            }
            // Polls for up to 5000 ms. If no page shows the account, the assertion below fails and
            // prints every text on the screen.
            return found[0] != null;
        }, 5000);
        assertNotNull("no page shows " + dsk + ": " + Screens.joinedTexts(a), found[0]);
        return found[0];
    }

    /**
     * Joins the text of every adapter row, headers included. Tests poll this to see a value appear
     * or disappear after a change made on the server.
     */
    public static String rowsText(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int r = 0; list.getAdapter() != null && r < list.getAdapter().getCount(); r++) out.append(texts(row(list, r)));
        return out.toString();
    }

    /** Ticks account row {@code pos} (row 0 is the service header) of an account page. */
    public static void tick(View page, int pos) {
        // Each page has its own list under the same id, so the lookup is scoped to the given page.
        ListView list = page.findViewById(R.id.lv_inactive_account);
        // Passes pos as both the position and the id, so the item-click listener sees the same
        // number in both.
        list.performItemClick(row(list, pos), pos, pos);
    }

    /** Row {@code pos} of a list's adapter (headers counted), built detached. */
    public static View row(ListView list, int pos) {
        // A null convertView makes the adapter inflate a fresh row. The row is not attached or
        // laid out, so only its texts and click listeners are usable, not its size.
        return list.getAdapter().getView(pos, null, list);
    }

    public static boolean hasRows(ListView list) {
        // True only once the adapter holds more than the header and footer entries. With 1 header,
        // no footers and a count of 1, the list still counts as empty.
        return list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
    }

    /** Clicks the view with {@code id} in the newest showing dialog that has one. */
    public static void clickInDialog(int id) {
        // Includes dialogs that have since been dismissed, which is why isShowing is checked
        // below.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back to the oldest. When a tips dialog and a confirmation
        // are stacked and both hold the id, the top one gets the click.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                d.findViewById(id).performClick();
                return;
            }
        }
        // Fails the test when no showing dialog contains the id.
        throw new AssertionError("no dialog with that button");
    }

    /** Opens the FindCM service list as the console row does and waits for its rows. */
    public static ActivityController<ServiceListActivity> serviceList() throws InterruptedException {
        // Uses the same type and name extras the console row puts on its intent, so the list loads
        // the same service type.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class)
                .putExtra("SERVICE_TYPE", "FINDCM").putExtra("SERVICE_NAME", "千寻知寸 FindCM");
        ActivityController<ServiceListActivity> c = Robolectric.buildActivity(ServiceListActivity.class, i).setup();
        ListView lv = c.get().findViewById(R.id.lv_service);
        // Waits up to 10 s for at least one row that is not a header or footer.
        assertTrue("no services", Screens.until(() -> hasRows(lv), 10_000));
        return c;
    }

    /** Clicks a button of the first service row; returns the screen it starts. */
    public static Intent clickService(ServiceListActivity a, int id) throws InterruptedException {
        ListView lv = a.findViewById(R.id.lv_service);
        Screens.drain();
        // Headers come first in adapter positions, so the first service row sits at index
        // getHeaderViewsCount().
        row(lv, lv.getHeaderViewsCount()).findViewById(id).performClick();
        // Waits up to 2000 ms for the started screen. The assertion fails if the click started
        // nothing.
        Intent next = Screens.awaitStartedActivity(2000);
        assertNotNull(next);
        return next;
    }

    @Test
    public void consoleListsProductsAndOpensTheServicesOfOne() throws Exception {
        // GO_MAIN selects the main screen's tab, here the console tab.
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(IntentKey.GO_MAIN, MainTab.TAB3.getIdx());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            ListView list = c.get().findViewById(R.id.lv_products);
            assertTrue(Screens.until(() -> hasRows(list), 10_000));
            // The product's name is followed by its service count, which is 1, in the joined
            // texts.
            assertTrue(Screens.joinedTexts(c.get()), Screens.joinedTexts(c.get()).contains("千寻知寸 FindCM|1"));
            Screens.drain();
            list.performItemClick(row(list, 0), 0, 0);
            Intent next = Screens.awaitStartedActivity(2000);
            assertEquals(ServiceListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("FINDCM", next.getStringExtra("SERVICE_TYPE"));
            // Builds the service list from the intent the tap produced rather than from
            // serviceList(), so the extras being tested are the ones the app itself set.
            try (ActivityController<ServiceListActivity> s = Robolectric.buildActivity(ServiceListActivity.class, next).setup()) {
                ListView lv = s.get().findViewById(R.id.lv_service);
                assertTrue(Screens.until(() -> hasRows(lv), 10_000));
                String shown = texts(row(lv, lv.getHeaderViewsCount()));
                assertTrue(shown, shown.contains("500001") && shown.contains("NTRIP"));
            }
        }
    }

    @Test
    public void productWithoutServicesOnlyTellsItIsNotOpen() throws Exception {
        // a member who has bought nothing (other tests may buy for the seed member)
        TestLogin.as("13700137000", "Newbie123");
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(IntentKey.GO_MAIN, MainTab.TAB3.getIdx());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            ListView list = c.get().findViewById(R.id.lv_products);
            // Waits for more than one adapter entry before looking for the row.
            assertTrue(Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 10_000));
            Screens.run(1000);   // the icons load
            Screens.tapRow(c.get(), "千寻跬步 FindM");   // no services
            Screens.run(300);
            // A null intent here means the tap opened no screen; a dialog must show instead.
            assertNull(Screens.awaitStartedActivity(300));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d != null && d.isShowing());
            // Reads the dialog's whole decor view tree and looks for the "not open" string
            // resource.
            assertTrue(texts(d.getWindow().getDecorView()).contains(c.get().getString(R.string.service_not_open)));
        }
    }

    @Test
    public void configSavesTheRemarkOnTheServer() throws Exception {
        // A suffix of nanoTime mod 100000 (0 to 99999) makes the remark differ between runs, so a
        // remark saved by an earlier run cannot pass the read-back.
        String remark = "组" + System.nanoTime() % 100000;
        try (ActivityController<ServiceListActivity> s = serviceList()) {
            Intent next = clickService(s.get(), R.id.tv_service_config);
            assertEquals(ServiceConfigActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<ServiceConfigActivity> cfg = Robolectric.buildActivity(ServiceConfigActivity.class, next).setup()) {
                // Gives the configuration screen time to load before its texts are checked.
                Screens.run(2000);
                // an NTRIP service shows its account prefix (an SDK one its AK/AS)
                assertTrue(Screens.joinedTexts(cfg.get()), Screens.joinedTexts(cfg.get()).contains("差分账号前缀|qxcm"));
                ((EditText) cfg.get().findViewById(R.id.et_remark)).setText(remark);
                cfg.get().findViewById(R.id.tv_right).performClick();   // 保存 in the title bar
                Screens.run(2000);
            }
        }
        // a new service list reads the remark back from the server
        try (ActivityController<ServiceListActivity> s = serviceList()) {
            // This is a freshly built service list, so the remark must have come back from the
            // server and not from the config screen's own state.
            ListView lv = s.get().findViewById(R.id.lv_service);
            String shown = texts(row(lv, lv.getHeaderViewsCount()));
            assertTrue(shown, shown.contains(remark));
        }
    }

    @Test
    public void selfDefinedPasswordIsTheTypedOne() throws Exception {
        try (ActivityController<ServiceListActivity> s = serviceList()) {
            Intent next = clickService(s.get(), R.id.tv_check_account);
            try (ActivityController<MyAccountListActivity> acc = Robolectric.buildActivity(MyAccountListActivity.class, next).setup()) {
                ((androidx.viewpager.widget.ViewPager) acc.get().findViewById(R.id.viewPager)).setCurrentItem(1);   // 服务中
                // Waits for the page that lists the account, which is the in-service tab selected
                // just above.
                ListView list = accountPage(acc.get(), "qxcm0001").findViewById(R.id.lv_inactive_account);
                // Starts at 1 because row 0 is the service header, then scans forward to the row
                // that holds the account.
                int r = 1;
                while (!texts(row(list, r)).contains("qxcm0001")) r++;
                // The button is clicked on a detached row, which works because its listener was
                // set when the adapter built the row.
                row(list, r).findViewById(R.id.tv_self_define).performClick();
                Screens.run(300);
                // A run-specific password, so the check below cannot match a password left over
                // from an earlier run.
                String pwd = "pw" + System.nanoTime() % 100000;
                View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                assertTrue(Screens.visibleTexts(dialog).contains("自定义密码"));
                Screens.byHint(dialog, "请输入密码").setText(pwd);
                Screens.tap(dialog, "确定");
                // Passes once any row of the list shows the typed password, polling for up to 5 s.
                assertTrue(Screens.until(() -> rowsText(list).contains(pwd), 5000));
            }
        }
    }

    @Test
    public void activatingTheInactiveAccounts() throws Exception {
        try (ActivityController<ServiceListActivity> s = serviceList()) {
            Intent next = clickService(s.get(), R.id.tv_check_account);
            assertEquals(MyAccountListActivity.class.getName(), next.getComponent().getClassName());
            try (ActivityController<MyAccountListActivity> acc = Robolectric.buildActivity(MyAccountListActivity.class, next).setup()) {
                View page = accountPage(acc.get(), "qxcm0003");   // NTRIP mode lists the NTRIP accounts
                // Row 1 is the first account under the header.
                tick(page, 1);
                Screens.tap(page, "激活");
                Screens.run(1000);
                // the NTRIP configuration tips, then the confirmation
                clickInDialog(R.id.btn_dialog_ok);
                Screens.run(300);
                clickInDialog(R.id.tv_ok);
                Screens.run(2000);
                // The list is looked up again within the same page the activation started from.
                ListView list = page.findViewById(R.id.lv_inactive_account);
                // Once it is activated, the account leaves this page's list; the test waits up to
                // 5 s for that.
                assertTrue(Screens.until(() -> !rowsText(list).contains("qxcm0003"), 5000));
            }
        }
    }
}
