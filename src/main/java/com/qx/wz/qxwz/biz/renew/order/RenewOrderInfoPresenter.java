/*
 * Holds the state of one renewal order: the id, names, buy type and quantity from the activity,
 * plus the agreement flag and the chosen coupon and redeem numbers. subscribe initialises the view
 * and queries settlement, and settlementResult caches the RenewRpc and pushes goods, prices and
 * redeem text to the view. Confirming needs the agreement flag and a cached settlement; firmOrder
 * then sends the purchase. orderCreateResult opens payment or the order detail depending on
 * hasNeedPay. Coupon and redeem updates re-query settlement so the shown prices refresh.
 */
package com.qx.wz.qxwz.biz.renew.order;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderCreateRpc;
import com.qx.wz.qxwz.bean.RedeemsInfo;
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.biz.renew.RedeemActivity;
import com.qx.wz.qxwz.biz.shopping.choosePayWay.PayWayActivity;
import com.qx.wz.qxwz.biz.shopping.orderdetail.OrderDetailActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RenewOrderInfoPresenter<V extends RenewOrderInfoContract.View> extends RenewOrderInfoContract.Presenter {
    protected RenewOrderInfoDataRepository mDataCenter;
    protected Context mContext;
    private RenewRpc mRenewRpc;
    private long mSiId;
    private String mDskNames;
    private String mBuyType;
    private int mBuyTotalQuantity;
    /**
     * Starts as agreed, so confirming works until qxAgreementClick(false) is received.
     */
    private boolean mIsAgree = true;
    private String mCouponId;
    private String mRedeemId;

    public RenewOrderInfoPresenter(Context context, final long siId, final String dskNames, final String buyType, final int buyTotalQuantity) {
        this.mContext = context;
        this.mDataCenter = new RenewOrderInfoDataRepository(this, this.mContext);
        mSiId = siId;
        mDskNames = dskNames;
        mBuyType = buyType;
        mBuyTotalQuantity = buyTotalQuantity;
    }

    @Override
    public void subscribe() {
        // Runs again on every login event, so initView must tolerate repeat calls.
        mMvpView.initView(this);
        queryOrderInfo();
    }

    @Override
    public void queryOrderInfo() {
        queryOrderInfo(null, null);
    }

    /**
     * Coupon and redeem numbers are added only when non-blank, so the plain query sends just the
     * four fixed keys.
     */
    private void queryOrderInfo(final String couponNO, final String redeemNo) {
        final HashMap map = new HashMap<>();
        map.put("siId", mSiId);
        map.put("dskNames", mDskNames);
        map.put("buyType", mBuyType);
        map.put("buyTotalQuantity", mBuyTotalQuantity);
        if(StringUtil.isNotBlank(couponNO)){
            map.put("couponsNo", couponNO);
        }
        if(StringUtil.isNotBlank(redeemNo)){
            map.put("redeemNo", redeemNo);
        }
        // The answer arrives asynchronously in settlementResult.
        mDataCenter.settlement(map);
    }

    @Override
    public void settlementResult(final RenewRpc renewRpc, final RxException e) {
        // On failure or a null result the previously cached settlement and the displayed values
        // stay as they were.
        if(e == null && renewRpc != null) {
            mRenewRpc = renewRpc;
            // The redeem check (RedeemCodeFragment) sends these with the code.
            mRenewRpc.setSiId(mSiId);
            mRenewRpc.setDskNames(mDskNames);
            mMvpView.updateInfoList(mRenewRpc.getOrderGoodsInfoList());
            mMvpView.updatePriceList(mRenewRpc.getPayDetail(), mRenewRpc.getNeedPay());
            handleRedeemInfo(mRenewRpc.getRedeemInfo());
            final PriceBean pay = mRenewRpc.getNeedPay();
            if(pay != null) {
                mMvpView.updatePriceDesc(pay.getDesc());
                mMvpView.updatePrice(pay.getCurrency() + pay.getAmount());
            }
        }
    }

    private void handleRedeemInfo(final RedeemsInfo codeInfoBean){
        if(codeInfoBean != null){
            // whenLong (e.g. "1年") and productName are joined by one space.
            final String redeemInfo = codeInfoBean.getWhenLong() + " " + codeInfoBean.getProductName();
            mMvpView.updateRedeemInfo(redeemInfo);
        }
    }

    @Override
    public void orderCreateResult(final OrderCreateRpc orderCreateRpc, final RxException e) {
        // Only the success case acts; an error leaves the screen unchanged here.
        if(e == null) {
            final long orderId = orderCreateRpc.getOrderId();
            // hasNeedPay picks the next screen: the payment-method screen when payment is due,
            // otherwise the order detail.
            if(orderCreateRpc.hasNeedPay()){
                final Intent intent = new Intent(mContext, PayWayActivity.class);
                intent.putExtra("ORDERID", orderId);
                mContext.startActivity(intent);
            }else{
                final Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("ORDERID", orderId);
                // WHEREFROM marks the detail screen as opened from a renewal.
                intent.putExtra("WHEREFROM", "RENEW");
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void qxAgreementClick(final boolean isAgree) {
        mIsAgree = isAgree;
    }

    @Override
    public void orderSureClick() {
        if(mIsAgree) {
            // Before any settlement has loaded, a confirm with agreement given does nothing.
            if(mRenewRpc != null) {
                firmOrder();
            }
        }else{
            mMvpView.showAgreeToast(mContext.getString(R.string.no_agreement));
        }
    }

    @Override
    public void firmOrder() {
        final Map<String, Object> map = new HashMap<>();
        map.put("siId", mSiId);
        // The order request sends dskNames with a trailing comma, e.g. "A" becomes "A,", while the
        // settlement query sends it unchanged.
        map.put("dskNames", mDskNames + ",");
        map.put("buyType", mBuyType);
        map.put("buyTotalQuantity", mBuyTotalQuantity);
        // mCouponId and mRedeemId are set only by updateCouponId and updateRedeemNo.
        if(StringUtil.isNotBlank(mCouponId)){
            map.put("couponsNo", mCouponId);
        }
        if(StringUtil.isNotBlank(mRedeemId)){
            map.put("redeemNo", mRedeemId);
        }
        mDataCenter.newPurchase(map);
    }

    @Override
    public void redeemClick(){
        final Intent intent = new Intent(mContext, RedeemActivity.class);
        intent.putExtra("key_renew_rpc", mRenewRpc);
        // The cast requires mContext to be the RenewOrderInfoActivity, whose onActivityResult
        // handles request code 1.
        IntentUtil.startActivityForResult((RenewOrderInfoActivity)mContext, intent, 1);
    }

    @Override
    public void updateCouponId(final String couponId) {
        // A blank value is ignored. The stored id is later used by firmOrder. The re-query sends
        // this coupon together with any stored redeem number.
        if(StringUtil.isNotBlank(couponId)){
            mCouponId = couponId;
            queryOrderInfo(couponId, mRedeemId);
        }
    }

    @Override
    public void updateRedeemNo(final String redeemNo) {
        // A blank value is ignored; the re-query sends only this redeem number and no coupon.
        if(StringUtil.isNotBlank(redeemNo)){
            mRedeemId = redeemNo;
            queryOrderInfo(null, redeemNo);
        }
    }
}
