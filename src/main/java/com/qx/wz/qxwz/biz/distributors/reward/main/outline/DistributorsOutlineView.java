/*
 * Renders the distributor outline: a refresh layout, reward, Alipay and popularize panels, an
 * activity banner and two error panels. Pulling down, or tapping either error button, calls the
 * presenter's fetchData. The presenter answers with showRefreshFinish, followed by either showData
 * and showDoc or showException. showDoc reads the distributor document from the presenter, not
 * from the outline result. Loaded account info is also broadcast on the default EventBus.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.outline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.bean.eventbus.EventAccountInfo;
import com.qx.wz.qxwz.biz.distributors.promotion.DistributorsPromotionActivity;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsPopularizeView;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsRewardView;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerAlipayView;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

final class DistributorsOutlineView extends DistributorsOutlineContract.View implements OnRefreshListener {

    @BindView(R.id.pt_swipe_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.partner_alipay_view)
    PartnerAlipayView mAlipayView;

    @BindView(R.id.distributors_popularize_view)
    DistributorsPopularizeView mPopularizeView;

    @BindView(R.id.partner_reward_desc)
    TextView mRewardDesc;

    @BindView(R.id.partner_reward_act_layout)
    ViewGroup mRewardActLayout;

    @BindView(R.id.partner_reward_act_text)
    TextView mRewardActText;

    @BindView(R.id.partner_reward_act_jump)
    TextView mRewardActJump;

    @BindView(R.id.distributors_reward_view)
    DistributorsRewardView mRewardView;

    @BindView(R.id.error_network)
    ViewGroup mErrorNetwork;

    @BindView(R.id.error_system)
    ViewGroup mErrorSystem;

    private DistributorsOutlineContract.Presenter mPresenter;

    public DistributorsOutlineView(Context context, View view, DistributorsOutlineContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        // Registering this object as the refresh listener is what turns each pull or autoRefresh
        // into a presenter fetchData call.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.color_D6A76B));
        mRefreshLayout.setOnRefreshListener(this);

        mPopularizeView.setClickable(false);
    }

    @Override
    public void showData(PartnerOutlineRpc result) {
        // A successful load clears any error panel left by an earlier failure before the panels
        // are refilled.
        mErrorNetwork.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);

        // Reward info is optional. When it is absent, the reward panel keeps its previous content.
        if(ObjectUtil.nonNull(result.getRewardInfo())){
            mRewardView.refreshLayout(result.getRewardInfo());
        }

        // The Alipay panel still receives the data but stays hidden, whatever the data holds.
        mAlipayView.refreshLayout(result.getAlipayInfo());
        mAlipayView.setVisibility(View.GONE);
        // Without account info, neither the popularize counts nor the EventAccountInfo broadcast
        // happen.
        if(ObjectUtil.nonNull(result.getAccountInfo())){
            mPopularizeView.showData(result.getAccountInfo().getSubAccount(),
                    result.getAccountInfo().getSubPaidAccount());

            EventBus.getDefault().post(new EventAccountInfo(result.getAccountInfo()));
        }
    }

    @Override
    public void showDoc() {
        final DistributorDocRpc doc = mPresenter.getDistributorDoc();
        // Both banner parts are hidden first. A document that lacks the activity, or its jump
        // link, then leaves nothing from an earlier call visible.
        mRewardActLayout.setVisibility(View.GONE);
        mRewardActJump.setVisibility(View.GONE);
        if(ObjectUtil.nonNull(doc) && ObjectUtil.nonNull(doc.getContent())){
            if(ObjectUtil.nonNull(doc.getContent().getAmbActivity())){
                mRewardActLayout.setVisibility(View.VISIBLE);
                mRewardActText.setText(StringUtil.getEmptyFomartStr(doc.getContent().getAmbActivity().getActivityDesc()));

                // The jump text shows only when the jump URL is non-empty. A null or empty URL
                // keeps it hidden.
                if(!TextUtils.isEmpty(doc.getContent().getAmbActivity().getJumpUrl())){
                    mRewardActJump.setVisibility(View.VISIBLE);
                    mRewardActJump.setText(doc.getContent().getAmbActivity().getActivityIndicate());

                    // Each showDoc call replaces the previous listener with a new one. At click
                    // time it reads the URL again from the captured document and hands it to the
                    // router, then records the click for analytics.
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

            // Cashback time and rules are applied whenever the document and its content exist,
            // whether or not the activity banner is shown.
            mRewardView.refreshProfile(doc.getContent().getCashbackTime());
            mRewardDesc.setText(StringUtil.getEmptyFomartStr(doc.getContent().getCashbackRules()));
        }
    }

    @Override
    public void showRefreshStart() {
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

    @Override
    public void showException(RxException exception) {
        // A status from 400 to 499 selects the network panel, and anything else selects the system
        // panel. For example, 404 gives 1 and mErrorNetwork shows, while 500 or 0 gives 2 and
        // mErrorSystem shows.
        int code = exception.getCode();
        if (code >= 400 && code < 500) {
            showErrorUi(1);
        } else {
            showErrorUi(2);
        }
    }

    /**
     * Shows at most one error panel. 0 hides both, 1 shows the network panel, 2 shows the system
     * panel, and any other value leaves visibility unchanged.
     */
    private void showErrorUi(int error) {
        if (error == 0) {
            mErrorNetwork.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);

        } else if (1 == error) {
            mErrorNetwork.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);

        } else if (2 == error) {
            mErrorNetwork.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError(){
        mPresenter.fetchData();
    }

    @OnClick(R.id.partner_reward_act_layout)
    public void actClick(){
        DistributorsPromotionActivity.startRouterActivity(getContext());
    }
}
