/*
 * Shows a distributor's mobile number and audit-days line and switches the status, level and
 * reward controls by account status. `refreshLayout` first resets the level, reward button, freeze
 * icon and status text, then turns on only the parts that match the status. Call it only after the
 * constructor has run `initView`, which binds the child views it uses.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerMainRpc;
import com.qx.wz.qxwz.biz.distributors.promotion.DistributorsPromotionActivity;
import com.qx.wz.utils.StringUtil;

public class DistributorsMainContainerView extends FrameLayout {


    /**
     * Values compared with `rpc.getAmbAccountStatus()`. Only `STATUS_NORMAL` and `STATUS_FREZZE`
     * are checked below.
     */
    private static final int STATUS_NOT_AUDITE = 1;
    private static final int STATUS_NORMAL = 2;
    private static final int STATUS_FREZZE = 3;
    private ImageView mFreeze;
    private TextView mBtReward;
    private TextView mElite;
    private TextView mDate;
    private TextView mMobile;
    private TextView mLevel;

    public DistributorsMainContainerView(@NonNull Context context) {
        this(context,null);
    }

    public DistributorsMainContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The two shorter constructors both end here, so `initView` runs exactly once for every
     * instance.
     */
    public DistributorsMainContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflates with this view as the parent, so the `findViewById` calls below look up
        // children inside this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_distributors_main,this);

        mFreeze = findViewById(R.id.partner_main_freeze);
        mBtReward = findViewById(R.id.partner_main_reward);
        mElite = findViewById(R.id.partner_main_elite);

        mDate = findViewById(R.id.partner_main_date);
        mMobile = findViewById(R.id.partner_main_mobile);
        mLevel = findViewById(R.id.partner_main_level);
    }

    /**
     * The mobile number goes through `StringUtil.getEmptyFomartStr` before formatting, and the
     * audit days fill a format string.
     */
    public void refreshLayout(PartnerMainRpc rpc) {

        mMobile.setText(getContext().getString(R.string.qx_partner_main_mobile, StringUtil.getEmptyFomartStr(rpc.getMobile())));
        mDate.setText(getContext().getString(R.string.qx_distributors_main_date, rpc.getAuditDays()));

        // Resets everything before the branches, so a status change on a reused view never leaves
        // the previous state showing. Any status other than 2 or 3 ends with the level, reward
        // button and freeze icon invisible and the status text empty. `mElite`'s visibility is not
        // changed here.
        mLevel.setVisibility(INVISIBLE);
        mBtReward.setVisibility(INVISIBLE);
        mFreeze.setVisibility(INVISIBLE);
        mElite.setText("");
        if(rpc.getAmbAccountStatus() == STATUS_NORMAL){
            mElite.setVisibility(VISIBLE);
            mLevel.setVisibility(VISIBLE);
            mLevel.setText(R.string.code_qx_distributers_main_level);
            mBtReward.setVisibility(VISIBLE);
            mElite.setText(R.string.code_qx_distributers_main_status_normal);
            // The click listener is attached only in the normal state, and it opens the promotion
            // screen with this view's context.
            mBtReward.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DistributorsPromotionActivity.startRouterActivity(getContext());
                }
            });
        }else if(rpc.getAmbAccountStatus() == STATUS_FREZZE){
            // In the frozen state the level label shows its frozen text and the freeze icon
            // appears, while the reward button stays invisible.
            mElite.setText(R.string.qx_partner_main_status_frezze);
            mLevel.setVisibility(VISIBLE);
            mLevel.setText(R.string.code_qx_partner_main_level_frezze);
            mFreeze.setVisibility(VISIBLE);
        }

    }


}
