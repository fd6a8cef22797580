/*
 * Adds pull-up loading to the pull-to-refresh layout for a ListView found among its descendants.
 * After layout it searches a few levels down for a ListView, hooks its scroll listener and uses it
 * for the refresh-gesture check. On each touch move or scroll-state change, canLoadMore checks
 * four things: an upward drag past the touch slop, the last item visible, an optional minimum item
 * count, and no load or refresh running. If all hold, it notifies the listener. isLoading changes
 * only through setLoading, so the caller must call setLoading(true) and later setLoading(false) to
 * show and remove the footer and allow the next load.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;

public class SwipeRefreshView extends SwipeRefreshLayout {
    private static final String TAG = "SwipeRefreshView";

    private ListView mListView;
    /**
     * Inflated once and reused; setLoading adds it to the list and later removes it.
     */
    private final View mFooterView;

    private boolean isLoading;
    /**
     * When positive, loading more is allowed only once the adapter holds at least this many items;
     * zero or less turns that check off.
     */
    private int mItemCount;// 总的条数
    private float mDownY;// 按下的Y坐标
    private float mMoveY;// 移动的Y坐标
    /**
     * Minimum distance in pixels the finger must travel upward before a drag counts as a pull-up.
     */
    private final int mScaledTouchSlop;

    private OnLoadMoreListener mListener;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = View.inflate(context, R.layout.view_footer, null);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 获取ListView对象
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search repeats on each layout pass until a ListView is found and then stops.
        if (mListView == null) {
            findListView(SwipeRefreshView.this, 0);
        }
    }

    /**
     * Returns true once a ListView is stored. It checks direct children first and descends into
     * other children only while depth is below 2; a null or non-ViewGroup view yields false.
     */
    private boolean findListView(View view, int depth) {
        if (!ObjectUtil.nonNull(view) || !(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                // The first ListView met wins, and its scroll listener is replaced by this class's
                // own.
                mListView = (ListView) group.getChildAt(i);
                setListViewOnScroll();
                return true;
            } else if (depth < 2) {
                View v = group.getChildAt(i);
                depth++;
                if (findListView(v, depth)) return true;
            }
        }
        return false;
    }


    /**
     * 判断ListView是否还能向上滚动
     */
    @Override
    public boolean canChildScrollUp() {
        // With no visible ListView the decision falls back to the layout's own child check.
        if (mListView == null || mListView.getVisibility() != VISIBLE) {
            return super.canChildScrollUp();
        }
        // The list can still scroll up if it has children and either its first visible position is
        // past 0 or its top child sits above the top padding. For example, position 0 with the
        // child top at 0 and padding 8 gives true, so a pull does not start a refresh.
        return mListView.getChildCount() > 0
                && (mListView.getFirstVisiblePosition() > 0 || mListView.getChildAt(0).getTop() < mListView.getPaddingTop());
    }

    /**
     * 滑动到底部自动加载更多
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveY = ev.getY();
                if (canLoadMore()) {
                    loadData();
                }
                break;
            case MotionEvent.ACTION_UP:
                mMoveY = 0;
                break;
            default:
                break;
        }
        // Every event still goes to the superclass, so pull-to-refresh and list scrolling keep
        // working alongside the load check.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否满足加载条件
     */
    private boolean canLoadMore() {
        // 1、当前是上拉状态
        boolean condition1 = (mDownY - mMoveY) >= mScaledTouchSlop;
        // 2、列表已滑到最后一项，且已加载条数不少于设定条数
        boolean condition2 = false;
        if (mListView != null && mListView.getAdapter() != null && mListView.getVisibility() == VISIBLE) {
            // With mItemCount 10, an adapter holding 7 items is refused; one holding 10 items with
            // last visible position 9 is accepted.
            if (mItemCount > 0) {
                if (mListView.getAdapter().getCount() < mItemCount)
                    condition2 = false;
                else condition2 = mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1;

            } else {
                // With no minimum set, the only requirement is that the last adapter position is
                // on screen.
                condition2 = (mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1));
            }
        }

        // 3、正在加载更多 - 没有正在加载
        boolean condition3 = (!isLoading && !isRefreshing());
        // For example, down at 500 and current Y at 480 with a slop of 16 gives a drag of 20, so
        // the first condition holds. Loading then starts only if the list is at its end and
        // neither a load nor a refresh is running.
        return condition1 && condition2 && condition3;

    }

    public void setItemCount(int count) {
        mItemCount = count;
    }

    /**
     * Only notifies the listener; it does not set isLoading, so the same state can fire again
     * until setLoading(true) is called.
     */
    private void loadData() {
        if (mListener != null) {
            // 设置正在加载更多
            mListener.onLoadMore();
        }
    }

    /**
     * Precondition: the ListView must already have been found in layout, because the footer is
     * added to or removed from mListView directly.
     */
    public void setLoading(boolean loading) {
        // 修改当前的状态正在加载
        isLoading = loading;
        if (isLoading) {
            // 显示布局
            mListView.addFooterView(mFooterView); // 添加底布局
        } else {
            // 隐藏布局
            mListView.removeFooterView(mFooterView); // 移除底布局
            // Resetting the down position means the next load needs a fresh down-and-drag before
            // the distance check can pass.
            mDownY = 0;
        }
    }

    private void setListViewOnScroll() {
        // Checking on scroll-state changes lets a fling that comes to rest at the bottom trigger
        // loading without a further touch move.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (canLoadMore()) {
                    // 加载数据
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Callback that is asked to fetch the next page when the pull-up conditions are met.
     */
    public interface OnLoadMoreListener {
        /**
         * 加载下一页数据
         */
        void onLoadMore();
    }

    /**
     * 设置加载下一页监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

}
