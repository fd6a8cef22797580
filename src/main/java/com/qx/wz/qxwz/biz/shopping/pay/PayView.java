/*
 * Drives the payment dialog shown by PayFragment, a ViewFlipper with four screens: payment
 * details, payment in progress, success and failure. mCurFlag records which screen is current, and
 * it decides what the main button does in payClick and how onCloseFragment resolves the React
 * Native Promise. The presenter holds the current pay method code, the business type, the current
 * pay method RPC, the cashier info and the banner data. Its callbacks into this view rewrite texts
 * and toggle panels. When bank transfer is combined with an exclusive account, the bank section is
 * replaced: prepay orders show the account details, and other orders show a remittance operation
 * layout.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.base.QxwzBaseReactActivity;
import com.qx.wz.qxwz.bean.BalancePayBean;
import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.bean.alipay.ExclusiveAccountRpc;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.CashierInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiPrepayRpc;
import com.qx.wz.qxwz.bean.newcashier.PayTypeRpc;
import com.qx.wz.qxwz.bean.newcashier.PaymentRpc;
import com.qx.wz.qxwz.biz.capitalaccount.main.CapitalAccountMainActivity;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.biz.schemerouter.JumpHandler;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.hybird.eventemitter.QXRNEventEmitter;
import com.qx.wz.qxwz.util.ActivityStackManager;
import com.qx.wz.qxwz.util.CashierInfoUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

//支付页面view
public class PayView extends PayContract.View {

    /**
     * Each value is passed straight to ViewFlipper.setDisplayedChild, so it must equal that
     * screen's position among the flipper's children.
     */
    public static final int SHOW_PAY_INFO = 0;//支付信息界面
    public static final int SHOW_IN_PAYING = 1;//支付处理中界面
    public static final int SHOW_PAY_SUCCESS = 2;//支付成功界面
    public static final int SHOW_PAY_FAIL = 3;//支付失败界面
    /**
     * Only the balance dialog's callback stores this in mCurFlag, and it is never displayed.
     * payClick ignores it through its default branch, and onCloseFragment treats it as a failed
     * payment.
     */
    public static final int SHOW_CASHER_ACTIVITY = 4;
    @BindView(R.id.payinfo_back)
    public View mPayInfoBack;
    @BindView(R.id.payinfo_pay)
    public TextView mPayInfoPay;
    @BindView(R.id.payinfo_price)
    public TextView mPayPriceTv;
    @BindView(R.id.payinfo_way)
    public TextView mPayWayNameTv;
    @BindView(R.id.pay_way_arrow_right)
    public ImageView mPayWayArrowright;
    @BindView(R.id.pay_way_rv)
    public View mPayWayRv;
    @BindView(R.id.payinfo_product)
    public TextView mProductNameTv;
    @BindView(R.id.bank_info_rv)
    public RecyclerView mBankInfoRv;
    @BindView(R.id.bank_pay_info_layout)
    public View mBankPayView;
    @BindView(R.id.pay_title)
    public TextView mTitleView;
    @BindView(R.id.payinfo_flipper)
    public ViewFlipper mViewFlipper;
    @BindView(R.id.pay_success_icon)
    public ImageView mPaySuccessIcon;
    @BindView(R.id.pay_success_desc)
    public TextView mPaySuccessDesc;
    @BindView(R.id.pay_fail_desc)
    public TextView mPayFailsDesc;
    @BindView(R.id.pay_success_title)
    public TextView mPaySuccessTitle;
    @BindView(R.id.pay_fail_title)
    public TextView mPayFailTitle;
    @BindView(R.id.huabei_info_gv)
    public GridView mHuaBeiGrid;
    @BindView(R.id.payinfo_warning)
    public TextView mPayPromptTv;
    @BindView(R.id.payinfo_product_title)
    public TextView mProductTitleTv;
    @BindView(R.id.pay_success_activity)
    public ImageView mCashierActivityView;
    @BindView(R.id.example_tv)
    public TextView mExampleTv;
    @BindView(R.id.balance_layout)
    public LinearLayout mBalanceLayout;
    @BindView(R.id.account_balance)
    public TextView mAccountBalance;
    @BindView(R.id.huabei_layout)
    public RelativeLayout mHuaBeiLayout;
    @BindView(R.id.success_action_layout)
    public LinearLayout mSuccessActionLayout;//支付成功下返回和查看按钮layout
    @BindView(R.id.pay_success_left)
    public TextView mSuccessActionLeft;


    @BindView(R.id.balance_limit_tv)
    public TextView mBalanceLimitTv; //余额交易限额
    @BindView(R.id.bank_remittance_operation_layout)
    public LinearLayout mBankRemittanceOperationLayout;
    private PayPresenter mPayPresenter;
    private Context mContext;
    /**
     * Index of the visible screen, and the state that payClick, onCloseFragment and getmCurFlag
     * branch on. Each show method sets it before flipping.
     */
    private int mCurFlag = SHOW_PAY_INFO;
    private HuabeiInfoAdapter mHuabeiInfoAdapter;
    private PayFragment mPayFragment;
    /**
     * Promise handed in by the React Native caller through setmPromiss. When it is null, closing
     * the dialog reports nothing.
     */
    private Promise mPromiss;

    /**
     * Prompt used when bank transfer goes through an exclusive account. initView fills it from
     * ResManager, and it stays null if that lookup is blank.
     */
    private String mExclusiveAccountBankWarning;
    /**
     * Prompt used in every other case. onCashierInfoSuccess sets it, with a string resource as
     * fallback.
     */
    private String mCommonAccountBankWarning;
    /**
     * Last account info given to updateBankInfoView. Its isExclusiveAccount flag, together with a
     * current code of BANK_PAY, selects the exclusive branches in payClick, updateBankGrid,
     * updateBankWarning and resetBankRemittanceOperationLayout.
     */
    private ExclusiveAccountRpc mExclusiveAccountRpc;

    /**
     * The context is the fragment's activity at construction time. If the fragment is not attached
     * yet, it is null, and the null guards in showPaySuccessView and updatePayInfoView then return
     * early.
     */
    public PayView(PayFragment payFragment, PayPresenter presenter) {
        mContext = payFragment.getActivity();
        mPayFragment = payFragment;
        mPayPresenter = presenter;
    }

    @Override
    public void initView() {
        mViewFlipper.setInAnimation(mContext, R.anim.dialog_enter);
        mViewFlipper.setOutAnimation(mContext, R.anim.dialog_exit);
        // The product label depends on the business type. A PREPAY order shows the recharge number
        // label, and any other type shows the product name label. If there is no presenter or the
        // type is blank, the layout's text is kept.
        if (ObjectUtil.nonNull(mPayPresenter) && StringUtil.isNotBlank(mPayPresenter.getmBuType())) {
            if (mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType()) && ObjectUtil.nonNull(mContext)) {
                mProductTitleTv.setText(mContext.getString(R.string.recharge_record_number));
            }else {
                mProductTitleTv.setText(mContext.getString(R.string.pay_name));
            }
        }
         // A blank result keeps the earlier value, which starts as null, so updateBankWarning
         // would then write empty text.
         String exclusiveAccountBankWarning = ResManager.get().queryDocmentItem(R.string.code_pay_info_tips);
        if (StringUtil.isNotBlank(exclusiveAccountBankWarning)) {
            mExclusiveAccountBankWarning = exclusiveAccountBankWarning;
        }
    }

    /**
     * Puts a 10dp by 10dp arrow icon to the right of the pay way name. The bounds must be set
     * because setCompoundDrawables uses them as given.
     */
    private void setupDrawable() {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_right);
        drawable.setBounds(0, 0, ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10));
        mPayWayNameTv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void showPayInfoView() {
        // The flag is set first because it is also the index handed to the flipper.
        mCurFlag = SHOW_PAY_INFO;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(mContext.getString(R.string.pay_detail));
        mPayInfoPay.setVisibility(View.VISIBLE);
        mPayInfoPay.setText(mContext.getString(R.string.pay));
    }

    @Override
    public void showInPayingView() {
        // On this screen the button reads "finish", and payClick only dismisses the dialog.
        mCurFlag = SHOW_IN_PAYING;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(mContext.getString(R.string.pay_result));
        mPayInfoPay.setVisibility(View.VISIBLE);
        mPayInfoPay.setText(mContext.getString(R.string.finish));
    }

    @Override
    public void showPaySuccessView() {
        // These guards return without touching views when the host activity is gone or finishing.
        // The context may be either of the two base activity types, so each is checked on its own.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof QxwzBaseActivity && ((QxwzBaseActivity)mContext).isFinishing()) {
            return;
        }
        if (mContext instanceof QxwzBaseReactActivity && ((QxwzBaseReactActivity)mContext).isFinishing()) {
            return;
        }
        mCurFlag = SHOW_PAY_SUCCESS;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(mContext.getString(R.string.pay_result));
        mPayInfoPay.setVisibility(View.GONE);
        //初始化支付成功页面
        updatePaySuccessDocument();
        // A bank transfer success shows the bank logo and the example link that opens showExample.
        // Any other method shows the generic success icon and hides the link.
        if (mPayPresenter.getCurrentRpc() != null
                && mPayPresenter.getCurrentRpc().getPaymentMethodCode().
                    equals(PayCode.BANK_PAY.getPayCode())) {
            mPaySuccessIcon.setBackgroundResource(R.mipmap.icon_pay_bank_logo);
            mExampleTv.setVisibility(View.VISIBLE);
        } else {
            mPaySuccessIcon.setBackgroundResource(R.mipmap.pay_success);
            mExampleTv.setVisibility(View.GONE);
        }
        // An ORDER gets the check order label, and every other type gets the alternate label. This
        // matches how onLeftClick routes each type.
        if (!TextUtils.isEmpty(mPayPresenter.getmBuType())
                && mPayPresenter.getmBuType().equals(OrderType.ORDER.getOrderType())) {
            mSuccessActionLeft.setText(mContext.getString(R.string.check_order_action));
        } else {
            mSuccessActionLeft.setText(mContext.getString(R.string.pay_success_left_tips));
        }
        //设置支付结果页广告
        updateCashierActivity();
    }

    /**
     * Shows the payment result banner from the presenter's advertise data, or hides the image view
     * when CashierInfoUtil finds no banner. Glide loads the image with SOURCE disk caching and
     * skips the memory cache.
     */
    private void updateCashierActivity() {
        BootAdvertiseRpc.ContentBean.PayDeskBean banner = CashierInfoUtil.banner(mPayPresenter
                .getmBootAdvertiseRpc());
        if (banner != null) {
            mCashierActivityView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(banner.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(mCashierActivityView);
        }else {
            mCashierActivityView.setVisibility(View.GONE);
        }
    }

    /**
     * For example, BALANCE_PAY with ORDER shows the success title and the cashier text (or a
     * fallback). BALANCE_PAY with PREPAY or GROUPBY hides both views. ALIPAY_PAY shows the title,
     * and only ORDER writes a description. BANK_PAY with ORDER or PREPAY uses its own title and
     * transfer text. Any other combination leaves the views as they were.
     */
    private void updatePaySuccessDocument() {
        if (mPayPresenter.getCurrentRpc() == null) {
            return;
        }
        //收银台通用文案
        if(mPayPresenter.getCurrentRpc().getPaymentMethodCode().equals(PayCode.BALANCE_PAY.getPayCode())) {
             if (mPayPresenter.getmBuType().equals(OrderType.ORDER.getOrderType())) {
                mPaySuccessTitle.setText(mContext.getString(R.string.pay_success));
                mPaySuccessTitle.setVisibility(View.VISIBLE);
                mPaySuccessDesc.setVisibility(View.VISIBLE);
                //余额支付成功文案
                String otherPayDesc = CashierInfoUtil.otherPayText(mPayPresenter.getmCashierInfoRpc());
                // Only null selects the fallback resource, so an empty string from CashierInfoUtil
                // is shown as is.
                mPaySuccessDesc.setText(otherPayDesc == null ? mContext.getString(R.string.order_balance_pay_success_desc) : otherPayDesc);
            } else if (mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType())) {
                mPaySuccessTitle.setVisibility(View.GONE);
                mPaySuccessDesc.setVisibility(View.GONE);
            } else if (mPayPresenter.getmBuType().equals(OrderType.GROUPBY.getOrderType())) {
                mPaySuccessTitle.setVisibility(View.GONE);
                mPaySuccessDesc.setVisibility(View.GONE);
            }
        }else if(mPayPresenter.getCurrentRpc().getPaymentMethodCode().equals(PayCode.ALIPAY_PAY.getPayCode())) {
             mPaySuccessTitle.setText(mContext.getString(R.string.pay_success));
             mPaySuccessTitle.setVisibility(View.VISIBLE);
             if (mPayPresenter.getmBuType().equals(OrderType.ORDER.getOrderType())) {
                 //支付宝支付成功文案
                 String otherPayDesc = CashierInfoUtil.otherPayText(mPayPresenter.getmCashierInfoRpc());
                 mPaySuccessDesc.setText(otherPayDesc == null ? mContext.getString(R.string.order_balance_pay_success_desc) : otherPayDesc);
            } else if (mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType())) {
                mPaySuccessDesc.setVisibility(View.GONE);
            } else if (mPayPresenter.getmBuType().equals(OrderType.GROUPBY.getOrderType())) {
                mPaySuccessDesc.setVisibility(View.GONE);
            }
        } else if (mPayPresenter.getCurrentRpc().getPaymentMethodCode().equals(PayCode.BANK_PAY.getPayCode())) {
            if (mPayPresenter.getmBuType().equals(OrderType.ORDER.getOrderType())) {
                mPaySuccessTitle.setText(mContext.getString(R.string.order_bank_pay_success_title));
                mPaySuccessTitle.setVisibility(View.VISIBLE);
                mPaySuccessDesc.setVisibility(View.VISIBLE);
                //银行转账支付成功文案
                String otherPayDesc = CashierInfoUtil.bankTransferText(mPayPresenter.getmCashierInfoRpc(), OrderType.ORDER.getOrderType());
                mPaySuccessDesc.setText(otherPayDesc == null ? mContext.getString(R.string.order_bank_pay_success_desc) : otherPayDesc);
            } else if (mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType())) {
                 mPaySuccessTitle.setText(mContext.getString(R.string.prepay_bank_pay_success_title));
                 mPaySuccessTitle.setVisibility(View.VISIBLE);
                 mPaySuccessDesc.setVisibility(View.VISIBLE);
                 //银行转账支付成功文案
                 String   otherPayDesc = CashierInfoUtil.bankTransferText(mPayPresenter.getmCashierInfoRpc(), OrderType.PREPAY.getOrderType());
                 mPaySuccessDesc.setText(otherPayDesc == null ? mContext.getString(R.string.prepay_bank_pay_success_desc) : otherPayDesc);
               }
        }
    }

    /**
     * The failure title is the same for every pay method and business type.
     */
    private void updatePayFailDocument() {
        //收银台通用文案
        mPayFailTitle.setText(mContext.getString(R.string.order_ali_pay_fail_title));
    }

    @Override
    public void showPayFailView() {
        // The button becomes "continue pay", and payClick then calls presenter.rePay on this
        // screen.
        mCurFlag = SHOW_PAY_FAIL;
        mViewFlipper.setDisplayedChild(mCurFlag);
        mTitleView.setText(mContext.getString(R.string.pay_result));
        mPayInfoPay.setVisibility(View.VISIBLE);
        mPayInfoPay.setText(mContext.getString(R.string.continue_pay));
        updatePayFailDocument();
    }

    @Override
    public void updateChoosePayWayView(List<PayTypeRpc> mPayTypeList) {
        // Only reveals the arrow beside the pay way row. showAllPayWay decides whether tapping the
        // row opens anything.
        mPayWayArrowright.setVisibility(View.VISIBLE);
    }

    @Override
    public void updatePayInfoView(PaymentRpc paymentRpc) {
        // Same guards as showPaySuccessView, so a late RPC result does not write into a closing
        // activity.
        if (mContext == null) {
            return;
        }
        if (mContext instanceof QxwzBaseActivity && ((QxwzBaseActivity)mContext).isFinishing()) {
            return;
        }
        if (mContext instanceof QxwzBaseReactActivity && ((QxwzBaseReactActivity)mContext).isFinishing()) {
            return;
        }
        // The helpers below write some of the same views, so the last writer wins.
        // resetBankRemittanceOperationLayout runs last, so its bank, remittance and pay button
        // settings override those made by hideOrShowPayView and updatePayInfo.
        updateBankWarning();
        hideOrShowPayView();
        updatePayInfo(paymentRpc);
        resetBankRemittanceOperationLayout();

    }

    /**
     * paymentRpc must be non-null. The needed amount is formatted through the amount_prefix
     * string.
     */
    private void updatePayInfo(PaymentRpc paymentRpc) {
        mPayInfoPay.setText(mContext.getString(R.string.pay));
        mProductNameTv.setText(paymentRpc.getBuNo());
        // When there is no current pay method, this passes null, and TextView shows empty text.
        mPayWayNameTv.setText(getPayWay());
        // Once this text is non-empty, payClick accepts a pay tap. clearOldPayInfo empties it
        // again.
        mPayPriceTv.setText(mContext.getString(R.string.amount_prefix, paymentRpc.getNeedPay()));
    }

    private String getPayWay() {
        if (mPayPresenter == null) {
            return null;
        }
        if (mPayPresenter.getCurrentRpc() == null) {
            return null;
        }
        return mPayPresenter.getCurrentRpc().getPaymentMethodName();
    }

    /**
     * 显示和隐藏相关支付页面
     */
    private void hideOrShowPayView() {
        if (mPayPresenter == null) {
            return;
        }
        // The constant's code is the receiver of equals, so a null current code simply matches no
        // branch.
        if (PayCode.ALIPAY_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())) {
            mBankPayView.setVisibility(View.GONE);
            mBalanceLayout.setVisibility(View.GONE);
            mHuaBeiLayout.setVisibility(View.GONE);

        } else if (PayCode.BANK_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())) {
            mBankPayView.setVisibility(View.VISIBLE);
            mBalanceLayout.setVisibility(View.GONE);
            mHuaBeiLayout.setVisibility(View.GONE);

        } else if (PayCode.BALANCE_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())) {
            mBankPayView.setVisibility(View.GONE);
            mHuaBeiLayout.setVisibility(View.GONE);
            mBalanceLayout.setVisibility(View.VISIBLE);

        }else if (PayCode.HUABEI_INSTALLMENT.getPayCode().equals(mPayPresenter.getmCurrentPayCode())) {
            mBankPayView.setVisibility(View.GONE);
            mBalanceLayout.setVisibility(View.GONE);
            mHuaBeiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityBannerSuccess(BootAdvertiseRpc activityBannerRpc) {
    }

    @Override
    public void onActivityBannerFail(RxException e) {
    }

    /**
     * The adapter is created once and then fed new lists. Reusing it keeps the grid bound to one
     * adapter, and getChoosedHuabei reads the selection from it.
     */
    @Override
    public void onHuaBeiInfoListSuccess(List<HuaBeiInfoRpc> huaBeiInfoRpcList) {
        if(mHuabeiInfoAdapter == null) {
            mHuabeiInfoAdapter = new HuabeiInfoAdapter(mContext, huaBeiInfoRpcList);
            mHuaBeiGrid.setAdapter(mHuabeiInfoAdapter);
        } else {
            mHuabeiInfoAdapter.setmList(huaBeiInfoRpcList);
            mHuabeiInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public HuaBeiInfoRpc getChoosedHuabei() {
        // Before the first Huabei list arrives there is no adapter, so no choice is reported.
        if (mHuabeiInfoAdapter == null) {
            return null;
        }
        return mHuabeiInfoAdapter.getChoosedHuabeiInfo();
    }

    @Override
    public void onHuaBeiInfoListFail(RxException e) {

    }

    @Override
    public void onHuaBeiPrePaySuccess(HuaBeiPrepayRpc huaBeiPrepayRpc) {
    }

    @Override
    public void onHuaBeiPrepayFail(RxException e) {
    }

    /**
     * Shows the available balance with the amount prefix. The limit tip is filled with the
     * per-order limit, the daily count and the daily limit. The count goes through
     * Double.intValue, which truncates, so 3.0 becomes "3" and 2.9 becomes "2".
     */
    @Override
    public void updateAccountBalanceView(AccountBalanceInfoRpc accountBalanceInfoRpc) {
      mAccountBalance.setText(mContext.getString(R.string.amount_prefix,
              transferDouble(accountBalanceInfoRpc.getAvailable())));
        mBalanceLimitTv.setText(mContext.getString(R.string.balance_pay_limit_tips,
                transferDouble(accountBalanceInfoRpc.getOrderLimit()),
                String.valueOf(new Double(accountBalanceInfoRpc.getDailyNoLimit()).intValue()),
                transferDouble(accountBalanceInfoRpc.getDailyLimit())));
    }
    /**
     * Formats an amount with StringUtil.getDecimalFormat. If that throws, the method returns
     * "0.00" rather than failing the view update.
     */
    private String transferDouble(double balance) {
        String result = "0.00";
        try {
            result = StringUtil.getDecimalFormat(balance);
        } catch (Exception e) {}
        return result;
    }

    //更新银行提示信息
    @Override
    public void updateBankInfoView(ExclusiveAccountRpc rpc) {
        mExclusiveAccountRpc = rpc;
        updateBankWarning();
        // This is the same condition as in resetBankRemittanceOperationLayout. A prepay order
        // shows the account details directly, and other orders switch to the remittance layout. If
        // the condition fails, the layout is reset and the bank rows are rebuilt.
        if (PayCode.BANK_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode()) &&
                ObjectUtil.nonNull(mExclusiveAccountRpc) && mExclusiveAccountRpc.isExclusiveAccount()
                && ObjectUtil.nonNull(mPayPresenter) && StringUtil.isNotBlank(mPayPresenter.getmBuType())) {
            //勾选了专属账户按钮
            if (mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType()) && ObjectUtil.nonNull(mContext)) {
                //充值支付不走命名转账，直接展示专属账户信息
                exclusiveAccount();
            }else {
                //专属账户的支付逻辑，加载命名转账的布局
               mPayInfoPay.setText("汇款操作");
               remittanceOperationPage();
            }
        } else {
            resetBankRemittanceOperationLayout();
            // This runs only in the non-exclusive case. In that case updateBankGrid keeps the
            // transfer code row as it is.
            updateBankGrid(rpc);
        }

    }

    //余额不足时弹窗提示，点击后跳转到首页并处理跳转信息
    @Override
    public void showBalanceAlertDialog(BalancePayBean balancePayBean) {
        // The balance result travels to the dialog as a Parcelable under the key
        // BALANCE_PAY_RESULT. The listener is attached before the context checks, so it is in
        // place whenever the dialog is shown.
        BalanceDialogFragment balanceDialogFragment = new BalanceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BALANCE_PAY_RESULT", balancePayBean);
        balanceDialogFragment.setArguments(bundle);
        balanceDialogFragment.setmPaymentListener(new BalanceDialogFragment.AdvancePaymentListener() {
            @Override
            public void onAdvancePayClick() {
                // After this flag is set, a later close resolves the promise as a failure. Next
                // the app jumps to the React Native home and then follows the jump info from the
                // balance result.
                mCurFlag = SHOW_CASHER_ACTIVITY;
                RNJumpUtil.goHomePage();
                JumpHandler.handlerJumpInfo(mContext, balancePayBean.getJumpInfo());
            }
        });
        if (mContext == null) {
            return;
        }
        // The dialog is shown only through one of the two base activity types. Any other context
        // skips it.
        if (mContext instanceof QxwzBaseActivity) {
            balanceDialogFragment.show(((QxwzBaseActivity)mContext).getSupportFragmentManager(), BalanceDialogFragment.class.getName());
        }
        if (mContext instanceof QxwzBaseReactActivity) {
            balanceDialogFragment.show(((QxwzBaseReactActivity)mContext).getSupportFragmentManager(), BalanceDialogFragment.class.getName());
        }
    }

    @Override
    public void clearOldPayInfo() {
        mBalanceLayout.setVisibility(View.GONE);
        mBankPayView.setVisibility(View.GONE);
        mPayInfoPay.setText("");
        mProductNameTv.setText("");
        mPayWayNameTv.setText("");
        mPayPriceTv.setText("");
        mPayPromptTv.setText("");
    }

    @Override
    public void onCashierInfoSuccess(CashierInfoRpc cashierInfoRpc) {

        // A blank tip from the cashier info falls back to the pay_detail_tips resource.
        String payTips = CashierInfoUtil.payTips(cashierInfoRpc);
        if (StringUtil.isNotBlank(payTips)) {
            mCommonAccountBankWarning = payTips;
        }else {
            mCommonAccountBankWarning = mContext.getString(R.string.pay_detail_tips);
        }
        // The prompt is redrawn at once, but the common text only appears when the exclusive bank
        // case does not apply.
        updateBankWarning();
    }

    @Override
    public void onCasherInfoFail(RxException e) {
        // Shows the error message from the exception in a toast.
        AppToast.showToast(e.getMsg());
    }

    @OnClick(R.id.payinfo_back)
    public void back() {
        onCloseFragment();
    }

    /**
     * The hardware back key follows the same close path as the back button, so the promise is
     * resolved either way.
     */
    public void onBackPressed() {
        onCloseFragment();
    }

    @OnClick(R.id.example_tv)
    public void showExample() {
        // Opens a fixed web page in WebViewActivity through its router entry.
        WebViewActivity.startRouterActivity(mContext, "https://m.company.example/bank-example.html");
    }

    /**
     * Acts only when the banner lookup finds one, which is the same lookup that made the image
     * visible. It closes the dialog, sends React Native to the home page, dispatches the banner's
     * jump URL and records the click for tracking.
     */
    @OnClick(R.id.pay_success_activity)
    public void showBannerJump() {
        BootAdvertiseRpc.ContentBean.PayDeskBean banner = CashierInfoUtil.banner(mPayPresenter
                .getmBootAdvertiseRpc());
        if (banner != null ) {
            //banner点击
            if (mPayFragment != null) {
                mPayFragment.dismiss();
            }
            QXRNEventEmitter.sendJumpPageEvent("/dashboard/homepage", Arguments.createMap());//跳到RN主页
            Dispatcher.routerDispatcher(mContext, banner.getJumpUrl());
            SensorTrackUtil.trackBannerClick(banner.getTitle(), "app-支付结果页", banner.getImageUrl());
        }
    }

    @OnClick(R.id.payinfo_pay)
    public void payClick() {
        // The same button has a different job on each screen, chosen by mCurFlag.
        switch (mCurFlag) {
            case SHOW_PAY_INFO:
                // An empty price means the payment info never loaded, so paying is refused with a
                // toast.
                if(TextUtils.isEmpty(mPayPriceTv.getText().toString())) {
                    AppToast.showToast(R.string.fetch_pay_info_fail);
                    return;
                }
                //如果当前是银行支付且命名转账开启。
                if (PayCode.BANK_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())
                        && ObjectUtil.nonNull(mExclusiveAccountRpc) && mExclusiveAccountRpc.isExclusiveAccount()) {
                    //如果当前支付是银行支付且命名转账开启则不需要走支付逻辑直接展示转账信息。
                    exclusiveAccount();
                }else {
                    mPayPresenter.confirmPay();
                }
                break;

            case SHOW_PAY_SUCCESS:
                mPayFragment.dismiss();
                break;

            case SHOW_PAY_FAIL:
                mPayPresenter.rePay();
                break;
            case SHOW_IN_PAYING:
                mPayFragment.dismiss();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.pay_way_rv)
    public void showAllPayWay() {
        // With zero or one pay method there is nothing to choose, so the tap is ignored. With two
        // or more, the presenter shows the list.
        if (mPayPresenter == null || mPayPresenter.getmAllPayList() == null
                || mPayPresenter.getmAllPayList().size() <= 1) {
            return;
        }
        mPayPresenter.showAllPayWay();
    }

    @OnClick(R.id.pay_success_left)
    public void clickLeft() {
        // The dialog is dismissed first. Then onLeftClick routes by business type.
        if (mPayFragment != null) {
            mPayFragment.dismiss();
            onLeftClick();
        }
    }

    //支付成功点击返回首页
    @OnClick(R.id.pay_success_right)
    public void clickRight() {
        // Dismisses the dialog, then sends React Native to the home page.
        if (mPayFragment != null) {
            mPayFragment.dismiss();
            onRightClick();
        }
    }

    //更新提示信息
    private void updateBankWarning(String paytip) {
        // A null text shows as empty.
        mPayPromptTv.setText(paytip);
    }

    /**
     * 更新银行信息
     */
    private void updateBankGrid(ExclusiveAccountRpc rpc) {
        if (ObjectUtil.nonNull(rpc)) {
            ArrayList<BankInfoBean> bankInfoBeans = new ArrayList<>();

            BankInfoBean bank = new BankInfoBean();
            bank.setmBankInfoDesc(mContext.getString(R.string.bank_name));
            bank.setmBankInfoContent(rpc.getBankName() + rpc.getBranchName());
            bankInfoBeans.add(bank);

            BankInfoBean company = new BankInfoBean();
            company.setmBankInfoDesc(mContext.getString(R.string.account_name));
            company.setmBankInfoContent(rpc.getCompanyName());
            bankInfoBeans.add(company);

            BankInfoBean account = new BankInfoBean();
            account.setmBankInfoDesc(mContext.getString(R.string.account_number));
            account.setmBankInfoContent(rpc.getBankAccountNo());
            bankInfoBeans.add(account);

            BankInfoBean transferCode = new BankInfoBean();
            transferCode.setmBankInfoDesc(mContext.getString(R.string.remittance_number));
            transferCode.setmBankInfoContent(rpc.getTransferCode());

            //如果当前是银行支付且命名转账开启。
            if (PayCode.BANK_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())
                    && ObjectUtil.nonNull(mExclusiveAccountRpc) && mExclusiveAccountRpc.isExclusiveAccount()) {
                //专属汇款凭证
                transferCode.setmBankInfoDesc(mContext.getString(R.string.exclusive_account_certificate));
                //专属汇款凭证提示语
                String exclusiveAccountCertificate = ResManager.get().queryDocmentItem(R.string.code_exclusive_account_certificate);
                transferCode.setmBankInfoContent(StringUtil.isBlank(exclusiveAccountCertificate) ? mContext.getString(R.string.exclusive_account_certificate_tips) : exclusiveAccountCertificate);
            }

            bankInfoBeans.add(transferCode);

            // The layout manager and adapter are replaced on every call. Only the divider is
            // guarded, because item decorations accumulate.
            mBankInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
            //分割线只添加一次，避免重复调用时叠加
            if (mBankInfoRv.getItemDecorationCount() == 0) {
                mBankInfoRv.addItemDecoration(new SimpleDividerDecoration(mContext, R.color.color_cccccc, ScreenUtils.dip2px(mContext, 0.5f)));
            }

            BankInfoAdapter infoAdapter = new BankInfoAdapter(bankInfoBeans);
            mBankInfoRv.setAdapter(infoAdapter);
            // Nested scrolling is turned off so the rows scroll with the enclosing page rather
            // than on their own.
            mBankInfoRv.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Lets callers learn which screen is current.
     */
    public int getmCurFlag() {
        return mCurFlag;
    }

    //汇款操作页面
    private void  remittanceOperationPage() {
        // Hides the bank details and balance panels, then shows the remittance operation layout
        // and a visible button with fixed text.
        mBankPayView.setVisibility(View.GONE);
        mBalanceLayout.setVisibility(View.GONE);
        mBankRemittanceOperationLayout.setVisibility(View.VISIBLE);
        mPayInfoPay.setVisibility(View.VISIBLE);
        mPayInfoPay.setText("汇款操作");
        mPayInfoPay.setVisibility(View.VISIBLE);
    }

    //展示专属账户信息
    private void exclusiveAccount() {
        // Shows the bank panel with rows from the stored account and hides the main button, so
        // nothing on this screen starts a payment.
        mBankPayView.setVisibility(View.VISIBLE);
        mBalanceLayout.setVisibility(View.GONE);
        mBankRemittanceOperationLayout.setVisibility(View.GONE);
        mPayInfoPay.setVisibility(View.GONE);
        updateBankGrid(mExclusiveAccountRpc);
    }

    /**
     * 更新汇款操作布局
     */
    private void resetBankRemittanceOperationLayout() {
        //如果当前是银行支付且命名转账开启。
        if (PayCode.BANK_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())
                && ObjectUtil.nonNull(mExclusiveAccountRpc) && mExclusiveAccountRpc.isExclusiveAccount()
                && ObjectUtil.nonNull(mPayPresenter) && StringUtil.isNotBlank(mPayPresenter.getmBuType())) {
            //勾选了专属账户按钮
            if (mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType()) && ObjectUtil.nonNull(mContext)) {
                //充值支付不走命名转账，直接展示专属账户信息
                exclusiveAccount();
            }else {
                //专属账户的支付逻辑，加载命名转账的布局
                mPayInfoPay.setText("汇款操作");
                remittanceOperationPage();
            }
        } else {
            mPayInfoPay.setText(mContext.getString(R.string.pay));
            mPayInfoPay.setVisibility(View.VISIBLE);
            mBankRemittanceOperationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新提示信息
     */
    private void updateBankWarning() {
        //如果是银行转账 且专属账户
        if (PayCode.BANK_PAY.getPayCode().equals(mPayPresenter.getmCurrentPayCode())
                && ObjectUtil.nonNull(mExclusiveAccountRpc) && mExclusiveAccountRpc.isExclusiveAccount()) {
            updateBankWarning(mExclusiveAccountBankWarning);
        } else {
            updateBankWarning(mCommonAccountBankWarning);
        }
    }

    private void onLeftClick() {
        // This calls equals on the business type, so the type must be set before the success
        // screen's left button is used. PREPAY and GROUPBY go to the capital account page, and
        // ORDER opens the order detail.
        if(mPayPresenter.getmBuType().equals(OrderType.PREPAY.getOrderType())
            || mPayPresenter.getmBuType().equals(OrderType.GROUPBY.getOrderType())) {
            //关闭所有原生页面
            ActivityStackManager.getManager().finishAllNativeActivity();
            //跳转到RN首页
            QXRNEventEmitter.sendJumpPageEvent("/dashboard/homepage", Arguments.createMap());
            //跳转到余额页面
            CapitalAccountMainActivity.startRouterActivity(mContext);
        } else if(mPayPresenter.getmBuType().equals(OrderType.ORDER.getOrderType())) {
            WritableMap writableMap = Arguments.createMap();
            // The order id is sent to React Native as a string under the key orderId.
            writableMap.putString("orderId", String.valueOf(mPayPresenter.getmOrderId()));
            //跳转订单详情
            RNJumpUtil.goHomeOrderDetail(writableMap);
        }
    }

    private void onRightClick() {
        //跳转到主页面
        RNJumpUtil.goHomePage();
    }

    private void onCloseFragment() {
        // The dialog is dismissed first in every case.
        mPayFragment.dismiss();
        // Only a close from the success screen resolves as success. Any other state resolves with
        // a failure code and message, including the pay info, in-progress, failure and cashier
        // activity states. For example, closing while the payment is in progress reports failure.
        if (mCurFlag==SHOW_PAY_SUCCESS) {
            if (mPromiss != null) {
                mPromiss.resolve(Result.success());
            }
        } else {
            if (mPromiss != null) {
                mPromiss.resolve(Result.fail("102001", "取消支付"));
            }
        }
    }

    public void setmPromiss(Promise promiss) {
        // Must be set before the dialog closes for the caller to receive a result. Setting it
        // again replaces the earlier promise.
        mPromiss = promiss;
    }
}
