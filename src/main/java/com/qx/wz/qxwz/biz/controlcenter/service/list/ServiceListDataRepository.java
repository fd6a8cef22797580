/*
 * Runs the service list's network calls through ServiceListModel and reports each outcome to the
 * presenter that created it. Each call takes the model's Single, composes it with the shared feed
 * transformer, and subscribes with a QxSingleObserver built on the context. onSucceed and onFailed
 * map to the presenter's success and failure methods. Results arrive through these callbacks, so
 * the public methods return nothing.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ServiceListModel;

import java.util.Map;

/**
 * <pre>
 *      desc: 服务列表页面ui通信类
 * </pre>
 */
public class ServiceListDataRepository {

    private ServiceListModel mServiceListModel;
    private Context mContext;
    private ServiceListPresenter mPresenter;

    public ServiceListDataRepository(ServiceListPresenter presenter, Context context) {
        // The model comes from ModelManager rather than being built here.
        mServiceListModel = ModelManager.getModelInstance(ServiceListModel.class);
        mPresenter = presenter;
        mContext = context;
    }

    /**
     * 获取服务列表
     */
    public void getServiceList(Map<String, String> serviceListMap) {
        mServiceListModel.getServiceList(serviceListMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ServiceListRpc>(mContext) {
                    @Override
                    public void onSucceed(ServiceListRpc bean) {
                        mPresenter.getServiceListSuccess(bean);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // The exception is dropped here; the presenter only learns that the list
                        // request failed.
                        mPresenter.getServiceListFailed();
                    }
                });
    }


    /**
     * 启用编辑服务
     */
    public void updateService(Map<String, String> addOrderMap) {
        mServiceListModel.updateService(addOrderMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {
                    @Override
                    public void onSucceed(String msg) {
                        // updateService outcomes go through the access-mode callbacks, so the view
                        // handles every service update as an access-mode result.
                        mPresenter.updateAccessModeSuccess(msg);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.updateAccessModeFailed(e);
                    }
                });
    }

}
