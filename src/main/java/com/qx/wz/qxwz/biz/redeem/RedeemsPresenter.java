/*
 * Drives the redeem screen: subscribe hands itself to the attached view for setup and requests
 * ads, while getRedeemTips runs on demand. Repository results reach the view only while one is
 * attached.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.text.TextUtils;

import com.qx.wz.qxwz.bean.AdvertiseRpc;
import com.qx.wz.qxwz.bean.RedeemTipsBean;
import com.qx.wz.utils.ObjectUtil;

public class RedeemsPresenter<V extends RedeemsContract.View> extends RedeemsContract.Presenter
        implements RedeemsDataRepository.OnGetTipsListener, RedeemsDataRepository.OnGetAdsListener {

    private RedeemsDataRepository mDataRepository;

    public RedeemsPresenter() {
        mDataRepository = new RedeemsDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            // Skipped when no view is attached, in which case the view never receives the
            // presenter.
            mMvpView.initView(this);
        }
        getAds();
    }

    @Override
    public void getRedeemTips() {
        mDataRepository.getRedeemTips(this);
    }

    @Override
    public void onGetTipsResult(RedeemTipsBean bean) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.onGetTipsResult(bean);
        }
    }

    @Override
    public void getAds() {
        mDataRepository.getAds(this);
    }

    @Override
    public void onGetAdsResult(AdvertiseRpc bean) {
        // Ads with an empty or null image URL are dropped and never reach the view.
        if (ObjectUtil.nonNull(mMvpView) && !TextUtils.isEmpty(bean.getImageUrl())) {
            mMvpView.onGetAdsResult(bean);
        }
    }
}
