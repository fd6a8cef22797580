/*
 * Hosts the create-order screen: once views are bound it builds a CreateOrderPresenter, attaches a
 * CreateOrderView built over the root view, and calls subscribe to start loading. It also receives
 * the image picker's result and hands the chosen images to the presenter.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;

@RootLayout(R.layout.act_create_order)
public class CreateOrderActivity extends QxwzBaseActivity {
  @BindView(R.id.view)
  View mView;
  private CreateOrderPresenter mCreateOrderPresenter;

  @AfterViews
  public void init() {
    // The presenter is created first because the view's constructor takes it as an argument.
    mCreateOrderPresenter = new CreateOrderPresenter(this);
    mCreateOrderPresenter.attachView(new CreateOrderView(this, mView, mCreateOrderPresenter));
    mCreateOrderPresenter.subscribe();
  }

  @OnClick(R.id.banner_left_back_layout)
  public void back() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // result of the image picker
    if (requestCode == Constant.CHOOSE_IMAGE_ACTIVITY_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      Bundle bundle = data.getExtras();
      // Both the extras bundle and the result list are checked for null before the cast, so an
      // empty result leaves the image list unchanged.
      if (ObjectUtil.nonNull(bundle) && ObjectUtil.nonNull(bundle.getSerializable("extra_result_items"))) {
        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        Logger.e(TAG, "imageItems size : " + imageItems.size());
        mCreateOrderPresenter.updateImageList(imageItems);
      }
    }
  }
}
