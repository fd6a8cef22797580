/*
 * Drives the trial screen. On subscribe it prepares the view and loads trial info for the product
 * id. It caches the returned OrderTry and answers taps by reading that cache. Submitting a trial,
 * or returning from either certification screen, starts a fresh load, so the view shows server
 * state again after those actions.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import android.content.Intent;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.bean.OrderTry;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

public class OrderTryPresenter<V extends OrderTryContract.View> extends OrderTryContract.Presenter {
  /**
   * Replaced by the constructor argument; a blank id makes requestData show a toast instead of
   * loading.
   */
  private String pid = "-1";
  private OrderTryDataRepository mDataCenter;
  private OrderTry mOrderTry;

  public OrderTryPresenter(String pid) {
    this.pid = pid;
    mDataCenter = new OrderTryDataRepository();
  }

  @Override
  public void subscribe() {
    if (ObjectUtil.nonNull(mMvpView)) {
      mMvpView.initView();
    }
    requestData();
  }

  @Override
  public void requestData() {
    // Loading needs both a non-blank id and an attached view, because the view's context is handed
    // to the request.
    if (StringUtil.isNotBlank(pid) && ObjectUtil.nonNull(mMvpView)) {
      mDataCenter.info(mMvpView.getContext(), pid, this);
    } else {
      if (ObjectUtil.nonNull(mMvpView)) {
        mMvpView.showPidEmptyToast();
      }
    }
  }

  @Override
  public void showOrderTryDescDetail() {
    if (ObjectUtil.nonNull(mOrderTry) && ObjectUtil.nonNull(mMvpView)) {
      mMvpView.showOrderTryDescDetailDialog(mOrderTry.getTryDesc());
    }
  }

  @Override
  public void showOrderDetail() {
    if (ObjectUtil.nonNull(mOrderTry) && ObjectUtil.nonNull(mMvpView)) {
      mMvpView.showOrderDetail(mOrderTry.getProductUrl());
    }
  }

  @Override
  public void submitResult(boolean result) {
    // The condition holds for both values, so every submit outcome reloads the trial info,
    // including the remaining count.
    if (result || !result) {
      requestData();
    }
  }

  @Override
  public void submitOrderTry(OrderTry orderTry) {
    if (ObjectUtil.nonNull(orderTry) && ObjectUtil.nonNull(mMvpView)) {
      // The goods id is taken from the OrderTry passed in, not from the cached one, and is sent as
      // its string form.
      mDataCenter.submit(mMvpView.getContext(), String.valueOf(orderTry.getGoodsId()), this);
    }
  }

  @Override
  public void showOrderHasObtainRegist() {
    if (ObjectUtil.nonNull(mOrderTry)) {
      // A count of zero or less means no free trials are left, so the tap leads to purchase;
      // otherwise a confirm dialog offers a trial. Example: tryNum 2 shows the dialog, while
      // tryNum 0 opens shopping with pid.
      if (mOrderTry.getTryNum() <= 0) {
        if (ObjectUtil.nonNull(mMvpView)) {
          Logger.d("立即购买: " + pid);
        }
        mMvpView.goShopping(pid);
      } else {
        if (ObjectUtil.nonNull(mMvpView)) {
          mMvpView.showSingleConfirmDialog(mOrderTry);
        }
      }
    }
  }

  @Override
  public void getOrderTryInfo(OrderTry orderTry) {
    // Cached so that later taps on the description, detail and trial button read this copy.
    this.mOrderTry = orderTry;
    if (ObjectUtil.nonNull(mMvpView)) {
      mMvpView.updateOrderTryInfo(orderTry);
    }
  }

  @Override
  public void result(int requestCode, int resultCode, Intent data) {
    // 1002: 个人/企业认证返回, 1003: 企业认证返回
    switch (requestCode) {
      case 1002:
      case 1003:
        requestData();
        break;
      default:
        break;
    }
  }

  public void setDataCenter(OrderTryDataRepository dataCenter) {
    mDataCenter = dataCenter;
  }

  public OrderTry getOrderTry() {
    return mOrderTry;
  }

  public void setOrderTry(OrderTry orderTry) {
    mOrderTry = orderTry;
  }
}
