/*
 * Shared base for the work order tabs: it builds the list view and presenter once, loads page 1
 * only when the view exists and the tab is visible, and pages further on load-more. Subclasses
 * supply the status code through prepareFetchData, which onRefresh calls before each first-page
 * request, and may restyle rows in updateItem. A detail screen reporting that an order was read
 * triggers a single-row update and an unread-count event.
 */
package com.qx.wz.qxwz.biz.mine.workorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderListRpc;
import com.qx.wz.qxwz.bean.eventbus.EventUnreadCountRefresh;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 基本Order订单列表
 */

public abstract class BaseWorkOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,SwipeRefreshView.OnLoadMoreListener{
    private View mBaseRootView;
    private WorkOrderFragmentPresenter mPresenter;
    private WorkOrderFragmentView mView;
    /**
     * 1-based page sent with each request; reset to 1 on refresh and raised by one on load-more.
     */
    protected int mPage = 1;
    /**
     * Both flags must be true before fetchData requests anything, since the visibility hint can
     * arrive before or after the view is built.
     */
    private boolean isViewInited;
    private boolean isVisibleToUser;
    protected int mWorkOrderStatus;
    private final int PAGE_SIZE = 10;
    protected final int ALL_WORK_ORDER = 0;
    protected final int IN_PROCESSING = 3;
    protected final int ALREADY_PROCESSED = 4;
    protected final int ALREADY_CONFIRMED = -1;

    public abstract void prepareFetchData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化View和逻辑
        if (mBaseRootView == null) {
            // The root is inflated once and cached; later calls reuse it along with the presenter
            // set up in initView.
            mBaseRootView = inflater.inflate(R.layout.frag_base_work_order, null);
            initView();
        }

        // A reused root may still sit in its old container; detaching it avoids the exception
        // Android raises when adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) mBaseRootView.getParent();
        if (parent != null) {
            parent.removeView(mBaseRootView);
        }
        return mBaseRootView;
    }

    private void initView() {
        mView = new WorkOrderFragmentView(this);
        mView.setView(mBaseRootView);
        mPresenter = new WorkOrderFragmentPresenter(getActivity());
        mPresenter.attachView(mView);
        mPresenter.subscribe();

        // Set only once the presenter exists, because requestData calls the presenter directly.
        isViewInited = true;
        fetchData();
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // If the hint comes before onCreateView this returns early and initView's own fetchData
        // loads later; every later switch to visible reloads from page 1.
        fetchData();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void fetchData() {
        if (!isViewInited || !isVisibleToUser) {
            return;
        }

        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        prepareFetchData();
        // request type 2: refresh
        requestData(2);
    }

    @Override
    public void onLoadMore() {
        // The page moves ahead before the request, so after a refresh on page 1 the first
        // load-more asks for page 2, with 10 items per page.
        mPage++;
        mView.setSwipeLoading(true);
        // request type 1: load more
        requestData(1);
    }

    /**
     * Empty hook that subclasses override to adjust a row for their tab.
     */
    protected void updateItem(WorkOrderListAdapter.ViewHolder holder, WorkOrderListRpc.ListBean bean){

    }

    private void requestData(int type) {
        // mWorkOrderStatus is whatever the last prepareFetchData set; load-more relies on the
        // value from the preceding refresh.
        mPresenter.workOrderList(type, mWorkOrderStatus, mPage, PAGE_SIZE, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WorkOrderFragmentView.REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            boolean isRead = bundle.getBoolean("IS_READ_DETAIL", false);
            // -1 marks a missing position, so no row is updated unless the detail screen both
            // reports a read and names a row.
            int readPosition = bundle.getInt("READ_POSITION", -1);
            if (isRead && readPosition != -1) {
                mView.updateSingle(readPosition);
                EventBus.getDefault().post(new EventUnreadCountRefresh());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
