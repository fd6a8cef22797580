/*
 * Declares the presenter base for the IM flow. ImDataRepository reports a fetched ImUserInfo or an
 * RxException through these two methods, and ImPresenter implements them.
 */
package com.qx.wz.qxwz.biz.im;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ImUserInfo;

public interface ImContract extends IContract {
    public abstract class Presenter extends BasePresenter{
        public abstract void getImUserInfoSuccess(ImUserInfo info);
        public abstract void getImUserInfoFailure(RxException e);
    }
}
