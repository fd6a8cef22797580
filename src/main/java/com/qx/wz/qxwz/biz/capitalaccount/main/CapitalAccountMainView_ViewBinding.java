/*
 * Binds thirteen fields of CapitalAccountMainView to views found under a given source view. It
 * attaches click handlers to five of them: the right title text, the recharge button, the
 * recharge-record row, the contact text and the frozen-balance row. Each clickable view is also
 * kept in its own field so that unbind() can detach its listener, because every listener holds the
 * target. unbind() clears all bound fields and listeners, and it can run only once.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.capitalaccount.view.FrozenView;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalItemView;
import com.qx.wz.qxwz.biz.mine.view.MineTextTabView;
import com.qx.wz.view.TranslucentScrollView;

public final class CapitalAccountMainView_ViewBinding implements Unbinder {
  private CapitalAccountMainView target;

  private View tvRightClickView;

  private View goRechargeClickView;

  private View rechargeRecordClickView;

  private View contactServiceClickView;

  private View freezeBalanceClickView;

  /**
   * Takes an explicit source because the target is a plain view helper, not an activity. Every id
   * is looked up under source, and a missing id makes the lookup throw with the quoted field text
   * in its message.
   */
  @UiThread
  public CapitalAccountMainView_ViewBinding(CapitalAccountMainView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'goRechargeDetail'");
    // castView checks the found view's type, so a layout change that swaps tv_right for another
    // class fails here rather than at first use.
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener filters rapid repeated taps before goRechargeDetail is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRechargeDetail(p0);
      }
    });
    target.mTtvMyAccount = Utils.findRequiredViewAsType(source, R.id.mttv_my_account, "field 'mTtvMyAccount'", MineTextTabView.class);
    // The recharge button is looked up once, and that single view serves both as the field and as
    // the source of goRecharge clicks.
    view = Utils.findRequiredView(source, R.id.bt_gorecharge, "field 'mBtGoRecharge' and method 'goRecharge'");
    target.mBtGoRecharge = Utils.castView(view, R.id.bt_gorecharge, "field 'mBtGoRecharge'", Button.class);
    goRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecharge(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_record, "field 'mLlRechargeRecord' and method 'goRechargeRecord'");
    target.mLlRechargeRecord = Utils.castView(view, R.id.ll_recharge_record, "field 'mLlRechargeRecord'", LinearLayout.class);
    rechargeRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRechargeRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'mTvContactService' and method 'goContactService'");
    target.mTvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'mTvContactService'", TextView.class);
    contactServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContactService(p0);
      }
    });
    target.mHivAccountAmount = Utils.findRequiredViewAsType(source, R.id.mhiv_account_amount, "field 'mHivAccountAmount'", HorizontalItemView.class);
    // Of the HorizontalItemView rows, only the frozen-balance row gets a click handler.
    view = Utils.findRequiredView(source, R.id.mhiv_freeze_balance, "field 'mHivFreezeBalance' and method 'goFreezeDetail'");
    target.mHivFreezeBalance = Utils.castView(view, R.id.mhiv_freeze_balance, "field 'mHivFreezeBalance'", HorizontalItemView.class);
    freezeBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFreezeDetail(p0);
      }
    });
    // These rows, the scroll view and the frozen panel are display only, filled or toggled by
    // getCapitalAccountBalanceSuccee.
    target.mHivRiskFreezeBalance = Utils.findRequiredViewAsType(source, R.id.mhiv_risk_freeze_balance, "field 'mHivRiskFreezeBalance'", HorizontalItemView.class);
    target.mHivCapitalAccount = Utils.findRequiredViewAsType(source, R.id.mhiv_capitalaccount, "field 'mHivCapitalAccount'", HorizontalItemView.class);
    target.mHivCreditCanUse = Utils.findRequiredViewAsType(source, R.id.mhiv_credit_can_use, "field 'mHivCreditCanUse'", HorizontalItemView.class);
    target.mHivCreditHasUsed = Utils.findRequiredViewAsType(source, R.id.mhiv_credit_has_used, "field 'mHivCreditHasUsed'", HorizontalItemView.class);
    target.mTranslucentScrollView = Utils.findRequiredViewAsType(source, R.id.msv, "field 'mTranslucentScrollView'", TranslucentScrollView.class);
    target.mFrozenView = Utils.findRequiredViewAsType(source, R.id.fv_frozenview, "field 'mFrozenView'", FrozenView.class);
  }

  @Override
  public void unbind() {
    CapitalAccountMainView target = this.target;
    // A second call throws, so whoever owns this binding must call unbind() exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the helper drops its references to the layout's views.
    target.mTvRight = null;
    target.mTtvMyAccount = null;
    target.mBtGoRecharge = null;
    target.mLlRechargeRecord = null;
    target.mTvContactService = null;
    target.mHivAccountAmount = null;
    target.mHivFreezeBalance = null;
    target.mHivRiskFreezeBalance = null;
    target.mHivCapitalAccount = null;
    target.mHivCreditCanUse = null;
    target.mHivCreditHasUsed = null;
    target.mTranslucentScrollView = null;
    target.mFrozenView = null;

    // Listeners are removed before the stored views are released, since the views may outlive this
    // binding and each listener would otherwise keep the target reachable.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    goRechargeClickView.setOnClickListener(null);
    goRechargeClickView = null;
    rechargeRecordClickView.setOnClickListener(null);
    rechargeRecordClickView = null;
    contactServiceClickView.setOnClickListener(null);
    contactServiceClickView = null;
    freezeBalanceClickView.setOnClickListener(null);
    freezeBalanceClickView = null;
  }
}
