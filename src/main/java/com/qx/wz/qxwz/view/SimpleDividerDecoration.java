/*
 * Item decoration for a RecyclerView that reserves dividerHeight pixels below every item. It
 * paints a full-width coloured bar, inset by the parent's horizontal padding, under each attached
 * child except the last.
 */
package com.qx.wz.qxwz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint = new Paint();
    private int dividerHeight ;

    /**
     * color is a colour resource id resolved through the context; dividerHeight is in pixels.
     */
    public SimpleDividerDecoration(Context context, int color, int dividerHeight) {
        this.dividerPaint.setColor(context.getResources().getColor(color));
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Space is reserved under every item, including the last, even though no bar is drawn
        // there.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one short, so the last attached child gets no bar. That child is the last one on
        // screen, not necessarily the adapter's last item.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            int dividerTop = child.getBottom();
            int dividerBottom = dividerTop + dividerHeight;
            c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
        }
    }

}
