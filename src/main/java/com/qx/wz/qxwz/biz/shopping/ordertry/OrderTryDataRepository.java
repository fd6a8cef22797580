/*
 * Wraps OrderTryModel calls for the trial screen and reports each outcome to the presenter passed
 * in. Each call adds one id to the token map, runs the model request through the shared feed
 * transformer, and receives the result in a QxSingleObserver built on the given context. info
 * hands loaded data to getOrderTryInfo, and submit reports success or failure through
 * submitResult, which lets the presenter reload.
 */
package com.qx.wz.qxwz.biz.shopping.ordertry;

import android.content.Context;
import android.support.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.OrderTry;
import com.qx.wz.qxwz.bean.SubmitRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.OrderTryModel;
import com.qx.wz.qxwz.util.QXHashMap;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class OrderTryDataRepository {

  private final String TAG = "OrderTryDataRepository";
  private OrderTryModel mModel;

  public OrderTryDataRepository() {
    // The model instance comes from ModelManager instead of being constructed here.
    mModel = ModelManager.getModelInstance(OrderTryModel.class);
  }

  public void info(@NonNull Context context, @NonNull String pid, final OrderTryContract.Presenter callback) {
    // The product id goes out under the "productId" key, added to the map returned by
    // getTokenHashMap.
    mModel.info(QXHashMap.getTokenHashMap().add("productId", pid))
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .subscribe(new QxSingleObserver<OrderTry>(context) {
          @Override
          public void onSucceed(OrderTry data) {
            callback.getOrderTryInfo(data);
          }

          @Override
          public void onFailed(RxException e) {

          }
        });
  }

  public void submit(@NonNull Context context, @NonNull String goodsId, final OrderTryContract.Presenter callback) {
    mModel.submit(QXHashMap.getTokenHashMap().add("goodsId", goodsId))
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .subscribe(new QxSingleObserver<SubmitRpc>(context) {
          @Override
          public void onSucceed(SubmitRpc msg) {
            // Only a boolean leaves this method; the SubmitRpc payload is not passed on.
            callback.submitResult(true);
          }

          @Override
          public void onFailed(RxException e) {
            // Failure also reaches the presenter, so it can refresh in either case.
            callback.submitResult(false);
          }
        });
  }

  /**
   * 查询免费试用信息，查询成功后直接提交试用
   */
  @Deprecated
  public void queryAndSubmit(@NonNull Context context, @NonNull String pid) {
    // The same map, keyed by "goodsId", is used both for the info request and for the follow-up
    // submit.
    final QXHashMap map = QXHashMap.getTokenHashMap().add("goodsId", pid);
    mModel.info(map)
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .flatMap(new Function<OrderTry, Single<Feed<SubmitRpc>>>() {
          @Override
          public Single<Feed<SubmitRpc>> apply(OrderTry orderTry) throws Exception {
            return mModel.submit(map);
          }
        }).compose(RxJavaUtil.getSingleFeedTransformer())
        .subscribe(new QxSingleObserver<SubmitRpc>(context) {
          @Override
          public void onSucceed(SubmitRpc data) {

          }

          @Override
          public void onFailed(RxException e) {

          }
        });

  }
}
