/*
 * Two-tile selector for the sub-account count and the subscription count. Tapping a tile first
 * moves the arrow marker through setSelect, then reports index 0 or 1 to the ItemSelectListener if
 * one is set. showData fills the two numbers. The setClickable override turns tile taps on or off
 * for both tiles together.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PartnerPopularizeView extends FrameLayout {
    private ItemSelectListener mItemSelectListener;

    private ViewGroup mSubaccountLayout;
    private TextView mSubaccount;
    private ImageView mSubaccountArrow;

    private ViewGroup mSubPaidAccountLayout;
    private TextView mSubPaidAccount;
    private ImageView mSubPaidAccountArrow;

    public PartnerPopularizeView(Context context) {
        this(context, null);
    }

    public PartnerPopularizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PartnerPopularizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout and attaches the tile handlers. Both handlers follow the same order:
     * update the arrow, notify the listener, then record the click for tracking.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_partner_popularize_buy_layout, this);
        mSubaccountLayout = (ViewGroup) findViewById(R.id.partner_subaccount_layout);
        mSubaccount = (TextView) findViewById(R.id.partner_subaccount);
        mSubaccountArrow = (ImageView) findViewById(R.id.partner_subaccount_arrow);
        mSubPaidAccountLayout = (ViewGroup) findViewById(R.id.partner_subpaidaccount_layout);
        mSubPaidAccount = (TextView) findViewById(R.id.partner_subpaidaccount);
        mSubPaidAccountArrow = (ImageView) findViewById(R.id.partner_subpaidaccount_arrow);
        // Sub-account tile, index 0.
        mSubaccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setSelect(0);
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemSelect(0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Subscription tile, index 1.
        mSubPaidAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setSelect(1);
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemSelect(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Applies to the two tiles instead of this container. Passing true also hides both arrows
     * until the next setSelect. Passing false leaves the arrows as they are.
     */
    @Override
    public void setClickable(boolean clickable) {
        mSubaccountLayout.setClickable(clickable);
        mSubPaidAccountLayout.setClickable(clickable);
        if (clickable) {
            mSubaccountArrow.setVisibility(INVISIBLE);
            mSubPaidAccountArrow.setVisibility(INVISIBLE);
        }
    }


    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * Counts are written with String.valueOf, so 1200 shows as "1200" with no grouping.
     */
    public void showData(long subaccount, long subPaidAccount) {
        mSubaccount.setText(String.valueOf(subaccount));
        mSubPaidAccount.setText(String.valueOf(subPaidAccount));
    }

    /**
     * @param index 0子账号  1订阅数
     */
    public void setSelect(int index) {
        // Any index other than 0 or 1 leaves both arrows unchanged. This method only moves the
        // arrow and never notifies the listener.
        if (index == 0) {
            mSubaccountArrow.setVisibility(VISIBLE);
            mSubPaidAccountArrow.setVisibility(INVISIBLE);
        } else if (index == 1) {
            mSubaccountArrow.setVisibility(INVISIBLE);
            mSubPaidAccountArrow.setVisibility(VISIBLE);
        }
    }

    public interface ItemSelectListener {
        void onItemSelect(int index);
    }
}
