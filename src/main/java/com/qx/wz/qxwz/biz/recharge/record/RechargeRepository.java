/*
 * Loads recharge records for one status, page by page, and keeps them in a list that the presenter
 * reads through getRechargeRecordList(). A first load resets the page and offset. Later loads
 * request mPage only while mTotalCount, taken from the reply's items count, is larger than the
 * number of rows held. Each reply stamps its records with their remaining seconds before they are
 * appended, and success or failure is reported to RechargeFragmentPresenter. transferInfoByCode
 * separately fetches transfer details for one pay code.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.RechargeModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.pay.TransferTimeUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeRepository {

  //充值记录列表每页请求数据数
  private static final int PAGE_COUNTER_ROWS = 10;
  private RechargeModel mModel;
  /**
   * The next page to request; it goes up by one after each non-null reply.
   */
  private int mPage = 1;//充值记录列表页码，从1开始
  /**
   * The number of rows currently held; a value of zero marks a fresh load.
   */
  private int mOffset = 0;
  //充值记录列表数据总数
  private int mTotalCount = 0;
  private String mStatus;
  private List<RechargeRecordRpc.DataBean> mRechargeRecordList;

  public RechargeRepository(String status) {
    mRechargeRecordList = new ArrayList<>();
    mModel = ModelManager.getModelInstance(RechargeModel.class);
    mStatus = status;
  }

  /**
   * Example: after two pages of 10 rows, a refresh sets mPage to 1 and mOffset to 0, so the reply
   * replaces the list instead of adding to it.
   */
  public void getRechargeRecordList(RechargeFragmentPresenter presenter) {
    mPage = 1;
    mOffset = 0;
    getRechargeRecordList(mPage, mOffset, presenter);
  }

  public void getMoreRechargeRecordList(RechargeFragmentPresenter presenter) {
    // Example: with mTotalCount 25 and 20 rows held, page 3 is requested; with 25 rows held,
    // noMoreData is reported. Before any load both values are 0, so this also reports noMoreData.
    if (mTotalCount > mOffset) {
      getRechargeRecordList(mPage, mOffset, presenter);
    } else {
      presenter.noMoreData();
    }

  }

  private void getRechargeRecordList(final int page, final int offset, final RechargeFragmentPresenter callback) {
    mModel.getRechargeRecordlist(QXHashMap
          .getTokenHashMap()
          .add("status", mStatus)
          .add("page", page)
          .add("itemsPerPage", PAGE_COUNTER_ROWS))
          .compose(RxJavaUtil.<RechargeRecordRpc>getSingleFeedTransformer())
          .compose(callback.<RechargeRecordRpc>getDefLifecycleTransformer())
          .subscribe(new QxSingleObserver<RechargeRecordRpc>() {

            @Override
            public void onSucceed(RechargeRecordRpc entity) {
              // offset is the value captured when the request was sent, so only a fresh load
              // clears the list. It clears only on success, so the old rows stay visible until new
              // ones arrive.
              if (offset == 0) {
                mRechargeRecordList.clear();
                mOffset = 0;
              }
              if (ObjectUtil.nonNull(entity)) {
                // The page advances even when the reply carries no rows.
                mPage += 1;
                mTotalCount = entity.getItems();
                if (CollectionUtil.notEmpty(entity.getData())) {
                  List<RechargeRecordRpc.DataBean> list = entity.getData();
                  for (int i = 0; i < list.size(); i++) {
                    if (ObjectUtil.nonNull(list.get(i))) {
                      // The remaining time is computed once, when the record is loaded, and stored
                      // on the record for the row holders to display.
                      list.get(i).setRemainSeconds(TransferTimeUtil.getRemainSeconds(list.get(i)));
                    }
                  }
                  mRechargeRecordList.addAll(list);
                  // The offset becomes the total number of rows held, which
                  // getMoreRechargeRecordList compares against mTotalCount.
                  mOffset = mRechargeRecordList.size();
                }
              }

              // This fires even when the reply was null or empty, so the presenter must read the
              // list to see what changed.
              if (ObjectUtil.nonNull(callback)) {
                callback.onRecordListSuccess();
              }
            }

            @Override
            public void onFailed(RxException ex) {
              if (ObjectUtil.nonNull(callback)) {
                callback.onRecordListFail(ex);
              }
            }
          });
  }

  public List<RechargeRecordRpc.DataBean> getRechargeRecordList() {
    return mRechargeRecordList;
  }

  /**
   * Unlike the list request, this observer is given the context; the result goes straight to the
   * presenter's transfer-info callbacks.
   */
  public void transferInfoByCode(final Context context, String payCode, final RechargeFragmentPresenter callback) {
    HashMap<String, String> params = QXHashMap.getTokenHashMap();
    params.put("payCode", payCode);
    mModel.transferInfo(params)
          .compose(RxJavaUtil.<TransferInfoRpc>getSingleFeedTransformer())
          .compose(callback.<TransferInfoRpc>getDefLifecycleTransformer())
          .subscribe(new QxSingleObserver<TransferInfoRpc>(context) {

            @Override
            public void onSucceed(TransferInfoRpc entity) {
              callback.onTransferInfoSuccess(entity);
            }

            @Override
            public void onFailed(RxException ex) {
              callback.onTransferInfoFail(ex);
            }
          });
  }
}
