/*
 * Wraps the caller's adapter in LoopAdapter, which reports Integer.MAX_VALUE positions, and starts
 * near the middle of that range. A main-looper Handler chain advances one position per MSG_PLAY.
 * The scroll listener rescales children on every step and, once idle, re-reads mCurrentIndex from
 * the snapped view. setPlaying is the single switch for auto-play. Setters, touch, attach/detach
 * and window visibility all route through it, and it always cancels the pending message before
 * rescheduling.
 */
package com.qx.wz.banner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless horizontal banner: the given adapter's items repeat in both directions, the item in
 * the middle is shown centerScale times larger with its neighbours peeking in at the sides
 * (itemSpace apart), and with auto-play on it moves one item every autoPlayDuration ms at
 * moveSpeed. A touch pauses auto-play until it ends.
 */
public class BannerLayout extends FrameLayout {

    /**
     * The only message the handler acts on; removeMessages(MSG_PLAY) cancels the pending advance.
     */
    private static final int MSG_PLAY = 1;
    /**
     * Middle of the endless range, so the user can scroll far either way.
     */
    private static final int LOOP_HALF = Integer.MAX_VALUE / 2;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    private RecyclerView.Adapter mAdapter;
    private boolean mAutoPlaying = true;
    private long mAutoPlayDuration = 4000;
    private float mCenterScale = 1.2f;
    private int mItemSpace = 20;
    private float mMoveSpeed = 1.0f;
    /**
     * Looped adapter position of the item in the middle; the real item is this modulo the real
     * count.
     */
    private int mCurrentIndex;
    /**
     * True only while an advance is scheduled, which needs more than one real item.
     */
    private boolean mPlaying;

    /**
     * Each message scrolls one item and queues the next, forming a chain; the mPlaying check ends
     * it if playing stopped meanwhile.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_PLAY && mPlaying) {
            smoothScrollTo(mCurrentIndex + 1);
            scheduleNext();
        }
        return true;
    });

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Lets the enlarged middle item draw past its own bounds.
        mRecyclerView.setClipChildren(false);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Half the gap on each side of every item, so neighbours are mItemSpace apart; an
                // odd value loses a pixel, e.g. 21 gives 10+10.
                outRect.set(mItemSpace / 2, 0, mItemSpace / 2, 0);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step so the scale follows the position continuously.
                scaleChildren();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // After a drag or fling settles, the snapped view's position becomes the current
                // index, so auto-play continues from there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = mSnapHelper.findSnapView(mLayoutManager);
                    if (snap != null) {
                        mCurrentIndex = mLayoutManager.getPosition(snap);
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the adapter's items endlessly; the adapter gets positions modulo its item count.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        mCurrentIndex = startIndex();
        // scrollToPosition aligns the item to the start edge; centerCurrent is posted so it runs
        // after layout, when the view exists and can be snapped to the middle.
        mRecyclerView.scrollToPosition(mCurrentIndex);
        post(this::centerCurrent);
        // Restarts the timer, since the new item count may allow or forbid playing.
        setPlaying(mAutoPlaying);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    public void setAutoPlayDuration(long autoPlayDuration) {
        mAutoPlayDuration = autoPlayDuration;
        if (mPlaying) {
            // Drops the message queued with the old delay so the new one applies right away.
            mHandler.removeMessages(MSG_PLAY);
            scheduleNext();
        }
    }

    /**
     * Scale of the item in the middle; the others shrink to 1 as they move a full item away.
     */
    public void setCenterScale(float centerScale) {
        mCenterScale = centerScale;
        mRecyclerView.requestLayout();
    }

    /**
     * Gap between items in px.
     */
    public void setItemSpace(int itemSpace) {
        mItemSpace = itemSpace;
        // Re-runs getItemOffsets, which reads mItemSpace.
        mRecyclerView.invalidateItemDecorations();
    }

    /**
     * Speed of the auto-play move; 2 moves twice as fast as 1.
     */
    public void setMoveSpeed(float moveSpeed) {
        // Zero or negative would break the division in calculateSpeedPerPixel, so it falls back to
        // 1.
        mMoveSpeed = moveSpeed > 0 ? moveSpeed : 1f;
    }

    /**
     * Back to the first item, auto-play restarting from there.
     */
    public void resetToStart() {
        if (mAdapter == null) {
            return;
        }
        mCurrentIndex = startIndex();
        mRecyclerView.scrollToPosition(mCurrentIndex);
        post(this::centerCurrent);
        setPlaying(mAutoPlaying);
    }

