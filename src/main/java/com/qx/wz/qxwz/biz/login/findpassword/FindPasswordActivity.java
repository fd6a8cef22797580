/*
 * Hosts the forgotten-password screen: it sets the title and builds the presenter and a
 * FindPasswordView over the bound root view. Tapping the left title button hides the keyboard and
 * closes the screen. It also offers a static entry point that navigates by the same route path the
 * class is registered under.
 */
package com.qx.wz.qxwz.biz.login.findpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

@Route(name = "忘记密码", path = "/user/forgetpwd")
@RootLayout(R.layout.act_find_password)
public class FindPasswordActivity extends QxwzBaseActivity{

  @BindView(R.id.tv_center)
  TextView mTvTitle;
  @BindView(R.id.view)
  View mView;


  private FindPasswordPresenter mPresenter;
  private FindPasswordView mFindPasswordView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTranslucentStatus(R.color.white);
  }

  @AfterViews
  void onCreate(){
    mTvTitle.setText(mContext.getString(R.string.login_forget_password));
    mPresenter = new FindPasswordPresenter();
    mFindPasswordView = new FindPasswordView(this,mView,mPresenter);
    mPresenter.attachView(mFindPasswordView);
    mPresenter.subscribe();
  }


  @OnClick(R.id.tv_left)
  public void close(View view) {

    // Hides the keyboard first, while mView still belongs to a live window.
    KeyboardUtil.hideKeyboard(mView);
    finish();
  }
  /**
   * 跳转忘记密码界面
   * @param context
   */
  public static void startRouterActivity(Context context){
    routerNavigation(context, ARouter.getInstance().build("/user/forgetpwd"));
  }
}
