/*
 * Starts the free-trial audit-info check as soon as it is subscribed and relays the result to the
 * attached view. subscribe first asks the view to initialise and then calls checkAuditBizInfo.
 * That call hands this presenter to FtAuthResultDataRepository as the receiver of the reply.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;
import com.qx.wz.utils.ObjectUtil;

public class FtAuthResultPresenter<V extends FtAuthResultContract.View> extends FtAuthResultContract.Presenter {
    //加载数据
    private FtAuthResultDataRepository mModel;

    public FtAuthResultPresenter() {
        mModel = new FtAuthResultDataRepository();
    }


    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
        checkAuditBizInfo();
    }

    @Override
    public void checkAuditBizInfo() {
        mModel.checkAuditBizInfo(this);
    }

    @Override
    public void checkAuditBizInfoSuccess(AuditBizInfo bizInfo) {
        // Results that arrive when no view is attached are dropped.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().checkAuditBizInfoSuccess(bizInfo);
        }
    }

    @Override
    public void checkAuditBizInfoFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().checkAuditBizInfoFail(e);
        }
    }
}