    private int realCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    /**
     * First item (index 0) near the middle of the endless range.
     */
    private int startIndex() {
        int count = realCount();
        if (count <= 1) {
            // LoopAdapter does not loop 0 or 1 items, so position 0 is the only start.
            return 0;
        }
        // Rounds down to a multiple of count so the position maps to real item 0, e.g. 1073741823
        // with count 5 gives 1073741820.
        return LOOP_HALF - LOOP_HALF % count;
    }

    private void setPlaying(boolean playing) {
        // Removing first keeps repeated calls from running two chains of messages.
        mHandler.removeMessages(MSG_PLAY);
        mPlaying = playing && realCount() > 1;
        if (mPlaying) {
            scheduleNext();
        }
    }

    private void scheduleNext() {
        mHandler.sendEmptyMessageDelayed(MSG_PLAY, mAutoPlayDuration);
    }

    private void smoothScrollTo(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Centres the item instead of aligning its edge.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is the default times 4 divided by moveSpeed, e.g. moveSpeed 2
                // takes twice the default time per pixel.
                return super.calculateSpeedPerPixel(displayMetrics) * 4 / mMoveSpeed;
            }
        };
        scroller.setTargetPosition(position);
        mLayoutManager.startSmoothScroll(scroller);
        // Set at once, not when the scroll ends, so a tick during the animation continues from the
        // target; the idle listener corrects it if a touch intervenes.
        mCurrentIndex = position;
    }

    private void centerCurrent() {
        // Null when that position is not laid out yet; then only the scaling runs.
        View view = mLayoutManager.findViewByPosition(mCurrentIndex);
        if (view != null) {
            int[] distance = mSnapHelper.calculateDistanceToFinalSnap(mLayoutManager, view);
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                mRecyclerView.scrollBy(distance[0], distance[1]);
            }
        }
        // Scales even when no scrollBy happened, because then no onScrolled call would do it.
        scaleChildren();
    }

    private void scaleChildren() {
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float span = child.getWidth() + mItemSpace;
            // Distance from the middle in item steps, capped at 1. With width 400 and space 20 the
            // step is 420, so a child 210 px off gets fraction 0.5, and with centerScale 1.2 a
            // scale of 1.1. An unmeasured child (span 0) gets scale 1.
            float fraction = span <= 0 ? 1f : Math.min(1f, Math.abs(childCenter - center) / span);
            float scale = mCenterScale - (mCenterScale - 1f) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch pauses auto-play; the event still goes to the children through super.
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resumes only if auto-play is enabled.
                setPlaying(mAutoPlaying);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(mAutoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before super so no advance runs on a detached view.
        setPlaying(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Plays only while the window is visible and auto-play is enabled.
        setPlaying(visibility == VISIBLE && mAutoPlaying);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Repeats the wrapped adapter's items; items are sized so the neighbours of the centred,
     * enlarged one stay visible.
     */
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter mReal;
        /**
         * Relays only whole-data changes of the wrapped adapter: redraws and jumps back to the
         * first real item for the new count.
         */
        private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                resetToStart();
            }
        };

        LoopAdapter(RecyclerView.Adapter real) {
            this.mReal = real;
            // Paired with the unregister in onDetachedFromRecyclerView.
            real.registerAdapterDataObserver(mObserver);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            mReal.unregisterAdapterDataObserver(mObserver);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = mReal.onCreateViewHolder(parent, viewType);
            // Before the parent is measured its width is 0, so the screen width is used instead.
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    (int) ((width - 4f * mItemSpace) / mCenterScale), ViewGroup.LayoutParams.MATCH_PARENT);
            holder.itemView.setLayoutParams(lp);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int count = mReal.getItemCount();
            if (count > 0) {
                // Maps a looped position to a real one, e.g. 1073741822 % 5 gives item 2.
                mReal.onBindViewHolder(holder, position % count);
            }
        }

        @Override
        public int getItemViewType(int position) {
            int count = mReal.getItemCount();
            // Real view types keep recycled holders matching the real adapter's layouts.
            return count > 0 ? mReal.getItemViewType(position % count) : 0;
        }

        @Override
        public int getItemCount() {
            int count = mReal.getItemCount();
            // Only more than one item loops; 0 or 1 items are shown as they are.
            return count > 1 ? Integer.MAX_VALUE : count;
        }
    }
}
