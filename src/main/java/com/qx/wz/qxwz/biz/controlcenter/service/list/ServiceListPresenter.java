/*
 * Passes the list view's requests to ServiceListDataRepository and sends the repository's results
 * straight back to the attached view. It reads the SERVICE_TYPE extra from the launch intent once,
 * in the constructor, and adds it to every list request that is sent.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

/**
 * <pre>
 *      desc: 账号配置列表
 * </pre>
 */
public class ServiceListPresenter extends ServiceListContract.Presenter {

    private ServiceListDataRepository mRepository;
    private Context mContext;
    private String mServiceType;

    public ServiceListPresenter(Context context, Intent intent) {
        mContext = context;
        mRepository = new ServiceListDataRepository(this, mContext);
        // With a null intent, or no SERVICE_TYPE extra, mServiceType stays null and list requests
        // go out without a serviceType.
        if (null != intent) {
            mServiceType = intent.getStringExtra("SERVICE_TYPE");
        }
    }

    @Override
    public void subscribe() {
        // mMvpView must already be attached, as the activity does before calling subscribe.
        mMvpView.initViews();
    }

    @Override
    public void updateService(Map<String, String> addOrderMap) {
        mRepository.updateService(addOrderMap);
    }

    @Override
    public void updateAccessModeSuccess(String msg) {
        mMvpView.updateAccessModeSuccess(msg);
    }

    @Override
    public void updateAccessModeFailed(RxException e) {
        mMvpView.updateAccessModeFailed(e);
    }

    @Override
    public void getServiceList(Map<String, String> serviceListMap) {
        // A null map sends no request and triggers no callback. Otherwise the caller's map is
        // changed in place, overwriting any serviceType it already holds. For example, {"a":"1"}
        // with mServiceType "T" is sent as {"a":"1","serviceType":"T"}, while a blank type leaves
        // the map unchanged.
        if (null != serviceListMap) {
            if (StringUtil.isNotBlank(mServiceType)) {
                serviceListMap.put("serviceType", mServiceType);
            }
            mRepository.getServiceList(serviceListMap);
        }
    }

    @Override
    public void getServiceListSuccess(ServiceListRpc bean) {
        mMvpView.getServiceListSuccess(bean);
    }

    @Override
    public void getServiceListFailed() {
        mMvpView.getServiceListFailed();
    }

}
