/*
 * Fills the capital-account screen from a balance response and turns its rows and buttons into
 * navigation. The success callback writes the available amount, the balance, the frozen amounts
 * and the credit figures into the bound views. It then switches between the normal scrolling
 * content and a frozen-account panel according to the account status. Figures other than the
 * available amount and the balance go through getDefaultAmount, which turns blank or unparsable
 * text into a zero amount. The right title text, the recharge button, the recharge-record row, the
 * contact text and the frozen-balance row each open another screen using the stored context.
 */
package com.qx.wz.qxwz.biz.capitalaccount.main;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AccountBalanceBean;
import com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist.FrozenDetailListActivity;
import com.qx.wz.qxwz.biz.capitalaccount.recharge.RechargeActivity;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.TransactionDetailsActivity;
import com.qx.wz.qxwz.biz.capitalaccount.view.FrozenView;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalItemView;
import com.qx.wz.qxwz.biz.mine.CapitalAccountEnum;
import com.qx.wz.qxwz.biz.mine.view.MineTextTabView;
import com.qx.wz.qxwz.biz.recharge.record.RechargeRecordActivity;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.TranslucentScrollView;

final class CapitalAccountMainView extends CapitalAccountMainContract.View {

    private CapitalAccountMainContract.Presenter mPresenter;

    @BindView(R.id.msv)
    TranslucentScrollView mTranslucentScrollView;
    @BindView(R.id.mhiv_capitalaccount)
    HorizontalItemView mHivCapitalAccount;
    @BindView(R.id.mttv_my_account)
    MineTextTabView mTtvMyAccount;
    @BindView(R.id.mhiv_account_amount)
    HorizontalItemView mHivAccountAmount;//账户余额
    @BindView(R.id.mhiv_freeze_balance)
    HorizontalItemView mHivFreezeBalance;
    @BindView(R.id.mhiv_credit_can_use)
    HorizontalItemView mHivCreditCanUse;//可用服务额度
    @BindView(R.id.mhiv_credit_has_used)
    HorizontalItemView mHivCreditHasUsed;//已用服务额度
    @BindView(R.id.bt_gorecharge)
    Button mBtGoRecharge;

    @BindView(R.id.ll_recharge_record)
    LinearLayout mLlRechargeRecord;
    @BindView(R.id.tv_contact_service)
    TextView mTvContactService;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.fv_frozenview)
    FrozenView mFrozenView;

    @BindView(R.id.mhiv_risk_freeze_balance)
    HorizontalItemView mHivRiskFreezeBalance;

    /**
     * mContext, set here, is what initView and the click handlers use to resolve strings and start
     * screens.
     */
    public CapitalAccountMainView(Context context, View view, CapitalAccountMainPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        mTvRight.setText(mContext.getString(R.string.capitalaccount_recharge_detail_title));
    }

    @Override
    public void getCapitalAccountBalanceSuccee(AccountBalanceBean accountBalanceBean) {

        // A null bean leaves every figure as it was after the previous fetch.
        if (ObjectUtil.nonNull(accountBalanceBean)) {
            mTtvMyAccount.getTvNumberView().setText(StringUtil.getDecimalFormat(accountBalanceBean.getAvailable()));
            mHivAccountAmount.getTvRightText().setText(StringUtil.getDecimalFormat(accountBalanceBean.getBalance()));
            mHivFreezeBalance.getTvRightText().setText(getDefaultAmount(accountBalanceBean.getFrozen()));
            mHivRiskFreezeBalance.getTvRightText().setText(getDefaultAmount(accountBalanceBean.getRiskFrozen()));
            mHivCapitalAccount.getTvRightText().setText(getDefaultAmount(accountBalanceBean.getCreditLimit()));
            mHivCreditCanUse.getTvRightText().setText(getDefaultAmount(accountBalanceBean.getAvailableCreditLimit()));
            mHivCreditHasUsed.getTvRightText().setText(getDefaultAmount(accountBalanceBean.getUsedCreditLimit()));
            // A status that matches CapitalAccountEnum.FREEZE, ignoring case, hides the scroll
            // content and the right title action and shows the frozen panel. A blank or any other
            // status restores all three, so a later refresh can leave the frozen state.
            if (StringUtil.isNotBlank(accountBalanceBean.getStatus())
                    && accountBalanceBean.getStatus().equalsIgnoreCase(CapitalAccountEnum.FREEZE.getName())) {
                mTranslucentScrollView.setVisibility(View.GONE);
                mTvRight.setVisibility(View.GONE);
                mFrozenView.setVisibility(View.VISIBLE);
            } else {
                mTranslucentScrollView.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                mFrozenView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_right)
    public void goRechargeDetail(View view){
        TransactionDetailsActivity.startRouterActivity(mContext);
    }

    @OnClick(R.id.bt_gorecharge)
    public void goRecharge(View view) {
        if (ObjectUtil.nonNull(mContext)) {
            RechargeActivity.startRouterActivity(mContext);
        }
    }

    @OnClick(R.id.ll_recharge_record)
    public void goRechargeRecord(View view) {
        RechargeRecordActivity.startActivity(mContext);
    }

    @OnClick(R.id.tv_contact_service)
    public void goContactService(View view) {
        if (ObjectUtil.nonNull(mContext)) {
            RNJumpUtil.goIm(mContext);
        }
    }

    @OnClick(R.id.mhiv_freeze_balance)
    public void goFreezeDetail(View view) {
        if (ObjectUtil.nonNull(mContext)) {
            FrozenDetailListActivity.startRouterActivity(mContext);
        }
    }

    /**
     * Example: null or "" formats 0.00. "abc" makes parseDouble throw, so the preset "0.00" string
     * is returned unformatted. Any exception from getDecimalFormat falls back to "0.00" the same
     * way.
     */
    private String getDefaultAmount(String amount) {
        String data = "0.00";
        try {
            data = StringUtil.getDecimalFormat(StringUtil.isNotBlank(amount) ? Double.parseDouble(amount) : 0.00);
        } catch (Exception e) {
            return data;
        }
        return data;
    }

    @Override
    public void getCapitalAccountBalanceFail(RxException re) {

    }
}
