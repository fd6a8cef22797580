/*
 * Robolectric tests for the message centre, announcements and headlines, the help centre and the
 * solution list. The message list fragment is fetched through its ARouter route and placed in a
 * bare AppCompatActivity by showMessages. The other screens are opened with Screens.open. Each
 * tapped row is expected to start WebViewActivity, which Screens.next checks.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import static com.qx.wz.qxwz.Screens.awaitText;
import static com.qx.wz.qxwz.Screens.open;
import static com.qx.wz.qxwz.Screens.tapRow;
import static com.qx.wz.qxwz.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.help.HelpCenterActivity;
import com.qx.wz.qxwz.biz.message.list.MessageStatus;
import com.qx.wz.qxwz.biz.solution.SolutionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Message centre, announcements and headlines, help centre, solutions. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /** Shows the message list fragment as its route hands it out, with {@code status}. */
    static void showMessages(AppCompatActivity host, int status) {
        // Without a context, navigation() returns the route's Fragment instance, and the status is
        // passed to it as an int extra.
        Fragment list = (Fragment) ARouter.getInstance().build("/qxwz/message/list/messagelistfragment")
                .withInt("status", status).navigation();
        // commitNow attaches the fragment at once, so awaitText can start looking straight away.
        // replace puts each new list in place of the one before it.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, list).commitNow();
    }

    @Test
    public void unreadMessagesAreListedAndReadOnATap() throws Exception {
        // Only this test logs in the member; the other tests in this class do not call TestLogin.
        TestLogin.member();
        try (ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            showMessages(host.get(), MessageStatus.UNREADED);
            awaitText(host.get(), "账号即将到期");
            assertFalse(texts(host.get()).contains("订单已发货")); // read before
            tapRow(host.get(), "账号即将到期");
            // After the tap, the message must leave the unread list within 10 s.
            assertTrue(Screens.until(() -> !texts(host.get()).contains("账号即将到期"), 10_000));
            // The read list must now show the message just read as well as the one that was read
            // before.
            showMessages(host.get(), MessageStatus.READED);
            awaitText(host.get(), "账号即将到期");
            awaitText(host.get(), "订单已发货");
        }
    }

    @Test
    public void headlinesTabOpensTheArticle() throws Exception {
        try (ActivityController<RealizeAndNewsActivity> c = open(RealizeAndNewsActivity.class, null)) {
            awaitText(c.get(), "FindM 价格调整公告");
            awaitText(c.get(), "北斗高精度助力智慧农业");
            tapRow(c.get(), "北斗高精度助力智慧农业");
            // Each tapRow is followed by its own Screens.next, so each tap must start its own web
            // page.
            Screens.next(com.qx.wz.qxwz.biz.showh5.WebViewActivity.class);
            tapRow(c.get(), "FindM 价格调整公告"); // a notice's link goes through the Dispatcher
            Screens.next(com.qx.wz.qxwz.biz.showh5.WebViewActivity.class);
        }
    }

    @Test
    public void helpCentreShowsMaterials() throws Exception {
        try (ActivityController<HelpCenterActivity> c = open(HelpCenterActivity.class, null)) {
            awaitText(c.get(), "RTK 定位原理入门");
            awaitText(c.get(), "FindM SDK 开发指南");
            tapRow(c.get(), "RTK 定位原理入门");
            Screens.next(com.qx.wz.qxwz.biz.showh5.WebViewActivity.class);
            // the videos tab: a product's videos show under its category
            ((android.view.View) Screens.findByText(c.get().getWindow().getDecorView(), "帮助中心").getParent()).performClick();
            awaitText(c.get(), "FindCM 快速入门");
            Screens.tap(c.get(), "千寻跬步 FindM");
            awaitText(c.get(), "FindM SDK 接入");
            Screens.tap(c.get(), "FindM SDK 接入");
            Screens.next(com.qx.wz.qxwz.biz.showh5.WebViewActivity.class);
        }
    }

    @Test
    public void solutionListShowsTheCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolutionDetailActivity.class).putExtra("category", "solution");
        try (ActivityController<SolutionDetailActivity> c = open(SolutionDetailActivity.class, intent)) {
            awaitText(c.get(), "精准农业");
            Screens.tap(c.get(), "精准农业");   // the category
            awaitText(c.get(), "厘米级作业");
            Screens.run(300);   // the list lays out its new rows
            tapRow(c.get(), "无人农机作业");   // an item of the category opens its page
            Screens.next(com.qx.wz.qxwz.biz.showh5.WebViewActivity.class);
        }
    }
}
