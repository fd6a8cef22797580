/*
 * A drop-down popup, anchored below a given view, lists transaction types and highlights the last
 * one picked. showPopTypeWindow builds a fresh RecyclerView, adapter and PopupWindow on each call;
 * the only state kept between calls is mSelPosition, the highlighted row, and mPopupWindow, which
 * isShowing reads. A tap stores the row index, passes the row's bean to the registered listener,
 * and closes the popup. Register the listener before the user taps, because it is read when the
 * tap happens.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @file : PopTypeWindow.java
 * 类功能介绍： 交易明细类型选择弹框
 */
public class PopTypeWindow {
    private PopupWindow mPopupWindow;
    private Context mContext;
    /**
     * Index of the highlighted row, 0 until the user taps a row, so the first row is highlighted
     * at first; it stays set across calls and is matched against positions in the next list shown.
     */
    private int mSelPosition;
    private onPopupWindowEventListener mOnPopupWindowEventListener;

    public PopTypeWindow(Context context) {
        this.mContext = context;
    }

    /**
     * 在 view 下方显示类型选择弹框
     */
    public void showPopTypeWindow(final List<TransactionTypeBean.ListBean> list, View view) {
        // Returns without showing anything when there are no types or no context, so mPopupWindow
        // keeps its earlier value.
        if (CollectionUtil.isEmpty(list) || list.size() < 1 || ObjectUtil.isNull(mContext)) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.frag_dialog_type_selector, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDividerDecoration(
            mContext, R.color.color_D8D8D8, ScreenUtils.dip2px(mContext, 0.5f)));
        // Layout manager whose smooth scrolls go through TopLinearSmoothScroller, aimed at the
        // requested position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                int position) {
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(
                    recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        //适配器
        final BaseRecyclerAdapter<TransactionTypeBean.ListBean> mAdapter
            = new BaseRecyclerAdapter<TransactionTypeBean.ListBean>(new ArrayList<TransactionTypeBean.ListBean>(),
            R.layout.view_item_transaction_detail) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, TransactionTypeBean.ListBean model,
                int position) {
                TextView tvType = holder.findViewById(R.id.tv_type);
                ImageView iv_selected_icon = holder.findViewById(R.id.iv_selected_icon);
                // The highlight is applied before the null check, so a row with a null model still
                // gets the correct icon and colour and only its text is left unset.
                if (mSelPosition == position) {
                    iv_selected_icon.setVisibility(View.VISIBLE);
                    tvType.setTextColor(mContext.getResources().getColor(R.color.shopBlue));
                } else {
                    iv_selected_icon.setVisibility(View.GONE);
                    tvType.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                }
                if (ObjectUtil.isNull(model)) {
                    return;
                }
                tvType.setText(model.getName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The adapter starts empty and is filled here with the caller's list, so adapter positions
        // match indexes into list.
        mAdapter.refresh(list);
        int with;
        // More than 8 rows caps the popup height at 8 rows of 45dp and the list scrolls; for 12
        // rows the height is 8 × 45dp = 360dp in pixels, while 8 rows or fewer use wrap content.
        if (CollectionUtil.notEmpty(list) && list.size() > 8) {
            with = DensityUtil.dp2px(mContext, 45) * 8;
        } else {
            with = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        int screenWidth = ScreenUtil.getScreenWidth();
        //创建 PopupWindow
        mPopupWindow = new PopupWindow(
            popView, screenWidth,
            with);
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // or the back key can close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //Activity 未结束时才显示 PopupWindow
        if (null != mContext && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mPopupWindow.showAsDropDown(view, 0, 0);
            mPopupWindow.update();
            mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (ObjectUtil.nonNull(mAdapter)) {
                        if (CollectionUtil.notEmpty(list)) {
                            if (ObjectUtil.nonNull(list.get(position))) {
                                list.get(position).getType();
                                // The index is stored before the listener runs, so the next call
                                // highlights this row.
                                mSelPosition = position;
                                if (ObjectUtil.nonNull(mOnPopupWindowEventListener)) {
                                    mOnPopupWindowEventListener
                                        .onPopWindowItemClick(position, list.get(position));
                                }
                            }
                        }
                    }
                    // Every tap closes the popup, even one that did not reach the listener.
                    if (ObjectUtil.nonNull(mPopupWindow)) {
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 判断弹框是否显示
     */
    public boolean isShowing() {
        // Returns false until a popup has been created.
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Callback for a tapped row, giving its adapter position and the matching bean from the
     * caller's list.
     */
    public interface onPopupWindowEventListener {
        void onPopWindowItemClick(int position, TransactionTypeBean.ListBean model);
    }

    /**
     * 设置类型选择监听事件
     */
    public void setOnPopupWindowEventListener(onPopupWindowEventListener onPopupWindowEventListener) {
        mOnPopupWindowEventListener = onPopupWindowEventListener;
    }
}
