// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A divider of one color below each item. */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT = 4;
    private final Paint mPaint = new Paint();

    public DefaultItemDecoration(@ColorInt int color) {
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, DIVIDER_HEIGHT);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(child.getLeft(), top, child.getRight(), top + DIVIDER_HEIGHT, mPaint);
        }
    }
}
