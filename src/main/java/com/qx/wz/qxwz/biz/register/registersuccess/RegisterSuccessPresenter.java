/*
 * Forwards calls to the attached view only when they can act. subscribe initialises the view only
 * if one is attached, and initRegisterGuide shows the guide only when both the view and the guide
 * are non-null, so a screen opened without a guide keeps its layout text.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

import com.qx.wz.qxwz.bean.RegisterGuideRpc;
import com.qx.wz.qxwz.biz.register.RegisterContract;
import com.qx.wz.utils.ObjectUtil;

public class RegisterSuccessPresenter<V extends RegisterContract.View> extends RegisterSuccessContract.Presenter {

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
        }
    }

    @Override
    public void initRegisterGuide(RegisterGuideRpc registerguiderpc) {
        if (ObjectUtil.nonNull(mMvpView) && ObjectUtil.nonNull(registerguiderpc)) {
            mMvpView.showRegisterGuide(registerguiderpc);
        }
    }
}
