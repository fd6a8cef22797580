package com.qx.wz.qxwz.biz.mine.workorder;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qx.wz.mvp.BaseView;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderListRpc;
import com.qx.wz.qxwz.biz.mine.workorderdetail.WorkOrderDetailsActivity;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

/**
 * 工单列表 (one tab): a pull-to-refresh list that loads more at its end. The list is built into
 * frag_base_work_order in code. A row opens the work order detail; its result comes back to the
 * fragment (request 1005), which calls updateSingle.
 */
public class WorkOrderFragmentView extends BaseView {

    static final int REQUEST_DETAIL = 1005;

    private final BaseWorkOrderFragment mFragment;
    private SwipeRefreshView mSwipeRefreshView;
    private ListView mListView;
    private TextView mEmptyView;
    private WorkOrderListAdapter mAdapter;
    private boolean mLoading;

    public WorkOrderFragmentView(BaseWorkOrderFragment fragment) {
        mFragment = fragment;
        setContext(fragment.getActivity());
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // The list goes into the layout's content frame (its first FrameLayout), else the root.
        ViewGroup container = (ViewGroup) view;
        if (container.getChildCount() > 0 && container.getChildAt(0) instanceof FrameLayout) {
            container = (ViewGroup) container.getChildAt(0);
        }
        mSwipeRefreshView = new SwipeRefreshView(mContext, null);
        mListView = new ListView(mContext);
        mListView.setBackgroundColor(Color.WHITE);
        mSwipeRefreshView.addView(mListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mSwipeRefreshView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyView = new TextView(mContext);
        mEmptyView.setText(R.string.empty);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(View.GONE);
        container.addView(mEmptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void initViews(WorkOrderFragmentPresenter presenter) {
        mAdapter = new WorkOrderListAdapter(mContext, mFragment);
        mListView.setAdapter(mAdapter);
        mSwipeRefreshView.setOnRefreshListener(mFragment);
        mSwipeRefreshView.setOnLoadMoreListener(mFragment);
        mListView.setOnItemClickListener((parent, view, position, id) -> openDetail(position));
    }

    private void openDetail(int position) {
        if (position < 0 || position >= mAdapter.getCount() || ObjectUtil.isNull(mFragment.getActivity())) {
            return;
        }
        WorkOrderListRpc.ListBean bean = mAdapter.getItem(position);
        Intent intent = new Intent(mFragment.getActivity(), WorkOrderDetailsActivity.class);
        intent.putExtra("workordernum", bean.getWorkOrderNo());
        intent.putExtra("WORK_ORDER_POSITION", position);
        intent.putExtra("ORDER_READ_STATUS", bean.getIsRead());
        mFragment.startActivityForResult(intent, REQUEST_DETAIL);
    }

    /**
     * Shows (true) or hides the load-more footer; the list must be laid out once for it.
     */
    public void setSwipeLoading(boolean loading) {
        if (mLoading == loading) {
            return;
        }
        try {
            mSwipeRefreshView.setLoading(loading);
            mLoading = loading;
        } catch (NullPointerException e) {
            // Not laid out yet: there is no footer to show.
        }
    }

    /**
     * The detail of this row was read: its marker goes.
     */
    public void updateSingle(int position) {
        if (ObjectUtil.isNull(mAdapter) || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        mAdapter.getItem(position).setIsRead(1);
        mAdapter.notifyDataSetChanged();
    }

    public void showList(int type, WorkOrderListRpc rpc) {
        boolean append = type == WorkOrderFragmentPresenter.TYPE_LOAD_MORE;
        List<WorkOrderListRpc.ListBean> list = ObjectUtil.nonNull(rpc) ? rpc.getList() : null;
        mAdapter.setData(list, append);
        if (ObjectUtil.nonNull(rpc)) {
            // No more load-more once every row is there.
            mSwipeRefreshView.setItemCount(mAdapter.getCount() < rpc.getCount() ? mAdapter.getCount() : Integer.MAX_VALUE);
        }
        finishLoading();
    }

    public void showFailed(int type, RxException e) {
        if (type == WorkOrderFragmentPresenter.TYPE_LOAD_MORE && mFragment.mPage > 1) {
            // The failed page is asked again on the next load-more.
            mFragment.mPage--;
        }
        finishLoading();
    }

    private void finishLoading() {
        mSwipeRefreshView.setRefreshing(false);
        setSwipeLoading(false);
        mEmptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
