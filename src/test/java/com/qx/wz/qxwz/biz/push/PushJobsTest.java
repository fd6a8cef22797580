/*
 * Exercises push handling under Robolectric without a real push service. Tests call the receiver's
 * callbacks and AssistActivity directly, then follow the Intents they start into the alert dialogs
 * and on to web, news or RN screens, checking RN route jumps through the web-page test helpers.
 * Token upload runs the real repository but swaps the presenter's data center so results land in
 * an AtomicReference. The last test feeds a pay-result notification to the RN notification module
 * and checks that the pay desk closes and the promise is resolved.
 */
package com.qx.wz.qxwz.biz.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.biz.push.dialog.AssistPushAlertDialog;
import com.qx.wz.qxwz.biz.push.dialog.PushAlertDialog;
import com.qx.wz.qxwz.biz.realizeandnews.RealizeAndNewsActivity;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.rn.PayDeskReactActivity;
import com.qx.wz.qxwz.biz.showh5.WebPageJobsTest;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.hybird.notification.QXNotificationModule;
import com.qx.wz.qxwz.util.IntentKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Push: the Aliyun receiver's callbacks, the push dialogs, device token upload, RN notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with an empty queue of started activities, so awaitStartedActivity
        // cannot pick up an Intent left by an earlier test.
        shadowOf(app).clearNextStartedActivities();
    }

    /** A presenter that records what the push requests answer. */
    private static PushPresenter recording(AtomicReference<String> answer) {
        // The success and failure callbacks both write to the same reference; failures get a
        // "failed: " prefix so an equality check on the success text shows the error instead.
        return new PushPresenter(RuntimeEnvironment.getApplication()) {
            @Override
            public void uploadDeviceTokenSuccess(String data) {
                answer.set(data);
            }

            @Override
            public void uploadDeviceTokenFailed(com.qx.wz.net.RxException e) {
                answer.set("failed: " + e.getMessage());
            }
        };
    }

    @Test
    public void notificationInFrontShowsTheDialogWhichOpensTheWebPage() throws Exception {
        Map<String, String> extras = new HashMap<>();
        // Type 2 with a URL in ext makes the dialog's OK button open that URL in the web view.
        extras.put("type", "2");
        extras.put("ext", "https://m.app.example/activity.html");
        extras.put("msgNo", "M1");
        // A notification received while the app is in front starts PushAlertDialog instead of
        // posting to the tray.
        new PushReceiver().onNotification(app, "活动", "新活动上线", extras);

        Intent dialog = Screens.awaitStartedActivity(1000);
        assertNotNull("no push dialog", dialog);
        assertEquals(PushAlertDialog.class.getName(), dialog.getComponent().getClassName());
        try (ActivityController<PushAlertDialog> c = Robolectric.buildActivity(PushAlertDialog.class, dialog).setup()) {
            assertTrue(Screens.visibleTexts(c.get().getWindow().getDecorView()).contains("新活动上线"));
            Intent web = Screens.opens(() -> c.get().findViewById(R.id.tv_ok).performClick(), WebViewActivity.class);
            assertEquals("https://m.app.example/activity.html", web.getStringExtra("url"));
            // The web page is opened with the title bar's right icon hidden, and the dialog
            // finishes itself after the jump.
            assertTrue(web.getBooleanExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", false));
            assertTrue(c.get().isFinishing());
        }
        // a home push: 确定 jumps to the RN home and closes the dialog
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            // A running RN home is needed for the home push; drain lets its startup work finish
            // before the notification arrives.
            Screens.drain();
            // The same extras map is reused, so only type and ext change and msgNo stays M1.
            extras.put("type", "1");
            extras.put("ext", "1");
            new PushReceiver().onNotification(app, "首页", "首页有新内容", extras);
            try (ActivityController<PushAlertDialog> c = Screens.open(PushAlertDialog.class, Screens.next(PushAlertDialog.class))) {
                Screens.tap(c.get(), "确定");
                // On failure the message lists every RN jump recorded, to show where the dialog
                // went instead.
                assertTrue(WebPageJobsTest.rnJumps().toString(), WebPageJobsTest.jumpedTo("/dashboard/homepage"));
                assertTrue(c.get().isFinishing());
            }
        }
    }

    @Test
    public void openedNotificationWakesTheAppWhichShowsTheMessage() throws Exception {
        // blank messages are dropped
        new PushReceiver().onNotificationOpened(app, "t", "", "{}");
        // A blank summary is dropped, so no activity starts within 300 ms.
        assertNull(Screens.awaitStartedActivity(300));

        // The extras arrive as a JSON string here, unlike the map used for in-front notifications.
        new PushReceiver().onNotificationOpened(app, "资讯", "行业资讯更新", "{\"type\":\"1\",\"ext\":\"2\",\"msgNo\":\"M2\"}");
        Intent home = Screens.awaitStartedActivity(1000);
        assertNotNull(home);
        assertEquals(CommonReactActivity.class.getName(), home.getComponent().getClassName());
        // An opened notification first starts the RN home with the push type; the home then starts
        // the assist dialog.
        assertEquals("1", home.getStringExtra(IntentKey.PUSH_TYPE));
        try (ActivityController<CommonReactActivity> c = Robolectric.buildActivity(CommonReactActivity.class, home).setup()) {
            Intent dialog = Screens.awaitStartedActivity(1000);
            assertNotNull(dialog);
            assertEquals(AssistPushAlertDialog.class.getName(), dialog.getComponent().getClassName());
            try (ActivityController<AssistPushAlertDialog> d = Robolectric.buildActivity(AssistPushAlertDialog.class, dialog).setup()) {
                assertTrue(Screens.visibleTexts(d.get().getWindow().getDecorView()).contains("行业资讯更新"));
                Intent news = Screens.opens(() -> d.get().findViewById(R.id.tv_ok).performClick(), RealizeAndNewsActivity.class);
                // With type 1 and ext "2" the dialog opens the news screen on tab index 1; the
                // default 0 tells a missing extra apart.
                assertEquals(1, news.getIntExtra("tabindex", 0));
            }
        }
    }

    @Test
    public void openedSystemNoticeShowsItsText() throws Exception { // the SDK passes (title, summary, extras)
        try (ActivityController<AssistActivity> a = Robolectric.buildActivity(AssistActivity.class).setup()) {
            // A system notice passes the summary as the message with empty extras, and still goes
            // through the home to the assist dialog.
            a.get().onSysNoticeOpened("服务到期提醒", "您的服务 qxcm00102 将于 7 天后到期", new HashMap<>());
            Intent home = Screens.awaitStartedActivity(1000);
            assertNotNull(home);
            try (ActivityController<CommonReactActivity> c = Robolectric.buildActivity(CommonReactActivity.class, home).setup()) {
                Intent dialog = Screens.awaitStartedActivity(1000);
                assertNotNull(dialog);
                try (ActivityController<AssistPushAlertDialog> d = Robolectric.buildActivity(AssistPushAlertDialog.class, dialog).setup()) {
                    assertTrue(Screens.visibleTexts(d.get().getWindow().getDecorView()).contains("您的服务 qxcm00102 将于 7 天后到期"));
                }
            }
        }
    }

    @Test
    public void messageThatNeedsLoginAsksForItFirst() throws Exception {
        try (ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class).setup()) {
            Screens.run(100);
        }
        org.robolectric.shadows.ShadowLog.clear();
        Intent intent = new Intent(app, PushAlertDialog.class)
                .putExtra(IntentKey.PUSH_CONTENT, "订单已发货").putExtra(IntentKey.PUSH_TYPE, "2")
                .putExtra(IntentKey.PUSH_EXT, "https://m.app.example/order.html").putExtra(IntentKey.PUSH_LOGIN, "true");
        try (ActivityController<PushAlertDialog> c = Robolectric.buildActivity(PushAlertDialog.class, intent).setup()) {
            c.get().findViewById(R.id.tv_ok).performClick();
            Screens.run(200);
            // The login route is an RN jump, not an activity start, so nothing starts and the
            // dialog stays open.
            assertTrue(WebPageJobsTest.rnJumps().toString(), WebPageJobsTest.jumpedTo("/auth/login"));
            assertNull(Screens.awaitStartedActivity(300));
            assertFalse(c.get().isFinishing());
        }
    }

    @Test
    public void deviceTokenIsUploadedAndReadStatusSent() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // The presenter is a shared instance, so its data center is replaced rather than building
        // a new presenter.
        PushPresenter presenter = PushPresenter.getInstance(app);
        PushDataRepository repository = new PushDataRepository();
        presenter.setDataCenter(new PushDataRepository() {
            @Override
            public void uploadDeviceToken(android.content.Context context, String token, PushContract.Presenter callback) {
                // Each override forwards to a real repository but hands it the recording presenter
                // instead of the given callback, so the server's answer ends up in the
                // AtomicReference.
                repository.uploadDeviceToken(context, token, recording(answer));
            }

            @Override
            public void uploadReadStatus(android.content.Context context, String token, String msgNo, PushContract.Presenter callback) {
                repository.uploadReadStatus(context, token, msgNo, recording(answer));
            }
        });

        UploadService.start(app, "aliyun-device-1");
        // Robolectric only queues started services, so the Intent is taken from the queue and
        // handled explicitly by the built IntentService.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        Robolectric.buildIntentService(UploadService.class, service).handleIntent();
        assertTrue(Screens.until(() -> answer.get() != null, 10_000));
        assertEquals("上报成功", answer.get());

        // a shown push message is reported read with that token
        answer.set(null);
        Intent intent = new Intent(app, PushAlertDialog.class)
                .putExtra(IntentKey.PUSH_CONTENT, "系统升级通知").putExtra(IntentKey.PUSH_MSGNO, "M20261201001");
        // Creating the dialog with a message number is enough to report the message read; no tap
        // is needed.
        try (ActivityController<PushAlertDialog> c = Robolectric.buildActivity(PushAlertDialog.class, intent).setup()) {
            assertTrue(Screens.until(() -> answer.get() != null, 10_000));
            assertEquals("已读", answer.get());
        }
    }

    @Test
    public void rnNotificationPostClosesThePayDeskWithTheResult() throws Exception {
        AtomicReference<Object> resolved = new AtomicReference<>();
        // A dynamic proxy stands in for the Promise: resolve stores its argument and every method
        // returns null, which rejecting or other calls also do.
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[]{Promise.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("resolve")) resolved.set(args[0]);
                    return null;
                });
        try (ActivityController<PayDeskReactActivity> c = Robolectric.buildActivity(PayDeskReactActivity.class).setup()) {
            Screens.run(100);
            WritableMap info = Arguments.createMap();
            info.putInt("status", 2);
            // as the pay desk's JS does when the payment is done
            new QXNotificationModule(new ReactApplicationContext(app)).post("QX_PAY_RESULT_STATUS", info, promise);
            Screens.run(100);
            assertTrue(c.get().isFinishing());
            assertNotNull(resolved.get());
            // The resolved value's string form must contain "true"; it doubles as the failure
            // message.
            assertTrue(String.valueOf(resolved.get()), String.valueOf(resolved.get()).contains("true"));
        }
    }
}
