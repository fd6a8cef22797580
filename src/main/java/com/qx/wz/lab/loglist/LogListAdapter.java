/*
 * Feeds LogCacheBean rows to a ListView, showing each entry's message as a title and keeping its
 * full message in a hidden text view until the title is tapped. Rows are recycled through a
 * ViewHolder kept in the view tag. The list can be swapped through setList, after which the caller
 * must notify the adapter itself.
 */
package com.qx.wz.lab.loglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qx.wz.lab.R;
import com.qx.wz.logger.LogCacheBean;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LogListAdapter extends BaseAdapter {

    private Context mContext;
    private List<LogCacheBean> mList;

    public LogListAdapter(Context mContext, List<LogCacheBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public int getCount() {
        int size = 0;
        // A null or empty list counts as zero rows.
        if (CollectionUtil.isEmpty(mList)) {
            size = 0;
        } else {
            size = mList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the log entry; callers that need the entry have to read the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent) {

        // A holder is made only for a newly inflated row; recycled rows already carry one in their
        // tag, which is read back just below for both cases.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_log_list,null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }

        LogCacheBean mLogCacheData = mList.get(position);
        final ViewHolder finalViewHolder = (ViewHolder) convertView.getTag();
        if (ObjectUtil.nonNull(mLogCacheData)) {
                        finalViewHolder.tv_title.setText(mLogCacheData.getMessage());
                            finalViewHolder.tv_content.setText(mLogCacheData.getAllMessage());
                        // The content is hidden on every bind, so a recycled row that was expanded
                        // earlier shows collapsed again.
                        finalViewHolder.tv_content.setVisibility(View.GONE);
                        finalViewHolder.tv_title.setVisibility(View.VISIBLE);

        } else {

            // A null entry leaves the row with both texts hidden.
            finalViewHolder.tv_title.setVisibility(View.GONE);
            finalViewHolder.tv_content.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind so it points at this row's holder; tapping only
        // expands and never collapses.
        finalViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finalViewHolder.tv_content.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    public void setList(List<LogCacheBean> list) {

        // Only swaps the reference; LogListView calls notifyDataSetChanged right after.
        mList = list;
    }

    private class ViewHolder {

        public TextView tv_title, tv_content;
    }
}
