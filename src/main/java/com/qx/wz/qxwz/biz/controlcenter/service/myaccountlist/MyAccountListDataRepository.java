/*
 * Performs the account-list network calls and the confirmation dialogs that lead to them, and
 * reports every outcome to an AccountFagment.OrderPresenter. Each request passes a parameter map
 * to the matching AccountListModel Single, applies the shared feed transformer, and calls the
 * presenter's success or failure method from a QxSingleObserver tied to the context. The show
 * methods open a ServiceUtil dialog; on confirmation they build a map of dsk, serviceType and
 * token and send the matching request. NTRIP config responses are also cached in the
 * NTRIP_CONFIGINFO preference.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.NtripConfigRpc;
import com.qx.wz.qxwz.bean.RestPasswordRpc;
import com.qx.wz.qxwz.bean.ServiceDskRpc;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.biz.controlcenter.service.ServiceUtil;
import com.qx.wz.qxwz.biz.listener.DialogForMapListener;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.qxwz.model.AccountListModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MyAccountListDataRepository  {

    private AccountListModel mModel;
    /**
     * Every callback calls it without a null check, so it must stay valid while requests are in
     * flight.
     */
    private AccountFagment.OrderPresenter mPresenter;
    private Context mContext;

    public MyAccountListDataRepository(AccountFagment.OrderPresenter mPresenter, Context context) {
        this.mPresenter = mPresenter;
        mModel = ModelManager.getModelInstance(AccountListModel.class);
        this.mContext = context;
    }

    /**
     * The failure report carries no exception here; activeDsk, resetPassword and getNtripConfig
     * pass theirs on.
     */
    public void getServiceList(Map<String, String> params) {
        mModel.getServiceList(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ServiceListRpc>(mContext) {

                    @Override
                    public void onSucceed(ServiceListRpc serviceListRpc) {
                        mPresenter.getServiceListSuccess(serviceListRpc);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.getServiceListFailed();
                    }
                });
    }

    public void getServiceDsk(Map<String, String> params) {
        mModel.getServiceDsk(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ServiceDskRpc>(mContext) {

                    @Override
                    public void onSucceed(ServiceDskRpc serviceDskRpc) {
                        mPresenter.getServiceDskSuccess(serviceDskRpc);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.getServiceDskFailed();
                    }
                });
    }

    public void bindDsk(Map<String, String> params) {
        mModel.bindDsk(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {

                    @Override
                    public void onSucceed(String rpc) {
                        mPresenter.bindDskSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.bindDskFailed();
                    }
                });
    }

    public void unBindDsk(Map<String, String> params) {
        mModel.unBindDsk(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {

                    @Override
                    public void onSucceed(String rpc) {
                        mPresenter.unBindDskSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.unBindDskFailed();
                    }
                });
    }

    /**
     * Unlike the list, dsk, bind and unbind calls, this one hands the RxException to the presenter
     * on failure.
     */
    public void activeDsk(Map<String, String> params) {
        mModel.activeDsk(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(mContext) {

                    @Override
                    public void onSucceed(String rpc) {
                        mPresenter.activeDskSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.activeDskFailed(e);
                    }
                });
    }
    public void resetPassword(Map<String, String> params) {
        mModel.resetPassword(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<RestPasswordRpc >(mContext) {

                    @Override
                    public void onSucceed(RestPasswordRpc rpc) {
                        mPresenter.resetPasswordSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.resetPasswordFailed(e);
                    }
                });
    }

    /**
     * The content is stored before the presenter is notified, so the preference is already updated
     * when the success handler runs.
     */
    public void getNtripConfig(Map<String, String> params) {
        mModel.getNtripConfig(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NtripConfigRpc>(mContext) {

                    @Override
                    public void onSucceed(NtripConfigRpc message) {
                        if (message != null) {
                            SharedUtil.setPreferStr("NTRIP_CONFIGINFO", message.getContent());
                            mPresenter.getNtripConfigSuccess(message.getContent());
                        } else {
                            // A null response body counts as a failure, reported with a null
                            // exception.
                            mPresenter.getNtripConfigFailed(null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mPresenter.getNtripConfigFailed(e);
                    }
                });
    }

    /**
     * The map is built from the dsk string passed in rather than from a ServiceDskBean; the
     * request goes out only after the user confirms.
     */
    public void showActiveDsk(final  String dsk,final ServiceListRpc.ServiceListBean serviceListBean) {
        ServiceUtil.activeAllAccount(mContext, new DialogListener() {
            @Override
            public void OnCancleClickListener() {

            }

            @Override
            public void OnOkClickListener() {
                Map<String, String> map = new HashMap<>();
                map.put("dsk", dsk);
                map.put("serviceType", serviceListBean.getServiceType());
                map.put("token", ConfigUtil.getToken());
                activeDsk(map);
            }
        });

    }

    /**
     * The dialog supplies the map it collected. The code adds dsk, serviceType and token to it,
     * replacing any entries with those keys, and a null map sends nothing.
     */
    public void showSDKBindDsk(final ServiceDskRpc.ServiceDskBean serviceDskBean,final ServiceListRpc.ServiceListBean serviceListBean) {
        ServiceUtil.ntripBindDialog(mContext, serviceDskBean, new DialogForMapListener() {
            @Override
            public void onCancleClickListener() {

            }

            @Override
            public void onOkClickListener(HashMap<String, String> map) {
                if (map != null) {
                    map.put("dsk", serviceDskBean.getDsk());
                    map.put("serviceType", serviceListBean.getServiceType());
                    map.put("token", ConfigUtil.getToken());
                    bindDsk(map);
                }
            }
        });

    }

    /**
     * Two confirmations are needed: confirming this dialog, whose button uses the active string,
     * opens the showActiveDsk dialog, and only confirming that one sends activeDsk.
     */
    public void showNtripConfiguration(final String dsk,final ServiceListRpc.ServiceListBean serviceListBean,String  dialogContent) {
        ServiceUtil.ntripConfigurationDialog(mContext, dialogContent, mContext.getString(R.string.active), new DialogListener() {
            @Override
            public void OnCancleClickListener() {

            }

            @Override
            public void OnOkClickListener() {
                showActiveDsk(dsk,serviceListBean);

            }
        });
    }

    public void showUnBindDsk(final ServiceDskRpc.ServiceDskBean serviceDskBean,final ServiceListRpc.ServiceListBean serviceListBean) {
        // The unbind request uses the DSK bean's dsk and the list bean's service type.
        ServiceUtil.unBindAccount(mContext, serviceDskBean, new DialogListener() {
            @Override
            public void OnCancleClickListener() {

            }

            @Override
            public void OnOkClickListener() {
                Map<String, String> map = new HashMap<>();
                map.put("dsk", serviceDskBean.getDsk());
                map.put("serviceType",  serviceListBean.getServiceType());
                map.put("token", ConfigUtil.getToken());
                unBindDsk(map);
            }
        });
    }

    /**
     * Sends resetPassword with only dsk, serviceType and token. showSelfDefineNtripPassword reuses
     * the same request but adds the entries collected by its dialog.
     */
    public void showResetNtripPassword(final ServiceDskRpc.ServiceDskBean serviceDskBean,final ServiceListRpc.ServiceListBean serviceListBean) {
        ServiceUtil.resetNtripPassword(mContext, new DialogListener() {
            @Override
            public void OnCancleClickListener() {

            }

            @Override
            public void OnOkClickListener() {
                Map<String, String> map = new HashMap<>();
                map.put("dsk", serviceDskBean.getDsk());
                map.put("serviceType",  serviceListBean.getServiceType());
                map.put("token", ConfigUtil.getToken());
                resetPassword(map);
            }
        });
    }

    public void showSelfDefineNtripPassword(final ServiceDskRpc.ServiceDskBean serviceDskBean,final ServiceListRpc.ServiceListBean serviceListBean) {
        ServiceUtil.selfDefineNtripPassword(mContext, new DialogForMapListener() {
            @Override
            public void onCancleClickListener() {

            }

            @Override
            public void onOkClickListener(HashMap<String, String> map) {
                // A null map from the dialog means no reset request is sent.
                if (map != null) {
                    map.put("dsk", serviceDskBean.getDsk());
                    map.put("serviceType",  serviceListBean.getServiceType());
                    map.put("token", ConfigUtil.getToken());
                    resetPassword(map);
                }
            }
        });

    }

    /**
     * Fetches the config only to refresh the cache, and never notifies the presenter. serviceType
     * is added only for a non-null bean with non-blank type. For example, a blank type sends
     * {token}, and type X sends {token, serviceType=X}.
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
                        // A null message leaves the cached value unchanged.
                        if (message != null) {
                            SharedUtil.setPreferStr("NTRIP_CONFIGINFO", message.getContent());
                        }
                    }

                    // Failures are swallowed, so the preference keeps whatever it held before.
                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
