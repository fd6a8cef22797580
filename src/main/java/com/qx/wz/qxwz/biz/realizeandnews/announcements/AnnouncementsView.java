/*
 * Announcements list screen: a RecyclerView inside a pull-to-refresh layout, with a lazily
 * inflated panel for empty and error states. Pull-down calls the presenter's getList and pull-up
 * calls its getMoreList. A success reloads the adapter from the presenter's accumulated list, a
 * failure picks a network or system panel from the error code, and both finish any running refresh
 * or load-more animation. Tapping a row routes to the row's jump URL.
 */
package com.qx.wz.qxwz.biz.realizeandnews.announcements;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AnnouncementBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AnnouncementsView extends AnnouncementsContract.View implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {

    // Error UI states passed to showErrorUi(int)
    private static final int ERROR_NORMAL = 0;
    private static final int ERROR_NETWORK = 1;
    private static final int ERROR_SYSTEM = 2;
    private static final int ERROR_EMPTY = 3;

    @BindView(R.id.announcements_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.announcements_swipe)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    /**
     * Stays null until the first error or empty result; the ViewStub is then inflated once and
     * reused.
     */
    private View mEmptyView;
    /**
     * These two layouts are found inside the inflated panel, so they are null before then.
     */
    LinearLayout mLlErrorNetWork;
    LinearLayout mLlErrorSystem;
    private BaseRecyclerAdapter<AnnouncementBean.ListBean> mAdapter;
    private AnnouncementsContract.Presenter mPresenter;

    public AnnouncementsView(Context context, View view, AnnouncementsContract.Presenter presenter) {
        mContext = context;
        setView(view);
        mPresenter = presenter;
    }

    @Override
    public void initView() {

        mRefreshLayout.setEnableRefresh(true);
        // This object receives both the refresh and load-more events that drive the presenter.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Smooth scrolls use TopLinearSmoothScroller with the target position; all other layout
        // behaviour is the stock linear one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                topLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topLinearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and gets rows only through refresh in getListSuccess.
        mAdapter = new BaseRecyclerAdapter<AnnouncementBean.ListBean>(new ArrayList<AnnouncementBean.ListBean>(), R.layout.item_listview_announcements) {
            @Override protected void onBindViewHolder(SmartViewHolder holder, AnnouncementBean.ListBean model, int position) {
                holder.text(R.id.item_announcements_title, model.getTitle());
                holder.text(R.id.item_announcements_time, model.getDate());
                // The red dot is shown for unread rows and hidden otherwise; both branches set it
                // because views are recycled between rows.
                if (model.isHasRead()) {
                    holder.itemView.findViewById(R.id.announcements_red_dot).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.announcements_red_dot).setVisibility(View.VISIBLE);
                }
            }
        };

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    private void showErrorUi(final RxException e) {

        // Codes 400 to 499 show the network panel and every other code shows the system panel. For
        // example, 404 gives network, while 500 or 302 gives system.
        int code = e.getCode();
        if (code >= 400 && code < 500) {
            showErrorUi(ERROR_NETWORK);
        } else {
            showErrorUi(ERROR_SYSTEM);
        }
    }

    private void showErrorUi(int errorType) {
        // The first call inflates the stub and hooks up both retry buttons. A ViewStub can be
        // inflated only once, so later calls reuse mEmptyView.
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem = mEmptyView.findViewById(R.id.error_system);

            mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Both retry buttons hide the panel and start the refresh animation, whose
                    // onRefresh requests page 1 again.
                    showRefreshStart();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mEmptyView.findViewById(R.id.btn_login_system).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    showRefreshStart();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // The empty state shows the panel with both error layouts hidden.
        if (errorType == ERROR_NORMAL || errorType == ERROR_EMPTY) {
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.GONE);
        } else if (ERROR_NETWORK == errorType) {
            mLlErrorNetWork.setVisibility(View.VISIBLE);
            mLlErrorSystem.setVisibility(View.GONE);
        } else if (ERROR_SYSTEM == errorType) {
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListSuccess() {
        // The repository list holds every page loaded so far, so the adapter is reloaded with all
        // rows, not just the new page.
        mAdapter.refresh(mPresenter.getAdapterList());
        // Both animations are finished because the same success callback ends a pull-down refresh
        // and a pull-up load.
        showRefreshFinish();
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
            showErrorUi(ERROR_EMPTY);
        }
    }

    @Override
    void showRefreshStart() {
        // The panel is hidden first so the list shows while the reload runs.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        mRefreshLayout.autoRefresh();
    }

    @Override
    void showRefreshFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Reached from the repository when no rows remain beyond those already held; the footer
        // then shows its no-more-data state.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getListFail(RxException e) {
        // The panel appears even when rows are already listed, for example when a load-more fails.
        showErrorUi(e);
        showRefreshFinish();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position is checked against the presenter's list, so a tap on an index beyond it
        // does nothing except the tracking call.
        if (CollectionUtil.notEmpty(mPresenter.getAdapterList()) && mPresenter.getAdapterList().size() > position) {
            AnnouncementBean.ListBean item = mPresenter.getAdapterList().get(position);
            if (ObjectUtil.nonNull(item)) {
                Dispatcher.routerDispatcher(mContext, item.getJumpUrl());
            }
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up asks for the next page; if every row is already held, the repository answers
        // with noMoreData instead.
        mPresenter.getMoreList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down restarts at page 1; the rows shown are replaced only once the reply arrives.
        mPresenter.getList();
    }
}
