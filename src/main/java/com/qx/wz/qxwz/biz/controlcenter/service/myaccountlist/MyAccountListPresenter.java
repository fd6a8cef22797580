/*
 * Drives the account list screen. subscribe passes the presenter to the attached view's initView.
 * loadDefaultNtripConfig turns the intent's SERVICE_INSTANCE JSON into a ServiceListBean and
 * requests that service's NTRIP config. The response content is written to the NTRIP_CONFIGINFO
 * preference, which the activity reads for its question dialog; nothing is passed to the view.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.NtripConfigRpc;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AccountListModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MyAccountListPresenter<V extends MyAccountListContract.View> extends MyAccountListContract.Presenter {

    private AccountListModel mModel;
    private Context mContext;

    public MyAccountListPresenter(Context context) {
        mModel = ModelManager.getModelInstance(AccountListModel.class);
        this.mContext = context;
    }

    /**
     * attachView must run first, because mMvpView is used here without a null check.
     */
    @Override
    public void subscribe() {
        mMvpView.initView(this);
    }


    /**
     * Empty: order query results are not acted on by this presenter.
     */
    @Override
    public void orderListResult(OrderQueryListRpc mOrderQueryListRpc, RxException e) {

    }

    @Override
    public void loadDefaultNtripConfig(Intent intent){
        // Each missing level (intent, extras, parsed bean) ends the method without sending a
        // request.
        if (!ObjectUtil.isNull(intent)){
            Bundle bundle = intent.getExtras();
            if (ObjectUtil.nonNull(bundle)){
                String mServiceInstance = bundle.getString("SERVICE_INSTANCE");
                // The bean travels as a JSON string in the extras, so it is parsed back here; only
                // a non-null result leads to a request.
                ServiceListRpc.ServiceListBean mServiceListBean = JSON.parseObject(mServiceInstance,ServiceListRpc.ServiceListBean.class);
                if (ObjectUtil.nonNull(mServiceListBean)){
                    getDefaultNtripConfig(mServiceListBean);
                }
            }
        }

    }

    /**
     * Same logic as the repository's method of this name. The token is always sent and serviceType
     * only when non-blank, so type X sends {token, serviceType=X}.
     */
    public void getDefaultNtripConfig(ServiceListRpc.ServiceListBean serviceListBean) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ConfigUtil.getToken());
        if (ObjectUtil.nonNull(serviceListBean) && StringUtil.isNotBlank(serviceListBean.getServiceType())){
            map.put("serviceType", serviceListBean.getServiceType());
        }
        mModel.getNtripConfig(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NtripConfigRpc>(mContext) {

                    @Override
                    public void onSucceed(NtripConfigRpc message) {
                        // A null message leaves the cached config as it was.
                        if (message != null) {
                            SharedUtil.setPreferStr("NTRIP_CONFIGINFO", message.getContent());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

}
