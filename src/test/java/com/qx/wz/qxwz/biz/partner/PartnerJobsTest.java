/*
 * Drives the partner screens under Robolectric against the stub server. Each test logs in through
 * TestLogin, opens an activity with the Screens helpers, fills and taps views, and asserts on
 * visible texts, dialogs and started activities. Verification codes are not typed by hand: the
 * stub server writes them to codes.txt, and lastCode reads them back after the screen has asked
 * for one. When a test crosses screens, it captures the Intent the first activity started, closes
 * that controller, and opens the next activity with that Intent. All tests use the seeded partner
 * account except the apply flow, which needs a fresh member.
 */
package com.qx.wz.qxwz.biz.partner;

import static com.qx.wz.qxwz.Screens.awaitText;
import static com.qx.wz.qxwz.Screens.open;
import static com.qx.wz.qxwz.Screens.shows;
import static com.qx.wz.qxwz.Screens.tapRow;
import static com.qx.wz.qxwz.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.bindalipay.BindAlipayActivity;
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.qxwz.biz.partner.reward.RewardDetailActivity;
import com.qx.wz.qxwz.biz.partner.reward.cashbackbills.CashbackBillsListActivity;
import com.qx.wz.qxwz.biz.partner.reward.friendscashback.FriendsCashbackListActivity;
import com.qx.wz.qxwz.biz.partner.reward.main.PartnerMainActivity;
import com.qx.wz.qxwz.biz.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The partner (amb) screens against the stub server; seed partner 13900139000. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {

    /**
     * Seeded partner account; it is also the key under which the stub server records the SMS code
     * for the payment-account binding.
     */
    static final String PARTNER = "13900139000";

    /** The last code the stub server noted for {@code key} (codes.txt beside its hosts file). */
    static String lastCode(String keyPrefix) throws Exception {
        // codes.txt sits in the same directory as the file named by the jdk.net.hosts.file system
        // property, so that property must be set for these tests.
        File codes = new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "codes.txt");
        String code = null;
        for (String line : Files.readAllLines(codes.toPath(), StandardCharsets.UTF_8)) {
            // Later matches overwrite earlier ones, so the most recently written code wins; the
            // code is the text after the last space, so a line "k v" yields "v".
            if (line.startsWith(keyPrefix)) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        // Fails the test rather than returning null when the server never recorded a code for this
        // prefix.
        assertNotNull("no code " + keyPrefix, code);
        return code;
    }

    /**
     * The auth form and the apply-open form share view ids, so lookups for the second step must be
     * scoped to this fragment's view rather than the activity; null until that fragment is
     * attached.
     */
    static View openStep(ApplyPartnerActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.qx.wz.qxwz.biz.partner.applyopen.ApplyOpenFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void applyOpensThePartnerHome() throws Exception {
        // A fresh account has no real-name record, which is what makes the auth step appear first.
        TestLogin.as(com.qx.wz.qxwz.biz.login.TestAccounts.fresh("Amb12345"), "Amb12345");
        com.qx.wz.qxwz.biz.login.TestClicks.enable();
        try (ActivityController<ApplyPartnerActivity> c = open(ApplyPartnerActivity.class, null)) {
            Activity a = c.get();
            // a member without real name fills the real-name step first
            View auth = a.findViewById(R.id.ll_apply_auth);
            // Waits up to 10 s for the auth step to be shown; the extra second afterwards lets its
            // first requests, such as the captcha image, finish.
            assertTrue(Screens.until(auth::isShown, 10_000));
            Screens.run(1000);
            // nanoTime mod 100000 gives a suffix from 0 to 99999, so repeated runs are unlikely to
            // reuse an address; the same string is later the key for lastCode.
            String email = "amb" + System.nanoTime() % 100000 + "@corp.example";
            ((EditText) auth.findViewById(R.id.et_person_name)).setText("赵六");
            ((EditText) auth.findViewById(R.id.et_id)).setText("3101011990" + (1000000 + (int) (Math.random() * 8999999)) + "X");
            ((EditText) auth.findViewById(R.id.et_email)).setText(email);
            ((EditText) auth.findViewById(R.id.et_verify_img)).setText(lastCode("image/"));
            // The email code is requested only after the image code is filled; the pause lets the
            // server record the email code before lastCode(email) reads it.
            Screens.tap(auth, "获取验证码");
            Screens.run(1000);
            ((EditText) auth.findViewById(R.id.et_email_verify)).setText(lastCode(email));
            auth.findViewById(R.id.tv_service_purpose).performClick();
            // Opening the service-purpose picker and clicking the view tagged "submit" on the
            // window's decor view confirms a choice, which the form needs before submitting.
            a.getWindow().getDecorView().findViewWithTag("submit").performClick();   // the picker's 确定
            ((CheckBox) auth.findViewById(R.id.checkbox_agreement)).setChecked(true);
            Screens.run(300);
            Screens.tap(auth, "提交");
            // then the apply-open step, once the polled identity check has passed (its own fragment,
            // ids also used by the auth form)
            assertTrue(Screens.until(() -> openStep(c.get()) != null && openStep(c.get()).isShown(), 10_000));
            View form = openStep(c.get());
            Screens.run(1000);
            // the code field sits beside the captcha picture, not under it
            assertTrue(form.findViewById(R.id.et_verify_img).getRight() <= form.findViewById(R.id.iv_get_verify_img).getLeft());
            ((EditText) form.findViewById(R.id.et_verify_img)).setText(lastCode("image/"));
            ((CheckBox) form.findViewById(R.id.checkbox_agreement)).setChecked(true);
            // A successful application starts the partner home and finishes the apply activity
            // within 2 s.
            Screens.tap(form, "申请开通");
            Screens.next(PartnerMainActivity.class);
            assertTrue(Screens.until(a::isFinishing, 2_000));
        }
    }

    @Test
    public void partnerHomeShowsOutlineAndBillsLeadToTheirCashback() throws Exception {
        TestLogin.as(PARTNER, "Partner123");
        // pageindex 2 picks the page whose rows carry the monthly bills.
        Intent main = new Intent(RuntimeEnvironment.getApplication(), PartnerMainActivity.class).putExtra("pageindex", 2);
        Intent bills;
        try (ActivityController<PartnerMainActivity> c = open(PartnerMainActivity.class, main)) {
            awaitText(c.get(), "2026年07月");
            // The total reward arrives through a separate request, so both texts are awaited, not
            // just the month row.
            awaitText(c.get(), "24.00"); // outline: total reward (its own request)
            tapRow(c.get(), "2026年07月");
            // Returns the Intent started by tapping the month row, or null after 5 s, which the
            // assertion after the block catches.
            bills = Screens.awaitStartedActivity(5_000);
        }
        assertNotNull(bills);
        assertEquals(CashbackBillsListActivity.class.getName(), bills.getComponent().getClassName());
        try (ActivityController<CashbackBillsListActivity> c = open(CashbackBillsListActivity.class, bills)) {
            awaitText(c.get(), "千寻跬步 FindM");
            assertTrue(shows(c.get(), "137****7000"));
            assertTrue(shows(c.get(), c.get().getString(R.string.partner_rb_paid))); // a paid order's reward
            // joinedTexts joins the screen's texts with "|", so this checks each amount directly
            // follows its label; the joined text is the failure message.
            assertTrue(Screens.joinedTexts(c.get()), Screens.joinedTexts(c.get()).contains("实付金额|480.00|返利金额|24.00"));
        }
    }

    @Test
    public void helpShowsTheRulesFetchedAtTheStart() throws Exception {
        // The splash is run first so the rules are fetched at start; tapping the consent button in
        // its dialog lets it move on, waiting up to 60 s for the next activity.
        try (ActivityController<SplashActivity> s = open(SplashActivity.class, null)) {
            assertTrue(Screens.until(() -> Screens.showingDialog(s.get()) != null, 5_000));
            Screens.findByText(Screens.showingDialog(s.get()).getWindow().getDecorView(), "同意").performClick();
            assertNotNull(Screens.awaitStartedActivity(60_000));
        }
        TestLogin.as(PARTNER, "Partner123");
        try (ActivityController<PartnerMainActivity> c = open(PartnerMainActivity.class, null)) {
            awaitText(c.get(), "24.00");
            // The title bar's right icon opens the help dialog, whose text must be the rules
            // fetched during the splash.
            c.get().findViewById(R.id.iv_right).performClick();
            Screens.run(500);
            assertTrue(Screens.visibleTexts(Screens.showingDialog(c.get()).getWindow().getDecorView())
                    .contains("邀请好友使用千寻服务，好友付款后您将获得奖励。"));
        }
    }

    @Test
    public void promotionShowsTheReferralCode() throws Exception {
        TestLogin.as(PARTNER, "Partner123");
        Intent promotion;
        try (ActivityController<PartnerMainActivity> c = open(PartnerMainActivity.class, null)) {
            // The promote button only appears after the partner's status is read, so it is awaited
            // before being tapped.
            awaitText(c.get(), "去推广"); // shown once the partner's status is read
            // opens taps the button and returns the Intent started for PromotionActivity, which is
            // then launched in its own controller.
            promotion = Screens.opens(() -> Screens.tap(c.get(), "去推广"), PromotionActivity.class);
        }
        try (ActivityController<PromotionActivity> c = open(PromotionActivity.class, promotion)) {
            awaitText(c.get(), "QX010002");
            assertTrue(texts(c.get()).toString(), texts(c.get()).contains("好友实付金额的5%")); // the rate once
        }
    }

    @Test
    public void rewardDetailsShowTheArrivedReward() throws Exception {
        TestLogin.as(PARTNER, "Partner123");
        Intent detail;
        try (ActivityController<PartnerMainActivity> c = open(PartnerMainActivity.class, null)) {
            android.widget.TextView paid = c.get().findViewById(R.id.partner_paidreward);
            // TextView.length() is the text length, so a non-empty paid-reward view means the
            // outline has loaded before its row is tapped.
            assertTrue(Screens.until(() -> paid.length() > 0, 10_000)); // the outline is read
            detail = Screens.opens(() -> Screens.tap(c.get(), "已到账"), RewardDetailActivity.class);
        }
        try (ActivityController<RewardDetailActivity> c = open(RewardDetailActivity.class, detail)) {
            awaitText(c.get(), "已到账24.00");
        }
    }

    @Test
    public void relatedClientsOpenTheirFriendsCashback() throws Exception {
        TestLogin.as(PARTNER, "Partner123");
        Intent friend;
        try (ActivityController<PartnerMainActivity> c = open(PartnerMainActivity.class, null)) {
            tapRow(c.get(), "关联客户");
            // the list fragments get their type from the route: all clients, then the paid ones
            View pages = c.get().findViewById(R.id.rc_viewPager);
            // Counts visible texts in the pager that contain the given string, summing over every
            // list page the pager has built.
            java.util.function.ToLongFunction<String> rows = s -> Screens.visibleTexts(pages).stream().filter(t -> t.contains(s)).count();
            // The paying client appears once in the all-clients list and once in the paid list,
            // hence 2; the client who never paid only appears in the first list.
            assertTrue(Screens.until(() -> rows.applyAsLong("137****7000") == 2, 10_000));
            assertEquals(1, rows.applyAsLong("135****5000")); // never paid: not a paid client
            // each amount with its word
            assertTrue(Screens.visibleTexts(pages).containsAll(java.util.List.of("实付金额", "返利金额")));
            Screens.tap(c.get().findViewById(R.id.rc_pop_view), "付费好友");
            // Tapping the paid-friends choice in the pop view must move the pager to its second
            // page, index 1.
            assertEquals(1, ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.rc_viewPager)).getCurrentItem());
            tapRow(c.get(), "137****7000");
            friend = Screens.awaitStartedActivity(5_000);
        }
        assertNotNull(friend);
        assertEquals(FriendsCashbackListActivity.class.getName(), friend.getComponent().getClassName());
        try (ActivityController<FriendsCashbackListActivity> c = open(FriendsCashbackListActivity.class, friend)) {
            awaitText(c.get(), "480.00");
            assertTrue(shows(c.get(), "24.00元"));
            assertTrue(Screens.joinedTexts(c.get()), Screens.joinedTexts(c.get()).contains("实付金额|480.00|返利金额|24.00"));
        }
    }

    @Test
    public void bindAlipayWithTheSmsCode() throws Exception {
        TestLogin.as(PARTNER, "Partner123");
        try (ActivityController<BindAlipayActivity> c = open(BindAlipayActivity.class, null)) {
            Activity a = c.get();
            Screens.run(1000);
            // The SMS code is requested first and given 1.5 s, so the server has noted it under
            // the partner's number before lastCode reads it.
            Screens.tap(a, "获取验证码");
            Screens.run(1500);
            String account = "pay" + System.nanoTime() % 100000 + "@corp.example";
            View form = a.getWindow().getDecorView();
            Screens.byHint(form, "请输入支付宝账号").setText(account);
            Screens.byHint(form, "请再次输入支付宝账号").setText(account);
            Screens.byHint(form, "请输入短信验证码").setText(lastCode(PARTNER));
            Screens.tap(a, "绑定");
            // Binding counts as done when the activity finishes within 10 s; the failure message
            // lists the screen's texts.
            assertTrue(texts(a).toString(), Screens.until(a::isFinishing, 10_000));
        }
    }

    @Test
    public void boundAlipayAsksBeforeUnbinding() throws Exception { // partner home
        TestLogin.as(PARTNER, "Partner123");
        try (ActivityController<PartnerMainActivity> c = open(PartnerMainActivity.class, null)) {
            // The bound label depends on the outline, so it is awaited before being tapped;
            // tapping it must show a confirmation dialog, not unbind at once.
            awaitText(c.get(), "已绑定"); // shown once the outline is read
            Screens.tap(c.get(), "已绑定");
            Screens.run(500);
            assertTrue(Screens.visibleTexts(Screens.showingDialog(c.get()).getWindow().getDecorView())
                    .contains(c.get().getString(R.string.alipay_unbind_alert)));
        }
    }

    @Test
    public void bindAlipayRefusesDifferentAccounts() throws Exception { // error path
        TestLogin.as(PARTNER, "Partner123");
        try (ActivityController<BindAlipayActivity> c = open(BindAlipayActivity.class, null)) {
            Activity a = c.get();
            ((EditText) a.findViewById(R.id.et_ali)).setText("a@corp.example");
            ((EditText) a.findViewById(R.id.et_ali_again)).setText("b@corp.example");
            ((EditText) a.findViewById(R.id.et_verify)).setText("123456");
            // The two account fields differ, so the button should show the mismatch alert and keep
            // the activity open whatever the code is.
            a.findViewById(R.id.btn_bind).performClick();
            Screens.run(500);
            assertEquals(a.getString(R.string.alipay_bt_account_diff_alert),
                    ((android.widget.TextView) a.findViewById(R.id.tv_errorinfo)).getText().toString());
            assertTrue(!a.isFinishing());
        }
    }
}
