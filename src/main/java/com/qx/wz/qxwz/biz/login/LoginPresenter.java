/*
 * Presenter for the login screen. It passes login and code requests to a LoginDataRepository, with
 * itself as the callback, and forwards the repository's results to the attached view. subscribe
 * needs a view to be attached first. The result methods skip the view call when no view is
 * attached.
 */
package com.qx.wz.qxwz.biz.login;

import android.content.Context;
import android.graphics.Bitmap;

import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class LoginPresenter<V extends LoginContract.View> extends LoginContract.Presenter {
    private LoginDataRepository mDataCenter;
    private Context mContext;

    public LoginPresenter(Context context) {
        this.mContext = context;
        mDataCenter = new LoginDataRepository();
    }

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }

    @Override
    public void loginPwd(Map<String, String> params) {
        // The Context from the constructor goes to the repository's login observer, while the
        // captcha and SMS requests pass none.
        mDataCenter.loginPwd(mContext, params, this);
    }

    @Override
    public void loginSms(Map<String, String> params) {
        mDataCenter.loginSms(mContext, params, this);
    }

    @Override
    public void getImgCodeFormNet() {
        mDataCenter.getImgCodeFormNet(this);
    }

    @Override
    public void getSmsCodeFormNet(Map<String, String> params) {
        mDataCenter.getSmsCodeFormNet(params, this);
    }

    @Override
    public void getImgCode(Bitmap bitmap) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showImgCode(bitmap);
        }
    }

    @Override
    public void getSmsCode() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.obtainSmsVerify();
        }
    }

    @Override
    public void loginSucess() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.loginSucess();
        }
    }

    /**
     * Replaces the repository built in the constructor; later calls use the new one.
     */
    public void setmDataCenter(LoginDataRepository dataCenter) {
        this.mDataCenter = dataCenter;
    }

}
