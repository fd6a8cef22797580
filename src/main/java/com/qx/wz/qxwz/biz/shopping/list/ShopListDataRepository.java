/*
 * Makes the cart's network calls through ShopListModel and hands each outcome back to the owning
 * ShopListPresenter. Each request adds the session token only when the user is logged in and runs
 * through the shared single-feed transformer. Success is reported as (result, null) and failure as
 * (null, error). list(true) also continues settlement by passing a successful result on to
 * payListResult.
 */
package com.qx.wz.qxwz.biz.shopping.list;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.CountRpc;
import com.qx.wz.qxwz.bean.ListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ShopListModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品列表 数据中心
 */

public class ShopListDataRepository {
    private ShopListPresenter mPresenter;
    private Context mContext;

    private ShopListModel mModel = ModelManager.getModelInstance(ShopListModel.class);

    public ShopListDataRepository(ShopListPresenter presenter, Context context) {
        mPresenter = presenter;
        mContext = context;
    }

    public void count(){
        Map<String, String> params = new HashMap<>();
        // Without a login no token is added, and count and list send an empty parameter map.
        if(ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mModel.count(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CountRpc>() {
                    @Override
                    public void onSucceed(CountRpc countRpc) {
                        // Each callback checks mPresenter, so a repository built with a null
                        // presenter drops its results instead of throwing.
                        if(mPresenter != null){
                            mPresenter.countResult(countRpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mPresenter != null){
                            mPresenter.countResult(null, e);
                        }
                    }
                });
    }

    /**
     * Plain refresh, the same as list(false): only listResult is called.
     */
    public void list(){
       list(false);
    }

    public void list(final boolean checked){
        Map<String, String> params = new HashMap<>();
        if(ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mModel.list(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ListRpc>(mContext) {
                    @Override
                    public void onSucceed(ListRpc listRpc) {
                        if(mPresenter != null){
                            mPresenter.listResult(listRpc, null);
                            // For settlement the fresh list first goes to listResult to redraw the
                            // cart, then to payListResult, which decides whether to open the order
                            // page. A failure never reaches payListResult, so settlement stops
                            // there.
                            if(checked) {
                                mPresenter.payListResult(listRpc, null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mPresenter != null){
                            mPresenter.listResult(null, e);
                        }
                    }
                });
    }

    public void delete(long cartId){
        Map<String, String> params = new HashMap<>();
        // The cart id is sent as its decimal string, so 42 becomes "42".
        params.put("cartId", String.valueOf(cartId));
        if(ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mModel.delete(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        if(mPresenter != null){
                            // The presenter only checks that the error is null; the returned
                            // string is passed through unread.
                            mPresenter.deleteResult(s, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mPresenter != null){
                            mPresenter.deleteResult(null, e);
                        }
                    }
                });
    }
}
