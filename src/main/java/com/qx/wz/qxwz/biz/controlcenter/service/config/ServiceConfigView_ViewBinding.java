/*
 * Binds a ServiceConfigView's widget fields to views under a root view, routes clicks on ten of
 * those views to handler methods on the target, and undoes all of it in unbind. The constructor
 * looks up each required view by resource id and casts it to the field's type before storing it on
 * the target. For a clickable view, it also keeps its own reference and sets a debouncing listener
 * that passes the clicked view to the named method. unbind clears every target field and detaches
 * every listener; calling it a second time throws because target is already null.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.controlcenter.service.view.ServiceHorizontalItemView;

public class ServiceConfigView_ViewBinding implements Unbinder {
  /**
   * unbind checks this field: once it is null, the bindings are cleared and unbind will not run
   * again.
   */
  private ServiceConfigView target;

  /**
   * The view fields keep the clicked views so unbind can remove their listeners. For the four
   * click-only views (save, checkAccount, goRenewal, goExpandCapacityl) this is the only
   * reference, since the target has no field for them.
   */
  private View view2131755347;

  private View view2131755348;

  private View view2131755349;

  private View view2131755338;

  private View view2131755343;

  private View view2131755344;

  private View view2131756138;

  private View view2131755666;

  private View view2131755664;

  private View view2131755665;

  @UiThread
  public ServiceConfigView_ViewBinding(ServiceConfigView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or the view has another type, and the
    // quoted text names the field in that error.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvServiceid = Utils.findRequiredViewAsType(source, R.id.tv_serviceid, "field 'mTvServiceid'", TextView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvServiceDes = Utils.findRequiredViewAsType(source, R.id.tv_service_des, "field 'mTvServiceDes'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvSelectAccessMethod = Utils.findRequiredViewAsType(source, R.id.tv_select_access_method, "field 'mTvSelectAccessMethod'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast. The same instance is stored on the target and given the listener.
    view = Utils.findRequiredView(source, R.id.sh_diff_account_prefix, "field 'mShDiffAccountPrefix' and method 'updateDiffAccountPrefix'");
    target.mShDiffAccountPrefix = Utils.castView(view, R.id.sh_diff_account_prefix, "field 'mShDiffAccountPrefix'", ServiceHorizontalItemView.class);
    view2131755347 = view;
    // The debouncing listener drops a click that arrives right after one it has just passed on, so
    // a fast double tap calls updateDiffAccountPrefix once. The listener captures target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateDiffAccountPrefix(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_account_active_mode, "field 'mShAccountActiveMode' and method 'updateActiveMode'");
    target.mShAccountActiveMode = Utils.castView(view, R.id.sh_account_active_mode, "field 'mShAccountActiveMode'", ServiceHorizontalItemView.class);
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateActiveMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sh_access_mode, "field 'mShAccessMode' and method 'updateAccessMode'");
    target.mShAccessMode = Utils.castView(view, R.id.sh_access_mode, "field 'mShAccessMode'", ServiceHorizontalItemView.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAccessMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_hidden_switch, "field 'mTvSHSwitch' and method 'showHiddenSwitch'");
    target.mTvSHSwitch = Utils.castView(view, R.id.tv_show_hidden_switch, "field 'mTvSHSwitch'", TextView.class);
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHiddenSwitch(p0);
      }
    });
    target.mTvAk = Utils.findRequiredViewAsType(source, R.id.tv_ak, "field 'mTvAk'", TextView.class);
    target.mTvAs = Utils.findRequiredViewAsType(source, R.id.tv_as, "field 'mTvAs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_ak, "field 'mTvCopyAk' and method 'copyAk'");
    target.mTvCopyAk = Utils.castView(view, R.id.tv_copy_ak, "field 'mTvCopyAk'", TextView.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyAk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_as, "field 'mTvResetAs' and method 'resetAs'");
    target.mTvResetAs = Utils.castView(view, R.id.tv_reset_as, "field 'mTvResetAs'", TextView.class);
    view2131755344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetAs(p0);
      }
    });
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
    target.mLlCopyResetAs = Utils.findRequiredViewAsType(source, R.id.ll_copy_reset_as, "field 'mLlCopyResetAs'", LinearLayout.class);
    target.mLlSdkAkAs = Utils.findRequiredViewAsType(source, R.id.ll_sdks_akas, "field 'mLlSdkAkAs'", LinearLayout.class);
    target.mLlAppSecret = Utils.findRequiredViewAsType(source, R.id.ll_as, "field 'mLlAppSecret'", LinearLayout.class);
    // From here on, the views are bound only for their clicks, so the target gets no field and the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'save'");
    view2131756138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_account, "method 'checkAccount'");
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cost, "method 'goRenewal'");
    view2131755664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRenewal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand_capacity, "method 'goExpandCapacityl'");
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goExpandCapacityl(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceConfigView target = this.target;
    // A second unbind fails here with an exception instead of calling setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial unbind makes any later call fail
    // fast.
    this.target = null;

    // Every bound field on the target is nulled so the target keeps no views after unbind.
    target.mEtRemark = null;
    target.mTvServiceid = null;
    target.mTvServiceName = null;
    target.mTvServiceDes = null;
    target.mTvServiceType = null;
    target.mTvSelectAccessMethod = null;
    target.mShDiffAccountPrefix = null;
    target.mShAccountActiveMode = null;
    target.mShAccessMode = null;
    target.mTvSHSwitch = null;
    target.mTvAk = null;
    target.mTvAs = null;
    target.mTvCopyAk = null;
    target.mTvResetAs = null;
    target.mTvNotes = null;
    target.mLlCopyResetAs = null;
    target.mLlSdkAkAs = null;
    target.mLlAppSecret = null;

    // Removing each listener drops the views' hold on the anonymous listeners, and through them on
    // target. Each reference is then nulled.
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
    view2131755344.setOnClickListener(null);
    view2131755344 = null;
    view2131756138.setOnClickListener(null);
    view2131756138 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755664.setOnClickListener(null);
    view2131755664 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
  }
}
