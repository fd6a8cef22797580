/*
 * Looks up the child views of a source view hierarchy by resource id, stores them in the fields of
 * an OrderTryView, and wires six views to forward clicks to that object's handler methods. The
 * constructor does all of the binding at once, on the UI thread. unbind later clears every field
 * it set, detaches each listener and drops the target. The two calls must happen in that order,
 * and unbind may run only once per binding.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.view.TextDrawable;

public class OrderTryView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind sets it to null. Its null state is the only marker that
   * the bindings are already cleared.
   */
  private OrderTryView target;

  /**
   * This view and the five below are kept only so unbind can detach their click listeners. The
   * target fields hold the typed copies of the same views.
   */
  private View orderTryDescView;

  private View orderHasObtainRegistView;

  private View orderTryPersonalAndCompanyAuthLayoutView;

  private View orderTryPersonalauthLayoutView;

  private View orderTryCompanyauthLayoutView;

  /**
   * Unlike the other five clickable views, this layout is not stored on the target. This reference
   * is the only hold this class has on it for later listener removal.
   */
  private View orderTryDetailLayoutView;

  /**
   * Each required lookup throws if the id is absent from the source hierarchy or the view is not
   * of the requested class. The quoted description names the field or method in that error, so one
   * missing view fails the whole binding.
   */
  @UiThread
  public OrderTryView_ViewBinding(OrderTryView target, View source) {
    this.target = target;

    target.orderTrySwiperefresh = Utils.findRequiredViewAsType(source, R.id.order_try_swiperefresh, "field 'orderTrySwiperefresh'", SwipeRefreshLayout.class);
    target.orderTryNum = Utils.findRequiredViewAsType(source, R.id.order_try_num, "field 'orderTryNum'", TextView.class);
    target.orderTryProductName = Utils.findRequiredViewAsType(source, R.id.order_try_product_name, "field 'orderTryProductName'", TextView.class);
    target.orderTryProductInstruction = Utils.findRequiredViewAsType(source, R.id.order_try_product_instruction, "field 'orderTryProductInstruction'", TextView.class);
    // Clickable views are fetched untyped first, because the same instance is needed both for the
    // typed target field and for the listener. The cast happens separately with its own error
    // text.
    View view = Utils.findRequiredView(source, R.id.order_try_desc, "field 'orderTryDesc' and method 'onOrderTryDescClicked'");
    target.orderTryDesc = Utils.castView(view, R.id.order_try_desc, "field 'orderTryDesc'", TextView.class);
    orderTryDescView = view;
    // A debouncing listener collapses rapid repeated taps, so one burst of taps reaches the
    // handler only once rather than opening the same action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls the constructor parameter captured by the anonymous class, not this.target.
        // It therefore keeps working until unbind removes the listener itself.
        target.onOrderTryDescClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_has_obtain_regist, "field 'orderHasObtainRegist' and method 'onOrderHasObtainRegistClicked'");
    target.orderHasObtainRegist = Utils.castView(view, R.id.order_has_obtain_regist, "field 'orderHasObtainRegist'", TextView.class);
    orderHasObtainRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderHasObtainRegistClicked();
      }
    });
    target.orderTryNumTimeDesc = Utils.findRequiredViewAsType(source, R.id.order_try_num_time_desc, "field 'orderTryNumTimeDesc'", TextView.class);
    target.orderTryProductNameDetail = Utils.findRequiredViewAsType(source, R.id.order_try_product_name_detail, "field 'orderTryProductNameDetail'", TextView.class);
    target.orderTryProductInstructionDetail = Utils.findRequiredViewAsType(source, R.id.order_try_product_instruction_detail, "field 'orderTryProductInstructionDetail'", TextView.class);
    target.orderTryCoverrange = Utils.findRequiredViewAsType(source, R.id.order_try_coverrange, "field 'orderTryCoverrange'", TextView.class);
    target.orderTryBroadcastformat = Utils.findRequiredViewAsType(source, R.id.order_try_broadcastformat, "field 'orderTryBroadcastformat'", TextView.class);
    target.orderTryBroadcastfrequency = Utils.findRequiredViewAsType(source, R.id.order_try_broadcastfrequency, "field 'orderTryBroadcastfrequency'", TextView.class);
    target.orderTryRegistdesc = Utils.findRequiredViewAsType(source, R.id.order_try_registdesc, "field 'orderTryRegistdesc'", TextView.class);
    target.orderTryRegistdescGot = Utils.findRequiredViewAsType(source, R.id.order_try_registdesc_got, "field 'orderTryRegistdescGot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_try_personal_and_company_auth_layout, "field 'orderTryPersonalAndCompanyAuthLayout' and method 'onOrderTryPersonalAndCompanyAuthLayoutClicked'");
    target.orderTryPersonalAndCompanyAuthLayout = Utils.castView(view, R.id.order_try_personal_and_company_auth_layout, "field 'orderTryPersonalAndCompanyAuthLayout'", RelativeLayout.class);
    orderTryPersonalAndCompanyAuthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderTryPersonalAndCompanyAuthLayoutClicked();
      }
    });
    target.orderTryPersonalAndCompanyAuth = Utils.findRequiredViewAsType(source, R.id.order_try_personal_and_company_auth, "field 'orderTryPersonalAndCompanyAuth'", TextView.class);
    // The got and upgrade indicators here are TextDrawable rather than TextView. Changing the
    // layout widget type without changing this class makes the lookup fail at bind time.
    target.orderTryPersonalAndCompanyAuthGot = Utils.findRequiredViewAsType(source, R.id.order_try_personal_and_company_auth_got, "field 'orderTryPersonalAndCompanyAuthGot'", TextDrawable.class);
    target.orderTryPersonalAndCompanyUpgrade = Utils.findRequiredViewAsType(source, R.id.order_try_personal_and_company_upgrade, "field 'orderTryPersonalAndCompanyUpgrade'", TextDrawable.class);
    view = Utils.findRequiredView(source, R.id.order_try_personalauth_layout, "field 'orderTryPersonalauthLayout' and method 'onOrderTryPersonalauthLayoutClicked'");
    target.orderTryPersonalauthLayout = Utils.castView(view, R.id.order_try_personalauth_layout, "field 'orderTryPersonalauthLayout'", RelativeLayout.class);
    orderTryPersonalauthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderTryPersonalauthLayoutClicked();
      }
    });
    target.orderTryPersonalauth = Utils.findRequiredViewAsType(source, R.id.order_try_personalauth, "field 'orderTryPersonalauth'", TextView.class);
    target.orderTryPersonalauthGot = Utils.findRequiredViewAsType(source, R.id.order_try_personalauth_got, "field 'orderTryPersonalauthGot'", TextView.class);
    target.orderTryPersonalauthUpgrade = Utils.findRequiredViewAsType(source, R.id.order_try_personalauth_upgrade, "field 'orderTryPersonalauthUpgrade'", TextDrawable.class);
    view = Utils.findRequiredView(source, R.id.order_try_companyauth_layout, "field 'orderTryCompanyauthLayout' and method 'onOrderTryCompanyauthLayoutClicked'");
    target.orderTryCompanyauthLayout = Utils.castView(view, R.id.order_try_companyauth_layout, "field 'orderTryCompanyauthLayout'", RelativeLayout.class);
    orderTryCompanyauthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderTryCompanyauthLayoutClicked();
      }
    });
    target.orderTryCompanyauth = Utils.findRequiredViewAsType(source, R.id.order_try_companyauth, "field 'orderTryCompanyauth'", TextView.class);
    target.orderTryCompanyauthGot = Utils.findRequiredViewAsType(source, R.id.order_try_companyauth_got, "field 'orderTryCompanyauthGot'", TextView.class);
    target.orderTryCompanyauthUpgrade = Utils.findRequiredViewAsType(source, R.id.order_try_companyauth_upgrade, "field 'orderTryCompanyauthUpgrade'", TextDrawable.class);
    // This layout only routes clicks to onOrderTryDetailLayoutClicked. No field on the target
    // receives it, so its error text names just the method.
    view = Utils.findRequiredView(source, R.id.order_try_detail_layout, "method 'onOrderTryDetailLayoutClicked'");
    orderTryDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderTryDetailLayoutClicked();
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, as CallSuper requires. Otherwise the
   * fields and listeners bound here stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderTryView target = this.target;
    // A second unbind on the same binding finds target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so even a partial failure below leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the view fields lets the target outlive its layout without holding on to the view
    // hierarchy.
    target.orderTrySwiperefresh = null;
    target.orderTryNum = null;
    target.orderTryProductName = null;
    target.orderTryProductInstruction = null;
    target.orderTryDesc = null;
    target.orderHasObtainRegist = null;
    target.orderTryNumTimeDesc = null;
    target.orderTryProductNameDetail = null;
    target.orderTryProductInstructionDetail = null;
    target.orderTryCoverrange = null;
    target.orderTryBroadcastformat = null;
    target.orderTryBroadcastfrequency = null;
    target.orderTryRegistdesc = null;
    target.orderTryRegistdescGot = null;
    target.orderTryPersonalAndCompanyAuthLayout = null;
    target.orderTryPersonalAndCompanyAuth = null;
    target.orderTryPersonalAndCompanyAuthGot = null;
    target.orderTryPersonalAndCompanyUpgrade = null;
    target.orderTryPersonalauthLayout = null;
    target.orderTryPersonalauth = null;
    target.orderTryPersonalauthGot = null;
    target.orderTryPersonalauthUpgrade = null;
    target.orderTryCompanyauthLayout = null;
    target.orderTryCompanyauth = null;
    target.orderTryCompanyauthGot = null;
    target.orderTryCompanyauthUpgrade = null;

    // Each anonymous listener holds a reference to the target, so detaching it from the
    // still-living view breaks that link. The saved view reference is then released as well.
    orderTryDescView.setOnClickListener(null);
    orderTryDescView = null;
    orderHasObtainRegistView.setOnClickListener(null);
    orderHasObtainRegistView = null;
    orderTryPersonalAndCompanyAuthLayoutView.setOnClickListener(null);
    orderTryPersonalAndCompanyAuthLayoutView = null;
    orderTryPersonalauthLayoutView.setOnClickListener(null);
    orderTryPersonalauthLayoutView = null;
    orderTryCompanyauthLayoutView.setOnClickListener(null);
    orderTryCompanyauthLayoutView = null;
    // The detail layout is cleaned up here too, even though it has no target field, because its
    // listener also captures the target.
    orderTryDetailLayoutView.setOnClickListener(null);
    orderTryDetailLayoutView = null;
  }
}
