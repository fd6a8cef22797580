/*
 * Sends a redeem-code verification request through RedeemModel and passes the result on to the
 * fragment's presenter. The model's single is composed with RxJavaUtil's feed transformer, then
 * subscribed. A successful non-null response hands its inner RedeemsInfo to onRedeemVerifyResult,
 * and a failure shows the exception's message as a toast.
 */
package com.qx.wz.qxwz.biz.renew.redeem;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.Redeem;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.RedeemModel;
import com.qx.wz.utils.AppToast;

import java.util.Map;

public class RedeemDataRepository {
    private RedeemModel mModel;
    private RedeemCodeFragment.RedeemPresenter mPresenter;

    public RedeemDataRepository(RedeemCodeFragment.RedeemPresenter presenter) {
        // The model is fetched from ModelManager by class; a null presenter means successful
        // results are dropped.
        mModel = ModelManager.getModelInstance(RedeemModel.class);
        mPresenter = presenter;
    }

    public void redeemVerify(Map<String, String> paramMap) {
        if (paramMap != null) {
            mModel.redeemVerify(paramMap)
                    .compose(RxJavaUtil.<Redeem>getSingleFeedTransformer())
                    .subscribe(new QxSingleObserver<Redeem>() {
                        @Override
                        public void onSucceed(Redeem redeem) {
                            if (mPresenter != null) {
                                if (redeem != null) {
                                    // Only the inner RedeemsInfo is passed on, and the presenter
                                    // ignores it when it is null.
                                    mPresenter.onRedeemVerifyResult(redeem.getRedeem());
                                }
                            }
                        }

                        @Override
                        public void onFailed(RxException e) {
                            if (e != null) {
                                AppToast.showToast(e.getMsg());
                            }
                        }
                    });
        }
    }
}
