/*
 * Connects the verification view to its repository and keeps the target type given at
 * construction. The view's requests go to the repository with that type added. Results go back to
 * the attached view, and the verify result also carries the type.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.content.Context;

public class ScySmsVerifyPresenter<V extends ScySmsVerifyContract.View> extends ScySmsVerifyContract.Presenter {
    private ScySmsVerifyDataRepository mDataCenter;
    private Context mContext;
    private int mAimType;
    /*0:手机，1：邮箱、手机*/

    public ScySmsVerifyPresenter(Context context, int type) {
        // Passing itself lets the repository call back here on success.
        mDataCenter = new ScySmsVerifyDataRepository(this);
        mAimType = type;
        mContext = context;
    }


    @Override
    public void subscribe() {
        mMvpView.initViews();
    }


    @Override
    public void getSmsVerifyCode() {
        mDataCenter.getSmsVerifyCode(mAimType);
    }

    @Override
    public void getSmsVerifyResult(java.lang.Boolean sent) {
        mMvpView.getSmsVerifyResult(sent);
    }

    @Override
    public void verifyCodeResult(boolean isVerifySuccess) {
        // The view receives the stored target type with the result; for example, true and 1 after
        // an email-and-phone code checks out.
        mMvpView.verifyCodeResult(isVerifySuccess,mAimType);
    }

    @Override
    public void VerifyFromNet(String captcha) {
        mDataCenter.VerifyFromNet(captcha,mAimType);
    }
}
