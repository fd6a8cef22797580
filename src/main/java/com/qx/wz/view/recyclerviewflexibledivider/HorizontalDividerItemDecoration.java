/*
 * Adds dividers under list items in two passes that share one rule, hasDivider. getItemOffsets
 * reserves mSize pixels below each item that has a divider, and onDraw paints that strip for each
 * visible child. Whether painting uses a solid Paint or a Drawable is chosen once in the
 * constructor from the Builder.
 */
package com.qx.wz.view.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal line below every item of a vertical list except the last one. Built with
 * new Builder(ctx).colorResId(R.color.x).size(px).build(); without a colour the theme's
 * android:listDivider is used.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels when size() is never called.
     */
    private static final int DEFAULT_SIZE = 2;

    private final Paint mPaint;
    private final Drawable mDrawable;
    private final int mSize;

    private HorizontalDividerItemDecoration(Builder builder) {
        mSize = builder.mSize;
        // An explicit colour paints solid rectangles. Otherwise the theme's listDivider drawable
        // is stretched over each strip.
        if (builder.mHasColor) {
            mPaint = new Paint();
            mPaint.setColor(builder.mColor);
            mPaint.setStyle(Paint.Style.FILL);
            mDrawable = null;
        } else {
            mPaint = null;
            TypedArray a = builder.mContext.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            Drawable d = a.getDrawable(0);
            a.recycle();
            // Grey fallback when the theme defines no list divider.
            mDrawable = d != null ? d : new ColorDrawable(0xFFE1E1E1);
        }
    }

    /**
     * With 5 items, positions 0–3 get a divider and 4 doesn't. A child being removed reports
     * NO_POSITION and gets none, and a missing adapter counts as 0 items, so no child gets one.
     */
    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hasDivider(position, parent) ? mSize : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The divider spans the content width between the list's left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY makes the divider follow an item during item animations. It
            // starts after the bottom margin.
            int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
            // Same height as the offset reserved in getItemOffsets, so the strip fills that gap.
            int bottom = top + mSize;
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            } else {
                mDrawable.setBounds(left, top, right, bottom);
                mDrawable.draw(c);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor;
        /**
         * Kept apart from mColor so that color(0), which is transparent, still counts as an
         * explicit colour.
         */
        private boolean mHasColor;
        private int mSize = DEFAULT_SIZE;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder color(@ColorInt int color) {
            this.mColor = color;
            this.mHasColor = true;
            return this;
        }

        public Builder colorResId(@ColorRes int colorId) {
            // Resolved with the builder's context, so themed colour resources follow that
            // context's theme.
            return color(ContextCompat.getColor(mContext, colorId));
        }

        /**
         * Divider height in px.
         */
        public Builder size(int size) {
            this.mSize = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
