/*
 * Holds the order screen's state: merchant code, coupon id, an agreement flag (true by default)
 * and the last settlement received. subscribe() initializes the view and requests the settlement,
 * and settlementResult fans that response out to the view's update methods. Confirming checks the
 * agreement flag and that a settlement exists, then requests a purchase, and the purchase result
 * opens payment with the order id. While no view is attached, requests are not started and results
 * are not shown.
 */
package com.qx.wz.qxwz.biz.shopping.order;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.NewPurchaseRpc;
import com.qx.wz.qxwz.bean.SettlementRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

public class OrderInfoPresenter<V extends OrderInfoContract.View> extends OrderInfoContract.Presenter {

    private OrderInfoDataRepository mDataCenter;

    /**
     * The last successful settlement. orderSureClick only places an order when it is non-null, so
     * confirming before the first load succeeds does nothing.
     */
    private SettlementRpc mSettlementRpc;

    /**
     * Starts true, so the agreement counts as accepted until qxAgreementClick(false) is received.
     */
    private boolean mIsAgree;
    private String mMerchantCode;
    private String mCouponId;

    public OrderInfoPresenter() {
        mDataCenter = new OrderInfoDataRepository();
        mIsAgree = true;
    }

    @Override
    public void subscribe() {
        // initView runs on every subscribe, including each retry from the activity, before the
        // query is sent.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView(this);
            queryOrderInfo(mMerchantCode);
        }
    }

    @Override
    public void queryOrderInfo(String merchantCodes) {
        if (ObjectUtil.nonNull(mMvpView)) {
            // Builds a new map holding only merchantCode. The repository adds the token if the
            // user is logged in.
            mDataCenter.settlement(mMvpView.getContext(), QXHashMap.getHashMap().add("merchantCode", merchantCodes), this);
        }
    }

    @Override
    public void settlementResult(SettlementRpc settlementRpc, RxException e) {
        // On failure nothing changes here, and any earlier settlement stays in mSettlementRpc.
        if (e == null) {
            mSettlementRpc = settlementRpc;
            if (ObjectUtil.nonNull(mMvpView)) {
                mMvpView.updateInfoList(mSettlementRpc.getOrderGoodsInfoList());
                mMvpView.updatePriceList(mSettlementRpc.getPayDetail(), mSettlementRpc.getNeedPay());
                mMvpView.updatePromotionList(mSettlementRpc.getCouponsApplyInfoList());
                mMvpView.updateTip(mSettlementRpc.getPayTip());
                PriceBean bean = mSettlementRpc.getNeedPay();
                // A null needPay skips the description and price, so the view keeps whatever it
                // showed before.
                if (bean != null) {
                    mMvpView.updatePriceDesc(bean.getDesc());
                    // Joins the two values as a string. For example, currency "¥" and amount
                    // "12.50" give "¥12.50".
                    mMvpView.updatePrice(bean.getCurrency() + bean.getAmount());
                }
            }
        }
    }

    @Override
    public void newPurchaseResult(NewPurchaseRpc newPurchaseRpc, RxException e) {
        // A failed purchase produces no navigation here.
        if (e == null) {
            long orderId = newPurchaseRpc.getOrderId();
            if (ObjectUtil.nonNull(mMvpView)) {
                mMvpView.startPayWayActivity(orderId);
            }
        }
    }

    @Override
    public void info(InfoRpc infoRpc, RxException e) {
        if (e == null) {
            // A successful response with null data is dropped, as is a response that arrives with
            // no view attached.
            if (ObjectUtil.nonNull(mMvpView) && ObjectUtil.nonNull(infoRpc)) {
                mMvpView.showInfoRpcDialog(infoRpc);
            }
        }
    }

    @Override
    public void qxAgreementClick(boolean isCheck) {
        mIsAgree = isCheck;
    }

    @Override
    public void orderSureClick() {
        // If the user has not agreed, a toast is shown. If they have agreed but no settlement has
        // loaded, the click does nothing.
        if (mIsAgree) {
            if (mSettlementRpc != null) {
                // Uses the stored merchant code, not a value passed in.
                firmOrder(mMerchantCode);
            }
        } else {
            if (ObjectUtil.nonNull(mMvpView)) {
                mMvpView.showAgreeToast();
            }
        }
    }

    @Override
    public void firmOrder(String merchantCode) {
        if (ObjectUtil.nonNull(mMvpView)) {
            // A null or blank coupon id is left out by the repository.
            mDataCenter.newPurchase(mMvpView.getContext(), merchantCode, mCouponId, this);
        }
    }

    @Override
    public void promotionCountClick() {
        if (ObjectUtil.nonNull(mMvpView)) {
            // Requests info of type 3. The result is shown through info() as a dialog.
            mDataCenter.info(mMvpView.getContext(), 3, this);
        }
    }

    @Override
    public void updateCouponId(String couponId) {
        mCouponId = couponId;
    }

    @Override
    public void updateMerchantCode(String merchantCode) {
        mMerchantCode = merchantCode;
    }

    public String getMerchantCode() {
        return mMerchantCode;
    }

    public String getCouponId() {
        return mCouponId;
    }

    /**
     * Replaces the repository created in the constructor. Every later request uses the new one.
     */
    public void setDataCenter(OrderInfoDataRepository dataRepository) {
        mDataCenter = dataRepository;
    }
}
