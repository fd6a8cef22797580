/*
 * Presenter for the coupons screen. subscribe hands itself to the attached view's initView and
 * then asks CouponsDataRepository for an advertisement, which onGetAdsResult forwards to the view.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.text.TextUtils;

import com.qx.wz.qxwz.bean.AdvertiseRpc;
import com.qx.wz.utils.ObjectUtil;

public class CouponsPresenter<V extends CouponsContract.View> extends CouponsContract.Presenter
        implements CouponsDataRepository.OnGetAdsListener {

    private  CouponsDataRepository mData = new CouponsDataRepository();

    @Override
    public void subscribe() {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.initView(this);
        }
        getAds();
    }

    @Override
    public void getAds() {
        mData.getAds(this);
    }

    @Override
    public void onGetAdsResult(AdvertiseRpc rpc) {
        // An ad reaches the view only if its image URL is non-empty and a view is still attached.
        if(!TextUtils.isEmpty(rpc.getImageUrl()) && ObjectUtil.nonNull(mMvpView)){
            mMvpView.onGetAdsResult(rpc);
        }
    }
}
