/*
 * Drives the transaction-details screen. subscribe sets a default time range from the time
 * manager, initialises the view and requests the transaction types. When the types arrive, the
 * first type becomes the default filter, a code-to-name map is built and the first page is
 * fetched, so no details load before the types succeed. Later filter changes come through
 * getTransactionDetailsList, which stores the filter and hands paging to the repository;
 * repository callbacks reach the view only while one is attached.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

import com.qx.wz.jsbridge.utils.CollectionUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.RechargeDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

public class TransactionDetailsPresenter<V extends TransactionDetailsContract.View>
    extends TransactionDetailsContract.Presenter {

  /**
   * Owns the list and the paging state; getAdapterList returns its list.
   */
  private TransactionDetailsDataRepository mModel = new TransactionDetailsDataRepository();
  private String mStartTime;
  private String mEndTime;
  private String mType;
  private HashMap<String, String> mHashMapType = new HashMap<>();
  private TranscationTimeManager mTranscationTimeManager;//获取日期的工具类

  @Override
  public void subscribe() {
    // With no attached view nothing is set up, including the time range.
    if (ObjectUtil.nonNull(getMvpView())) {
      mTranscationTimeManager = new TranscationTimeManager();
      mStartTime =mTranscationTimeManager.getStartTimeYY_MM_DD_HHMMSS();
      mEndTime =mTranscationTimeManager.getEndTimeYY_MM_DD_HHMMSS();
      getMvpView().initView();
      getTransactionType();
    }
  }
  @Override
  public void fetchData() {
    // Needs all three values non-blank; before the types arrive mType is still null, so this call
    // does nothing.
    if (StringUtil.isNotBlank(mType) && StringUtil.isNotBlank(mStartTime) && StringUtil.isNotBlank(
        mEndTime)) {
      getTransactionDetailsList(mType, mStartTime, mEndTime);
    }
  }

  @Override
  public TranscationTimeManager getTranscationTimeManager() {
    return mTranscationTimeManager;
  }

  @Override
  public void getTransactionDetailsList(String mType, String mStart, String mEnd) {
    // The filter is stored first so that getType and the time getters reflect the query now being
    // loaded.
    this.mType = mType;
    this.mStartTime = mStart;
    this.mEndTime = mEnd;
    getMvpView().showRefreshStart();
    mModel.getTransactionDetailsList(mType, mStart, mEnd, this);
  }

  @Override
  public void noMoreData() {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().noMoreData();
    }
  }

  @Override
  public void getMoreTransactionDetailsList() {
    mModel.getMoreTransactionDetailsList(this);
  }

  @Override
  public void getTransactionDetailsSuccess() {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().getTransactionDetailsSuccess();
    }
  }

  @Override
  public List<RechargeDetailBean.DataBean> getAdapterList() {
    return mModel.getTransactionList();
  }

  @Override
  public void getTransactionType() {
    mModel.getTransactionType(this);
  }

  @Override
  public void getTransactionTypeSuccess(TransactionTypeBean transactionTypeBean) {
    if (ObjectUtil.nonNull(getMvpView())) {
      if (ObjectUtil.nonNull(transactionTypeBean) && CollectionUtil.notEmpty(
          transactionTypeBean.getList()) &&
          transactionTypeBean.getList().size() > 0) {
        // With an empty or missing type list, mType and the map keep their previous values and no
        // details are fetched, but the view is still told the types arrived.
        mType = transactionTypeBean.getList().get(0).getType();
        mHashMapType = getHashType(transactionTypeBean);
        this.fetchData();
      }
      getMvpView().getTransactionTypeSuccess(transactionTypeBean);
    }
  }

  @Override
  public void getTransactionTypeFail(RxException e) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().getTransactionTypeFail(e);
    }
  }

  /**
   * 获取HashMap数据类型
   */
  @Override
  public HashMap<String, String> getHashType() {
    return mHashMapType;
  }

  public HashMap<String, String> getHashType(TransactionTypeBean transactionTypeBean) {
    HashMap<String, String> hashMaps = new HashMap<String, String>();
    if (ObjectUtil.nonNull(transactionTypeBean)) {
      List<TransactionTypeBean.ListBean> typeList = transactionTypeBean.getList();
      if (CollectionUtil.notEmpty(typeList) && typeList.size() > 0) {
        for (int i = 0; i < typeList.size(); i++) {
          TransactionTypeBean.ListBean listBean = typeList.get(i);
          if (ObjectUtil.nonNull(listBean)) {
            // A type code that appears twice keeps the name from its last entry.
            hashMaps.put(listBean.getType(), listBean.getName());
          }
        }
      }
    }
    // If no usable entry was found, the map from TransactionTypeEnum is returned instead, so
    // callers never receive the empty map built here.
    return CollectionUtil.isEmpty(hashMaps) || hashMaps.size() < 1 ? TransactionTypeEnum.getHashType() : hashMaps;

  }

  @Override
  public void getTransactionDetailsFail(RxException e) {
    if (ObjectUtil.nonNull(getMvpView())) {
      getMvpView().getTransactionDetailsFail(e);
    }
  }


  @Override
  public String getStartTime() {
    return mStartTime;
  }

  @Override
  public String getEndTime() {
    return mEndTime;
  }

  @Override
  public String getType() {
    return mType;
  }
}
