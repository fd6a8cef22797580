/*
 * A RecyclerView smooth scroller that finishes with the target item aligned to the top edge of the
 * list.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinearSmoothScroller extends LinearSmoothScroller {
    public TopLinearSmoothScroller(Context context) {
        super(context);
    }
    //设置列表顶部对齐
    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
