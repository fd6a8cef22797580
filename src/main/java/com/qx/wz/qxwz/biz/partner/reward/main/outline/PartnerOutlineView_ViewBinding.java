/*
 * Binds the outline view's widgets by id and installs debounced click listeners. The activity row
 * calls actClick, and the two retry buttons call clickError. The three clickable views are kept so
 * that unbind can remove their listeners as well as clear every field. Binding happens once in the
 * constructor, and unbind may run only once.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerAlipayView;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerPopularizeView;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerRewardView;
import com.qx.wz.res.view.ResTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PartnerOutlineView_ViewBinding implements Unbinder {
    private PartnerOutlineView target;

    /**
     * view holds the activity row, view2 the network retry button and view3 the system retry
     * button; each is kept only so unbind can detach its listener.
     */
    private View view;
    private View view2;
    private View view3;

    @UiThread
    public PartnerOutlineView_ViewBinding(final PartnerOutlineView target, View source) {
        this.target = target;

        View found;
        // Each findRequiredViewAsType fails if the id is missing or the view has another type, so
        // every field is non-null after construction.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pt_swipe_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mErrorNetwork = Utils.findRequiredViewAsType(source, R.id.error_network, "field 'mErrorNetwork'", ViewGroup.class);
        target.mErrorSystem = Utils.findRequiredViewAsType(source, R.id.error_system, "field 'mErrorSystem'", ViewGroup.class);
        target.mRewardView = Utils.findRequiredViewAsType(source, R.id.partner_reward_view, "field 'mRewardView'", PartnerRewardView.class);
        target.mAlipayView = Utils.findRequiredViewAsType(source, R.id.partner_alipay_view, "field 'mAlipayView'", PartnerAlipayView.class);
        target.mPartnerPopularizeView = Utils.findRequiredViewAsType(source, R.id.partner_popularize_view, "field 'mPartnerPopularizeView'", PartnerPopularizeView.class);
        target.mRewardDesc = Utils.findRequiredViewAsType(source, R.id.partner_reward_desc, "field 'mRewardDesc'", TextView.class);
        // The activity row is both a field and a click target, so it is found once, cast for the
        // field, and then given the actClick listener.
        found = Utils.findRequiredView(source, R.id.partner_reward_act_layout, "field 'mRewardActLayout' and method 'actClick'");
        target.mRewardActLayout = Utils.castView(found, R.id.partner_reward_act_layout, "field 'mRewardActLayout'", ViewGroup.class);
        view = found;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs actClick
        // once.
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actClick();
            }
        });
        target.mRewardActText = Utils.findRequiredViewAsType(source, R.id.partner_reward_act_text, "field 'mRewardActText'", TextView.class);
        target.mRewardActJump = Utils.findRequiredViewAsType(source, R.id.partner_reward_act_jump, "field 'mRewardActJump'", TextView.class);
        target.mPartnerWxGroup = Utils.findRequiredViewAsType(source, R.id.partner_wx_communication_group, "field 'mPartnerWxGroup'", ResTextView.class);
        // The retry buttons have no field in the view, so only the view itself is kept, for
        // removing its listener.
        found = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
        view2 = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickError();
            }
        });
        // Uses the same clickError as the network button, so the retry is the same whichever panel
        // was shown.
        found = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
        view3 = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickError();
            }
        });
    }

    @Override
    public void unbind() {
        PartnerOutlineView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mErrorNetwork = null;
        target.mErrorSystem = null;
        target.mRewardView = null;
        target.mAlipayView = null;
        target.mPartnerPopularizeView = null;
        target.mRewardDesc = null;
        target.mRewardActLayout = null;
        target.mRewardActText = null;
        target.mRewardActJump = null;
        target.mPartnerWxGroup = null;

        // Removing the listeners drops the anonymous listeners that hold target, and nulling the
        // views releases them.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
