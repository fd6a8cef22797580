/*
 * Ties the help screen's view to its presenter: every View subclass must supply initView, and the
 * Presenter is typed to work with that View.
 */
package com.qx.wz.qxwz.biz.help;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

interface HelpContract extends IContract {
    abstract class View extends BaseView {

        //初始化标签页
        abstract void initView();

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
