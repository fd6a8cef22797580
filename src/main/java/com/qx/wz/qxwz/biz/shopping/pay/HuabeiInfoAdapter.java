/*
 * Feeds an AdapterView with Huabei installment options, and each cell shows a per-installment
 * amount with its count plus a commission line. Selection state lives in each item's
 * defaultSelected flag. A tap calls changeChooseStatus, which sets only the tapped item's flag and
 * refreshes the views, so getView redraws the highlighted background and getChoosedHuabeiInfo can
 * return the selected item.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.newcashier.HuaBeiInfoRpc;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 花呗分期数据适配器
 */

public class HuabeiInfoAdapter extends BaseAdapter {
    /**
     * Holds the caller's own list, not a copy, and the flags are changed in place, so the caller
     * sees the selection as well.
     */
    private List<HuaBeiInfoRpc> mList;
    private Context mContext;


    public HuabeiInfoAdapter(Context context, List<HuaBeiInfoRpc> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no cells, but the other methods that read mList still need it to be
        // non-null.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled view is offered; the holder is stored as the tag so
            // that later binds reuse the views already found.
            convertView = Static.INFLATER.inflate(R.layout.item_gridview_huabei_info, null);
            holder.huabeiInfoRv = (RelativeLayout) convertView.findViewById(R.id.huabei_info_rv);
            holder.installmentNumTv = (TextView) convertView.findViewById(R.id.huabei_info_installment_tv);
            holder.commissionTv = (TextView) convertView.findViewById(R.id.huabei_info_commission_tv);
            convertView.setTag(holder);
        }
        // The holder is read from the tag on both paths, so a recycled view and a new one are
        // bound in the same way.
        holder = (ViewHolder) convertView.getTag();
        HuaBeiInfoRpc huaBeiRpc = mList.get(position);
        // A null item leaves the view's previous text and background as they were.
        if (huaBeiRpc != null) {
            if (huaBeiRpc.isDefaultSelected()) {
                holder.huabeiInfoRv.setBackgroundResource(R.drawable.huabei_info_item_choosed_selector);
            } else {
                holder.huabeiInfoRv.setBackgroundResource(R.drawable.huabei_info_item_normal_selector);
            }
            holder.installmentNumTv.setText(mContext.getString(R.string.huabei_installment_str, transferDouble(huaBeiRpc.getPaymentAmount()), huaBeiRpc.getInstallmentNum()));
            // This is an exact comparison with 0, so only a commission of exactly zero shows the
            // no-commission text.
            if (huaBeiRpc.getCommission() == 0) {
                holder.commissionTv.setText(mContext.getString(R.string.huabei_no_commission_str));
            } else {
                holder.commissionTv.setText(mContext.getString(R.string.huabei_commission_str, transferDouble(huaBeiRpc.getCommission())));
            }
        }

        // A new listener is set on every bind so that it captures the current position even when
        // the view is recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                changeChooseStatus(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    /**
     * This leaves exactly one item selected. Null elements are skipped; the list must not be null.
     */
    private void changeChooseStatus(int position) {
        for (int i = 0; i < mList.size(); i++) {
            HuaBeiInfoRpc huaBeiRpc = mList.get(i);
            if (huaBeiRpc == null) {
                continue;
            }
            if (i == position) {
                huaBeiRpc.setDefaultSelected(true);
            } else {
                huaBeiRpc.setDefaultSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first non-null item that is selected, or null when none is; the list must not be
     * null.
     */
    public HuaBeiInfoRpc getChoosedHuabeiInfo() {
        for (HuaBeiInfoRpc huaBeiRpc : mList) {
            if (huaBeiRpc != null && huaBeiRpc.isDefaultSelected()) {
                return huaBeiRpc;
            }
        }
        return null;
    }

    static class ViewHolder {
        RelativeLayout huabeiInfoRv;
        TextView installmentNumTv;
        TextView commissionTv;
    }

    /**
     * Formats through StringUtil, and any exception falls back to the default "0.00".
     */
    private String transferDouble(double price) {
        String transferStr = "0.00";
        try {
            transferStr = StringUtil.getDecimalFormat(price);
        } catch (Exception e) {
        }
        return transferStr;
    }

    public List<HuaBeiInfoRpc> getmList() {
        return mList;
    }

    /**
     * Replacing the list does not refresh the views; callers need to call notifyDataSetChanged
     * afterwards.
     */
    public void setmList(List<HuaBeiInfoRpc> mList) {
        this.mList = mList;
    }
}
