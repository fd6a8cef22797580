/*
 * Shows a distributor's reward figures and a profile text line. After `initView` binds the views,
 * `refreshLayout` sets the profile from a `RewardInfoBean`, and `refreshProfile` sets it from a
 * plain string. Both hide the profile line when the text is empty.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RewardInfoBean;
import com.qx.wz.qxwz.biz.partner.reward.RewardDetailActivity;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

public class DistributorsRewardView extends FrameLayout {

    /**
     * These are bound in `initView`. Only `mPartnerProfile` is updated by the methods below.
     */
    private TextView mPaidReward;
    private TextView mTotalReward;
    private TextView mPendingReward;
    private ViewGroup mTotalRewardLayout;
    private ViewGroup mPaidRewardLayout;
    private ViewGroup mPendingRewardLayout;
    private TextView mPartnerProfile;

    public DistributorsRewardView(@NonNull Context context) {
        this(context, null);
    }

    public DistributorsRewardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DistributorsRewardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_distributors_reward_layout, this);
        mTotalReward = findViewById(R.id.partner_totalreward);
        mPaidReward = findViewById(R.id.partner_paidreward);
        mPendingReward = findViewById(R.id.partner_pendingreward);
        mPartnerProfile = findViewById(R.id.partner_profile);
        mTotalRewardLayout = findViewById(R.id.partner_totalreward_layout);
        mPaidRewardLayout = findViewById(R.id.partner_paidreward_layout);
        mPendingRewardLayout = findViewById(R.id.partner_pendingreward_layout);
    }

    /**
     * A null bean leaves the profile line as it was. Otherwise the visibility follows whether the
     * profile is empty, and the text is always set through `getEmptyFomartStr`, even when the line
     * is hidden.
     */
    public void refreshLayout(RewardInfoBean bean) {
        if (ObjectUtil.nonNull(bean)) {
            if (TextUtils.isEmpty(bean.getProfile())) {
                mPartnerProfile.setVisibility(View.GONE);
            } else {
                mPartnerProfile.setVisibility(View.VISIBLE);
            }
            mPartnerProfile.setText(StringUtil.getEmptyFomartStr(bean.getProfile()));
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardDetailActivity.startRouterActivity(getContext(), 0);
            }
        };
    }

    /**
     * Hides the line first, so a null or empty profile leaves it hidden with its old text.
     * Non-empty text shows the line and replaces the text.
     */
    public void refreshProfile(String profile) {
        mPartnerProfile.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(profile)) {
            mPartnerProfile.setVisibility(View.VISIBLE);
            mPartnerProfile.setText(profile);
        }
    }

}
