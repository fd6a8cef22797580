/*
 * Robolectric tests of feedback, work orders, the online-service entry and the invitation page,
 * each run as the seeded member or partner account. The work-order flow is chained by passing each
 * started Intent into the next open(), and awaitText waits in simulated time for server data to
 * appear. One test creates an order directly through CreateOrderModel before opening the list, so
 * the list shows what the server then returns. The local tap re-arms ButterKnife's click debouncer
 * before every tap, because taps here follow each other with no pause.
 */
package com.qx.wz.qxwz.biz.mine;

import static com.qx.wz.qxwz.Screens.awaitText;
import static com.qx.wz.qxwz.Screens.open;
import static com.qx.wz.qxwz.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.bean.Field;
import com.qx.wz.qxwz.biz.invite.InviteActivity;
import com.qx.wz.qxwz.biz.mine.createorder.CreateOrderActivity;
import com.qx.wz.qxwz.biz.mine.createorder.CreateOrderModel;
import com.qx.wz.qxwz.biz.mine.feedback.FeedBackActivity;
import com.qx.wz.qxwz.biz.mine.workorder.CreateOrderFragment;
import com.qx.wz.qxwz.biz.mine.workorder.WorkOrderListActivity;
import com.qx.wz.qxwz.biz.mine.workorderdetail.WorkOrderDetailsActivity;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.JsonUtil;
import com.qx.wz.qxwz.biz.mine.view.EditCountView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Feedback, work orders, online service, invitations. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /** Taps the control that shows {@code text} (the word itself or its clickable row), as a person does. */
    static void tap(android.view.View root, String text) {
        // Re-arming the debouncer flag before each tap lets back-to-back taps through without the
        // pause that MineJobsTest waits instead.
        com.qx.wz.qxwz.biz.login.TestClicks.enable();
        Screens.tap(root, text);
    }

    @Test
    public void workOrderListShowsTheMembersWorkOrders() throws Exception {
        TestLogin.member();
        // a member's order about the product findcm (sent as the create form sends it)
        String fields = JsonUtil.toJson(Arrays.asList(new Field("服务类型", "serviceType", "findcm"),
                new Field("问题描述", "content", "固定解丢失")));
        // The reply or the error lands in created; the test waits only for an answer, not for
        // success.
        AtomicReference<Object> created = new AtomicReference<>();
        // getTokenHashMap supplies a request map carrying the member's token, to which the fields
        // JSON is added as the create form sends it.
        ModelManager.getModelInstance(CreateOrderModel.class).createOrder(QXHashMap.getTokenHashMap()
                .add("fields", fields)).subscribe(created::set, created::set);
        assertTrue(Screens.until(() -> created.get() != null, 10_000));
        try (ActivityController<WorkOrderListActivity> c = open(WorkOrderListActivity.class, null)) {
            // The order number showing means the list has bound the server's reply.
            awaitText(c.get(), "WO20261115103000001");
            assertTrue(texts(c.get()).contains("厘米级定位问题")); // the row names the product
        }
    }

    @Test
    public void feedbackIsSubmittedAfterConfirmation() throws Exception {
        TestLogin.member();
        try (ActivityController<FeedBackActivity> c = open(FeedBackActivity.class, null)) {
            Activity a = c.get();
            // The feedback type picker opens as a dialog sheet; tapping a choice should write it
            // back into tv_feedback_type, checked right after.
            tap(a.getWindow().getDecorView(), "反馈类型");
            Screens.run(500);
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(sheet);
            tap(sheet.getWindow().getDecorView(), "问题反馈");
            assertEquals("问题反馈", ((android.widget.TextView) a.findViewById(R.id.tv_feedback_type)).getText().toString());
            ((EditText) a.findViewById(R.id.et_feedback_title)).setText("定位漂移");
            ((EditCountView) a.findViewById(R.id.et_feedback_content)).setContentText("固定解偶尔丢失，请帮忙看看");
            // Submit asks for confirmation first; the positive button sends the feedback, and the
            // page finishing marks success.
            tap(a.getWindow().getDecorView(), "提交");
            Screens.run(300);
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(confirm);
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(Screens.until(a::isFinishing, 10_000));
        }
    }

    @Test
    public void createWorkOrderDialogOpensTheForm() throws Exception {
        TestLogin.member();
        // A bare AppCompatActivity hosts the dialog fragment, so no app screen is needed to reach
        // it.
        try (ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            new CreateOrderFragment().show(host.get().getSupportFragmentManager(), "create");
            Screens.run(500);
            android.app.Dialog d = Screens.showingDialog(host.get());
            assertNotNull(d);
            android.view.View name = Screens.findByText(d.getWindow().getDecorView(), "厘米级定位");
            // Checks that the product name is laid out to the right of the icon in its row, so the
            // two do not overlap.
            assertTrue(name.getLeft() >= ((android.view.View) name.getParent()).findViewById(R.id.order_icon).getRight());
            tap(d.getWindow().getDecorView(), "厘米级定位");
            tap(d.getWindow().getDecorView(), "下一步");
            // Choosing the product and pressing Next should start CreateOrderActivity within 3
            // seconds of simulated time.
            Intent form = Screens.awaitStartedActivity(3_000);
            assertNotNull(form);
            assertEquals(CreateOrderActivity.class.getName(), form.getComponent().getClassName());
            try (ActivityController<CreateOrderActivity> c = open(CreateOrderActivity.class, form)) {
                // the chosen product's service type, the member's contact details from the server
                awaitText(c.get(), "厘米级定位问题");
                awaitText(c.get(), "13800138000");
            }
        }
    }

    @Test
    public void newWorkOrderIsInProgress() throws Exception {
        TestLogin.member();
        Intent form;
        try (ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            new CreateOrderFragment().show(host.get().getSupportFragmentManager(), "create");
            Screens.run(500);
            // Next is clicked with no product tapped, so the form opens with the dialog's
            // preselected product, which the detail page below shows as meter-level positioning.
            Screens.showingDialog(host.get()).findViewById(R.id.create_next_tv).performClick();
            form = Screens.next(CreateOrderActivity.class);
        }
        try (ActivityController<CreateOrderActivity> c = open(CreateOrderActivity.class, form)) {
            awaitText(c.get(), "13800138000");
            tap(c.get().getWindow().getDecorView(), "提交");   // an empty title: the toast names its field
            Screens.run(300);
            // The toast names the first empty field, the question title.
            assertEquals("问题标题 内容为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // Each listed custom view wraps a content_edit; all get the same text so no required
            // field stays empty.
            for (int id : new int[]{R.id.service_question, R.id.time_cv, R.id.area_cv, R.id.device_number_cv, R.id.device_type_cv, R.id.question_desc_cv}) {
                ((EditText) c.get().findViewById(id).findViewById(R.id.content_edit)).setText("固定解频繁丢失");
            }
            tap(c.get().getWindow().getDecorView(), "提交");
            // The form closes itself once the server accepts the order.
            assertTrue(Screens.until(c.get()::isFinishing, 10_000));
        }
        Intent detail;
        try (ActivityController<WorkOrderListActivity> c = open(WorkOrderListActivity.class, null)) {
            awaitText(c.get(), "WO20261115103000001");
            Screens.tapRow(c.get(), "工单编号：");   // the newest order comes first
            detail = Screens.next(WorkOrderDetailsActivity.class);
        }
        try (ActivityController<WorkOrderDetailsActivity> c = open(WorkOrderDetailsActivity.class, detail)) {
            // 处理中 is the in-progress state expected of a just-created order.
            awaitText(c.get(), "处理中");
            assertTrue(texts(c.get()).contains("工单详情（米级定位问题）"));
            // the words picked on the form (findm), and the contact's name among the contact fields
            assertTrue(Screens.visibleTexts(c.get().findViewById(R.id.work_order_detail_fileds_layout)).contains("米级定位问题"));
            assertTrue(Screens.visibleTexts(c.get().findViewById(R.id.work_order_detail_contact_layout)).contains("张三"));
        }
    }

    @Test
    public void workOrderDetailShowsTheMemos() throws Exception {
        TestLogin.member();
        // The detail page is opened straight from the workordernum extra, without going through
        // the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailsActivity.class)
                .putExtra("workordernum", "WO20261115103000001");
        try (ActivityController<WorkOrderDetailsActivity> c = open(WorkOrderDetailsActivity.class, intent)) {
            awaitText(c.get(), "请检查天线安装位置是否有遮挡");
            assertTrue(texts(c.get()).contains("工单编号：WO20261115103000001"));
            assertTrue(texts(c.get()).contains("工单详情（厘米级定位问题）")); // the order's product
            // the member confirms the answered order: the button then shows it confirmed
            tap(c.get().getWindow().getDecorView(), "确认完成");
            // The button text changes to 已确认 once the confirm request answers.
            awaitText(c.get(), "已确认");
        }
    }

    @Test
    public void onlineServiceOpensTheChatWithTheMembersConfig() throws Exception {
        TestLogin.member();
        try (ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup()) {
            // goIm is called on a bare host; success is judged by a toast appearing and no
            // AlertDialog being shown.
            RNJumpUtil.goIm(host.get());
            // the chat SDK (a stand-in here) is reached with the member's config: no error dialog
            assertTrue(Screens.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null, 5_000));
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void invitationShowsRuleAndInvitedFriends() throws Exception {
        // The partner account is the one with invited friends on the stub server.
        TestLogin.as("13900139000", "Partner123");
        try (ActivityController<InviteActivity> c = open(InviteActivity.class, null)) {
            awaitText(c.get(), "注册时间：2026-06-18 16:20:00");
            // Invited friends' phone numbers are shown masked.
            assertTrue(texts(c.get()).contains("手机号：137****7000"));
            // Queued work is run before the share tap so the page has settled.
            Screens.drain();
            tap(c.get().getWindow().getDecorView(), "分享邀请链接");
            Intent share = Screens.awaitStartedActivity(5_000);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction()); // the system share sheet
            // The chooser wraps the actual share Intent under EXTRA_INTENT, and its EXTRA_TEXT
            // holds the invitation text.
            String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("https://m.app.example/register?referral=QX010002")); // the member's own link
        }
    }
}
