package com.qx.wz.lab.urlpolicy.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.utils.appconfig.UrlPolicyRpc;

import java.util.List;

/**
 * RecyclerView adapter base of the URL-policy list: keeps the inflater and takes a new policy list.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Shows the given policies.
     */
    public abstract void notifyDataSetChanged(List<UrlPolicyRpc> dataList);
}
