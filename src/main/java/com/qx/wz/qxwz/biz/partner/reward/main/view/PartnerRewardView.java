/*
 * Reward summary card showing total, paid and pending amounts plus an optional profile note.
 * refreshLayout fills the texts when the bean is non-null, and on every call it attaches tap
 * handlers that open RewardDetailActivity. Total and paid pass 0, pending passes 1. Taps do
 * nothing until refreshLayout has run once. refreshProfile lets a caller replace the note with a
 * string resource.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RewardInfoBean;
import com.qx.wz.qxwz.biz.partner.reward.RewardDetailActivity;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PartnerRewardView extends FrameLayout {
    private TextView mTotalReward;
    private TextView mPaidReward;
    private TextView mPendingReward;
    private TextView mPartnerProfile;

    private ViewGroup mTotalRewardLayout;
    private ViewGroup mPaidRewardLayout;
    private ViewGroup mPendingRewardLayout;

    public PartnerRewardView(Context context) {
        this(context, null);
    }

    public PartnerRewardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PartnerRewardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_partner_reward_layout, this);

        mTotalReward = ((TextView) findViewById(R.id.partner_totalreward));
        mPaidReward = ((TextView) findViewById(R.id.partner_paidreward));
        mPendingReward = ((TextView) findViewById(R.id.partner_pendingreward));
        mPartnerProfile = ((TextView) findViewById(R.id.partner_profile));

        mTotalRewardLayout = (ViewGroup) findViewById(R.id.partner_totalreward_layout);
        mPaidRewardLayout = (ViewGroup) findViewById(R.id.partner_paidreward_layout);
        mPendingRewardLayout = (ViewGroup) findViewById(R.id.partner_pendingreward_layout);
    }

    public void refreshLayout(RewardInfoBean rewardInfoBean) {
        if (ObjectUtil.nonNull(rewardInfoBean)) {
            mTotalReward.setText(StringUtil.getEmptyFomartStr(rewardInfoBean.getTotalReward()));
            mPaidReward.setText(StringUtil.getEmptyFomartStr(rewardInfoBean.getPaidReward()));
            mPendingReward.setText(StringUtil.getEmptyFomartStr(rewardInfoBean.getPendingReward()));
            // The note is hidden when the profile is null or empty by TextUtils.isEmpty, and shown
            // otherwise. Its text is set in both cases.
            if (TextUtils.isEmpty(rewardInfoBean.getProfile())) {
                mPartnerProfile.setVisibility(GONE);
            } else {
                mPartnerProfile.setVisibility(VISIBLE);
            }
            mPartnerProfile.setText(StringUtil.getEmptyFomartStr(rewardInfoBean.getProfile()));
        }
        // Attached even when the bean is null, so a null refresh still makes the tiles open the
        // detail screen. Each call replaces the previous listeners.
        OnClickListener goDetailListener = new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RewardDetailActivity.startRouterActivity(getContext(), 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        mTotalRewardLayout.setOnClickListener(goDetailListener);
        mPaidRewardLayout.setOnClickListener(goDetailListener);
        // Pending tile. The only difference from the shared listener is the argument 1 instead of
        // 0.
        mPendingRewardLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RewardDetailActivity.startRouterActivity(getContext(), 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Forces the note visible whatever the last refresh showed. A later refreshLayout with a
     * non-null bean overwrites both the text and the visibility.
     */
    public void refreshProfile(@StringRes int id) {
        mPartnerProfile.setVisibility(VISIBLE);
        mPartnerProfile.setText(id);
    }
}
