/*
 * Performs the order confirmation network calls and returns each outcome to
 * CapacityConfirmOrderPresenter. Each method gets a request from CapacityConfirmOrderModel,
 * applies RxJavaUtil's single feed transformer, and subscribes a QxSingleObserver built with the
 * stored Context. Success reports the bean with a null error, and failure reports a null bean with
 * the RxException. Nothing is reported while mPresenter is null.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.CapacitySettlementBean;
import com.qx.wz.qxwz.bean.CreatCapacityOrderBean;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapacityConfirmOrderModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class CapacityConfirmOrderDataRepository {
    private CapacityConfirmOrderModel mModel;
    private CapacityConfirmOrderPresenter mPresenter;
    private Context mContext;

    public CapacityConfirmOrderDataRepository(CapacityConfirmOrderPresenter presenter, Context context) {
        // The model comes from ModelManager, looked up by class, rather than being built here.
        mModel = ModelManager.getModelInstance(CapacityConfirmOrderModel.class);
        mPresenter = presenter;
        this.mContext = context;
    }

    /**
     * params goes to the model unchanged, so the caller must supply every request field.
     */
    public void settlement(Map<String,String> params) {
        mModel.settlement(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CapacitySettlementBean>(mContext) {
                    @Override
                    public void onSucceed(CapacitySettlementBean settlementRpc) {
                        // With a null presenter the result is dropped.
                        if(mPresenter != null) {
                            mPresenter.settlementResult(settlementRpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mPresenter != null) {
                            mPresenter.settlementResult(null, e);
                        }
                    }
                });
    }

    public void newPurchase(Map<String, String> params) {
        mModel.newPurchase(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<CreatCapacityOrderBean>(mContext) {

                    @Override
                    public void onSucceed(CreatCapacityOrderBean newPurChaseRpc) {
                        if(mPresenter != null) {
                            mPresenter.newPurchaseResult(newPurChaseRpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mPresenter != null) {
                            mPresenter.newPurchaseResult(null, e);
                        }
                    }
                });
    }

    /**
     * The caller gives only the type. For id 2 the request map is {type="2"}, plus a token entry
     * when the user is logged in.
     */
    public void info(int id) {

        Map<String, String> params = new HashMap<>();
        params.put("type",id+"");

        // Guests send no token key at all, not an empty one.
        if(ConfigUtil.isLogin()){
            String token = ConfigUtil.getToken();
            params.put("token",token);
        }

        mModel.info(params).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<InfoRpc>(mContext) {

                    @Override
                    public void onSucceed(InfoRpc infoRpc) {
                        if(mPresenter != null) {
                            mPresenter.info(infoRpc, null);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(mPresenter != null) {
                            mPresenter.info(null, e);
                        }
                    }
                });
    }
}
