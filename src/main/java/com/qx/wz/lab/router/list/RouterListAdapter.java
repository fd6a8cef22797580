/*
 * Adapts a list of RouteDoc entries to rows of item_router_list, recycling row views through a
 * ViewHolder kept in each view's tag. Each row shows the description, the simple class name, the
 * route URL from RouterUtil and, when there are any, the parameter count. The list is held by
 * reference, so changes made by its owner or through setList show up whenever rows are next bound.
 */
package com.qx.wz.lab.router.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qx.wz.lab.R;
import com.qx.wz.lab.router.RouteDoc;
import com.qx.wz.lab.router.util.RouterUtil;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RouterListAdapter extends BaseAdapter {
    private Context mContext;
    private List<RouteDoc> mList;
    private static String HOST_PATH = "qxapp:/";

    public RouterListAdapter(Context context, List<RouteDoc> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Returns 0 when CollectionUtil.isEmpty reports the list empty, otherwise the list size.
        return CollectionUtil.isEmpty(mList) ? 0 : mList.size();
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
        // A new row gets its holder stored as the tag. A recycled row reuses the holder read back
        // just below.
        if (convertView == null) {
            final ViewHolder viewHolder = new ViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_router_list, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_clz = (TextView) convertView.findViewById(R.id.tv_clz);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_param = (TextView) convertView.findViewById(R.id.tv_param_count);
            convertView.setTag(viewHolder);
        }
        RouteDoc entity = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder)convertView.getTag();
        // All four fields are cleared before binding, so a recycled row never keeps text from the
        // item it showed before, for example when the new entry has no class name or no params.
        viewHolder.tv_title.setText("");
        viewHolder.tv_clz.setText("");
        viewHolder.tv_content.setText("");
        viewHolder.tv_param.setText("");
        if (ObjectUtil.nonNull(entity)) {
            viewHolder.tv_title.setText(entity.getDescription());
            if(!TextUtils.isEmpty(entity.getClassName())){
                // For "a.b.MainActivity" the last dot is at index 3, so the text is
                // "MainActivity". A name with no dot gives -1, and substring(0) shows the whole
                // name.
                int start=entity.getClassName().lastIndexOf(".");
                viewHolder.tv_clz.setText(entity.getClassName().substring(start+1));
            }
            viewHolder.tv_content.setText(RouterUtil.getUrl(entity));
            if(entity.getParams()!=null && entity.getParams().size()>0){
                // Three params display as "(3)". Zero or null params leave the field blank.
                viewHolder.tv_param.setText("("+entity.getParams().size()+")");
            }
        }
        // The listener is replaced on every bind and only ever sets the URL line to VISIBLE.
        // Nothing here hides it again, so a recycled row keeps it visible for later items.
        viewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }


    /**
     * Replaces the list reference only. The adapter's owner decides when the ListView redraws.
     */
    public void setList(List<RouteDoc> list) {
        this.mList = list;
    }

    private class ViewHolder {
        public TextView tv_title;
        public TextView tv_clz;
        public TextView tv_content;
        public TextView tv_param;
    }
}
