/*
 * Adapts OrderInfoPresenter to one-key ordering. The order-info query becomes a settlement call
 * that uses the stored mInfo map, and order creation goes through OneKeyOrderDataRepository, with
 * this presenter as the callback for both. Neither call does anything while no view is attached.
 */
package com.qx.wz.qxwz.biz.shopping.onekeyorder;

import android.text.TextUtils;

import com.qx.wz.qxwz.biz.shopping.order.OrderInfoContract;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoPresenter;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public class OneKeyOrderPresenter<V extends OrderInfoContract.View> extends OrderInfoPresenter {

    /**
     * Created in the constructor and replaceable through setOneKeyDataCenter.
     */
    protected OneKeyOrderDataRepository mOneKeyDataCenter;
    /*订单请求参数*/
    protected HashMap mInfo;

    public OneKeyOrderPresenter(HashMap map) {
        super();
        /*
         * 一键下单数据源
         */
        mOneKeyDataCenter = new OneKeyOrderDataRepository();
        this.mInfo = map;
    }

    /*
     * 查询订单信息接口
     */
    @Override
    public void queryOrderInfo(String merchantCode) {
        // The merchantCode argument is not read here; the settlement request uses mInfo.
        if (ObjectUtil.nonNull(mMvpView)) {
            mOneKeyDataCenter.settlement(mMvpView.getContext(), this.mInfo, this);
        }
    }

    @Override
    public void firmOrder(String couponId) {
        // Nothing is sent when no view is attached.
        if (ObjectUtil.nonNull(mMvpView)) {
            // The coupon comes from getCouponId(). When it is empty, couponNo is removed from the
            // map.
            if (!TextUtils.isEmpty(getCouponId()))
                mInfo.put("couponNo", getCouponId());
            else
                mInfo.remove("couponNo");
            // Sends mInfo with couponNo updated, plus any token the repository adds.
            mOneKeyDataCenter.firmOrder(mMvpView.getContext(), this.mInfo, this);
        }
    }

    public void setInfo(HashMap info) {
        // Later settlement and order calls use the new map.
        this.mInfo = info;
    }

    public void setOneKeyDataCenter(OneKeyOrderDataRepository oneKeyDataCenter) {
        this.mOneKeyDataCenter = oneKeyDataCenter;
    }
}
