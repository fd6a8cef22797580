/*
 * Connects a PayView to the views of its inflated layout. The constructor looks up each required
 * view id and stores it in the matching PayView field. For seven clickable views it also installs
 * a debouncing click listener that calls a PayView method. Those seven views are kept in this
 * object's own fields so that unbind can later detach their listeners. The constructor must run
 * first and unbind at most once; after unbind every bound PayView view field is null.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.qx.wz.qxwz.R;

public class PayView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected and rejected.
   */
  private PayView target;

  /**
   * Clickable views are held only so unbind can clear their listeners; each anonymous listener
   * captures target, so leaving them set keeps the PayView reachable from its views.
   */
  private View payinfoBackView;
  private View payinfoPayView;
  private View payWayRvView;
  private View paySuccessActivityView;
  private View exampleTvView;
  private View paySuccessLeftView;
  private View paySuccessRightView;

  /**
   * Runs on the UI thread. Each required lookup fails with an exception naming the field or method
   * if the id is absent from source, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public PayView_ViewBinding(final PayView target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failed lookup points
    // at everything tied to this id.
    view = Utils.findRequiredView(source, R.id.payinfo_back, "field 'mPayInfoBack' and method 'back'");
    target.mPayInfoBack = view;
    payinfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // castView checks that the view really is a TextView and fails with the field description
    // otherwise; the listener is still attached to the untyped view.
    view = Utils.findRequiredView(source, R.id.payinfo_pay, "field 'mPayInfoPay' and method 'payClick'");
    target.mPayInfoPay = Utils.castView(view, R.id.payinfo_pay, "field 'mPayInfoPay'", TextView.class);
    payinfoPayView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap does not call payClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
    // Display-only views are found and typed but get no listener, so unbind only has to null them.
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, R.id.payinfo_price, "field 'mPayPriceTv'", TextView.class);
    target.mPayWayNameTv = Utils.findRequiredViewAsType(source, R.id.payinfo_way, "field 'mPayWayNameTv'", TextView.class);
    target.mPayWayArrowright = Utils.findRequiredViewAsType(source, R.id.pay_way_arrow_right, "field 'mPayWayArrowright'", ImageView.class);
    // mPayWayRv is stored as a plain View, so no cast check is made for it.
    view = Utils.findRequiredView(source, R.id.pay_way_rv, "field 'mPayWayRv' and method 'showAllPayWay'");
    target.mPayWayRv = view;
    payWayRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllPayWay();
      }
    });
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.payinfo_product, "field 'mProductNameTv'", TextView.class);
    target.mBankInfoRv = Utils.findRequiredViewAsType(source, R.id.bank_info_rv, "field 'mBankInfoRv'", RecyclerView.class);
    target.mBankPayView = Utils.findRequiredView(source, R.id.bank_pay_info_layout, "field 'mBankPayView'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'mTitleView'", TextView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.payinfo_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mPaySuccessIcon = Utils.findRequiredViewAsType(source, R.id.pay_success_icon, "field 'mPaySuccessIcon'", ImageView.class);
    target.mPaySuccessDesc = Utils.findRequiredViewAsType(source, R.id.pay_success_desc, "field 'mPaySuccessDesc'", TextView.class);
    target.mPayFailsDesc = Utils.findRequiredViewAsType(source, R.id.pay_fail_desc, "field 'mPayFailsDesc'", TextView.class);
    target.mPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_title, "field 'mPaySuccessTitle'", TextView.class);
    target.mPayFailTitle = Utils.findRequiredViewAsType(source, R.id.pay_fail_title, "field 'mPayFailTitle'", TextView.class);
    target.mHuaBeiGrid = Utils.findRequiredViewAsType(source, R.id.huabei_info_gv, "field 'mHuaBeiGrid'", GridView.class);
    target.mPayPromptTv = Utils.findRequiredViewAsType(source, R.id.payinfo_warning, "field 'mPayPromptTv'", TextView.class);
    target.mProductTitleTv = Utils.findRequiredViewAsType(source, R.id.payinfo_product_title, "field 'mProductTitleTv'", TextView.class);
    // The banner image is both a typed field and a click target that calls showBannerJump.
    view = Utils.findRequiredView(source, R.id.pay_success_activity, "field 'mCashierActivityView' and method 'showBannerJump'");
    target.mCashierActivityView = Utils.castView(view, R.id.pay_success_activity, "field 'mCashierActivityView'", ImageView.class);
    paySuccessActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBannerJump();
      }
    });
    view = Utils.findRequiredView(source, R.id.example_tv, "field 'mExampleTv' and method 'showExample'");
    target.mExampleTv = Utils.castView(view, R.id.example_tv, "field 'mExampleTv'", TextView.class);
    exampleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExample();
      }
    });
    target.mBalanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'mBalanceLayout'", LinearLayout.class);
    target.mAccountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'mAccountBalance'", TextView.class);
    target.mHuaBeiLayout = Utils.findRequiredViewAsType(source, R.id.huabei_layout, "field 'mHuaBeiLayout'", RelativeLayout.class);
    target.mSuccessActionLayout = Utils.findRequiredViewAsType(source, R.id.success_action_layout, "field 'mSuccessActionLayout'", LinearLayout.class);
    // The left success action is typed as a TextView and also receives clicks; the right one below
    // is handled differently.
    view = Utils.findRequiredView(source, R.id.pay_success_left, "field 'mSuccessActionLeft' and method 'clickLeft'");
    target.mSuccessActionLeft = Utils.castView(view, R.id.pay_success_left, "field 'mSuccessActionLeft'", TextView.class);
    paySuccessLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    target.mBalanceLimitTv = Utils.findRequiredViewAsType(source, R.id.balance_limit_tv, "field 'mBalanceLimitTv'", TextView.class);
    target.mBankRemittanceOperationLayout = Utils.findRequiredViewAsType(source, R.id.bank_remittance_operation_layout, "field 'mBankRemittanceOperationLayout'", LinearLayout.class);
    // pay_success_right has a click handler but no PayView field, so it is referenced only through
    // paySuccessRightView.
    view = Utils.findRequiredView(source, R.id.pay_success_right, "method 'clickRight'");
    paySuccessRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  /**
   * Subclasses overriding this must call super so that the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayView target = this.target;
    // A second call fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the PayView outlive its layout without holding the views.
    target.mPayInfoBack = null;
    target.mPayInfoPay = null;
    target.mPayPriceTv = null;
    target.mPayWayNameTv = null;
    target.mPayWayArrowright = null;
    target.mPayWayRv = null;
    target.mProductNameTv = null;
    target.mBankInfoRv = null;
    target.mBankPayView = null;
    target.mTitleView = null;
    target.mViewFlipper = null;
    target.mPaySuccessIcon = null;
    target.mPaySuccessDesc = null;
    target.mPayFailsDesc = null;
    target.mPaySuccessTitle = null;
    target.mPayFailTitle = null;
    target.mHuaBeiGrid = null;
    target.mPayPromptTv = null;
    target.mProductTitleTv = null;
    target.mCashierActivityView = null;
    target.mExampleTv = null;
    target.mBalanceLayout = null;
    target.mAccountBalance = null;
    target.mHuaBeiLayout = null;
    target.mSuccessActionLayout = null;
    target.mSuccessActionLeft = null;
    target.mBalanceLimitTv = null;
    target.mBankRemittanceOperationLayout = null;
    // Removing the listeners drops their captured reference to target, in case the views outlive
    // this binding.
    payinfoBackView.setOnClickListener(null);
    payinfoBackView = null;
    payinfoPayView.setOnClickListener(null);
    payinfoPayView = null;
    payWayRvView.setOnClickListener(null);
    payWayRvView = null;
    paySuccessActivityView.setOnClickListener(null);
    paySuccessActivityView = null;
    exampleTvView.setOnClickListener(null);
    exampleTvView = null;
    paySuccessLeftView.setOnClickListener(null);
    paySuccessLeftView = null;
    paySuccessRightView.setOnClickListener(null);
    paySuccessRightView = null;
  }
}
