/*
 * Presenter for the simple index screen. subscribe starts the view's setup. agree stores the
 * privacy version the dialog reports and can replace this screen with the React Native login page.
 */
package com.qx.wz.qxwz.biz.protocal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.utils.SharedUtil;

public class SimpleIndexPresenter<V extends SimpleIndexContract.View> extends SimpleIndexContract.Presenter {
    private Context mContext;
    public SimpleIndexPresenter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public void subscribe() {
        // mMvpView must already be attached, or this call fails.
        mMvpView.initViews();
    }

    @Override
    public void agree(boolean isReject, int version) {
        // The version is stored on both paths. The view passes 0 for the positive button and the
        // protocol's version for the negative one.
        SharedUtil.setPrivacyVersion(version);
        if (isReject){
            startCommonReactActivity();
        }
    }

    private void startCommonReactActivity() {
        Intent mIntent = new Intent();
        mIntent.putExtra("RN_URI", "qxapp://auth/login");
        mIntent.setClass(mContext, CommonReactActivity.class);
        mContext.startActivity(mIntent);
        ((Activity)mContext).finish();
    }
}
