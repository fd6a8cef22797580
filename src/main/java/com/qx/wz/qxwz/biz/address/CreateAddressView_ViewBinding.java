/*
 * Looks up each view CreateAddressView needs by id from the given root view, assigns it to the
 * matching field, and clears those fields again on unbind.
 */
package com.qx.wz.qxwz.biz.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;

public class CreateAddressView_ViewBinding implements Unbinder {
  /**
   * View holder whose fields are filled. It is null after unbind.
   */
  private CreateAddressView target;

  @UiThread
  public CreateAddressView_ViewBinding(CreateAddressView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvBack'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mAddresseeNameEt = Utils.findRequiredViewAsType(source, R.id.addressee_name_et, "field 'mAddresseeNameEt'", EditText.class);
    target.mClearAddresseeNameIv = Utils.findRequiredViewAsType(source, R.id.clear_addressee_name, "field 'mClearAddresseeNameIv'", ImageView.class);
    target.mAddresseeMobileEt = Utils.findRequiredViewAsType(source, R.id.addressee_mobile_et, "field 'mAddresseeMobileEt'", EditText.class);
    target.mClearAddresseeMobileIv = Utils.findRequiredViewAsType(source, R.id.clear_addressee_mobile, "field 'mClearAddresseeMobileIv'", ImageView.class);
    target.mChooseAreaLayout = Utils.findRequiredViewAsType(source, R.id.choose_area_layout, "field 'mChooseAreaLayout'", LinearLayout.class);
    target.mAreaEt = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'mAreaEt'", TextView.class);
    target.mDetailLocationEt = Utils.findRequiredViewAsType(source, R.id.detail_location_et, "field 'mDetailLocationEt'", EditText.class);
    target.mClearDetailAddressIv = Utils.findRequiredViewAsType(source, R.id.clear_detail_address, "field 'mClearDetailAddressIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mAddresseeNameEt = null;
    target.mClearAddresseeNameIv = null;
    target.mAddresseeMobileEt = null;
    target.mClearAddresseeMobileIv = null;
    target.mChooseAreaLayout = null;
    target.mAreaEt = null;
    target.mDetailLocationEt = null;
    target.mClearDetailAddressIv = null;
  }
}
