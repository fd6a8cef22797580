/*
 * Shows a vertical list of plain text rows, one per string, with the default item animator and
 * smooth scrolling through TopLinearSmoothScroller. Data comes in only through
 * updateAssociationalViews, which replaces the stored list and refreshes the adapter. init calls
 * it once with the empty field list, so the view starts with no rows. A row click is only reported
 * to analytics and opens nothing.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.utils.Static;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 干货列表
 */
public class DryGoodsView extends LinearLayout implements AdapterView.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<String> mAdapter;
    /**
     * The current rows. The list starts empty and its reference is replaced on each update.
     */
    private ArrayList<String> dryGoodsLst = new ArrayList<>();

    public DryGoodsView(Context context) {
        super(context);
        init(context);
    }

    public DryGoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DryGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Static.INFLATER.inflate(R.layout.view_dry_good, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                final TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                topLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topLinearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Sets the standard animator for rows that the adapter reports as added, removed or moved.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BaseRecyclerAdapter<String>(new ArrayList<>(), R.layout.dry_goods_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
                // Each row shows the raw string with no highlighting.
                holder.text(R.id.tv_dry_goods_word, model);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Must run after the adapter is created, because it calls mAdapter.refresh.
        updateAssociationalViews(dryGoodsLst);
    }


    /**
     * Replaces all rows; the list passed in becomes the stored field and the adapter's new data.
     */
    public void updateAssociationalViews(ArrayList<String> dryGoodsLst) {
        this.dryGoodsLst = dryGoodsLst;
        mAdapter.refresh(this.dryGoodsLst);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click only reaches SensorsDataAutoTrackHelper; the position is not mapped to any
        // action here.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

}
