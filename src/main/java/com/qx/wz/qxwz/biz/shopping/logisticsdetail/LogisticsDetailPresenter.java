/*
 * Drives the logistics detail screen. subscribe prepares the view and queries the repository with
 * the tracking number, and the repository calls updateView back with a successful response, which
 * is passed to the view's three update methods.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;

public class LogisticsDetailPresenter extends LogisticsDetailContract.Presenter {

    private BaseActivity mContext;
    private LogisticsDetailRepository mLogisticsDetailRepository;

    public LogisticsDetailPresenter(BaseActivity context) {
        mContext = context;
        mLogisticsDetailRepository = new LogisticsDetailRepository(mContext, this);
    }

    @Override
    public void queryDetail(String logisticsNo) {
        mLogisticsDetailRepository.logisticsDetail(logisticsNo);
    }

    @Override
    public void updateView(ExpressRpc response) {
        mMvpView.updateLogisticsInfo(response);
        mMvpView.updateLogisticsList(response);
        mMvpView.updateLogisticsPicture(response);
    }

    @Override
    public void subscribe() {
        mMvpView.initView();
        // getStringExtra returns null when the extra is missing, and that null is then sent as the
        // express number.
        String logisticsNo = mContext.getIntent().getStringExtra("LOGISTICS_NO");
        queryDetail(logisticsNo);
    }


}
