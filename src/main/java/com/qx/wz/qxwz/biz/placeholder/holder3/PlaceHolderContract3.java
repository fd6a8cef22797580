/*
 * Declares the presenter and view types the holder3 screen pairs, with the presenter typed to this
 * View and every View required to provide initView.
 */
package com.qx.wz.qxwz.biz.placeholder.holder3;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

interface PlaceHolderContract3 extends IContract {

    abstract class Presenter extends BasePresenter<View> {

    }

    abstract class View extends BaseView {
        public abstract void initView();
    }

}
