/*
 * Starts MainActivity with and without the GO_MAIN extra and checks which tab and fragment come
 * up. It also checks the tab count, where the title bar sits and the switch on a new intent.
 * Another test checks that the console tab sends a logged-out user to login and shows the console
 * after it. The main helper builds the intent, shown and currentTab read the tab host's current
 * state, and tab finds a tab-bar label and checks it is fully on screen.
 */
package com.qx.wz.qxwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qx.wz.qxwz.biz.controlcenter.ControlCenterFragment;
import com.qx.wz.qxwz.biz.controlcenter.ConsoleJobsTest;
import com.qx.wz.qxwz.biz.login.LoginActivity;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.main.tab.AddFragmentTabHost;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.mine.MineFragment;
import com.qx.wz.qxwz.biz.product.ProductFragment;
import com.qx.wz.qxwz.util.IntentKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The native home: its tabs, the tab that the GO_MAIN extra names, the console tab's login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent main(MainTab tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A null tab adds no extra, which is the case where the first tab must come up by default.
        if (tab != null) intent.putExtra(IntentKey.GO_MAIN, tab.getIdx());
        return intent;
    }

    private static Fragment shown(MainActivity activity) {
        AddFragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        // The fragment is looked up by the current tab's tag, so a tab whose fragment was never
        // added fails the assertion below.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        assertNotNull("no fragment for tab " + host.getCurrentTab(), fragment);
        return fragment;
    }

    private static int currentTab(MainActivity activity) {
        return ((AddFragmentTabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab();
    }

    /** The view of the tab bar that shows {@code word}, checked to be seen whole. */
    private static View tab(MainActivity activity, String word) {
        View v = Screens.findByText(activity.findViewById(android.R.id.tabs), word);
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when nothing of the view shows, and a visible rect as tall
        // as the view means no part is clipped.
        assertTrue(word, v != null && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        return v;
    }

    @Test
    public void opensTheTabGoMainNames() throws Exception {
        try (ActivityController<MainActivity> c =
                     Robolectric.buildActivity(MainActivity.class, main(MainTab.TAB4)).setup()) {
            // 500 ms of run time lets the tab set-up finish before the current tab is read.
            Screens.run(500);
            assertEquals(MainTab.TAB4.getIdx(), currentTab(c.get()));
            assertEquals(MineFragment.class, shown(c.get()).getClass());
            // the mine tab has no title bar
            assertEquals(View.GONE, c.get().findViewById(R.id.titlebar1).getVisibility());
        }
    }

    @Test
    public void opensTheFirstTabWithoutGoMain() throws Exception {
        try (ActivityController<MainActivity> c =
                     Robolectric.buildActivity(MainActivity.class, main(null)).setup()) {
            Screens.run(500);
            assertEquals(MainTab.TAB1.getIdx(), currentTab(c.get()));
            assertEquals(ProductFragment.class, shown(c.get()).getClass());
            // Four tabs, whose labels the login test below finds one by one.
            assertEquals(4, ((AddFragmentTabHost) c.get().findViewById(android.R.id.tabhost))
                    .getTabWidget().getTabCount());
            // the title bar starts below the (tinted) status bar
            Resources res = c.get().getResources();
            int[] at = new int[2];
            c.get().findViewById(R.id.titlebar1).getLocationInWindow(at);
            // The title bar's window y must be at least the platform's status_bar_height
            // dimension.
            assertTrue(at[1] >= res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android")));
        }
    }

    @Test
    public void newIntentSwitchesToTheTabGoMainNames() throws Exception {
        try (ActivityController<MainActivity> c =
                     Robolectric.buildActivity(MainActivity.class, main(MainTab.TAB1)).setup()) {
            Screens.run(500);
            // newIntent delivers the second intent to the running activity, and its GO_MAIN value
            // alone must move it to TAB4.
            c.newIntent(main(MainTab.TAB4));
            Screens.run(500);
            assertEquals(MainTab.TAB4.getIdx(), currentTab(c.get()));
            assertEquals(MineFragment.class, shown(c.get()).getClass());
        }
    }

    @Test
    public void loginFromTheConsoleTabEndsOnTheConsole() throws Exception {
        try (ActivityController<MainActivity> c =
                     Robolectric.buildActivity(MainActivity.class, main(null)).setup()) {
            Screens.run(500);
            for (String word : new String[]{"首页", "在线客服", "我的"}) tab(c.get(), word);
            View tab = tab(c.get(), "控制台");
            while (!tab.isClickable()) tab = (View) tab.getParent();
            tab.performClick();
            Intent login = Screens.awaitStartedActivity(1000);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // the login screen logs in and finishes without a result
            c.pause().stop();
            TestLogin.member();
            shadowOf(c.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
            c.restart().resume();
            assertEquals(ControlCenterFragment.class, shown(c.get()).getClass());
            ListView list = c.get().findViewById(R.id.lv_products);
            // The product list is given up to 10 s to gain rows and become shown.
            assertTrue(Screens.until(() -> ConsoleJobsTest.hasRows(list) && list.isShown(), 10_000));
            // The title bar's centre text follows the tab and reads 控制台.
            assertEquals("控制台", ((TextView) c.get().findViewById(R.id.tv_center)).getText().toString());
        }
    }
}
