/*
 * Declares the view and presenter contracts for the trial-order screen. The presenter loads and
 * submits trial data and turns taps into view calls. The view renders an OrderTry, shows dialogs
 * and opens other screens. Because the presenter is typed on this View, it calls the view only
 * through these methods.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.OrderTry;

public interface OrderTryContract extends IContract {
  abstract class View extends BaseView {

    public abstract void showOrderTryDescDetailDialog(String tryDesc);

    public abstract void showOrderDetail(String url);

    public abstract void showSingleConfirmDialog(OrderTry orderTry);

    public abstract void updateOrderTryInfo(OrderTry orderTry);

    public abstract void goShopping(String id);

    public abstract void initView();

    public abstract void showPidEmptyToast();
  }

  abstract class Presenter extends BasePresenter<View> {

    public abstract void showOrderTryDescDetail();

    public abstract void showOrderDetail();

    public abstract void showOrderHasObtainRegist();

    public abstract void submitResult(boolean result);

    public abstract void requestData();

    public abstract void submitOrderTry(OrderTry orderTry);

    public abstract void getOrderTryInfo(OrderTry orderTry);

  }
}
