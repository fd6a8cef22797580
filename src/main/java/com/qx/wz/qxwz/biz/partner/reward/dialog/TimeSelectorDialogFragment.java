/*
 * A dialog fragment with a vertical list, placed at a fixed window position and given a fixed size
 * in onStart, that reports a tapped row's index to a registered listener. onCreate sets the
 * no-title style, onCreateView inflates the layout, onViewCreated wires the list through
 * initDialog, and onStart then adjusts the window. mContext is only set in initDialog, so onStart
 * relies on that lifecycle order. A tap reaches onItemClick, which passes the position to the
 * OnTimeSelectorListener when one is set and then records the click for analytics.
 */
package com.qx.wz.qxwz.biz.partner.reward.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWord;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectorDialogFragment extends QxwzBaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<AssociationalWord> mAdapter;
    private List<AssociationalWord> associationalWordLst = new ArrayList<>();
    private Context mContext;
    private String mTime;
    private OnTimeSelectorListener mListener;

    /**
     * Callback for row taps; position is the tapped row's adapter index, counted from 0.
     */
    public interface OnTimeSelectorListener {
        void onTimeSelectorClick(int position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container whenever a container is
        // passed.
        View view = inflater.inflate(R.layout.frg_dialog_time_selector, container);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the no-title flag and the
        // style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    private void initDialog(View view) {
        // mContext comes from the hosting Activity and is read again in onStart for the width
        // conversion.
        mContext = getActivity();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //平滑滚动时目标项对齐到顶部
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Only smooth scrolls are overridden, so smoothScrollToPosition goes through
                // TopLinearSmoothScroller, aiming at the given position; plain scrolls keep the
                // default behaviour.
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; each row uses view_item_timeselector, and the
        // binder looks up tv_associational_word in it.
        mAdapter = new BaseRecyclerAdapter<AssociationalWord>(new ArrayList(), R.layout.view_item_timeselector) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, AssociationalWord model, int position) {
                TextView tvAssociationalWord = holder.findViewById(R.id.tv_associational_word);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The fragment itself is the item click listener, so taps arrive in onItemClick below with
        // the row position.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        // All window attributes are set before super.onStart(), which shows the dialog, so it
        // first appears already at its final place and size.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // These are pixel offsets, and they count from the top-left corner only because the
        // gravity below is TOP|LEFT.
        params.x = 45;  //"X"值
        params.y = 639;  //"Y"值
        //将其设置为绝对定位
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // The width is a fixed 90 dp converted to pixels; at a density of 3.0 that gives 270 px.
        params.width = ScreenUtils.dp2PxInt(mContext, 90);
        //可以使用绝对值也可以使用比例
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        // Multiplying before dividing keeps integer math exact up to truncation; a 1920 px screen
        // gives a height of 480 px.
        params.height = screenHeight * 1 / 4;
        window.setAttributes(params);
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to analytics; no other action follows.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, the tap is still tracked but not reported to anyone.
        if (ObjectUtil.nonNull(mListener)) {
            mListener.onTimeSelectorClick(position);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setOnTimeSelectorListener(OnTimeSelectorListener listener) {
        mListener = listener;
    }
}
