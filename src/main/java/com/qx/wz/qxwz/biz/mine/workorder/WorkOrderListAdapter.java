/*
 * Holds work-order rows in one list and draws each row from TextViews built in ViewHolder, filling
 * in type, number and time itself. setData either clears the list first or appends to it, then
 * notifies the ListView. getView reuses rows through the tag of the convert view, hides status and
 * read marker, and lets the fragment's updateItem turn them on for each row. getData hands out the
 * live list.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderListRpc;
import com.qx.wz.qxwz.biz.mine.createorder.WorkOrderUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表 rows: service type, status, read marker, number and time. Rows are built in code; the
 * tab fragment decides status and read marker through BaseWorkOrderFragment.updateItem.
 */
public class WorkOrderListAdapter extends BaseAdapter {

    private final Context mContext;
    private final BaseWorkOrderFragment mFragment;
    /**
     * Owned here and never replaced; setData only clears or extends it, so a list obtained from
     * getData reflects later changes.
     */
    private final List<WorkOrderListRpc.ListBean> mList = new ArrayList<>();

    public WorkOrderListAdapter(Context context, BaseWorkOrderFragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    /**
     * Replaces the rows (refresh) or appends them (load more).
     */
    public void setData(List<WorkOrderListRpc.ListBean> list, boolean append) {
        // A refresh clears first, so a null list leaves the adapter empty; a null list on append
        // leaves the rows as they are.
        if (!append) {
            mList.clear();
        }
        if (ObjectUtil.nonNull(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<WorkOrderListRpc.ListBean> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WorkOrderListRpc.ListBean getItem(int position) {
        // Throws for a position outside 0 to getCount()-1, so callers such as the row click
        // handler check the range first.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to a work order across
        // refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built only when the ListView has none to reuse. Its holder is stored in the
        // view's tag and read back when the row is reused.
        if (convertView == null) {
            holder = new ViewHolder(mContext);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkOrderListRpc.ListBean bean = getItem(position);
        holder.serviceTypeTv.setText(WorkOrderUtil.getTypeNameRes(bean.getServiceType()));
        holder.workOrderNoTv.setText(String.format(mContext.getString(R.string.workorder_detail_no),
                StringUtil.getEmptyFomartStr(bean.getWorkOrderNo())));
        holder.workOrderTimeTv.setText(String.format(mContext.getString(R.string.workorder_detail_time),
                StringUtil.getEmptyFomartStr(bean.getWorkOrderTime())));
        // Tabs that show no status or marker leave them hidden.
        holder.workOrderStatusTv.setVisibility(View.GONE);
        holder.workOrderReadTv.setVisibility(View.GONE);
        // updateItem runs after the reset and may show the status or marker; when no fragment is
        // set, both stay hidden.
        if (ObjectUtil.nonNull(mFragment)) {
            mFragment.updateItem(holder, bean);
        }
        return convertView;
    }

    /**
     * Status and read marker are public so that updateItem can set them; the other fields are set
     * only here.
     */
    public static class ViewHolder {
        final View itemView;
        final TextView serviceTypeTv;
        final TextView workOrderNoTv;
        final TextView workOrderTimeTv;
        public final TextView workOrderStatusTv;
        /** Marker of an answer not read yet. */
        public final TextView workOrderReadTv;

        /**
         * Builds a vertical column with 15dp padding. The header line has the type taking the
         * leftover width, followed by the marker and status; number and time sit below it with 8dp
         * and 4dp top gaps.
         */
        ViewHolder(Context context) {
            int pad = dp(context, 15);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout head = new LinearLayout(context);
            head.setOrientation(LinearLayout.HORIZONTAL);
            head.setGravity(Gravity.CENTER_VERTICAL);
            serviceTypeTv = text(context, 16, R.color.color_333333);
            // A width of 0 with weight 1 lets the type stretch, which pushes the marker and status
            // to the right edge.
            head.addView(serviceTypeTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            workOrderReadTv = text(context, 10, R.color.color_f06e00);
            workOrderReadTv.setText("●");
            workOrderReadTv.setPadding(0, 0, dp(context, 6), 0);
            head.addView(workOrderReadTv);
            workOrderStatusTv = text(context, 14, R.color.color_f06e00);
            head.addView(workOrderStatusTv);
            root.addView(head);

            workOrderNoTv = text(context, 13, R.color.color_999999);
            workOrderNoTv.setPadding(0, dp(context, 8), 0, 0);
            root.addView(workOrderNoTv);
            workOrderTimeTv = text(context, 13, R.color.color_999999);
            workOrderTimeTv.setPadding(0, dp(context, 4), 0, 0);
            root.addView(workOrderTimeTv);
            itemView = root;
        }

        /**
         * Text size is in sp so that it follows the user's font scale; the color is a resource id
         * resolved through ContextCompat.
         */
        private static TextView text(Context context, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(ContextCompat.getColor(context, color));
            return tv;
        }

        /**
         * Converts dp to pixels by truncation; for example, 15dp at density 2.75 gives 41.25,
         * which becomes 41.
         */
        private static int dp(Context context, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics());
        }
    }
}
