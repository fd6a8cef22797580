package com.qx.wz.qxwz.biz.login.findpassword;

import android.graphics.Bitmap;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.UserInfo;

/**
 * 忘记密码
 */
public interface FindPasswordContract extends IContract {

  abstract class View extends BaseView {
    public abstract void initViews();

    public abstract void showImgCode(Bitmap bitmap);

    /**
     * isError is true when the lookup failed (info is then null) and false when it succeeded.
     */
    public abstract void dealUserInfoResult(UserInfo info,Boolean isError);
  }

  abstract class Presenter extends BasePresenter<View> {
    /**
     * 请求服务器获取图形验证码
     */
    public abstract void getImgCodeFormNet();

    /**
     * 数据请求成功后，显示
     * @param bitmap
     */
    public abstract void getImgCode(Bitmap bitmap);

    /**
     * The two values are sent as the "userName" and "imageCode" request fields.
     */
    public abstract void getUserInfo(String userName, String imageCode);

    public abstract void getUserInfoResult(UserInfo info,Boolean isError);
  }
}
