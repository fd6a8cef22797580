/*
 * Sends the service configuration screen's network requests and reports each outcome back to the
 * presenter. Each method passes its parameter map to ServiceConfigModel, applies the shared
 * single-feed transformer and subscribes a QxSingleObserver. That observer's success or failure
 * callback calls the matching presenter method. None of the methods return a result; the outcome
 * only reaches the presenter through those calls.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.config;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AppSecretBean;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ServiceConfigModel;

import java.util.Map;

/**
 * 负责所有数据请求的仓库
 * <p>
 */
public class ServiceConfigDataRepository {

    private ServiceConfigModel mServiceConfigModel;
    private ServiceConfigPresenter mPresenter;
    private Context mContext;

    /**
     * The model comes from ModelManager rather than being passed in, and the context is kept only
     * to build each QxSingleObserver.
     */
    public ServiceConfigDataRepository(ServiceConfigPresenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mContext = context;
        mServiceConfigModel = ModelManager.getModelInstance(ServiceConfigModel.class);
    }

    /**
     * On success the string returned by the server goes to updateServiceSuccess; on failure the
     * exception is dropped and only updateServiceFailed is called.
     */
    public void updateService(Map<String, String> map) {
        mServiceConfigModel.updateService(map).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<String>(mContext) {
            @Override
            public void onSucceed(String value) {
                mPresenter.updateServiceSuccess(value);
            }

            @Override
            public void onFailed(RxException e) {
                mPresenter.updateServiceFailed();
            }
        });
    }

    /**
     * Unlike the other two requests, a failure here passes the RxException on to the presenter.
     */
    public void resetAs(Map<String, String> map) {
        mServiceConfigModel.resetAs(map).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<AppSecretBean>(mContext) {
            @Override
            public void onSucceed(AppSecretBean value) {
                mPresenter.resetAsSuccess(value);
            }

            @Override
            public void onFailed(RxException e) {
                mPresenter.resetAsFailed(e);
            }
        });
    }

    /**
     * A successful reply hands the whole ServiceListRpc to getServiceListSuccess; any failure
     * calls getServiceListFailed without the error.
     */
    public void getServiceList(Map<String, String> map) {
        mServiceConfigModel.getServiceList(map).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<ServiceListRpc>(mContext) {
            @Override
            public void onSucceed(ServiceListRpc value) {
                mPresenter.getServiceListSuccess(value);
            }

            @Override
            public void onFailed(RxException e) {
                mPresenter.getServiceListFailed();
            }
        });
    }

}
