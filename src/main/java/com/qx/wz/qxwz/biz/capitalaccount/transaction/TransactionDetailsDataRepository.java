/*
 * Holds the paging state and loaded rows for the transaction-details list and issues the network
 * requests through the capital account model. A new query resets the page, offset and total, and
 * bumps a generation counter so that late successes from an earlier query are dropped. Each
 * success appends rows and reports back to the presenter passed as callback. Loading more reuses
 * the stored filter and asks again only while the server's total exceeds the rows held.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.RechargeDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapitalAccountModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsDataRepository {

  private static final int PAGE_COUNTER_ROWS = 10;
  /**
   * 1-based number of the next page to request, advanced after each non-null response.
   */
  private int mPage = 1;
  private String mType;
  private String mStart;
  private String mEnd;
  /**
   * Rows held so far; compared with mTotalCount to decide whether more pages exist.
   */
  private int mOffset = 0;
  private int mTotalCount = 0;
  /**
   * Incremented for each new query and compared in onSucceed to ignore responses to superseded
   * queries.
   */
  private int mQueryGeneration = 0;
  private List<RechargeDetailBean.DataBean> transactionList = new ArrayList<>();
  private CapitalAccountModel mModel = ModelManager.getModelInstance(CapitalAccountModel.class);

  /**
   * 获取交易类型
   */
  public void getTransactionType(final TransactionDetailsContract.Presenter callback) {
    mModel.getTransactionType(QXHashMap.getTokenHashMap())
        .compose(
            RxJavaUtil.<TransactionTypeBean>getSingleFeedTransformer())
        .compose(callback.<TransactionTypeBean>getDefLifecycleTransformer())
        .subscribe(new QxSingleObserver<TransactionTypeBean>() {
          @Override
          public void onSucceed(TransactionTypeBean data) {
            if (ObjectUtil.nonNull(callback)) {
              callback.getTransactionTypeSuccess(data);
            }
          }

          @Override
          public void onFailed(RxException e) {
            if (ObjectUtil.nonNull(callback)) {
              callback.getTransactionTypeFail(e);
            }
          }
        });
  }

  /**
   * 获取交易明细的数据
   */
  public void getTransactionDetailsList(String mType, String mStart, String mEnd,
      TransactionDetailsContract.Presenter callback) {
    this.mPage = 1;
    this.mOffset = 0;
    this.mType = mType;
    this.mStart = mStart;
    this.mEnd = mEnd;
    this.mTotalCount = 0;
    // Any request still in flight for the previous filter will now fail the generation check.
    this.mQueryGeneration++;
    getTransactionDetailsList(this.mPage, this.mOffset, callback);
  }

  /**
   * 获取更多交易明细的数据
   */
  public void getMoreTransactionDetailsList(TransactionDetailsContract.Presenter callback) {
    // Example with 25 rows in total: the first load leaves 10 rows and page 2. Two more calls
    // bring 20 and then 25 rows. The next call finds 25 not greater than 25 and reports no more
    // data.
    if (mTotalCount > mOffset) {
      getTransactionDetailsList(this.mPage, this.mOffset, callback);
    } else {
      callback.noMoreData();
    }
  }

  /**
   * 获取交易明细的数据
   */
  private void getTransactionDetailsList(int page, int offset,
      final TransactionDetailsContract.Presenter callback) {
    // Captured now, because mQueryGeneration may have moved on by the time the response arrives.
    final int generation = mQueryGeneration;
    mModel.getRechargeDetail(
        QXHashMap.getTokenHashMap().add("type", mType).add("start", mStart).add("end", mEnd)
            .add("page", page).add("itemsPerPage", PAGE_COUNTER_ROWS))
        .compose(RxJavaUtil.<RechargeDetailBean>getSingleFeedTransformer())
        .compose(callback.<RechargeDetailBean>getDefLifecycleTransformer())
        .subscribe(new QxSingleObserver<RechargeDetailBean>() {
          @Override
          public void onSucceed(RechargeDetailBean data) {
            if (generation != mQueryGeneration) {
              return;
            }
            // A first-page response replaces the list instead of appending to it.
            if (0 == offset) {
              transactionList.clear();
              mOffset = 0;
            }

            if (ObjectUtil.nonNull(data)) {
              // The page advances even when the returned page is empty, but the offset moves only
              // when rows arrive.
              mPage += 1;
              mTotalCount = data.getItems();//总条数
              if (CollectionUtil.notEmpty(data.getData())) {
                transactionList.addAll(data.getData());
                mOffset = transactionList.size();
              }
            }
            if (ObjectUtil.nonNull(callback)) {
              callback.getTransactionDetailsSuccess();
            }
          }

          @Override
          public void onFailed(RxException e) {
            if (ObjectUtil.nonNull(callback)) {
              callback.getTransactionDetailsFail(e);
            }
          }
        });
  }

  /**
   * 获取数据列表
   */
  public List<RechargeDetailBean.DataBean> getTransactionList() {
    return transactionList;

  }
}
