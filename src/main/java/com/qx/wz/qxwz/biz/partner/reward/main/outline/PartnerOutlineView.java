/*
 * Implements the outline screen's view. It sets up pull-to-refresh, the Alipay binding callbacks
 * and the chat-group line. When the presenter delivers data, it fills the reward, Alipay and
 * promotion panels and the activity and rules text. Pulling down, tapping an error button and the
 * first auto refresh all end in presenter.fetchData. Results come back through showData and
 * showDoc, or through showException, which switches between two error panels. Alipay bind and
 * unbind go through AliPayManager, which initView creates, so those actions do nothing before
 * initView runs.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.bean.eventbus.EventAccountInfo;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.qxwz.biz.partner.reward.dialog.RewordUtil;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerAlipayView;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerPopularizeView;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerRewardView;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.pay.AliPayManager;
import com.qx.wz.res.ResManager;
import com.qx.wz.res.view.ResTextView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;

final class PartnerOutlineView extends PartnerOutlineContract.View implements OnRefreshListener, PartnerAlipayView.OnRemoveBindingClickListener {
    /**
     * Presenter passed in by the fragment; used for refreshes, retries and reading the partner
     * document.
     */
    private PartnerOutlineContract.Presenter mPresenter;

    @BindView(R.id.pt_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.error_network)
    ViewGroup mErrorNetwork;
    @BindView(R.id.error_system)
    ViewGroup mErrorSystem;
    @BindView(R.id.partner_reward_view)
    PartnerRewardView mRewardView;
    @BindView(R.id.partner_alipay_view)
    PartnerAlipayView mAlipayView;
    @BindView(R.id.partner_popularize_view)
    PartnerPopularizeView mPartnerPopularizeView;

    @BindView(R.id.partner_reward_desc)
    TextView mRewardDesc;
    @BindView(R.id.partner_reward_act_layout)
    ViewGroup mRewardActLayout;
    @BindView(R.id.partner_reward_act_text)
    TextView mRewardActText;
    @BindView(R.id.partner_reward_act_jump)
    TextView mRewardActJump;

    @BindView(R.id.partner_wx_communication_group)
    ResTextView mPartnerWxGroup;

    /**
     * Created in initView and null until then, which both Alipay handlers check.
     */
    private AliPayManager mAliPayManager;

    public PartnerOutlineView(Context context, View view, PartnerOutlineContract.Presenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        setView(view);
    }

    /**
     * Runs from presenter.subscribe before the first refresh. It makes this object the refresh
     * listener and the remove-binding listener, and makes the popularize view non-clickable.
     */
    @Override
    public void initView() {
        mAliPayManager = new AliPayManager(mContext);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setOnRefreshListener(this);
        mPartnerPopularizeView.setClickable(false);
        mAlipayView.setOnRemoveBindingClickListener(this);

        initialPartnerWxGroupView();
    }

    /**
     * Hides both error panels first, so a successful reload clears an earlier error. The reward
     * panel is refreshed only when reward info is present, but the Alipay panel is always
     * refreshed, even with null info. Account info, when present, feeds the two popularize counts
     * and is posted on EventBus as an EventAccountInfo.
     */
    @Override
    public void showData(PartnerOutlineRpc model) {
        mErrorNetwork.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        if (ObjectUtil.nonNull(model.getRewardInfo())) {
            mRewardView.refreshLayout(model.getRewardInfo());
        }
        mAlipayView.refreshLayout(model.getAlipayInfo());
        if (ObjectUtil.nonNull(model.getAccountInfo())) {
            mPartnerPopularizeView.showData(model.getAccountInfo().getSubAccount(), model.getAccountInfo().getSubPaidAccount());
            EventBus.getDefault().post(new EventAccountInfo(model.getAccountInfo()));
        }
    }

    /**
     * The activity row and jump link are hidden first and shown only when the document has an
     * activity; the link also needs a non-empty URL. Example: an activity with an empty jumpUrl
     * shows the description row but no link. Without document content, the profile and rules text
     * keep their earlier values.
     */
    @Override
    public void showDoc() {
        final PartnerDocRpc doc = mPresenter.getPartnerDoc();
        mRewardActLayout.setVisibility(View.GONE);
        mRewardActJump.setVisibility(View.GONE);
        if (ObjectUtil.nonNull(doc) && ObjectUtil.nonNull(doc.getContent())) {
            if (ObjectUtil.nonNull(doc.getContent().getAmbActivity())) {
                mRewardActLayout.setVisibility(View.VISIBLE);
                mRewardActText.setText(StringUtil.getEmptyFomartStr(doc.getContent().getAmbActivity().getActivityDesc()));
                if (!TextUtils.isEmpty(doc.getContent().getAmbActivity().getJumpUrl())) {
                    mRewardActJump.setVisibility(View.VISIBLE);
                    mRewardActJump.setText(doc.getContent().getAmbActivity().getActivityIndicate());
                    // The listener keeps doc and reads the URL at click time; each showDoc call
                    // replaces the previous listener.
                    mRewardActJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Dispatcher.routerDispatcher(getContext(), doc.getContent().getAmbActivity().getJumpUrl());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
            mRewardView.refreshProfile(R.string.code_qx_partner_reward_profile);
            mRewardDesc.setText(StringUtil.getEmptyFomartStr(doc.getContent().getCashbackRules()));
        }
    }

    @Override
    public void showRefreshStart() {
        // autoRefresh puts the layout into refreshing, which calls onRefresh and so fetchData.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showRefreshFinish() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchData();
    }

    /**
     * Codes from 400 to 499 select the network panel, and every other code, including 5xx, selects
     * the system panel. Example: 404 gives type 1, and 500 gives type 2.
     */
    @Override
    public void showException(RxException e) {
        int refCode = e.getCode();
        if (refCode >= HttpURLConnection.HTTP_BAD_REQUEST && refCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
            showErrorUi(1);
        } else {
            showErrorUi(2);
        }
    }

    /**
     * 异常界面
     *
     * @param type 异常界面的类型 0表示隐藏；1表示网络异常；2表示系统异常
     */
    private void showErrorUi(int type) {
        // Type 2 shows the system panel and hides the network panel.
        if (0 == type) {
            mErrorNetwork.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (1 == type) {
            // Showing one panel always hides the other, so at most one error panel is visible.
            mErrorNetwork.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (2 == type) {
            mErrorNetwork.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both retry buttons call fetchData directly, without starting the refresh animation.
     */
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mPresenter.fetchData();
    }

    /**
     * Tapping the activity row opens the promotion screen; this is separate from the jump link
     * inside the row.
     */
    @OnClick(R.id.partner_reward_act_layout)
    public void actClick() {
        PromotionActivity.startRouterActivity(getContext());
    }

    /**
     * Asks for confirmation before unbinding. Only the positive button acts, and it does nothing
     * if initView has not yet created the manager.
     */
    @Override
    public void doRemoveBindAliPay() {
        RewordUtil.ShowQxParterWithoutTitle(getContext(),
                getStr(R.string.alipay_unbind_alert),
                getStr(R.string.alipay_unbind_alert_positive_str),
                getStr(R.string.alipay_bind_dialog_cancle),
                new CommonDialogFragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        if (ObjectUtil.nonNull(mAliPayManager)) {
                            mAliPayManager.doUnBindAliPay();
                        }
                    }

                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });
    }

    /**
     * Starts Alipay authorization with the token map; does nothing before initView.
     */
    @Override
    public void doBindAliPay() {
        if (ObjectUtil.nonNull(mAliPayManager)) {
            QXHashMap hashMap = QXHashMap.getTokenHashMap();
            mAliPayManager.doAliPayAuth(hashMap);
        }
    }

    /**
     * Returns an empty string when there is no context or no resources, so the dialog may show
     * blank text instead of failing.
     */
    private String getStr(@StringRes int resId) {
        if (ObjectUtil.nonNull(getContext()) && ObjectUtil.nonNull(getContext().getResources())) {
            return getContext().getResources().getString(resId);
        }
        return "";
    }

    /**
     * 初始化微信群
     */
    private void initialPartnerWxGroupView() {
        // Text comes from the document resource; blank text hides the row.
        String wxGroupText = ResManager.get().queryDocmentItem(R.string.code_partner_wx_group_json);
        if (StringUtil.isNotBlank(wxGroupText)) {
            try {
                // Splits on a literal pipe. Exactly two parts are joined, with the second part
                // coloured #333333; any other count shows the raw text. Example: "Join|group"
                // becomes "Joingroup", with characters 4 to 9 coloured.
                String[] literals = wxGroupText.split("[|]");
                if (ObjectUtil.nonNull(literals) && literals.length == 2) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(literals[0]).append(literals[1]);
                    int builderLen = builder.length();
                    int firstLen = literals[0].length();
                    int secLen = literals[1].length();
                    SpannableString spanString = new SpannableString(builder.toString());
                    if (builderLen >= firstLen + secLen)
                        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), firstLen, firstLen + secLen, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mPartnerWxGroup.setText(spanString);
                } else {
                    mPartnerWxGroup.setText(wxGroupText);
                }
            } catch (Exception e) {
                // Any exception falls back to the unsplit text, and the row is still made visible.
                mPartnerWxGroup.setText(wxGroupText);
            }
            mPartnerWxGroup.setVisibility(View.VISIBLE);
        } else {
            mPartnerWxGroup.setVisibility(View.GONE);
        }
    }
}
