/*
 * Defines the two abstract types of the registration-success screen: a view that can be
 * initialised and can show a RegisterGuideRpc, and a presenter, typed on that view, that receives
 * the guide to display.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.RegisterGuideRpc;

public interface RegisterSuccessContract extends IContract {
    abstract class
    View extends BaseView{
        abstract public void initView();
        abstract public void showRegisterGuide(RegisterGuideRpc registerguiderpc);
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract public void initRegisterGuide(RegisterGuideRpc registerguiderpc);
    }
}
