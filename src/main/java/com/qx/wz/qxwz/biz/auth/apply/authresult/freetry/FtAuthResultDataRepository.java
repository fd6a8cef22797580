/*
 * Requests the audit information of the free-trial business and reports the outcome to the
 * presenter. checkAuditBizInfo builds token parameters with bizCode set to freeTrial, asks
 * AuthModel for the audit info, applies RxJavaUtil's single transformer and subscribes. Success
 * and failure each go to the matching presenter method.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.AuthModel;
import com.qx.wz.qxwz.model.PersonApplyModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class FtAuthResultDataRepository {

    private PersonApplyModel mModel;
    public FtAuthResultDataRepository() {
        mModel = ModelManager.getModelInstance(PersonApplyModel.class);
    }

    public void getAuditBizInfo() {
    }

    /**
     * 查询免费试用业务的审核信息
     */
    public void checkAuditBizInfo(FtAuthResultPresenter presenter)  {
        //添加请求参数
        QXHashMap params = QXHashMap.getTokenHashMap()
                .add("bizCode",  "freeTrial");
        // The callbacks hold the presenter passed in, so a reply that comes later still reaches
        // it, and the presenter then checks whether a view is attached.
        ModelManager.getModelInstance(AuthModel.class)
                .getAuditBizInfo(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<AuditBizInfo>() {
                    @Override
                    public void onSucceed(AuditBizInfo auditBizInfo) {
                        // With a null presenter, nothing is reported.
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.checkAuditBizInfoSuccess(auditBizInfo);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.checkAuditBizInfoFail(e);
                        }
                    }
                });
    }
}
