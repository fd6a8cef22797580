/*
 * Shows the recharge form: it displays the account's phone number and validates the entered amount
 * before opening the pay desk. A profile result with a blank mobile number, like a failed request,
 * falls back to a number stored in shared preferences. That stored number is decrypted and masked
 * before display. goRecharge parses the amount and accepts only values above zero and no greater
 * than RECHARGE_MAX_NUM. Each rejected case, including text that cannot be parsed, shows its own
 * toast.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.qxwz.biz.capitalaccount.view.RechargeAmountView;
import com.qx.wz.qxwz.biz.rn.PayDeskReactActivity;
import com.qx.wz.qxwz.biz.shopping.pay.OrderType;
import com.qx.wz.qxwz.hybird.paydesk.PayDeskManager;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

final class RechargeView extends RechargeContract.View {

    private RechargeContract.Presenter mPresenter;
    /**
     * Upper bound for a single recharge: 10000000 is accepted and 10000000.01 is rejected.
     */
    private static final int RECHARGE_MAX_NUM = 10000000;


    @BindView(R.id.rav_rechargeamountview)
    RechargeAmountView mRechargeAmountView;
    @BindView(R.id.bt_gorecharge)
    Button mBtGoRecharge;
    @BindView(R.id.htv_my_account)
    HorizontalTextView mHtvMyAccount;

    public RechargeView(Context mContext, View view, RechargePresenter mPresenter) {
        // mContext is inherited from the base view and is later used for toasts, string lookups
        // and starting the pay desk.
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        setView(view);
    }

    @Override
    public void initView() {

    }

    @Override
    public void getMineDataSuccess(MineData data) {
        if (ObjectUtil.nonNull(data) && StringUtil.isNotBlank(data.getMobile())) {
            mHtvMyAccount.setTvRightText(data.getMobile());
        } else {
            // A null or blank mobile number is handled exactly like a failed request, using the
            // stored number.
            getMineDataFail(null);
        }
    }

    @Override
    public void getMineDataFail(RxException e) {
        String phoneNo = DesUtil.decrypt(SharedUtil.getPreferStr("PHONE_NO"));
        if (StringUtil.isNotBlank(phoneNo)) {
            // Numbers of eight characters or more that contain no '*' are masked at positions 3 to
            // 6. For example, "12345678901" becomes "123****8901". A value that already contains
            // '*' is treated as masked and shown as it is.
            if (phoneNo.length() > 7 && !phoneNo.contains("*")) {
                StringBuffer sbPhone = new StringBuffer();
                sbPhone.append(phoneNo.substring(0, 3)).append("****").append(phoneNo.substring(7, phoneNo.length()));
                phoneNo = sbPhone.toString();
            }
            // If the stored number is blank, nothing is set and the field keeps its previous text.
            mHtvMyAccount.setTvRightText(phoneNo);
        }
    }

    /**
     * 打开React收银台页面
     *
     * @param rechargeValue
     * @param waresName
     */
    private void showReactPaydesk(String rechargeValue, String waresName) {
        // Puts the amount and the business type into the intent extras under the keys "amount" and
        // "buType".
        Intent intent = new Intent(mContext, PayDeskReactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("amount", rechargeValue);
        bundle.putString("buType", waresName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    @OnClick({R.id.bt_gorecharge})
    public void goRecharge(View v) {
        try {
            if (ObjectUtil.nonNull(mRechargeAmountView) && ObjectUtil.nonNull(mContext)) {

                if (StringUtil.isNotBlank(mRechargeAmountView.getNum())) {
                    // Any non-numeric input makes this throw, and the catch below turns that into
                    // the exception toast.
                    double num = Double.parseDouble(mRechargeAmountView.getNum());
                    if (num <= 0) {
                        AppToast.showToast(mContext.getString(R.string.capitalaccount_recharge_morethan_min_tips));
                    } else if (num > RECHARGE_MAX_NUM) {
                        AppToast.showToast(mContext.getString(R.string.capitalaccount_recharge_morethan_max_tips));
                    } else {
                        // The raw entered string is passed on, not the parsed double, so the pay
                        // desk receives the amount exactly as typed.
                        PayDeskManager.getInstance().showReactPayDesk(mContext, OrderType.PREPAY.getOrderType()
                                , null, null, mRechargeAmountView.getNum(), null);

                    }
                } else {
                    AppToast.showToast(mContext.getString(R.string.capitalaccount_recharge_morethan_null_tips));
                }
            }
        } catch (Exception e) {
            AppToast.showToast(mContext.getString(R.string.capitalaccount_recharge_morethan_exception_tips));
        }
    }

}
