/*
 * Declares a view that must provide initViews and an empty presenter base for the union login
 * screen.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface UnionLoginContract extends IContract {

    public abstract class View extends BaseView {

        public abstract void initViews();
    }

    public abstract class Presenter extends BasePresenter<UnionLoginContract.View> {


    }

}
