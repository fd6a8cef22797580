/*
 * Shows a list of UrlPolicyRpc items in a RecyclerView, one row per item with its policy name, and
 * greys the background of rows whose isSelect() is true. The caller hands over a new list through
 * notifyDataSetChanged(List), which stores it by reference and asks the RecyclerView to rebind
 * every row.
 */
package com.qx.wz.lab.urlpolicy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.lab.R;
import com.qx.wz.utils.appconfig.UrlPolicyRpc;

import java.util.List;

public class MainAdapter extends BaseAdapter<MainAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stays null until the first notifyDataSetChanged(List); getItemCount reports 0 meanwhile, so
     * onBindViewHolder is not reached with a null list.
     */
    private List<UrlPolicyRpc> mDataList;

    public MainAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<UrlPolicyRpc> mDataList) {
        this.mDataList = mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_menu_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("MainAdapter", "position  :" + position);
        holder.setData(mDataList.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llRoot = (LinearLayout) itemView.findViewById(R.id.root);
        }

        /**
         * The background colour comes from isSelect(): grey_d5d5d5 when selected, white otherwise.
         * Both branches set it, so a recycled row never keeps the previous item's colour.
         */
        public void setData(UrlPolicyRpc data) {
            tvTitle.setText(data.getPolicyName());
            Log.e("MainAdapter", "isSelect  :" + data.isSelect());
            if (data.isSelect()) {
                llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.grey_d5d5d5));
            } else {
                llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }
}
