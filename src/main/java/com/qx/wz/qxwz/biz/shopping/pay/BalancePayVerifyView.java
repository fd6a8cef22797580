/*
 * Drives the balance payment verification dialog: presenter results arrive in the update and fail
 * methods, which toggle bound layouts and show toasts, and click handlers send user actions back
 * to the presenter. Account info decides whether the confirm button or an unbound-phone hint
 * shows. The verification config picks the image captcha panel or the smart verification panel,
 * and a smart verification signature locks that panel. Payment failures are turned from server
 * codes into messages, quoting limits from the AccountBalanceInfoRpc given at construction when
 * they are positive.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.newcashier.AccountBalanceInfoRpc;
import com.qx.wz.qxwz.bean.newcashier.ImgCaptchaRpc;
import com.qx.wz.qxwz.bean.newcashier.MineDataRpc;
import com.qx.wz.qxwz.bean.newcashier.VerifyConfigRpc;
import com.qx.wz.qxwz.biz.partner.reward.smart.SmartH5Activity;
import com.qx.wz.qxwz.biz.partner.reward.views.SmartButtonView;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

public class BalancePayVerifyView extends BalancePayVerifyContract.View {

    /**
     * Server error codes matched against RxException.getCode() in updateBalanceFail; any other
     * code falls back to the server message.
     */
    private static final int BALANCE_NOT_SUFFICIENT = 20140006;//余额不足
    private static final int DUPLICATE_PREPAY = 20140007;//重复预支付
    private static final int EXCEED_DAILY_NO_LIMIT = 20140011;//超过当日免密支付次数
    private static final int EXCEED_ORDER_LIMIT = 20140012;//超过单笔支付限额
    private static final int EXCEED_DAILY_LIMIT = 20140013;//超过当日支付限额
    private static final int INVALID_ACCOUNT = 20140021;//无效账户

    @BindView(R.id.bind_number_layout)
    public LinearLayout mBindMobileLayout;
    @BindView(R.id.auth_mobile_number)
    public TextView mMobileNumberTv;
    @BindView(R.id.unbind_mobile_tv)
    public TextView mUnBindMobileTv;
    @BindView(R.id.verify_account_pic_et)
    public EditText mImgCaptchaEt;
    @BindView(R.id.verify_account_pic_iv)
    public ImageView mImgCaptchaIv;
    @BindView(R.id.pic_verify_layout)
    public LinearLayout mPicVerifyLayout;
    @BindView(R.id.intel_verify_layout)//智能验证
    public LinearLayout mIntelVerifyLayout;
    @BindView(R.id.intel_verify_view)//智能验证
    public SmartButtonView mIntelVerifyView;
    @BindView(R.id.intel_verify_tv)//智能验证View
    public TextView mIntelVerifyTv;
    @BindView(R.id.verify_account_sms_et)
    public EditText mSmsCaptchaEt;
    @BindView(R.id.verify_account_sms_tv)
    public TextView mSmsCaptchaTv;
    @BindView(R.id.balance_confirm_pay)
    public TextView mConfirmPayView;

    /**
     * Receives every click action; set once in the constructor and used without a null check by
     * the click handlers.
     */
    private BalancePayVerifyPresenter mPresenter;
    private DialogFragment mDialogFragment;
    /**
     * The dialog's activity, used for string resources and to open the smart verification page.
     */
    private Context mContext;
    /**
     * Supplies the order, daily amount and daily count limits quoted in failure messages; when
     * null, the generic texts are used.
     */
    private AccountBalanceInfoRpc mAccountBalanceInfoRpc;

    /**
     * getActivity() is read here, so the dialog fragment must already be attached for mContext to
     * be set.
     */
    public BalancePayVerifyView(DialogFragment dialogFragment, AccountBalanceInfoRpc infoRpc, BalancePayVerifyPresenter presenter) {
        this.mDialogFragment = dialogFragment;
        this.mContext = dialogFragment.getActivity();
        this.mPresenter = presenter;
        this.mAccountBalanceInfoRpc = infoRpc;
    }

    @Override
    public void initView() {


    }

    /**
     * A bound phone is needed to pay. With one, the confirm button shows with the number; without
     * one, the button is hidden and the unbound hint shown, so the user cannot submit. A null rpc
     * leaves the views unchanged.
     */
    @Override
    public void updateBindMobileView(MineDataRpc rpc) {
        if (rpc == null) {
            return;
        }
        boolean hasBindPhone = rpc.isHasBindPhone();
        if (hasBindPhone) {//绑定手机
            mUnBindMobileTv.setVisibility(View.GONE);
            mConfirmPayView.setVisibility(View.VISIBLE);
            mMobileNumberTv.setText(rpc.getMobile());
        } else {
            mUnBindMobileTv.setVisibility(View.VISIBLE);
            mConfirmPayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCenterInfoFail(RxException ex) {
        AppToast.showToast(ex.getMsg());
    }

    /**
     * Only the IMAGE and SMART values switch panels, each showing one and hiding the other; any
     * other value or a null rpc leaves both panels as they were.
     */
    @Override
    public void updateVerifyView(VerifyConfigRpc rpc) {
        if (rpc == null) {
            return;
        }
        String configValue = rpc.getConfigValue();
        if (ConfigValue.IMAGE.getValue().equals(configValue)) {//图片验证码
            mIntelVerifyLayout.setVisibility(View.GONE);
            mPicVerifyLayout.setVisibility(View.VISIBLE);
        } else if (ConfigValue.SMART.getValue().equals(configValue)) {//智能验证
            mIntelVerifyLayout.setVisibility(View.VISIBLE);
            mPicVerifyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onVerifyConfigFail(RxException ex) {
        AppToast.showToast(ex.getMsg());
    }

    /**
     * A missing rpc or empty picture shows the empty-captcha toast and keeps the previous image;
     * otherwise the picture is converted by BitmapUtil and shown if the image view is still bound.
     */
    @Override
    public void updateImgCaptchaView(ImgCaptchaRpc rpc) {
        if (rpc == null || TextUtils.isEmpty(rpc.getPic())) {
            String emptyTips = mContext.getString(R.string.empty_captcha_tips);
            AppToast.showToast(emptyTips);
            return;
        }
        if (mImgCaptchaIv != null) {
            Bitmap bmp = BitmapUtil.bytes2Bimap(rpc.getPic());
            mImgCaptchaIv.setImageBitmap(bmp);
        }
    }

    @Override
    public void onImgCaptchaFail(RxException ex) {
        AppToast.showToast(ex.getMsg());
    }

    /**
     * Starts the SMS handling in AppUtil on the SMS text view; unsubscribe stops it on the same
     * view.
     */
    @Override
    public void updateSmsCaptchaView() {
        AppUtil.getSms(mSmsCaptchaTv, null);
    }

    @Override
    public void onSmsCaptchaFail(RxException ex) {
        AppToast.showToast(ex.getMsg());
    }

    @Override
    public void onFaccTokenFail(RxException ex) {//失败提示

        AppToast.showToast(ex.getMsg());
    }

    @Override
    public void onBalancePaySuccess() {

    }

    @Override
    public void onBalancePayFail(RxException ex) {
        updateBalanceFail(ex);
    }

    /**
     * A null exception gets the generic failure text. Known codes get fixed texts. The three limit
     * codes prefer a message quoting the actual limit when the account info holds a positive
     * value, and otherwise use a fixed text.
     */
    private void updateBalanceFail(RxException ex) {
        if (ex == null) {
            String payFailTips = mContext.getString(R.string.balance_pay_fail);
            AppToast.showToast(payFailTips);
            return;
        }
        int code = ex.getCode();
        switch (code) {
            case BALANCE_NOT_SUFFICIENT:
                String payFailTips = mContext.getString(R.string.balance_not_sufficient);
                AppToast.showToast(payFailTips);
                break;
            case DUPLICATE_PREPAY:
                String prepayTips = mContext.getString(R.string.balance_duplicate_tips);
                AppToast.showToast(prepayTips);
                break;
            case EXCEED_DAILY_NO_LIMIT:
                //超过当日免密支付次数
                if (mAccountBalanceInfoRpc == null || mAccountBalanceInfoRpc.getDailyNoLimit() <= 0) {
                    String dailyNoLimitTips = mContext.getString(R.string.balance_daily_number_tips);
                    AppToast.showToast(dailyNoLimitTips);
                } else {
                    // Count limits are shown as whole numbers: a value of 5.0 or 5.9 becomes "5"
                    // and is substituted into daily_number_limit_prefix.
                    String dailyNoLimit = transferDoubleTwo(mAccountBalanceInfoRpc.getDailyNoLimit());
                    String dailyNoLimitPrefix = mContext.getString(R.string.daily_number_limit_prefix, dailyNoLimit);
                    AppToast.showToast(dailyNoLimitPrefix);
                }
                break;
            case EXCEED_DAILY_LIMIT:
                //超过当日支付限额
                if (mAccountBalanceInfoRpc == null || mAccountBalanceInfoRpc.getDailyLimit() <= 0) {
                    String dailyLimitTips = mContext.getString(R.string.balance_daily_limit_tips);
                    AppToast.showToast(dailyLimitTips);
                } else {
                    // Amount limits keep their decimals through transferDoubleOne, unlike the
                    // count limit above.
                    String dailyLimit = transferDoubleOne(mAccountBalanceInfoRpc.getDailyLimit());
                    String dailyLimitPrefix = mContext.getString(R.string.daily_total_prefix, dailyLimit);
                    AppToast.showToast(dailyLimitPrefix);
                }
                break;
            case EXCEED_ORDER_LIMIT:
                //超过单笔支付限额
                if (mAccountBalanceInfoRpc == null || mAccountBalanceInfoRpc.getOrderLimit() <= 0) {
                    String orderLimitTips = mContext.getString(R.string.balance_order_tips);
                    AppToast.showToast(orderLimitTips);
                } else {
                    String orderLimit = transferDoubleOne(mAccountBalanceInfoRpc.getOrderLimit());
                    String orderLimitPrefix = mContext.getString(R.string.order_limit_prefix, orderLimit);
                    AppToast.showToast(orderLimitPrefix);
                }
                break;

            case INVALID_ACCOUNT:
                //无效账户
                String invalidTips = mContext.getString(R.string.balance_account_tips);
                AppToast.showToast(invalidTips);
                break;
            // Codes without a case show the server's own message.
            default:
                AppToast.showToast(ex.getMsg());
                break;
        }

    }

    /**
     * Stops the SMS counting that updateSmsCaptchaView started on mSmsCaptchaTv, so it does not
     * outlive the dialog.
     */
    @Override
    public void unsubscribe() {
        AppUtil.stopSmsCount(mSmsCaptchaTv);
    }

    /**
     * Formats the amount with StringUtil.getDecimalFormat; if that throws, "0.00" is returned
     * instead.
     */
    private String transferDoubleOne(double doubleOne) {
        String doubleStr = "0.00";
        try {
            doubleStr = StringUtil.getDecimalFormat(doubleOne);
        } catch (Exception e) {

        }
        return doubleStr;
    }

    /**
     * Drops the fraction through Double.intValue, which truncates toward zero, so 3.99 gives "3";
     * returns an empty string if conversion throws.
     */
    private String transferDoubleTwo(double doubleTwo) {
        String doubleStr = "";
        try {
            doubleStr = String.valueOf(new Double(doubleTwo).intValue());
        } catch (Exception e) {

        }
        return doubleStr;
    }

    /**
     * Only forwards the click; the presenter decides what submitting does.
     */
    @OnClick(R.id.balance_confirm_pay)//提交支付
    public void confirmPay() {
        mPresenter.confirmPay();
    }

    @OnClick(R.id.intel_verify_layout)//智能验证
    public void smartVerify() {
        SmartH5Activity.startDefaultRouterActivity(mContext);
    }

    /**
     * Tapping the captcha image asks the presenter for a new one.
     */
    @OnClick(R.id.verify_account_pic_iv)//点击获取图片验证码
    public void imgCaptcha() {
        mPresenter.imgCaptcha();
    }

    @OnClick(R.id.verify_account_sms_tv)//点击获取短信验证码
    public void smsCaptcha() {
        mPresenter.smsCaptcha();
    }

    @OnClick(R.id.auth_verify_back)
    public void back() {
        // Closes the dialog when one was supplied; otherwise the tap does nothing.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }

    /**
     * Returns the current image captcha text, or null once the field has been unbound.
     */
    @Override
    public String getImgCaptcha() {
        if (mImgCaptchaEt != null) {
            return mImgCaptchaEt.getEditableText().toString();
        }
        return null;
    }

    @Override
    public String getSmsCaptcha() {
        if (mSmsCaptchaEt != null) {
            return mSmsCaptchaEt.getEditableText().toString();
        }
        return null;
    }

    /**
     * A null bean or empty signature resets the panel to its animated, clickable start state. A
     * signature marks it verified, stops the animation and disables clicks, so verification cannot
     * be started again.
     */
    @Override
    public void updateIntelView(SmartCodeBean smartCodeBean) {

        if (!ObjectUtil.nonNull(smartCodeBean) || TextUtils.isEmpty(smartCodeBean.getSig())) {
            mIntelVerifyView.setAnimationEnable(true);
            mIntelVerifyTv.setText(mContext.getString(R.string.auth_click_start_text));
            mIntelVerifyLayout.setClickable(true);
        } else {
            mIntelVerifyView.setAnimationEnable(false);
            mIntelVerifyTv.setText(mContext.getString(R.string.auth_success_text));
            mIntelVerifyLayout.setClickable(false);
        }
    }

}
