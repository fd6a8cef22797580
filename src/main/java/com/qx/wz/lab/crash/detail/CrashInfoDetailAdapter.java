/*
 * Supplies the rows of a ListView of crash file names. Each row shows the name, a checkbox that
 * records whether it is selected, and a button that opens the file as text through OpenFileUtil.
 * Selection is kept by name in mChekList rather than in the recycled views, and getView restores
 * each checkbox from that list.
 */
package com.qx.wz.lab.crash.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.qx.wz.lab.R;
import com.qx.wz.lab.utils.OpenFileUtil;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;

import java.util.ArrayList;

public class CrashInfoDetailAdapter extends BaseAdapter {

    private ArrayList<String> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the selected names. Rows with equal names share one checked state, and unchecking one
     * of them removes only one occurrence.
     */
    private ArrayList<String> mChekList = new ArrayList<>();

    public CrashInfoDetailAdapter(Context context,ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list is reported as zero rows.
        return CollectionUtil.isEmpty(mList)?0:mList.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_carshinfo_filename, null);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.cb_sel_tag = convertView.findViewById(R.id.cb_sel_tag);
            holder.tv_go_detail = convertView.findViewById(R.id.tv_go_detail);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder)convertView.getTag();
        }
        final String bean= mList.get(position);
        if(ObjectUtil.nonNull(bean)){
            holder.tv_content.setText(bean);
            // The old listener is cleared first, because a recycled view still has the listener of
            // its previous row, and setChecked would otherwise add or remove that row's name.
            holder.cb_sel_tag.setOnCheckedChangeListener(null);
            holder.cb_sel_tag.setChecked(mChekList.contains(bean));
            // The checkbox tag is reset for each bind so the listener always reads the name of the
            // row now shown.
            holder.cb_sel_tag.setTag(bean);
            holder.cb_sel_tag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    String filePath = (String) compoundButton.getTag();
                    if(isChecked){
                        mChekList.add(filePath);
                    } else {
                        mChekList.remove(filePath);
                    }
                }
            });
            holder.tv_go_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(OpenFileUtil.getTextFileIntent(bean,false));
                }
            });

        }
        return convertView;
    }

    /**
     * Only swaps the reference: the caller must call notifyDataSetChanged to redraw, and names
     * already in mChekList stay selected.
     */
    public void setList(ArrayList<String> list) {
        mList = list;
    }

    /**
     * Returns the adapter's own list, so later checks and unchecks show up in what the caller
     * holds.
     */
    public ArrayList<String> getChekList() {
        return mChekList;
    }

    private class ViewHolder {
        public TextView tv_content;
        public CheckBox cb_sel_tag;
        public TextView tv_go_detail;
    }
}
