/*
 * Covers the distributor application, the distributor home, promotion and reward screens,
 * ecological partners and the placeholder routes. There is no @Before here, so each test logs in
 * as the member it needs, either an unverified member or a partner. openStep finds the view of the
 * application's open step, imageCodes counts the captcha images the stub server has logged, and
 * findList finds the first RecyclerView in a view tree.
 */
package com.qx.wz.qxwz.biz.distributors;

import static com.qx.wz.qxwz.Screens.awaitText;
import static com.qx.wz.qxwz.Screens.open;
import static com.qx.wz.qxwz.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.distributors.applyopen.ApplyDistributorsOpenFragment;
import com.qx.wz.qxwz.biz.distributors.ecological.EcologicalPartnerActivity;
import com.qx.wz.qxwz.biz.distributors.promotion.DistributorsPromotionActivity;
import com.qx.wz.qxwz.biz.distributors.reward.DistributorsRewardDetailActivity;
import com.qx.wz.qxwz.biz.distributors.reward.main.DistributorsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Distributor screens, ecological partners and the placeholder pages. */
@RunWith(RobolectricTestRunner.class)
public class DistributorsJobsTest {

    /**
     * Returns null until an ApplyDistributorsOpenFragment has been added; its view may still be
     * null before it is created.
     */
    static View openStep(ApplyDistributorsActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApplyDistributorsOpenFragment) return f.getView();
        }
        return null;
    }

    /** How many image captchas the stub server has drawn (codes.txt beside its hosts file). */
    static int imageCodes() {
        // jdk.net.hosts.file is the JDK property that names a hosts file; codes.txt is read from
        // that same directory.
        java.io.File codes = new java.io.File(new java.io.File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "codes.txt");
        try {
            // Each line starting with "image/" counts as one drawn image. A read failure fails the
            // test instead of returning a count.
            return (int) java.nio.file.Files.readAllLines(codes.toPath()).stream().filter(l -> l.startsWith("image/")).count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void applyOfAnUnverifiedMemberIsRefused() throws Exception {
        TestLogin.as("13700137000", "Newbie123");
        try (ActivityController<ApplyDistributorsActivity> c = open(ApplyDistributorsActivity.class, null)) {
            Activity a = c.get();
            // Waits up to 10 s for the open step to exist and be shown on screen.
            assertTrue(Screens.until(() -> openStep(c.get()) != null && openStep(c.get()).isShown(), 10_000));
            View form = openStep(c.get());
            Screens.run(1000);
            // The count is taken before submitting, so any later increase proves a new captcha was
            // requested.
            int images = imageCodes();
            // the code field sits beside the captcha picture, not under it
            assertTrue(form.findViewById(R.id.et_verify_img).getRight() <= form.findViewById(R.id.iv_get_verify_img).getLeft());
            // Types "0000" into the captcha field, found by its hint.
            Screens.byHint(form, "请输入图片验证码").setText("0000");
            Screens.tap(form, "同意");
            // 申请开通 comes after the agreement and the code it needs
            assertTrue(Screens.findByText(form, "申请开通").getTop() >= Screens.findByText(form, "同意").getBottom());
            Screens.tap(form, "申请开通");
            // the server refuses (not verified): the form asks for a new captcha image, nothing opens
            assertTrue(Screens.until(() -> imageCodes() > images, 10_000));
            // Nothing may start within 1 s, and the apply screen must stay open.
            assertNull(Screens.awaitStartedActivity(1_000));
            assertTrue(!a.isFinishing());
        }
    }

    @Test
    public void distributorHomeShowsRebateOrders() throws Exception {
        TestLogin.as("13900139000", "Partner123");
        // pageindex 2 chooses which page the distributor home opens on.
        Intent main = new Intent(RuntimeEnvironment.getApplication(), DistributorsMainActivity.class).putExtra("pageindex", 2);
        try (ActivityController<DistributorsMainActivity> c = open(DistributorsMainActivity.class, main)) {
            awaitText(c.get(), "千寻跬步 FindM");
            assertTrue(shows(c.get(), "137****7000"));
            assertTrue(Screens.joinedTexts(c.get()), Screens.joinedTexts(c.get()).contains("实付金额|480.00|返利金额|24.00"));
            assertTrue(shows(c.get(), "手机号：139****9000")); // center.rpc header
            // The count is looked up inside the rc_pop_view container, not across the whole
            // screen.
            android.widget.TextView paid = c.get().findViewById(R.id.rc_pop_view).findViewById(R.id.partner_subpaidaccount);
            // Polls for up to 5 s until the paid-user count reads "1".
            assertTrue(Screens.until(() -> "1".contentEquals(paid.getText()), 5_000)); // 付费用户: 137****7000
            Screens.tap(c.get().findViewById(R.id.rc_pop_view), "付费用户");
            // Tapping the paid-user label moves the inner pager to page index 1.
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.rc_viewPager)).getCurrentItem());
            awaitText(c.get(), "去推广");
            // opens fails unless the tap starts the promotion screen.
            Screens.opens(() -> Screens.tap(c.get(), "去推广"), DistributorsPromotionActivity.class);
        }
    }

    @Test
    public void distributorPromotionAndRewards() throws Exception {
        TestLogin.as("13900139000", "Partner123");
        try (ActivityController<DistributorsPromotionActivity> c = open(DistributorsPromotionActivity.class, null)) {
            // Each screen gets its own controller, and the first is closed before the second
            // opens.
            awaitText(c.get(), "QX010002");
        }
        try (ActivityController<DistributorsRewardDetailActivity> c = open(DistributorsRewardDetailActivity.class, null)) {
            awaitText(c.get(), "已到账24.00");
        }
    }

    @Test
    public void ecologicalPartnersLeadToTheirHomes() throws Exception {
        TestLogin.as("13900139000", "Partner123");
        try (ActivityController<EcologicalPartnerActivity> c = open(EcologicalPartnerActivity.class, null)) {
            androidx.recyclerview.widget.RecyclerView list = findList(c.get().getWindow().getDecorView());
            assertNotNull(list);
            // Waits up to 10 s for the server's two partners to be in the adapter.
            assertTrue(Screens.until(() -> list.getAdapter().getItemCount() == 2, 10_000));
            // getChildAt below needs the rows attached and laid out, which this run allows time
            // for.
            Screens.run(500);
            // rows with the server's banner show it, not the distributor's label
            assertTrue(list.getChildAt(0).findViewById(R.id.distributors_banner_image).getHeight() > 0);
            assertTrue(!shows(c.get(), c.get().getString(R.string.item_qx_distributors_label)));
            // Clicking the first partner must start the partner home within 5 s.
            list.getChildAt(0).performClick();
            Intent next = Screens.awaitStartedActivity(5_000);
            assertNotNull(next);
            assertEquals(com.qx.wz.qxwz.biz.partner.reward.main.PartnerMainActivity.class.getName(),
                    next.getComponent().getClassName());
        }
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null if the
     * tree has none.
     */
    static androidx.recyclerview.widget.RecyclerView findList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void placeholderPagesOpenByTheirPaths() throws Exception {
        // Visits routes holder1 to holder5 in turn.
        for (int i = 1; i <= 5; i++) {
            ARouter.getInstance().build("/placeholder/holder" + i).navigation(RuntimeEnvironment.getApplication());
            Intent next = Screens.awaitStartedActivity(5_000);
            assertNotNull(next);
            // The route number picks the class: for i = 3 the expected class is
            // ...holder3.PlaceHolderActivity3.
            assertEquals("com.qx.wz.qxwz.biz.placeholder.holder" + i + ".PlaceHolderActivity" + i,
                    next.getComponent().getClassName());
            // The class is loaded from the started intent's name so the same loop can build each
            // of the five screens.
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            try (ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, next).setup()) {
                Screens.run(300);
                // A placeholder screen must stay open once it is set up.
                assertTrue(!ac.get().isFinishing());
            }
        }
    }
}
