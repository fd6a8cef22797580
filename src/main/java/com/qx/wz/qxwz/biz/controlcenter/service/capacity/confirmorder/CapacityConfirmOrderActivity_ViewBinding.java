/*
 * Binds CapacityConfirmOrderActivity's fields and its close and retry handlers through
 * ButterKnife's helpers, and undoes the binding in unbind. The one-argument constructor binds
 * against the window's decor view. The two-argument constructor does the work and keeps each
 * clickable view so unbind can strip its listener. Both retry buttons route to the same clickError
 * method.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CapacityConfirmOrderActivity_ViewBinding implements Unbinder {
    private CapacityConfirmOrderActivity target;

    /**
     * This and the next two views are held only so unbind can clear their click listeners.
     */
    private View view2131756134;

    private View view2131755171;

    private View view2131755173;

    @UiThread
    public CapacityConfirmOrderActivity_ViewBinding(CapacityConfirmOrderActivity target) {
        // The activity's whole window is used as the search root, so any id in its layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapacityConfirmOrderActivity_ViewBinding(final CapacityConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; these plain View fields need
        // no cast.
        target.mErrorNet = Utils.findRequiredView(source, R.id.error_netowrk, "field 'mErrorNet'");
        target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        view2131756134 = view;
        // The tapped view is passed on because close takes a View parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
        // btn_login_network and btn_login_system each get their own listener, but both call
        // clickError.
        view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
        view2131755171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickError();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
        view2131755173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickError();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CapacityConfirmOrderActivity target = this.target;
        // Calling unbind twice throws instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mErrorNet = null;
        target.mErrorSystem = null;
        target.mView = null;
        target.mTvLeft = null;
        target.mTvTitle = null;

        view2131756134.setOnClickListener(null);
        view2131756134 = null;
        view2131755171.setOnClickListener(null);
        view2131755171 = null;
        view2131755173.setOnClickListener(null);
        view2131755173 = null;
    }
}
