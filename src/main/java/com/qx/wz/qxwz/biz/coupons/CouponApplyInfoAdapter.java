/*
 * Binds a list of CouponsApplyInfo beans to recycled coupon rows, showing a price span, the
 * applicability text, a title and a validity range. Whether the applicability text overflows one
 * line is only measured after layout, by a task posted to the main thread; the answer is cached on
 * the bean so later binds skip the measuring. The arrow flips the bean's expand flag and rebinds
 * the whole list. A row whose coupon number equals mCouponNo shows a selection mark, and tapping a
 * row hands its coupon back to the hosting activity as the result and closes it.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.Worker;

import java.util.ArrayList;

public class CouponApplyInfoAdapter extends BaseAdapter {
    private Context mContext;
    private String mCouponNo;
    /**
     * Line cap for the collapsed applicability text; it is also the threshold for deciding that
     * the text overflows.
     */
    private static final int LINES = 1;
    private ArrayList<CouponsApplyInfo> mCouponList;

    /**
     * The list is kept by reference, so changes to it show only after notifyDataSetChanged.
     */
    public CouponApplyInfoAdapter(Context mContext, ArrayList<CouponsApplyInfo> mCouponList, String mCouponNo) {
        this.mContext = mContext;
        this.mCouponList = mCouponList;
        this.mCouponNo = mCouponNo;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        return null == mCouponList ? 0 : mCouponList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        View rootView;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            final LayoutInflater inflater = Static.INFLATER;

            rootView = inflater.inflate(R.layout.item_listview_coupons, parent, false);

            viewHolder.tvPrice = rootView.findViewById(R.id.tv_coupon_price);
            viewHolder.tvCondition = rootView.findViewById(R.id.tv_coupon_condition);
            viewHolder.tvTitle = rootView.findViewById(R.id.tv_coupon_title);
            viewHolder.tvOverdue = rootView.findViewById(R.id.tv_coupon_expiration);
            viewHolder.btArrow = rootView.findViewById(R.id.bt_arrow);
            viewHolder.tvCouponSelect = rootView.findViewById(R.id.tv_coupon_select);
            // The root of item_listview_coupons must itself be a LinearLayout, or this cast
            // throws.
            viewHolder.llRootView = (LinearLayout) rootView;

            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ViewHolder) rootView.getTag();
            // A recycled row still holds the previous item's text, arrow and selection mark, so
            // these are cleared before the new bean is bound.
            viewHolder.reset();
        }

        final CouponsApplyInfo bean = mCouponList.get(position);

        String couponsPrice = bean.getCouponsPrice();
        String currency = bean.getCurrency();
        // The currency is drawn at size 16 and the amount at size 36. For example, currency "¥"
        // and price "50" build one span reading "¥50". A blank part is left out of the span.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        if (StringUtil.isNotBlank(currency)) {
            SpecialTextUnit specialTextUnit = new SpecialTextUnit(currency).setTextSize(16);
            simplifySpanBuild.append(specialTextUnit);
        }
        if (StringUtil.isNotBlank(couponsPrice)) {
            SpecialTextUnit specialTextUnit = new SpecialTextUnit(couponsPrice).setTextSize(36);
            simplifySpanBuild.append(specialTextUnit);
        }

        viewHolder.tvPrice.setText(simplifySpanBuild.build());

        viewHolder.btArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean, not the row, so it survives recycling;
                // notifyDataSetChanged rebinds every row, and this bean then takes the else branch
                // below.
                bean.isShowAll = !bean.isShowAll;
                notifyDataSetChanged();
            }
        });
        viewHolder.tvCondition.setText(mContext.getString(R.string.coupon_redeem_applydesc,bean.getApplyInfo()));
        // A null hasEllipsis means this bean has not been measured yet. Once set, it is reused on
        // every later bind.
        if (null == bean.hasEllipsis) {
            // Line count and ellipsis are only known after layout
            Worker.postMain(new Runnable() {
                @Override
                public void run() {
                    // The row may have been rebound to another item before this ran.
                    if (viewHolder.llRootView.getTag(R.id.tag_second) != bean) {
                        return;
                    }
                    int tvConditionLines = viewHolder.tvCondition.getLineCount();
                    Layout layout = viewHolder.tvCondition.getLayout();
                    int ellipsisCount = layout.getEllipsisCount(tvConditionLines - 1);

                    Logger.d("position : " + position + bean.hasEllipsis);
                    Logger.d("ellipsisCount : " + position + "  " + ellipsisCount);

                    // The text counts as overflowing when it spans more than one line or its last
                    // line is cut short. For example, one line with five ellipsized characters
                    // gives hasEllipsis true, and isShowAll true because the count is above zero.
                    bean.hasEllipsis = tvConditionLines > LINES || ellipsisCount != 0;
                    viewHolder.btArrow.setVisibility(bean.hasEllipsis ? View.VISIBLE : View.INVISIBLE);
                    bean.isShowAll = ellipsisCount > 0;
                    setTextViewLines(viewHolder.tvCondition, viewHolder.btArrow, !bean.hasEllipsis || bean.isShowAll);
                }
            });
        } else {
            viewHolder.btArrow.setVisibility(bean.hasEllipsis ? View.VISIBLE : View.INVISIBLE);
            setTextViewLines(viewHolder.tvCondition, viewHolder.btArrow, !bean.hasEllipsis || bean.isShowAll);
        }

        // Only the matching row turns the mark on; reset hides it on every recycled row.
        if (!TextUtils.isEmpty(mCouponNo) && bean.getCouponsNo().equals(mCouponNo)) {
            viewHolder.tvCouponSelect.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTitle.setText(StringUtil.getEmptyFomartStr(bean.getMobileDesc()));
        viewHolder.tvOverdue.setText(bean.getEffectiveTimeStr() + "~" + bean.getExpirationTimeStr() + "");

        // The click handler reads the bean back from this tag, so a reused row always returns the
        // coupon it currently shows, not the one it was created for.
        viewHolder.llRootView.setTag(R.id.tag_second,bean);
        viewHolder.llRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                CouponsApplyInfo  coupon = (CouponsApplyInfo)v.getTag(R.id.tag_second);
                Bundle bundle = new Bundle();
                bundle.putParcelable("COUPON_INFO",coupon);
                intent.putExtras(bundle);
                // If the context is not an Activity, the tap does nothing.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).setResult(Activity.RESULT_OK,intent);
                    ((Activity) mContext).finish();
                }
            }
        });
        return rootView;
    }

    public String getmCouponNo() {
        return mCouponNo;
    }

    public void setmCouponNo(String mCouponNo) {
        this.mCouponNo = mCouponNo;
    }

    /**
     * A true flag clamps the text to LINES and shows the down arrow. A false flag replaces the
     * line cap with a pixel cap equal to the screen height, which lets the text show in full, and
     * shows the up arrow.
     */
    private void setTextViewLines(TextView tvCondition, ImageView btArrow, boolean showAll) {
        if (!showAll) {
            int displayHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            tvCondition.setMaxHeight(displayHeight);
            btArrow.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            tvCondition.setMaxLines(LINES);
            btArrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    protected class ViewHolder {
        public TextView tvPrice;
        public TextView tvCondition;
        public ImageView btArrow;
        public ImageView tvCouponSelect;
        public TextView tvTitle;
        public TextView tvOverdue;
        public LinearLayout llRootView;

        /**
         * Restores the collapsed, unselected look that getView expects before it applies a bean's
         * own state.
         */
        public void reset() {
            tvPrice.setText("");
            tvCondition.setText("");
            tvCondition.setMaxLines(LINES);
            btArrow.setImageResource(R.mipmap.icon_arrow_down);
            btArrow.setVisibility(View.INVISIBLE);
            tvCouponSelect.setVisibility(View.INVISIBLE);
            tvTitle.setText("");
            tvOverdue.setText("");
        }
    }
}
