/*
 * Header card for a partner's mobile number, audit day count and account status. refreshLayout
 * first writes the mobile and date texts. It then hides the level, reward button and freeze icon
 * and clears the status text, and shows again only what matches getAmbAccountStatus. Because of
 * this reset, a refresh after a status change leaves no views from the previous status showing.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PartnerMainContainerView extends FrameLayout {

    /**
     * Codes compared with getAmbAccountStatus. Only 2 and 3 have a branch below.
     */
    private static final int STATUS_NOT_AUDITE = 1; //未转正
    private static final int STATUS_NORMAL = 2; //工作中
    private static final int STATUS_FREZZE = 3; //冰冻期

    private ImageView mFreeze;
    private TextView mBtReward;
    private TextView mElite;
    private TextView mDate;
    private TextView mMobile;
    private TextView mLevel;

    public PartnerMainContainerView(Context context) {
        this(context, null);
    }

    public PartnerMainContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PartnerMainContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_partner_main, this);
        mFreeze = (ImageView) findViewById(R.id.partner_main_freeze);
        mBtReward = (TextView) findViewById(R.id.partner_main_reward);
        mElite = (TextView) findViewById(R.id.partner_main_elite);
        mDate = (TextView) findViewById(R.id.partner_main_date);
        mMobile = (TextView) findViewById(R.id.partner_main_mobile);
        mLevel = (TextView) findViewById(R.id.partner_main_level);
    }

    /**
     * result must be non-null because it is read on the first line. The audit day count fills the
     * date format string as it is.
     */
    public void refreshLayout(PartnerMainRpc result) {
        mMobile.setText(getContext().getString(R.string.qx_partner_main_mobile, StringUtil.getEmptyFomartStr(result.getMobile())));
        mDate.setText(getContext().getString(R.string.qx_partner_main_date, result.getAuditDays()));
        // Resets the views for every status. A status of 1, or any value other than 2 or 3,
        // therefore ends with level, reward button and freeze icon invisible and the status text
        // empty.
        mLevel.setVisibility(INVISIBLE);
        mBtReward.setVisibility(INVISIBLE);
        mFreeze.setVisibility(INVISIBLE);
        mElite.setText("");
        // Working status: level, status text and reward button show. The button opens
        // PromotionActivity, and each refresh in this state replaces its listener.
        if (result.getAmbAccountStatus() == STATUS_NORMAL) { //工作中
            mElite.setVisibility(VISIBLE);
            mLevel.setVisibility(VISIBLE);
            mLevel.setText(R.string.code_qx_partner_main_level);
            mBtReward.setVisibility(VISIBLE);
            mElite.setText(R.string.code_qx_partner_main_status_normal);
            mBtReward.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PromotionActivity.startRouterActivity(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (result.getAmbAccountStatus() == STATUS_FREZZE) { //冰冻期
            mElite.setText(R.string.qx_partner_main_status_frezze);
            mLevel.setVisibility(VISIBLE);
            mLevel.setText(R.string.code_qx_partner_main_level_frezze);
            mFreeze.setVisibility(VISIBLE);
        }
    }
}
