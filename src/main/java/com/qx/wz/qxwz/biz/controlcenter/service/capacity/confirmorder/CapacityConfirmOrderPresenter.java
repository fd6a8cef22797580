/*
 * Presenter for a capacity order confirmation screen. On subscribe it builds a header map from the
 * login token and the launching activity's intent extras, then asks the repository for a
 * settlement whose result fills the view with tips, goods, prices and coupons. The repository
 * reports back through settlementResult, newPurchaseResult and info. Each of these acts only when
 * no exception arrived and the bean is non-null, and otherwise does nothing. View events store the
 * agreement flag and the chosen coupon id, which are read when the order is confirmed to create
 * the order and open PayWayActivity with its id.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity.confirmorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CapacitySettlementBean;
import com.qx.wz.qxwz.bean.CreatCapacityOrderBean;
import com.qx.wz.qxwz.bean.InfoRpc;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.biz.shopping.choosePayWay.PayWayActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CapacityConfirmOrderPresenter<V extends CapacityConfirmOrderContract.View> extends CapacityConfirmOrderContract.Presenter {
    private final String TAG = "CapacityConfirmOrderPresenter";
    private Bundle mBundle;
    private Context mContext;
    private CapacityConfirmOrderDataRepository mDataCenter;
    /**
     * Starts true, so confirming goes ahead until the agreement checkbox reports unchecked.
     */
    private boolean mIsAgree = true;
    private CapacitySettlementBean mSettlementRpc;
    /**
     * Stays null until updateCouponId is called; a blank value means the order is sent without a
     * coupon.
     */
    private String mCouponId;

    public CapacityConfirmOrderPresenter(Context context) {
        this.mContext = context;
        this.mDataCenter = new CapacityConfirmOrderDataRepository(this, this.mContext);
        // Extras are read only when the context is CapacityConfirmOrderActivity; otherwise mBundle
        // stays null and requests carry at most the token.
        if (this.mContext instanceof CapacityConfirmOrderActivity) {
            Intent intent = ((CapacityConfirmOrderActivity) this.mContext).getIntent();
            if (ObjectUtil.nonNull(intent)) {
                this.mBundle = intent.getExtras();
            }
        }
    }

    @Override
    public void subscribe() {
        this.mMvpView.initView(this);
        Map<String, String> requestHeaders = new HashMap<>();
        if (ConfigUtil.isLogin()) {
            requestHeaders.put("token", ConfigUtil.getToken());
        }
        if (ObjectUtil.nonNull(this.mBundle)) {
            // getLong yields 0 for a missing key, so siId would be sent as "0"; appending "" turns
            // the long into text, e.g. 42 becomes "42".
            requestHeaders.put("siId", this.mBundle.getLong("EXPAND_SIID") + "");
            requestHeaders.put("num", this.mBundle.getString("EXPAND_NUM"));
            requestHeaders.put("buyType", this.mBundle.getString("EXPAND_BUYTYPE"));
            requestHeaders.put("buyTotalQuantity", this.mBundle.getString("EXPAND_BUYTOTALQUANTITY"));
            // Settlement always sends selectCoupons "true", while orderSureClick sends "true" only
            // when a coupon id is set.
            requestHeaders.put("selectCoupons", "true");
        }
        this.mDataCenter.settlement(requestHeaders);
    }

    @Override
    public void settlementResult(CapacitySettlementBean settlementRpc, RxException e) {
        // The double negative means the view is updated only when e is null and the bean is
        // non-null; failures leave the screen unchanged.
        if (!ObjectUtil.nonNull(e) && !ObjectUtil.isNull(settlementRpc)) {
            this.mSettlementRpc = settlementRpc;
            this.mMvpView.updateNoticeTips(this.mSettlementRpc.getTip());
            this.mMvpView.updateInfoList(this.mSettlementRpc.getOrderGoodsInfoList());
            this.mMvpView.updatePriceList(this.mSettlementRpc.getPayDetail(), this.mSettlementRpc.getNeedPay());
            this.mMvpView.updatePromotionList(this.mSettlementRpc.getCouponsApplyInfoList());
            PriceBean needPay = this.mSettlementRpc.getNeedPay();
            if (ObjectUtil.nonNull(needPay)) {
                this.mMvpView.updatePriceDesc(needPay.getDesc());
                // Currency and amount are joined with no separator to form the displayed price.
                this.mMvpView.updatePrice(needPay.getCurrency() + needPay.getAmount());
            }
        }
    }

    @Override
    public void newPurchaseResult(CreatCapacityOrderBean creatCapacityOrderBean, RxException e) {
        if (!ObjectUtil.nonNull(e) && !ObjectUtil.isNull(creatCapacityOrderBean)) {
            long orderId = creatCapacityOrderBean.getOrderId();
            Intent intent = new Intent(this.mContext, PayWayActivity.class);
            intent.putExtra("ORDERID", orderId);
            IntentUtil.startActivity(this.mContext, intent);
        }
    }

    @Override
    public void info(InfoRpc infoRpc, RxException e) {
        if (!ObjectUtil.nonNull(e) && !ObjectUtil.isNull(infoRpc)) {
            DialogUtil.commonDialog(infoRpc.getTitle(), infoRpc.getContent(), this.mContext, false);
        }
    }

    @Override
    public void qxAgreementClick(boolean isChecked) {
        this.mIsAgree = isChecked;
    }

    @Override
    public void orderSureClick() {
        // Without agreement no request is made and a toast is shown; the return after newPurchase
        // keeps that toast from appearing once a request is sent.
        if (this.mIsAgree) {
            Map<String, String> requestHeaders = new HashMap<>();
            if (ConfigUtil.isLogin()) {
                requestHeaders.put("token", ConfigUtil.getToken());
            }
            if (ObjectUtil.nonNull(this.mBundle)) {
                requestHeaders.put("siId", this.mBundle.getLong("EXPAND_SIID") + "");
                requestHeaders.put("num", this.mBundle.getString("EXPAND_NUM"));
                requestHeaders.put("buyType", this.mBundle.getString("EXPAND_BUYTYPE"));
                requestHeaders.put("buyTotalQuantity", this.mBundle.getString("EXPAND_BUYTOTALQUANTITY"));
            }
            // A null, empty or whitespace-only id sends selectCoupons "false" and leaves out
            // couponsNo.
            if (StringUtil.isNotBlank(this.mCouponId)) {
                requestHeaders.put("selectCoupons", "true");
                requestHeaders.put("couponsNo", this.mCouponId);
                Logger.e(this.TAG, "scouponId:" + this.mCouponId);
            } else {
                requestHeaders.put("selectCoupons", "false");
            }
            this.mDataCenter.newPurchase(requestHeaders);
            return;
        }
        this.mMvpView.showAgreeToast(this.mContext.getString(R.string.no_agreement));
    }

    @Override
    public void promotionCountClick() {
        // The repository's reply comes back through info(), which shows it as a dialog.
        this.mDataCenter.info(3);
    }

    @Override
    public void updateCouponId(String couponId) {
        // Each call replaces the previous choice, so passing null or blank clears the coupon for
        // the next confirmation.
        this.mCouponId = couponId;
        Logger.e(this.TAG, "couponId:" + this.mCouponId);
    }
}
