/*
 * Drives the account and image-code form of the forgotten-password screen. initViews loads the
 * first image code and makes a tap on the image fetch a new one. Tapping Next checks both inputs,
 * then asks the presenter for the user info. The answer comes back through dealUserInfoResult,
 * which either resets the image-code entry for another try or opens the verification screen with
 * the returned info.
 */
package com.qx.wz.qxwz.biz.login.findpassword;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.UserInfo;
import com.qx.wz.qxwz.biz.login.findpasswordverify.FindPasswordVerifyActivity;
import com.qx.wz.qxwz.biz.login.view.LoginAccountLayout;
import com.qx.wz.qxwz.biz.login.view.LoginInputVerifyImgLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

public class FindPasswordView extends FindPasswordContract.View {

  @BindView(R.id.findpwd_account)
  LoginAccountLayout mAccountLayout;
  @BindView(R.id.findpwd_verifyimg)
  LoginInputVerifyImgLayout mInputVerifyImgLayout;
  @BindView(R.id.btn_next)
  Button mBtnNext;
  private FindPasswordPresenter mPresenter;

  public FindPasswordView(Context context,View view ,FindPasswordPresenter presenter) {
    mContext = context;
    mPresenter = presenter;
    // setView receives the screen root passed in by the activity; the @BindView fields used below
    // must be bound before initViews runs.
    setView(view);
  }
  @Override
  public void initViews() {
    getVerifyImg();
    mInputVerifyImgLayout.getIvVerify().setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        getVerifyImg();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  @Override
  public void showImgCode(Bitmap bitmap) {
    mInputVerifyImgLayout.setVerifyImg(bitmap);
  }

  @Override
  public void dealUserInfoResult(UserInfo info, Boolean isError) {
    // On failure, a new image is requested and the typed code is cleared. Focus and a forced soft
    // keyboard then go to that input so the user can retype at once. The repository only ever
    // passes true or false here.
    if(true == isError){
      getVerifyImg();
      mInputVerifyImgLayout.getEdInput().getText().clear();
      mInputVerifyImgLayout.getEdInput().setFocusable(true);
      mInputVerifyImgLayout.getEdInput().setFocusableInTouchMode(true);
      mInputVerifyImgLayout.getEdInput().requestFocus();
      InputMethodManager ims = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
      ims.showSoftInput(mInputVerifyImgLayout.getEdInput(), InputMethodManager.SHOW_FORCED);
    }else {
      FindPasswordVerifyActivity.startRouterActivity(mContext, info);
    }
  }

  @OnClick(R.id.btn_next)
  public void getUserInfoFromNet(){
    KeyboardUtil.hideKeyboard(mView);
    // The account is checked before the image code, so when both are empty only the account toast
    // shows. Whitespace-only text passes, because TextUtils.isEmpty tests only for null or zero
    // length.
    if (TextUtils.isEmpty(mAccountLayout.getInput())){
      AppToast.showToast(R.string.account_not_allow_null);
      return;
    }
    if (TextUtils.isEmpty(mInputVerifyImgLayout.getInput())) {
      AppToast.showToast(R.string.img_not_allow_null);
      return;
    }
    mPresenter.getUserInfo(mAccountLayout.getInput(),mInputVerifyImgLayout.getInput());
  }

  public void getVerifyImg(){
    mPresenter.getImgCodeFormNet();
  }
}
