/*
 * Shows a partner's Alipay binding state: an unbound prompt, or the bound account and nickname
 * with either a verify link or a bound marker. refreshLayout stores the info bean, switches
 * between the two layouts, and on its first call opens a dialog asking the user to bind or verify.
 * The dialog confirmations go to the host's OnRemoveBindingClickListener as bind requests, and
 * taps on the bound account go there as unbind requests. onClick checks the stored bean again, so
 * each tap acts only in the state it belongs to, and nothing is forwarded while no listener is
 * set.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.partner.reward.dialog.RewordUtil;
import com.qx.wz.res.ResManager;
import com.qx.wz.res.view.ResTextView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PartnerAlipayView extends FrameLayout implements View.OnClickListener {

    /**
     * Cleared at the end of every refreshLayout, so the dialog that opens by itself can appear
     * only during the first refresh of this view instance.
     */
    private boolean isFirstShow = true;//是否是第一次加载

    private ViewGroup mUnbindLayout;
    private ViewGroup mBindedLayout;
    private TextView mAlipayAccount;
    private TextView mAlipayNick;
    private TextView mTvVerifyAccount;//审核-去验证
    private TextView mTvAlipayBinded;//审核通过-已绑定

    private ResTextView mRTvPartnerProfile;
    /**
     * Last bean passed to refreshLayout. It is null until the first refresh, and onClick reads it
     * to decide what a tap does.
     */
    private PartnerOutlineRpc.AlipayInfoBean mAlipayInfoBean;
    /**
     * Host callback. It may be null, and then dialog confirmations and unbind taps do nothing.
     */
    private OnRemoveBindingClickListener mOnRemoveBindingClickListener;
    private Context mContext;

    public PartnerAlipayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PartnerAlipayView(Context context) {
        this(context, null);

    }

    public PartnerAlipayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflates the layout into this FrameLayout and points five child views at onClick. The
     * constructors call it, so the fields are set before refreshLayout runs.
     */
    public void initView(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_partner_alipay_layout, this);

        mUnbindLayout = (ViewGroup) findViewById(R.id.alipay_unbind);
        mBindedLayout = (ViewGroup) findViewById(R.id.alipay_binded);
        mAlipayAccount = (TextView) findViewById(R.id.alipay_account);
        mAlipayNick = (TextView) findViewById(R.id.alipay_nick);
        mTvVerifyAccount =findViewById(R.id.tv_verify_account);
        mTvAlipayBinded = findViewById(R.id.tv_alipay_binded);
        mRTvPartnerProfile = ((ResTextView) findViewById(R.id.partner_profile));

        mTvVerifyAccount.setOnClickListener(this);
        mTvAlipayBinded.setOnClickListener(this);


        mUnbindLayout.setOnClickListener(this);
        mAlipayAccount.setOnClickListener(this);
        mRTvPartnerProfile.setOnClickListener(this);
    }

    /**
     * The account counts as bound only when the bean is non-null and its account is not blank. For
     * example, a null bean shows the unbound layout and, on the first call only, the bind dialog.
     */
    public void refreshLayout(PartnerOutlineRpc.AlipayInfoBean alipayInfoBean) {
        mAlipayInfoBean = alipayInfoBean;
        if (ObjectUtil.nonNull(alipayInfoBean) && StringUtil.isNotBlank(alipayInfoBean.getAccount())) {
            mUnbindLayout.setVisibility(GONE);
            mBindedLayout.setVisibility(VISIBLE);
            if (StringUtil.isNotBlank(alipayInfoBean.getAccount())) {
                mAlipayAccount.setText(alipayInfoBean.getAccount());
            }
            mAlipayNick.setText(alipayInfoBean.getNickName());
            //true 待升级，false 已绑定
            if (alipayInfoBean.isNeedUpgrade()){
                mTvVerifyAccount.setVisibility(VISIBLE);
                mTvAlipayBinded.setVisibility(GONE);
                if (isFirstShow) {
                    doVerifyAccount();
                }
            } else {
                mTvVerifyAccount.setVisibility(GONE);
                mTvAlipayBinded.setVisibility(VISIBLE);
            }
        } else {
            mUnbindLayout.setVisibility(VISIBLE);
            mBindedLayout.setVisibility(GONE);
            if (isFirstShow) {
                doBindedAlipayAccount();
            }
        }
        // Runs after either branch, so a first call with no account also uses up the one-time
        // prompt.
        isFirstShow = false;
    }

    /**
     * Shows the verify dialog. Only the positive button acts, asking the host to bind; the
     * negative and close callbacks are empty here.
     */
    private void doVerifyAccount() {
        RewordUtil.ShowQxParterWithoutTitle(getContext(), getDocStr(R.string.code_alipay_verify_alert), getDocStr(R.string.code_alipay_verify_account_dialog_pos), getStr(R.string.alipay_bind_dialog_cancle), new CommonDialogFragment.Builder.OnButtonClickListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                if (ObjectUtil.nonNull(mOnRemoveBindingClickListener)) {
                    mOnRemoveBindingClickListener.doBindAliPay();
                }
            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    /**
     * Same flow as doVerifyAccount but with the bind texts. A tap on the unbound layout also
     * reaches it.
     */
    private void doBindedAlipayAccount() {
        RewordUtil.ShowQxParterWithoutTitle(getContext(), getDocStr(R.string.code_alipay_bind_alert), getStr(R.string.alipay_bind_title), getStr(R.string.alipay_bind_dialog_cancle), new CommonDialogFragment.Builder.OnButtonClickListener() {
            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onPositiveClick() {
                if (ObjectUtil.nonNull(mOnRemoveBindingClickListener)) {
                    mOnRemoveBindingClickListener.doBindAliPay();
                }
            }

            @Override
            public void onCloseClick() {

            }
        });
    }


    /**
     * Reads an app string resource directly. getDocStr instead looks the id up through
     * ResManager's document items, and the dialogs mix both.
     */
    private String getStr(@StringRes int id) {
        return getResources().getString(id);
    }

    private String getDocStr(@StringRes int id) {
        return ResManager.get().queryDocmentItem(id);
    }

    public void setOnRemoveBindingClickListener(OnRemoveBindingClickListener l) {
        this.mOnRemoveBindingClickListener = l;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A null view still goes through the tracking call before returning, so every path through
        // onClick ends with that call.
        if (ObjectUtil.isNull(v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.alipay_unbind:
                // 点到支付宝
                if (ObjectUtil.isNull(mAlipayInfoBean) || StringUtil.isBlank(mAlipayInfoBean.getAccount())) {
                    doBindedAlipayAccount();
                }
                break;
            case R.id.partner_profile:
                AppToast.showToast(ResManager.get().queryDocmentItem(R.string
                        .code_alipay_bind_tips));
                break;
            case R.id.tv_verify_account:  //去验证
                // Acts only while the account is bound and still needs an upgrade.
                if (ObjectUtil.nonNull(mAlipayInfoBean) && StringUtil.isNotBlank(mAlipayInfoBean.getAccount()) && mAlipayInfoBean.isNeedUpgrade()) {
                    doVerifyAccount();
                }
                break;
            // Both the bound marker and the account text ask the host to unbind, and only when the
            // account is bound, verified and a listener is set.
            case R.id.tv_alipay_binded:  //已绑定。点提示修改
            case R.id.alipay_account:
                if (ObjectUtil.nonNull(mAlipayInfoBean) && StringUtil.isNotBlank(mAlipayInfoBean.getAccount()) && !mAlipayInfoBean.isNeedUpgrade() &&
                        ObjectUtil.nonNull(mOnRemoveBindingClickListener)) {
                    mOnRemoveBindingClickListener.doRemoveBindAliPay();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Implemented by the host: doBindAliPay for bind and verify confirmations, doRemoveBindAliPay
     * for unbind taps.
     */
    public interface OnRemoveBindingClickListener {
        void doBindAliPay();

        void doRemoveBindAliPay();
    }
}
