/*
 * Copies views found under a source view into the fields of a WorkOrderDetailView, and routes
 * clicks on the spread header and the commit button to its onHeadClick and commitClick methods.
 * The constructor does all the lookups and listener wiring in one pass, and unbind reverses it.
 * Each required lookup fails with an exception naming the field if the id is absent from the
 * source layout, so the layout and these ids must stay in step. Call unbind once only: a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.mine.workorderdetail.view.WorkOrderSpreadLayout;
import com.qx.wz.view.NestGridView;

public class WorkOrderDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the marker that unbind has already
     * run.
     */
    private WorkOrderDetailView target;
    /**
     * Holds the raw header view, not the typed field, so unbind can still reach it to remove the
     * listener after the target's fields are nulled.
     */
    private View spreadHeadView;
    private View commitView;

    @UiThread
    public WorkOrderDetailView_ViewBinding(final WorkOrderDetailView target, View source) {
        this.target = target;

        // One variable is reused for both clickable views; each is saved into its own field before
        // it is overwritten.
        View view;
        target.detailNo = Utils.findRequiredViewAsType(source, R.id.work_order_detail_no, "field 'detailNo'", TextView.class);
        target.detailTime = Utils.findRequiredViewAsType(source, R.id.work_order_detail_time, "field 'detailTime'", TextView.class);
        target.detailStatus = Utils.findRequiredViewAsType(source, R.id.work_order_detail_status, "field 'detailStatus'", TextView.class);
        target.detailMemosContainer = Utils.findRequiredViewAsType(source, R.id.work_order_detail_memos_container, "field 'detailMemosContainer'", LinearLayout.class);
        // The lookup and the cast are separate steps because the untyped view is also needed for
        // the listener; castView throws if the view is not a WorkOrderSpreadLayout.
        view = Utils.findRequiredView(source, R.id.work_order_detail_spread_head, "field 'detailSpreadHead' and method 'onHeadClick'");
        target.detailSpreadHead = Utils.castView(view, R.id.work_order_detail_spread_head, "field 'detailSpreadHead'", WorkOrderSpreadLayout.class);
        spreadHeadView = view;
        // DebouncingOnClickListener ignores a click arriving right after a previous one, so a
        // quick double tap calls onHeadClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadClick();
            }
        });
        target.detailSpreadLayout = Utils.findRequiredViewAsType(source, R.id.work_order_detail_spread_layout, "field 'detailSpreadLayout'", LinearLayout.class);
        target.detailFiledsLayout = Utils.findRequiredViewAsType(source, R.id.work_order_detail_fileds_layout, "field 'detailFiledsLayout'", LinearLayout.class);
        target.detailContactLayout = Utils.findRequiredViewAsType(source, R.id.work_order_detail_contact_layout, "field 'detailContactLayout'", LinearLayout.class);
        target.detailAttachmentFileContainer = Utils.findRequiredViewAsType(source, R.id.work_order_detail_attachment_file_container, "field 'detailAttachmentFileContainer'", LinearLayout.class);
        target.detailImgsView = Utils.findRequiredViewAsType(source, R.id.work_order_detail_imgs_view, "field 'detailImgsView'", NestGridView.class);
        target.detailAttachmentDesc = Utils.findRequiredViewAsType(source, R.id.work_order_detail_attachment_desc, "field 'detailAttachmentDesc'", TextView.class);
        target.detailAttachmentLayout = Utils.findRequiredViewAsType(source, R.id.work_order_detail_attachment_layout, "field 'detailAttachmentLayout'", LinearLayout.class);
        // Same two-step pattern as the header: the cast checks for a TextView, and the raw view is
        // kept for detaching the listener.
        view = Utils.findRequiredView(source, R.id.work_order_detail_commit, "field 'detailCommit' and method 'commitClick'");
        target.detailCommit = Utils.castView(view, R.id.work_order_detail_commit, "field 'detailCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitClick();
            }
        });
        // Missing or wrongly typed ids throw right here, while the view is being set up, rather
        // than later when the field is used.
        target.detailSwipe = Utils.findRequiredViewAsType(source, R.id.work_order_detail_swipe, "field 'detailSwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the fields reachable after this.target is cleared on the next line.
        WorkOrderDetailView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call fails the null check above.
        this.target = null;

        target.detailNo = null;
        target.detailTime = null;
        target.detailStatus = null;
        target.detailMemosContainer = null;
        target.detailSpreadHead = null;
        target.detailSpreadLayout = null;
        target.detailFiledsLayout = null;
        target.detailContactLayout = null;
        target.detailAttachmentFileContainer = null;
        target.detailImgsView = null;
        target.detailAttachmentDesc = null;
        target.detailAttachmentLayout = null;
        target.detailCommit = null;
        target.detailSwipe = null;

        // The listeners capture the final target, so removing them keeps the views from holding
        // the detail view after unbind.
        spreadHeadView.setOnClickListener(null);
        spreadHeadView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
