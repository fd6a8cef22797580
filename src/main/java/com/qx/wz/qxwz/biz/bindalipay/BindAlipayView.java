/*
 * Controls the Alipay-binding form: two entries of the account number, an SMS code field, a "get
 * code" trigger and a bind button. Every edit clears the error line and re-checks that all three
 * fields are non-empty, which decides whether the bind button is enabled. A tap on bind first
 * checks that both account entries are equal, and only then asks the presenter to bind. Results
 * come back as presenter calls: the SMS countdown starts after a code is sent, and the activity
 * closes after a successful bind.
 */
package com.qx.wz.qxwz.biz.bindalipay;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.aspectj.click.ClickInvl;
import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventBindAlipay;
import com.qx.wz.qxwz.biz.common.interfaces.SmsCountDown;
import com.qx.wz.qxwz.biz.common.interfaces.TextWatcherImpl;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.RTextView;

import org.greenrobot.eventbus.EventBus;

public class BindAlipayView extends BindAlipayContract.View implements SmsCountDown {
  @BindView(R.id.et_ali) REditText etAli;
  @BindView(R.id.et_ali_again) REditText etAliAgain;
  @BindView(R.id.tv_get_verify) RTextView tvGetVerify;
  @BindView(R.id.et_verify) REditText etVerify;
  @BindView(R.id.tv_cur_mobile) TextView tvCurMobile;
  @BindView(R.id.btn_bind) Button btBind;
  @BindView(R.id.tv_errorinfo) TextView tvErrorInfo;
  @BindView(R.id.tv_center) TextView mTvTitle;
  /**
   * All user actions go through this presenter.
   */
  private BindAlipayContract.Presenter mPresenter;

  /**
   * The view passed in is the activity's bound container.
   */
  public BindAlipayView(BindAlipayContract.Presenter mPresenter, View view) {
    this.mPresenter = mPresenter;
    setView(view);
  }

  @Override
  public void initView() {
    mTvTitle.setText(R.string.alipay_bind_title);
    // All three watchers share the same check, so editing any field updates the button.
    etVerify.addTextChangedListener(new TextWatcherImpl(){
      @Override
      public void afterTextChanged(Editable editable) {
        checkInput();
      }
    });
    etAli.addTextChangedListener(new TextWatcherImpl(){
      @Override
      public void afterTextChanged(Editable editable) {
       checkInput();
      }
    });
    etAliAgain.addTextChangedListener(new TextWatcherImpl(){
      @Override
      public void afterTextChanged(Editable editable) {
        checkInput();
      }
    });
    // This initial run puts the button into the right state before any typing, for example
    // disabled when all fields start empty.
    checkInput();
  }

  //根据输入设置按钮状态
  private void checkInput(){
    // Clears a previous error on every edit, including the account-mismatch message set by
    // bindOnClick.
    tvErrorInfo.setText("");
    int codeCount = etVerify.getText().toString().length();
    int etAliCount = etAli.getText().toString().length();
    int etAliAgainCount = etAliAgain.getText().toString().length();
    // Only emptiness is checked here. For example, code "1234", account "a" and repeat "" leave
    // the button disabled, while account "a" and repeat "b" enable it. The mismatch is caught
    // later, in bindOnClick.
    if(codeCount>0&&etAliCount>0&&etAliAgainCount>0){
      btBind.setEnabled(true);
    } else{
      btBind.setEnabled(false);
    }
  }

  @Override public void showMobile(String mobile) {
    tvCurMobile.setText(mobile);
  }

  @Override
  public void showSmsSuccess() {
    // Starts the countdown on tvGetVerify and passes this view as the SmsCountDown callback.
    AppUtil.getSms(tvGetVerify, this);
  }

  @Override public void countDownFinish() {

  }

  /**
   * Stops any running countdown on tvGetVerify when the view is unsubscribed.
   */
  @Override
  public void unsubscribe() {
    AppUtil.stopSmsCount(tvGetVerify);
  }

  @OnClick(R.id.tv_get_verify)
  @ClickInvl(value = 5000)
  public void getSms() {
    mPresenter.getSms();
  }

  @Override public void showBindSuccess() {
    // The event is posted and the toast scheduled before finish. getContext must be an Activity
    // for the cast to succeed.
    EventBus.getDefault().post(new EventBindAlipay());
    AppToast.showToastDelay(R.string.alipay_bind_success,500);
    ((Activity)getContext()).finish();
  }

  @Override public void showBindFail(RxException e) {
    if(ObjectUtil.nonNull(e)){
      // Only codes below 400 or at 500 and above show their message. For example, 404 leaves the
      // error line empty, while 500 or 200 display e.getMsg().
      if(e.getCode()<400||e.getCode()>= 500){
        tvErrorInfo.setText(StringUtil.getEmptyFomartStr(e.getMsg()));
      }
    }
  }

  @OnClick(R.id.btn_bind)
  public void bindOnClick() {
    tvErrorInfo.setText("");
    String code = etVerify.getText().toString();
    String aliCode = etAli.getText().toString();
    String aliCodeAgain = etAliAgain.getText().toString();

    // The comparison is exact, with no trimming or case folding. For example, "abc" and "abc " do
    // not match, so the error and toast appear and no request is sent.
    if (!aliCode.equals(aliCodeAgain)) {
      tvErrorInfo.setText(R.string.alipay_bt_account_diff_alert);
      AppToast.showToast(R.string.alipay_bt_account_diff_alert);
      return;
    }

    // Only the first account entry is sent, since the check above has shown it equals the second.
    mPresenter.bindAlipay(code,aliCode);
  }

  @OnClick(R.id.tv_left)
  public void backClick() {
    // Closing the screen requires a non-null context, which is cast to Activity.
    if(ObjectUtil.nonNull(getContext())) {
      ((Activity) getContext()).finish();
    }
  }
}
