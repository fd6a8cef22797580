/*
 * Declares the contract between the transaction-details presenter and view as two nested abstract
 * classes. The presenter side mixes requests made by the view (load, load more, fetch) with
 * callbacks the data repository invokes when a request ends (success, fail, no more data). It also
 * has getters for the current filter and the cached type map. The view side holds the matching
 * display callbacks and the refresh start and finish hooks.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.RechargeDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;

import java.util.HashMap;
import java.util.List;

interface TransactionDetailsContract extends IContract {

  /**
   * The type parameter is the nested View class below, not android.view.View, which is not
   * imported here.
   */
  public abstract class Presenter extends BasePresenter<View> {

    /**
     * 获取交易明细的数据
     */
    public abstract void getTransactionDetailsList(String mType, String mStart, String mEnd);

    /**
     * 获取更多交易明细的数据
     */
    public abstract void getMoreTransactionDetailsList();

    /**
     * 获取交易明细数据成功
     */
    public abstract void getTransactionDetailsSuccess();

    /**
     * 获取列表适配器所需的数据
     */
    public abstract List<RechargeDetailBean.DataBean> getAdapterList();

    /**
     * 获取交易类型
     */
    public abstract void getTransactionType();

    /**
     * 获取交易类型成功
     */
    public abstract void getTransactionTypeSuccess(TransactionTypeBean transactionTypeBean);

    /**
     * 获取交易类型失败
     */
    public abstract void getTransactionTypeFail(RxException e);

    /**
     * 获取交易类型编码与名称的映射
     */
    public abstract HashMap<String, String> getHashType();

    /**
     * 获取交易明细数据失败
     */
    public abstract void getTransactionDetailsFail(RxException e);

    /**
     * 按当前类型和时间加载交易明细
     */
    public abstract void fetchData();

    /**
     * 没有更多数据
     */
    public abstract void noMoreData();

    /**
     * 获取开始时间
     */
    public abstract String getStartTime();

    /**
     * 获取结束时间
     */
    public abstract String getEndTime();

    /**
     * 获取账单类型编码
     */
    public abstract String getType();

    /**
     * 获取时间工具类
     */
    public abstract TranscationTimeManager getTranscationTimeManager();
  }

  /**
   * The success and fail methods here mirror the presenter's callbacks of the same names, which
   * forward to them only while a view is attached; the refresh hooks are package-private.
   */
  public abstract class View extends BaseView {

    /**
     * Called by the presenter's subscribe before the transaction types are requested.
     */
    public abstract void initView();

    /**
     * 获取交易明细数据成功
     */
    public abstract void getTransactionDetailsSuccess();

    /**
     * 获取交易类型数据成功
     */
    public abstract void getTransactionTypeSuccess(TransactionTypeBean transactionTypeBean);

    /**
     * 获取交易类型数据失败
     */
    public abstract void getTransactionTypeFail(RxException e);

    /**
     * 获取交易明细数据失败
     */
    public abstract void getTransactionDetailsFail(RxException e);

    /**
     * 刷新数据完成
     */
    abstract void showRefreshFinish();

    /**
     * 刷新数据开始
     */
    abstract void showRefreshStart();

    /**
     * 没有更多数据
     */
    public abstract void noMoreData();
  }
}
