/*
 * Declares the MVP pair for the application screen: the view must supply initView, and the
 * presenter is typed to that view.
 */
package com.qx.wz.qxwz.biz.distributors;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface ApplyDistributorsContract extends IContract {
    abstract class View extends BaseView {

        public abstract void initView();
    }
    abstract class Presenter extends BasePresenter<ApplyDistributorsContract.View> {

    }

}
