/*
 * Connects a DistributorsOutlineView to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it. It also installs debounced click listeners: the
 * activity layout calls actClick, and the network and system retry buttons call clickError. unbind
 * reverses this by nulling every bound field and removing those three listeners, and it can run
 * only once per instance.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsPopularizeView;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsRewardView;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerAlipayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DistributorsOutlineView_ViewBinding implements Unbinder {
  private DistributorsOutlineView target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View rewardActLayoutView;

  private View btnLoginNetworkView;

  private View btnLoginSystemView;

  @UiThread
  public DistributorsOutlineView_ViewBinding(final DistributorsOutlineView target, View source) {
    this.target = target;

    // Reused for the views that also get a click handler, since each of them needs both a lookup
    // and a listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pt_swipe_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mErrorNetwork = Utils.findRequiredViewAsType(source, R.id.error_network, "field 'mErrorNetwork'", ViewGroup.class);
    target.mErrorSystem = Utils.findRequiredViewAsType(source, R.id.error_system, "field 'mErrorSystem'", ViewGroup.class);
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.distributors_reward_view, "field 'mRewardView'", DistributorsRewardView.class);
    target.mAlipayView = Utils.findRequiredViewAsType(source, R.id.partner_alipay_view, "field 'mAlipayView'", PartnerAlipayView.class);
    target.mPopularizeView = Utils.findRequiredViewAsType(source, R.id.distributors_popularize_view, "field 'mPopularizeView'", DistributorsPopularizeView.class);
    target.mRewardDesc = Utils.findRequiredViewAsType(source, R.id.partner_reward_desc, "field 'mRewardDesc'", TextView.class);
    // The activity layout is both a field and a click source. It is looked up once and then cast,
    // and the lookup's error description names both uses.
    view = Utils.findRequiredView(source, R.id.partner_reward_act_layout, "field 'mRewardActLayout' and method 'actClick'");
    target.mRewardActLayout = Utils.castView(view, R.id.partner_reward_act_layout, "field 'mRewardActLayout'", ViewGroup.class);
    rewardActLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so a
    // quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actClick();
      }
    });
    target.mRewardActText = Utils.findRequiredViewAsType(source, R.id.partner_reward_act_text, "field 'mRewardActText'", TextView.class);
    target.mRewardActJump = Utils.findRequiredViewAsType(source, R.id.partner_reward_act_jump, "field 'mRewardActJump'", TextView.class);
    // The retry buttons have no field. They are looked up only to receive listeners that call
    // clickError.
    view = Utils.findRequiredView(source, R.id.btn_login_network, "method 'clickError'");
    btnLoginNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_system, "method 'clickError'");
    btnLoginSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
  }

  @Override
  public void unbind() {
    DistributorsOutlineView target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mErrorNetwork = null;
    target.mErrorSystem = null;
    target.mRewardView = null;
    target.mAlipayView = null;
    target.mPopularizeView = null;
    target.mRewardDesc = null;
    target.mRewardActLayout = null;
    target.mRewardActText = null;
    target.mRewardActJump = null;

    // Listeners are removed through the stored views, not through the target's fields, which were
    // already nulled above.
    rewardActLayoutView.setOnClickListener(null);
    rewardActLayoutView = null;
    btnLoginNetworkView.setOnClickListener(null);
    btnLoginNetworkView = null;
    btnLoginSystemView.setOnClickListener(null);
    btnLoginSystemView = null;
  }
}
