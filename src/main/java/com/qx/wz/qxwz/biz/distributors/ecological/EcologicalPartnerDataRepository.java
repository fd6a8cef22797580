/*
 * Fetches the partner list from an EcologicalPartnerModel obtained from ModelManager and hands the
 * result back to the presenter. Both methods build a request from QXHashMap.getTokenHashMap and
 * apply the shared single transformer and the presenter's lifecycle transformer. Each then
 * subscribes a QxSingleObserver that forwards success to getAmbListSuccess and failure to
 * getAmbListFail. They differ only in the model call, and the presenter picks one from the login
 * state.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.EcologicalAmbBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.EcologicalPartnerModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

/**
 * @Description: 合作伙伴
 */
public class EcologicalPartnerDataRepository {
    private EcologicalPartnerModel mModel;

    public EcologicalPartnerDataRepository() {
        mModel = ModelManager.getModelInstance(EcologicalPartnerModel.class);
    }

    /***
     * 生态伙伴 列表
     **/
    public void getAmbList(Context context, EcologicalPartnerContract.Presenter callback) {
        // callback is dereferenced here for its lifecycle transformer, so it must be non-null on
        // entry; the later null checks guard only the result callbacks.
        mModel.getAmbList(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<EcologicalAmbBean>(context) {
                    @Override
                    public void onSucceed(EcologicalAmbBean response) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getAmbListSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException cause) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getAmbListFail(cause);
                        }
                    }
                });
    }

    /***
     * 生态伙伴 列表
     **/
    public void getAmbListNotLogin(Context context, EcologicalPartnerContract.Presenter callback) {
        // Same chain as getAmbList, with only the model endpoint changed; the token map is still
        // sent as the request parameters.
        mModel.getAmbListNotLogin(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<EcologicalAmbBean>(context) {
                    @Override
                    public void onSucceed(EcologicalAmbBean response) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getAmbListSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException cause) {
                        if (ObjectUtil.nonNull(callback)) {
                            callback.getAmbListFail(cause);
                        }
                    }
                });
    }
}
