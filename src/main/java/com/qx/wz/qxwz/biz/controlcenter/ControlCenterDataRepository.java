/*
 * Runs the control center network requests and reports each outcome back to the presenter. Each
 * public method takes a ready parameter map, gets a Single from the shared model, applies the
 * common transformer and subscribes with an observer built on the stored context. Success forwards
 * the parsed result to the matching presenter method; failure calls the matching failed method
 * without the exception. Nothing is cached here, and a call made twice sends two requests.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.ProductRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ControlCenterModel;

import java.util.Map;

public class ControlCenterDataRepository {

    /**
     * Obtained from ModelManager by class rather than built here.
     */
    private ControlCenterModel mModel;

    /**
     * Holds the presenter strongly; results from a pending request are delivered to it even after
     * its view is detached.
     */
    private ControlCenterPresenter mPresenter;

    /**
     * Passed to every observer it builds; nothing in this class reads it otherwise.
     */
    private Context mContext;

    public ControlCenterDataRepository(ControlCenterPresenter presenter, Context ctx) {
        mModel = ModelManager.getModelInstance(ControlCenterModel.class);
        mPresenter = presenter;
        mContext = ctx;
    }

    public void getAccessMode(Map<String, String> map){
        // The map is passed through unchanged; the presenter puts the token into it.
        mModel.getAccessMode(map)
                .compose(RxJavaUtil.<AccessModeRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<AccessModeRpc>(mContext) {
                    @Override
                    public void onSucceed(AccessModeRpc rpc) {
                        mPresenter.getAccessModeSuccess(rpc);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // The RxException is dropped here, so the presenter cannot tell failure
                        // causes apart.
                        mPresenter.getAccessModeFailed();
                    }
                });
    }

    /**
     * Same flow as getAccessMode, with results routed to the product callbacks.
     */
    public void getProductList(Map<String, String> map) {
        mModel.getProductList(map)
                .compose(RxJavaUtil.<ProductRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ProductRpc>(mContext) {
                    @Override
                    public void onSucceed(ProductRpc productRpc) {
                        mPresenter.getProductListSuccess(productRpc);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.getProductListFailed();
                    }
                });
    }
}
