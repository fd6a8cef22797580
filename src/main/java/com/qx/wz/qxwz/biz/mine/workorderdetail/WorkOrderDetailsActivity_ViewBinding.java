/*
 * Fills the fields of a WorkOrderDetailsActivity from its layout and links three clickable views
 * to its methods: the title-bar left text calls back, and both error-retry buttons call
 * clickError. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set. Clicks are debounced. unbind nulls the fields and removes every
 * listener it added, and it throws if called a second time.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
    private WorkOrderDetailsActivity target;

    private View backView;
    private View loginNetworkView;
    private View loginSystemView;

    @UiThread
    public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
        // The decor view is the root of the window, so ids anywhere in the activity's layout are
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // These three are bound as plain View with no type check; their lookups fail only when the
        // id is absent.
        target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
        target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'back'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        // Kept so unbind can remove the listener after target.mTvLeft has been nulled.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.titlebar1 = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebar1'", RelativeLayout.class);
        // The retry buttons have no fields on the activity; the view is kept only in
        // loginNetworkView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
        loginNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickError();
            }
        });
        // The second retry button reuses the same variable and calls the same method as the first.
        view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
        loginSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickError();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same pattern as in the detail-view binding: copy, check, clear, then null the fields, so
        // a repeated unbind throws instead of running again.
        WorkOrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mErrorNet = null;
        target.mErrorSystem = null;
        target.mView = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.tvRight = null;
        target.titlebar1 = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        loginNetworkView.setOnClickListener(null);
        loginNetworkView = null;
        loginSystemView.setOnClickListener(null);
        loginSystemView = null;
    }
}
