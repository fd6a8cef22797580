/*
 * Builds parameter maps for listing and cancelling orders, sends them through OrderQueryModel with
 * the shared single-feed transformer, and hands each outcome to the order presenter. Success calls
 * pass the data with a null exception, and failure calls pass null data with the exception, so the
 * presenter tells them apart by which argument is set. When the presenter is null, results are
 * dropped, and only the two query methods show a toast on failure.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.OrderQueryModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class MyOrderDataRepository {
    private OrderFagment.OrderPresenter mPresenter;
    private Context mContext;
    private OrderQueryModel mModel;

    public MyOrderDataRepository(
            OrderFagment.OrderPresenter presenter,
            Context context) {
        // The model comes from ModelManager rather than being created here, so this repository
        // shares whatever instance that manager hands out for OrderQueryModel.
        mModel = ModelManager.getModelInstance(OrderQueryModel.class);
        this.mPresenter = presenter;
        this.mContext = context;
    }

    /**
     * Same request as orderQueryNoLoading; the only difference is that this observer is built with
     * mContext.
     */
    public void orderQueryWithLoading(int status, int page, int perPage) {
        Map<String, String> map = new HashMap<>();
        // Every value is turned into a string because the map is String to String; for example
        // status 2, page 1 and perPage 10 are sent as "2", "1" and "10".
        map.put("status", status + "");
        map.put("page", page+"");
        map.put("perPage", perPage+"");
        // The token key is added only for a logged-in user, so an anonymous query carries just
        // status, page and perPage.
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mModel.orderQueryList(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<OrderQueryListRpc>(mContext) {
                    @Override
                    public void onSucceed(OrderQueryListRpc listRpc) {
                        if (null != mPresenter)
                            mPresenter.onQueryResultChanged(listRpc, null);

                    }

                    @Override
                    public void onFailed(RxException exception) {
                        // The message is toasted here and the presenter is still told, so the
                        // presenter should not toast it again.
                        AppToast.showToast(exception.getMsg());
                        if (null != mPresenter)
                            mPresenter.onQueryResultChanged(null, exception);
                    }
                });
    }

    /**
     * This observer is created without a context, which is the only way it differs from
     * orderQueryWithLoading.
     */
    public void orderQueryNoLoading(int status, int page, int perPage) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        map.put("page", page+"");
        map.put("perPage", perPage+"");
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mModel.orderQueryList(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<OrderQueryListRpc>() {

                    @Override
                    public void onSucceed(OrderQueryListRpc data) {
                        if (null != mPresenter)
                            mPresenter.onQueryResultChanged(data, null);
                    }

                    @Override
                    public void onFailed(RxException exception) {
                        AppToast.showToast(exception.getMsg());
                        if (null != mPresenter)
                            mPresenter.onQueryResultChanged(null, exception);
                    }
                });
    }

    /**
     * orderId is final so the success callback can pass it on to onCancelSuccess.
     */
    public void orderCancel(final long orderId){
        Map<String,String>map=new HashMap<>();
        map.put("orderId",String.valueOf(orderId));
        // Unlike the query methods, the token is put without checking login state.
        map.put("token",ConfigUtil.getToken());
        mModel.orderCancel(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        // The raw result goes to onCancelResultChanged first, then onCancelSuccess
                        // gets the cancelled id, both inside the same null check.
                        if (null != mPresenter){
                            mPresenter.onCancelResultChanged(data,null);
                            mPresenter.onCancelSuccess(orderId);
                        }
                    }

                    @Override
                    public void onFailed(RxException exception) {

                        // Cancel failures show no toast, so any message must come from the
                        // presenter.
                        if (null != mPresenter)
                            mPresenter.onCancelResultChanged(null, exception);
                    }
                });
    }

}
