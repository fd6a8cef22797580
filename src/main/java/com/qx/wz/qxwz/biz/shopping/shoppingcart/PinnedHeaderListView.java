/*
 * A ListView that paints the header of the topmost visible section as a fixed overlay at its top.
 * The list registers itself as its own scroll listener and forwards events to any listener set
 * through setOnScrollListener. On each scroll it asks the PinnedSectionedHeaderAdapter which
 * section is at the top, then obtains and measures that section's header view. It also computes a
 * vertical offset so that the next section's header pushes the overlay up. dispatchDraw then
 * paints the stored header over the children at that offset, using the width mode recorded by
 * onMeasure.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 组头可固定在顶部的 ListView（与 SectionedBaseAdapter 配合使用）。
 * While pinning is on, the header of the first visible section is drawn over the top of the list
 * and pushed up by the next section's header. setPinHeaders(false) gives a plain sectioned list.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * What the list needs from its adapter to pin headers.
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);

        int getCount();
    }

    /**
     * Listener supplied by callers; the list itself stays registered with AbsListView and forwards
     * each event to this one.
     */
    private OnScrollListener mOnScrollListener;
    private PinnedSectionedHeaderAdapter mAdapter;
    /**
     * Overlay view painted in dispatchDraw; null means nothing is pinned.
     */
    private View mCurrentHeader;
    private int mCurrentHeaderViewType = 0;
    /**
     * Vertical shift of the overlay: 0 normally, negative while the next header pushes it up.
     */
    private float mHeaderOffset;
    private boolean mShouldPin = true;
    private int mCurrentSection = 0;
    /**
     * Width measure mode from the last onMeasure; before any measure it is 0, which equals
     * MeasureSpec.UNSPECIFIED.
     */
    private int mWidthMode;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Calls the superclass directly because the overridden setOnScrollListener only stores the
        // listener and would never register this list.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setPinHeaders(boolean shouldPin) {
        mShouldPin = shouldPin;
        if (!shouldPin) {
            // Clearing the overlay makes dispatchDraw skip it at once; the next onScroll shows any
            // header rows that were hidden again.
            mCurrentHeader = null;
        }
        invalidate();
    }

    /**
     * The adapter must implement PinnedSectionedHeaderAdapter (SectionedBaseAdapter does).
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Drops the previous adapter's header view. A non-null adapter that does not implement
        // PinnedSectionedHeaderAdapter throws ClassCastException on the cast below.
        mCurrentHeader = null;
        mAdapter = (PinnedSectionedHeaderAdapter) adapter;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // Reset case: no data, pinning off, or ListView header views still at the top. Rows hidden
        // earlier because they sat under the overlay are made visible again.
        if (mAdapter == null || mAdapter.getCount() == 0 || !mShouldPin || firstVisibleItem < getHeaderViewsCount()) {
            mCurrentHeader = null;
            mHeaderOffset = 0.0f;
            for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
                View header = getChildAt(i - firstVisibleItem);
                if (header != null) {
                    header.setVisibility(VISIBLE);
                }
            }
            return;
        }

        // Converts to an adapter position; child indexes below are still taken as i -
        // firstVisibleItem, which is relative to the first visible child either way.
        firstVisibleItem -= getHeaderViewsCount();

        int section = mAdapter.getSectionForPosition(firstVisibleItem);
        int viewType = mAdapter.getSectionHeaderViewType(section);
        // A different header view type cannot reuse the old view, so null is passed to get a fresh
        // one from the adapter.
        mCurrentHeader = getSectionHeaderView(section,
                mCurrentHeaderViewType != viewType ? null : mCurrentHeader);
        ensurePinnedHeaderLayout(mCurrentHeader);
        mCurrentHeaderViewType = viewType;

        mHeaderOffset = 0.0f;

        // The next section's header pushes the pinned one up.
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            if (mAdapter.isSectionHeader(i)) {
                View header = getChildAt(i - firstVisibleItem);
                if (header == null) {
                    continue;
                }
                float headerTop = header.getTop();
                float pinnedHeaderHeight = mCurrentHeader.getMeasuredHeight();
                header.setVisibility(VISIBLE);
                // Example: the next header has top 30 and height 50 under a 50-tall overlay,
                // giving an offset of 30 - 50 = -20, so the overlay's bottom meets that header's
                // top.
                if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                    mHeaderOffset = headerTop - header.getHeight();
                } else if (headerTop <= 0) {
                    header.setVisibility(INVISIBLE);
                }
            }
        }

        // Redraws so dispatchDraw uses the new header and offset.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private View getSectionHeaderView(int section, View oldView) {
        // Relayout happens only when the section changes or there is no view to reuse; otherwise
        // the adapter rebinds into oldView, and onScroll's own ensurePinnedHeaderLayout catches
        // any pending layout request.
        boolean shouldLayout = section != mCurrentSection || oldView == null;

        View view = mAdapter.getSectionHeaderView(section, oldView, this);
        if (shouldLayout) {
            // a new section, thus a new header: measure it again
            ensurePinnedHeaderLayout(view);
            mCurrentSection = section;
        }
        return view;
    }

    private void ensurePinnedHeaderLayout(View header) {
        // Skipped while the header's layout is valid, so rebinding unchanged content costs no
        // measure pass.
        if (header.isLayoutRequested()) {
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), mWidthMode);

            int heightSpec;
            ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            // A positive fixed layout height is used exactly; wrap_content and match_parent, which
            // are negative constants, measure to the header's natural height.
            if (layoutParams != null && layoutParams.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            header.measure(widthSpec, heightSpec);
            // Laid out at the origin because dispatchDraw positions it by translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the overlay paints over the row it covers.
        super.dispatchDraw(canvas);
        if (mAdapter == null || !mShouldPin || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(0, mHeaderOffset);
        // the header may reach below the list's top padding only
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept for ensurePinnedHeaderLayout, which pairs this mode with the list's measured width.
        mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
    }
}
