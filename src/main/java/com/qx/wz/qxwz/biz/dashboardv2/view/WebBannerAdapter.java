/*
 * Feeds a RecyclerView banner with one image per URL string. Each row inflates item_image, and
 * Glide loads the URL into its ImageView with a preview drawable while loading and a failure
 * drawable on error. A tap reports the list index to an optional banner click listener, then
 * records the click with the Sensors Data tracker. Positions are wrapped by the list size, so a
 * position past the end still maps to a URL.
 */
package com.qx.wz.qxwz.biz.dashboardv2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qx.wz.banner.BannerLayout;
import com.qx.wz.qxwz.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private Context              context;
    private List<String>         urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void  setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener){
        this.onBannerItemClickListener=onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new MzViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int position) {
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // Wrapping keeps the index inside the list: with three URLs, position 4 gives index 1. The
        // click listener receives this index, not the raw position.
        final int index = position % urlList.size();
        final String url = urlList.get(index);
        ImageView imageView=holder.imageView;
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than that of the context passed to the constructor.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.layer_drawable_preview)
                .error(R.drawable.layer_drawable_fail)
                .centerCrop()
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener field is read when the click happens, so a listener set after
                // binding still receives clicks.
                if (onBannerItemClickListener!=null){
                    onBannerItemClickListener.onItemClick(index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which matches the early return in onBindViewHolder.
        return urlList != null ? urlList.size() : 0;
    }


    /**
     * 替换List
     */
    public void replaceList(List<String> list) {
        // The existing list object is refilled in place rather than swapped, so the list given to
        // the constructor must be non-null and mutable. notifyDataSetChanged then rebinds every
        // row.
        urlList.clear();
        urlList.addAll(list);
        notifyDataSetChanged();
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MzViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
