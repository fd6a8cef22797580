/*
 * List adapter that shows one row per file path string, records which paths the user has checked,
 * and opens a detail screen for a row. The share action in the list view reads the checked paths.
 * Rows are recycled through a holder kept as the row view's tag.
 */
package com.qx.wz.lab.crash.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.qx.wz.lab.R;
import com.qx.wz.lab.crash.detail.CrashInfoDetailActivity;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class CrashInfoListAdapter extends BaseAdapter {

    /**
     * Set by reference in the constructor or setList with no copy, so the caller's list is the one
     * shown.
     */
    private ArrayList<String> mList=new ArrayList<>();

    private Context mContext;


    /**
     * Checked path strings; setList does not clear it, so entries for paths that are no longer
     * listed are kept.
     */
    private ArrayList<String> mChekList = new ArrayList<>();

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(mList)? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path string at that position.
        return position;
    }

    public void setList(ArrayList<String> list) {
        this.mList = list;
    }

    public ArrayList<String> getChekList() {
        return mChekList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        public CheckBox cb_sel_tag;
        public TextView tv_content,tv_go_detail;
    }

    public CrashInfoListAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            ViewHolder vh = new ViewHolder();
            // Inflated without a parent, and the three child views are cached in a holder so
            // recycled rows skip the lookups.
            convertView = Static.INFLATER.inflate(R.layout.item_carshinfo_filename, null);
            vh.tv_content = convertView.findViewById(R.id.tv_content);
            vh.cb_sel_tag = convertView.findViewById(R.id.cb_sel_tag);
            vh.tv_go_detail = convertView.findViewById(R.id.tv_go_detail);
            convertView.setTag(vh);
        }

        final String bean = mList.get(position);
        ViewHolder vh = (ViewHolder) convertView.getTag();
        // A null entry skips binding, so a recycled row keeps the text and listeners from the row
        // it last showed.
        if (ObjectUtil.nonNull(bean)) {
            vh.tv_content.setText(bean);
            // The old listener is removed before setChecked so that restoring a recycled row's
            // state does not add or remove another row's path.
            vh.cb_sel_tag.setOnCheckedChangeListener(null);
            vh.cb_sel_tag.setChecked(mChekList.contains(bean));
            // The tag carries this row's path, and the listener reads it from the button rather
            // than from a captured value.
            vh.cb_sel_tag.setTag(bean);
            vh.cb_sel_tag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String tag = (String) buttonView.getTag();
                    if(isChecked){
                        mChekList.add(tag);
                    }else{
                        // Matching is by string equality, so duplicate paths in the list share one
                        // checked state.
                        mChekList.remove(tag);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

                }
            });

            vh.tv_go_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(mContext, CrashInfoDetailActivity.class);
                    // The detail screen receives the path string under the key "key_crash_detail".
                    intent.putExtra("key_crash_detail",bean);
                    IntentUtil.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
        return convertView;
    }



}
