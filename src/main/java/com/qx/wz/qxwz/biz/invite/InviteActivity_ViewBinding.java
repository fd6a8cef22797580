/*
 * Binds InviteActivity's view fields and click handlers. The constructor finds each id under the
 * source view, stores the views on the target and attaches debounced click listeners. unbind
 * clears those fields and listeners. The four clickable views are kept in fields so that unbind
 * can remove their listeners.
 */
package com.qx.wz.qxwz.biz.invite;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View tvLeftView;
    private View loginNetworkView;
    private View loginSystemView;
    private View inviteButtonView;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // With no source given, lookups run against the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing. The quoted text names the field or method
        // in that error.
        target.mErrorNet = Utils.findRequiredView(source, R.id.error_network, "field 'mErrorNet'");
        target.mErrorSystem = Utils.findRequiredView(source, R.id.error_system, "field 'mErrorSystem'");
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        // tv_left is both the mTvLeft field and the close trigger, so one lookup feeds both.
        // castView checks that it is a TextView.
        View left = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'close'");
        target.mTvLeft = Utils.castView(left, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        tvLeftView = left;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // pending, which guards against double taps.
        left.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.titlebar1 = Utils.findRequiredViewAsType(source, R.id.titlebar1, "field 'titlebar1'", RelativeLayout.class);

        // Both retry buttons route to the same clickError method.
        loginNetworkView = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
        loginNetworkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickError();
            }
        });

        loginSystemView = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
        loginSystemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickError();
            }
        });

        inviteButtonView = Utils.findRequiredView(source, R.id.invit_bt, "method 'getShareInfo'");
        inviteButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getShareInfo();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind fails fast instead of running against fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is cleared first, so any later unbind hits the check above.
        this.target = null;

        target.mErrorNet = null;
        target.mErrorSystem = null;
        target.mView = null;
        target.mTvLeft = null;
        target.mTvTitle = null;
        target.tvRight = null;
        target.titlebar1 = null;

        // Each listener is removed before the view reference is dropped, so the views stop holding
        // anonymous listeners that reference the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        loginNetworkView.setOnClickListener(null);
        loginNetworkView = null;
        loginSystemView.setOnClickListener(null);
        loginSystemView = null;
        inviteButtonView.setOnClickListener(null);
        inviteButtonView = null;

    }
}
