/*
 * Relays page events between the attached view and the repository. Every view call is guarded by a
 * null check on mMvpView, so calls arriving after detachView are dropped. loginOut hands itself to
 * the repository, which later calls back loginOutSuccess or loginOutFail.
 */
package com.qx.wz.qxwz.biz.mine.modifypwd;

import com.qx.wz.net.RxException;
import com.qx.wz.utils.ObjectUtil;

/**
 * @ClassName ModifyPwdResultPresenter.java
 * @Description 修改密码成功页面契约类实现类
 */
public class ModifyPwdResultPresenter<V extends ModifyPwdResultContract.View> extends ModifyPwdResultContract.Presenter {
    /**
     * Created once per presenter and used only for the logout request.
     */
    private ModifyPwdResultRepository mDataCenter;

    public ModifyPwdResultPresenter() {
        mDataCenter = new ModifyPwdResultRepository();
    }


    @Override
    public void subscribe() {
        // Does nothing unless a view is attached, so attachView must be called first.
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.initView();
        }
    }

    @Override
    public void initAuthResult(boolean bResult) {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.showAuthResult(bResult);
        }
    }

    @Override
    public void loginOut() {
        // Returns at once; the outcome arrives later through the two callbacks below.
        mDataCenter.loginOut(this);
    }


    @Override
    public void loginOutFail(RxException e) {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.loginOutFail(e);
        }
    }


    @Override
    public void loginOutSuccess() {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.loginOutSuccess();
        }
    }
}
