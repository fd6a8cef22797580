/*
 * Renders the dry-goods list inside a pull-to-refresh layout and turns presenter callbacks into UI
 * changes. It uses a RecyclerView adapter for rows, finishes the refresh and load-more indicators,
 * and shows an empty, network-error or system-error panel. Pulling down or tapping a retry button
 * reloads from page one, and scrolling to the end asks for the next page. A row click routes to
 * the row's jump URL. initView must run before any load result arrives, because it creates the
 * adapter.
 */
package com.qx.wz.qxwz.biz.help.drygoods;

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
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.DryGoodsHelpBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.DryGoodsListActivity;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DryGoodsHelpView extends DryGoodsHelpContract.View implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    /**
     * Stays null until the first empty or error state. The stub is then inflated once and reused.
     */
    private View mEmptyView;
    LinearLayout mLlErrorNetWork;
    LinearLayout mLlErrorSystem;
    /**
     * Created in initView; until then, getServiceSuccess and onItemClick would hit a null adapter.
     */
    private BaseRecyclerAdapter<DryGoodsHelpBean.ListBean> mAdapter;
    private DryGoodsHelpContract.Presenter mPresenter;

    public DryGoodsHelpView(Context mContext, View view, DryGoodsHelpContract.Presenter mPresenter) {
        super();
        this.mContext = mContext;
        setView(view);
        this.mPresenter=mPresenter;
    }

    @Override
    public void initView() {
        //设置是否可以进行下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        //设置下拉刷新的监听
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //设置页脚
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //添加头部
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        //添加页脚
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Routes smoothScrollToPosition through TopLinearSmoothScroller instead of the default
        // smooth scroller.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts empty; rows arrive only through refresh in getServiceSuccess.
        mAdapter = new BaseRecyclerAdapter<DryGoodsHelpBean.ListBean>(new ArrayList(), R.layout.item_recycleview_help_dry_goods) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, DryGoodsHelpBean.ListBean model, int position) {
                // Each row shows the item's title and date.
                holder.text(R.id.tv_grygoods_name,model.getTitle());
                holder.text(R.id.tv_grygoods_des,model.getDate());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // Row clicks arrive in onItemClick with the adapter position.
        mAdapter.setOnItemClickListener(this);
    }

    private void showErrorUi(RxException e) {
        int errorCode = e.getCode();
        // Client-side codes map to the network panel, everything else to the system panel; for
        // example, 404 gives 1 and 500 gives 2.
        if (errorCode >= 400 && errorCode < 500) {
            showErrorUi(1);
        } else {
            showErrorUi(2);
        }
    }

    // type: 0 nothing, 1 network error, 2 system error
    private void showErrorUi(int type) {
        // A ViewStub can be inflated only once, so the inflated view and its two panels are kept
        // and looked up only on the first call.
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem = mEmptyView.findViewById(R.id.error_system);
            // Both retry buttons hide the error view and start the refresh, whose onRefresh reloads
            // from page one.
            mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(v -> {
                showRefreshStart();
            });
            mEmptyView.findViewById(R.id.btn_login_system).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefreshStart();
                }
            });
        }
        // The container becomes visible for every type, including 0, so an empty result still
        // covers the list area.
        mEmptyView.setVisibility(View.VISIBLE);
        if (0 == type) {
            // 什么都不显示
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.GONE);

        } else if (1 == type) {
            //网络错误页面
            mLlErrorNetWork.setVisibility(View.VISIBLE);
            mLlErrorSystem.setVisibility(View.GONE);

        } else if (2 == type) {
            //系统错误页面
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getServiceSuccess() {
        // Hands the repository's current list to the adapter, covering both a refreshed first page
        // and an appended page.
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())){
            // 0 shows only the empty view and hides both error layouts.
            showErrorUi(0);
        }
    }

    @Override
    void showRefreshStart() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // autoRefresh plays the header animation and notifies onRefresh, which reloads page one.
        mRefreshLayout.autoRefresh();
    }

    @Override
    void showRefreshFinish() {
        // Both are finished, because a result may answer either a pull-to-refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Ends load-more with the footer's no-more-data state. The footer keeps that state until
        // the refresh layout resets it.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getServiceFail(RxException t) {
        // The error panel is shown before the indicators are stopped; the rows already in the
        // adapter are not touched.
        showErrorUi(t);
        showRefreshFinish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checks the index against the live list, so a click on a stale position after the list
        // shrinks does nothing.
        if (CollectionUtil.notEmpty(mPresenter.getAdapterList())&&mPresenter.getAdapterList().size()>position){
            Dispatcher.routerDispatcher(getContext(),mPresenter.getAdapterList().get(position).getJumpUrl());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The repository decides whether to fetch the next page or report noMoreData.
        mPresenter.getMoreGoodsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGoodsList();
    }

    @OnClick(R.id.senbv_edit_searchview)
    public void goQuickSearch(View view){
        DryGoodsListActivity.startRouterActivity(getContext());
    }
}
