package com.qx.wz.qxwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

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

/** The native home opens the tab that the GO_MAIN extra names. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent main(MainTab tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (tab != null) intent.putExtra(IntentKey.GO_MAIN, tab.getIdx());
        return intent;
    }

    private static Fragment shown(MainActivity activity) {
        AddFragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
        assertNotNull("no fragment for tab " + host.getCurrentTab(), fragment);
        return fragment;
    }

    private static int currentTab(MainActivity activity) {
        return ((AddFragmentTabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab();
    }

    @Test
    public void opensTheTabGoMainNames() throws Exception {
        try (ActivityController<MainActivity> c =
                     Robolectric.buildActivity(MainActivity.class, main(MainTab.TAB4)).setup()) {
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
            assertEquals(4, ((AddFragmentTabHost) c.get().findViewById(android.R.id.tabhost))
                    .getTabWidget().getTabCount());
        }
    }

    @Test
    public void newIntentSwitchesToTheTabGoMainNames() throws Exception {
        try (ActivityController<MainActivity> c =
                     Robolectric.buildActivity(MainActivity.class, main(MainTab.TAB1)).setup()) {
            Screens.run(500);
            c.newIntent(main(MainTab.TAB4));
            Screens.run(500);
            assertEquals(MainTab.TAB4.getIdx(), currentTab(c.get()));
            assertEquals(MineFragment.class, shown(c.get()).getClass());
        }
    }
}
