/*
 * Contract for holder2: an abstract presenter bound to its view type, and a view that must
 * implement initView.
 */
package com.qx.wz.qxwz.biz.placeholder.holder2;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

interface PlaceHolderContract2 extends IContract {

  abstract class Presenter extends BasePresenter<View> {}
    abstract class View extends BaseView {
    public abstract void initView();

  }
}
