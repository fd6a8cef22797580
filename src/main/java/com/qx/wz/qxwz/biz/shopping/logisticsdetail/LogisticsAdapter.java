/*
 * Renders a parcel's tracking steps in a RecyclerView. The entry at position zero is drawn in the
 * highlight colour, with an end icon chosen by the sign status. Every other row uses grey text and
 * a plain transit icon. The last position is inflated from its own start layout. Empty time fields
 * hide their TextViews, and a missing description is shown as empty text.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsViewHolder> {

    /**
     * View type used only for the final position; LOGISTICS_OTHER_TYPE covers every other
     * position.
     */
    private static final int LOGISTICS_SEND_START_TYPE = 1;
    private static final int LOGISTICS_OTHER_TYPE = 2;

    private Context mContext;
    private List<ExpressRpc.TracesListBean> mList;
    /**
     * Shipment status taken from the response. Only the value 6 is tested, and only when choosing
     * the icon for row zero.
     */
    private int mSignStatus;

    public LogisticsAdapter(Context context, List<ExpressRpc.TracesListBean> tracesListBean, int signStatus) {
        mContext = context;
        mList = tracesListBean;
        mSignStatus = signStatus;
    }

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        if (viewType == LOGISTICS_SEND_START_TYPE) {
            view = View.inflate(context, R.layout.item_recycleview_logistics_start, null);
        } else {
            view = View.inflate(context, R.layout.item_recycleview_logistics_other, null);
        }
        return new LogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder holder, int position) {
        // A null entry is skipped without touching the holder, so a recycled holder keeps the
        // text, colours and icon of the row it last showed.
        ExpressRpc.TracesListBean tracesListBean = mList.get(position);
        if (tracesListBean != null) {
            if (TextUtils.isEmpty(tracesListBean.getTimeMouthday())) {
                holder.mTimeDayTv.setVisibility(View.GONE);
            } else {
                holder.mTimeDayTv.setVisibility(View.VISIBLE);
                holder.mTimeDayTv.setText(tracesListBean.getTimeMouthday());
            }
            if (TextUtils.isEmpty(tracesListBean.getTimeMinute())) {
                holder.mTimeHourTv.setVisibility(View.GONE);
            } else {
                holder.mTimeHourTv.setVisibility(View.VISIBLE);
                holder.mTimeHourTv.setText(tracesListBean.getTimeMinute());
            }
            holder.mShipContentTv.setText(TextUtils.isEmpty(tracesListBean.getContext()) ? "" : tracesListBean.getContext());
            // Both branches set all three text colours and the icon, so a recycled holder never
            // keeps the other row style.
            if (position == 0) {
                //显示高亮色
                holder.mTimeDayTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
                holder.mTimeHourTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
                holder.mShipContentTv.setTextColor(mContext.getResources().getColor(R.color.color_f06e00));
                // For example, a status of 6 gives icon_logistics_transfer_end, while any other
                // status, such as 3, gives icon_logistics_traffic_end.
                if (mSignStatus == 6) {//运送最后一站
                    holder.mStatusIconIv.setBackgroundResource(R.mipmap.icon_logistics_transfer_end);
                } else {//运送结束
                    holder.mStatusIconIv.setBackgroundResource(R.mipmap.icon_logistics_traffic_end);
                }

            } else {
                //显示非高亮色
                holder.mStatusIconIv.setBackgroundResource(R.mipmap.icon_logistics_traffic);
                holder.mTimeDayTv.setTextColor(mContext.getResources().getColor(R.color.color_ff666666));
                holder.mTimeHourTv.setTextColor(mContext.getResources().getColor(R.color.color_ff666666));
                holder.mShipContentTv.setTextColor(mContext.getResources().getColor(R.color.color_ff666666));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * For a list of 4 entries, only position 3 gets the start layout. A one-entry list gives its
     * single row the start layout, and onBindViewHolder still highlights it as row zero.
     */
    @Override
    public int getItemViewType(int position) {
        //判断如果是最后一个显示一种样式
        return position == mList.size() - 1 ? LOGISTICS_SEND_START_TYPE : LOGISTICS_OTHER_TYPE;
    }
}
