/*
 * Requests the account balance from CapitalAccountModel with the token map and routes the single
 * result back to the presenter. The presenter's lifecycle transformer is composed onto the
 * request.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AccountBalanceBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CapitalAccountModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class CapitalAccountMainDataRepository {
    private CapitalAccountModel mModel = ModelManager.getModelInstance(CapitalAccountModel.class);

    public void getCapitalAccountBalance(Context context, CapitalAccountMainPresenter presenter) {
        // Returns nothing. The outcome arrives later through onSucceed or onFailed, and each
        // checks for a null presenter before forwarding.
        mModel.getCapitalAccountBalance(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(presenter.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<AccountBalanceBean>(context) {
                    @Override
                    public void onSucceed(AccountBalanceBean data) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.getCapitalAccountBalanceSuccee(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException re) {
                        if (ObjectUtil.nonNull(presenter)) {
                            presenter.getCapitalAccountBalanceFail(re);
                        }
                    }
                });
    }
}
