/*
 * Declares the free-trial result screen's presenter and view. The presenter starts the audit-info
 * check and receives either an AuditBizInfo or an RxException, passing each to the view method of
 * the same name.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult.freetry;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.auth.AuditBizInfo;

public interface FtAuthResultContract extends IContract {

    abstract class Presenter extends BasePresenter<FtAuthResultContract.View> {
        public abstract void checkAuditBizInfo();

        public abstract void checkAuditBizInfoSuccess(AuditBizInfo bizInfo);

        public abstract void checkAuditBizInfoFail(RxException e);
    }

    abstract class View extends BaseView {

        /**
         * 页面初始化
         */
        public abstract void initView();

        public abstract void checkAuditBizInfoSuccess(AuditBizInfo bizInfo);

        public abstract void checkAuditBizInfoFail(RxException e);
    }
}
