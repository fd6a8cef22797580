/*
 * Backs the FPS list. Each row shows a ScreenShotBean's class name, frame time value and formatted
 * time, plus a checkbox that marks the bean for sharing. Checked beans live in mChekList, which is
 * separate from the displayed list and is not reset by setList, so selections survive reloads.
 * FpsListView reads that list through getChekList to build attachments.
 */
package com.qx.wz.lab.fps.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qx.wz.fps.ScreenShotBean;
import com.qx.wz.lab.R;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.Static;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FpsListAdapter extends BaseAdapter {
    private ArrayList<ScreenShotBean> mList = new ArrayList<>();
    /**
     * Selected beans in click order, without duplicates; membership tests use ScreenShotBean's
     * equals.
     */
    private ArrayList<ScreenShotBean> mChekList=new ArrayList<>();
    private Context mContext;
    private SimpleDateFormat dateFormat;

    public FpsListAdapter(Context context, ArrayList<ScreenShotBean> list) {
        this.mContext = context;
        this.mList = list;
        // The pattern gives year.month.day hour:minute:second.millis, and the fixed locale keeps
        // the output independent of the device locale.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getView is never asked for a position in
        // it.
        return CollectionUtil.isEmpty(mList) ? 0 : mList.size();//获取列表的长度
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
    public View getView(int position, View convertView, ViewGroup parent) {//设置列表的属性的属性
        FpsListAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new FpsListAdapter.ViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_fps, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_fps = (TextView) convertView.findViewById(R.id.tv_fps);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.cb_sel_tag = (CheckBox) convertView.findViewById(R.id.cb_sel_tag);
            convertView.setTag(viewHolder);
        }
        ScreenShotBean screenShotBean =mList.get(position);

        // Reads the holder back from the tag for both new and recycled rows.
        viewHolder = (FpsListAdapter.ViewHolder) convertView.getTag();
        viewHolder.tv_title.setText("页面标题："+screenShotBean.getClassName());
        viewHolder.tv_fps.setText("帧率："+screenShotBean.getFrameTimeNanos());
        viewHolder.tv_time.setText("时间："+dateFormat.format(new Date(screenShotBean.getTime())));
        // The checkbox tag is reset on each bind so its listener acts on the bean now shown, not
        // on whichever bean the recycled row held before.
        viewHolder.cb_sel_tag.setTag(screenShotBean);
        // Recycled rows keep their old check state, so the state is set from mChekList on every
        // bind; setChecked does not fire the OnClickListener.
        viewHolder.cb_sel_tag.setChecked(mChekList.contains(screenShotBean));
        viewHolder.cb_sel_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenShotBean bean = (ScreenShotBean) v.getTag();
                // isChecked already reflects the toggle when onClick runs, so a checked box adds
                // the bean once and an unchecked box removes it.
                if (((CheckBox) v).isChecked()) {
                    if (!mChekList.contains(bean)) {
                        mChekList.add(bean);
                    }
                } else {
                    mChekList.remove(bean);
                }
            }
        });
        return convertView;
    }

    public void setList(ArrayList<ScreenShotBean> list) {
        this.mList = list;
    }

    public static class ViewHolder {
        public TextView tv_title;
        public TextView tv_fps;
        public TextView tv_time;
        public CheckBox cb_sel_tag;
    }

    public ArrayList<ScreenShotBean> getChekList() {
        return mChekList;
    }

}
