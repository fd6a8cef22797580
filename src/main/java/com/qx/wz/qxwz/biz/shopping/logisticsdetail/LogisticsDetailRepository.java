/*
 * Fetches logistics detail from the model layer and passes a successful response to the presenter.
 * logisticsDetail builds a parameter map with the tracking number, plus the token when logged in.
 * It runs the model call through a shared single-value transformer and subscribes with an observer
 * tied to the context.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.LogisticsDetailModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class LogisticsDetailRepository {
    private Context mContext;
    private LogisticsDetailModel mLogisticsDetailModel;
    private LogisticsDetailPresenter mLogisticsDetailPresenter;

    public LogisticsDetailRepository(Context context, LogisticsDetailPresenter logisticsDetailPresenter) {
        mLogisticsDetailModel = ModelManager.getModelInstance(LogisticsDetailModel.class);
        mContext = context;
        mLogisticsDetailPresenter = logisticsDetailPresenter;
    }

    /**
     * 订单物流详情
     *
     * @param logisticsNo
     */
    public void logisticsDetail(String logisticsNo) {
        Map<String, String> params = new HashMap<>();
        // The token is added only for a logged-in user; otherwise the request carries just
        // expressNo.
        if (ConfigUtil.isLogin()){
            params.put("token", ConfigUtil.getToken());
        }
        params.put("expressNo", logisticsNo);
        mLogisticsDetailModel.logisticsDetail(params)
                .compose(RxJavaUtil.<ExpressRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ExpressRpc>(mContext) {
                    @Override
                    public void onSucceed(ExpressRpc expressRpc) {
                        mLogisticsDetailPresenter.updateView(expressRpc);
                    }

                    // Nothing reaches the presenter on failure, so the screen keeps the state
                    // initView gave it.
                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
