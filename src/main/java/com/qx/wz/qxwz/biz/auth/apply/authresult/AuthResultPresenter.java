/*
 * Holds the auth type given at construction and forwards it, and later the result object, to the
 * attached view. It does nothing while no view is attached.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult;

import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.utils.ObjectUtil;

/**
 * @Description: 认证结果presenter
 */
public class AuthResultPresenter<V extends AuthResultContract.View> extends AuthResultContract.Presenter {

    int authType;

    public AuthResultPresenter(int authType) {
        this.authType = authType;
    }


    @Override
    public void subscribe() {
        // This is skipped when subscribe runs before attachView.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView(authType);
        }

    }


    @Override
    public void initAuthResult(AuthResultRpc authResultRpc) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.showAuthResult(authResultRpc);
        }
    }

}
