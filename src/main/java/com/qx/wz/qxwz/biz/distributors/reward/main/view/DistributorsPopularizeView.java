/*
 * Shows two counts, sub-accounts and paid sub-accounts, as two tappable rows, each with an arrow
 * that marks the selected row. A tap on a row moves the arrow with `setSelect` and then reports
 * the row index (0 or 1) to the optional `ItemSelectListener`. `setClickable` is overridden so
 * that it acts on the two rows instead of on this container.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;

public class DistributorsPopularizeView extends FrameLayout {

    private ViewGroup mSubaccountLayout;
    private TextView mSubaccount;
    private ViewGroup mSubPaidAccountLayout;
    private TextView mSubPaidAccount;
    /**
     * Can be null. Each click handler checks it before calling, so taps before
     * `setItemSelectListener` only move the arrow.
     */
    private ItemSelectListener mItemSelectListener;
    private ImageView mSubaccountArrow;
    private ImageView mSubPaidAccountArrow;

    public DistributorsPopularizeView(@NonNull Context context) {
        this(context,null);
    }

    public DistributorsPopularizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DistributorsPopularizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All six lookups must succeed before the listeners are attached, because `setClickable` and
     * `setSelect` use these fields without null checks.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_distributors_popularize_buy_layout,this);
        mSubaccountLayout = findViewById(R.id.partner_subaccount_layout);
        mSubaccount = findViewById(R.id.partner_subaccount);
        mSubaccountArrow = findViewById(R.id.partner_subaccount_arrow);

        mSubPaidAccountLayout = findViewById(R.id.partner_subpaidaccount_layout);
        mSubPaidAccount = findViewById(R.id.partner_subpaidaccount);
        mSubPaidAccountArrow = findViewById(R.id.partner_subpaidaccount_arrow);
        // The arrow is updated before the listener is notified, so the listener already sees the
        // new selection on screen.
        mSubaccountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
                if(mItemSelectListener!=null){
                    mItemSelectListener.onItemSelect(0);
                }
            }
        });

        mSubPaidAccountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
                if(mItemSelectListener!=null){
                    mItemSelectListener.onItemSelect(1);
                }
            }
        });
    }


    /**
     * Does not call super, so the container's own clickable flag is never changed. Passing true
     * also hides both arrows. Passing false leaves the arrows as they are.
     */
    @Override
    public void setClickable(boolean clickable) {
        mSubaccountLayout.setClickable(clickable);
        mSubPaidAccountLayout.setClickable(clickable);
        if(clickable){
            mSubaccountArrow.setVisibility(INVISIBLE);
            mSubPaidAccountArrow.setVisibility(INVISIBLE);
        }
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * Shows the raw numbers as decimal strings with no grouping; for example, 12345 appears as
     * "12345".
     */
    public void showData(long subaccount, long subPaidAccount) {
        mSubaccount.setText(String.valueOf(subaccount));
        mSubPaidAccount.setText(String.valueOf(subPaidAccount));
    }



    /**
     * Index 0 shows only the sub-account arrow and index 1 shows only the paid one. Any other
     * index changes nothing.
     */
    public void setSelect(int index){
        if(index == 0) {
            mSubaccountArrow.setVisibility(VISIBLE);
            mSubPaidAccountArrow.setVisibility(INVISIBLE);
        }else if(index ==1) {
            mSubaccountArrow.setVisibility(INVISIBLE);
            mSubPaidAccountArrow.setVisibility(VISIBLE);
        }
    }

    /**
     * Receives the index of the tapped row: 0 for sub-accounts, 1 for paid sub-accounts.
     */
    public interface ItemSelectListener{
        void onItemSelect(int index);
    }

}
