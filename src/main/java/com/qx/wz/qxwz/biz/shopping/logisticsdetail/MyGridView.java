/*
 * A grid that measures its height with an almost unbounded AT_MOST spec, so it grows to show every
 * row instead of scrolling. The width spec is passed through unchanged.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：高度撑开到显示全部格子，放在外层滚动布局里使用
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height a MeasureSpec can carry, so every row is laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // GridView adds up its row heights until it reaches the AT_MOST limit, so the measured
        // height becomes the full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
