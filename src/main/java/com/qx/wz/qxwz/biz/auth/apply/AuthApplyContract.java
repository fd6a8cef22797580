/*
 * Declares the MVP pair for the application screen: the view must implement initView, which
 * receives the presenter, and the presenter is bound to the concrete AuthApplyView type.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

interface AuthApplyContract extends IContract{
    abstract class View extends BaseView {

        public abstract void initView(Presenter mPresenter);

    }

    abstract class Presenter extends BasePresenter<AuthApplyView>{

    }
}
