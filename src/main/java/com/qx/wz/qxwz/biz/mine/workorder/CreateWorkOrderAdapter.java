/*
 * Grid adapter over the create-order options that keeps a single chosen item. getView styles each
 * cell from its bean's chosen flag, and a tap on a cell routes to changeChooseStatus, which
 * rewrites every flag and redraws the grid. getChoosedBean lets the dialog read the chosen bean
 * when the user moves on.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CreateWorkOrderAdapter extends BaseAdapter {
    private List<CreateWorkOrderBean> mList;
    private Context mContext;

    public CreateWorkOrderAdapter(Context context, List<CreateWorkOrderBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid; getItem and getView still index mList directly.
        return (mList == null ? 0 : mList.size());
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, which is enough since this adapter never reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New cells are inflated and their children cached in a tag holder; recycled cells reuse
        // that holder instead of searching again.
        if (null == convertView) {
            holder = new ViewHolder();
            // No parent is passed to inflate, so root layout params from the item XML are not
            // applied.
            convertView = Static.INFLATER.inflate(R.layout.item_gridview_create_order, null);
            holder.createOrderRv = (RelativeLayout) convertView.findViewById(R.id.create_order_rv);
            holder.orderIconIv = (ImageView) convertView.findViewById(R.id.order_icon);
            holder.chooseStateIv = (ImageView) convertView.findViewById(R.id.order_choose_icon);
            holder.orderNameTv = (TextView) convertView.findViewById(R.id.order_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CreateWorkOrderBean bean = mList.get(position);

        // A null bean leaves the cell with whatever styling it had from its previous position.
        if (bean != null) {
            if (bean.isChoosed()) {
                holder.createOrderRv.setBackgroundResource(R.drawable.create_order_item_choosed_selector);
                holder.orderIconIv.setImageResource(bean.getmChoosededResourceId());
                holder.orderNameTv.setTextColor(mContext.getResources().getColor(R.color.color_00A0e9));
                holder.chooseStateIv.setVisibility(View.VISIBLE);
            } else {
                holder.createOrderRv.setBackgroundResource(R.drawable.create_order_item_normal_selector);
                holder.orderIconIv.setImageResource(bean.getmNormalResourceId());
                holder.orderNameTv.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                holder.chooseStateIv.setVisibility(View.GONE);
            }

            holder.orderNameTv.setText(bean.getmWorkOrderName());
        }
        // The listener is replaced on every bind because it captures this call's position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                changeChooseStatus(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    private void changeChooseStatus(int position) {
        // Example: tapping position 2 in the six-item list sets bean 2 chosen and beans 0, 1, 3, 4
        // and 5 unchosen; notifyDataSetChanged then redraws all cells with the new styles.
        for (int i = 0; i < mList.size(); i++) {
            CreateWorkOrderBean bean = mList.get(i);
            if (i == position) {
                bean.setChoosed(true);
            } else {
                bean.setChoosed(false);
            }
        }

        notifyDataSetChanged();
    }

    public CreateWorkOrderBean getChoosedBean() {
        CreateWorkOrderBean choosedBean = null;
        // Returns the first chosen bean, or null if none is chosen or the list is empty.
        for (CreateWorkOrderBean bean : mList) {
            if (bean.isChoosed()) {
                choosedBean = bean;
                break;
            }
        }

        return choosedBean;
    }

    static class ViewHolder {
        RelativeLayout createOrderRv;
        ImageView orderIconIv;
        ImageView chooseStateIv;
        TextView orderNameTv;
    }
}
