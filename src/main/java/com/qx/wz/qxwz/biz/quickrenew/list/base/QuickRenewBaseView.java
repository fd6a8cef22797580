/*
 * Drives the renewal list UI, made of three parts. A SmartRefreshLayout turns pull-to-refresh and
 * load-more gestures into presenter calls. A RecyclerView has its adapter refreshed from the
 * presenter's row list after each successful load. A lazily inflated empty view shows either a
 * plain message or one of two error blocks with retry buttons. Tapping a row opens the renewal
 * order screen through RNJumpUtil with that row's account. initView must run before the other
 * methods, since it creates mAdapter and wires the listeners.
 */
package com.qx.wz.qxwz.biz.quickrenew.list.base;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.DskAccount;
import com.qx.wz.qxwz.bean.QuickRenewBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.util.RNJumpUtil;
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
import java.util.List;

public class QuickRenewBaseView extends QuickRenewBaseContract.View implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {
    private QuickRenewBaseContract.Presenter mPresenter;
    private BaseRecyclerAdapter<QuickRenewBean.ResultBean> mAdapter;
    @BindView(R.id.quicklist_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.quicklist_renew_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    /**
     * Null until the first error or empty result inflates the stub; the three fields below are
     * looked up from it at the same time.
     */
    private View mEmptyView;
    private TextView mTvEmptyMessage;
    LinearLayout mLlErrorNetWork;
    LinearLayout mLlErrorSystem;

    public QuickRenewBaseView(Context context, View view, QuickRenewBaseContract.Presenter presenter) {
        this.mContext = context;
        setView(view);
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Lets the footer stay below the last row once noMoreData has been signalled.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Overrides smooth scrolling so that smoothScrollToPosition uses TopLinearSmoothScroller
        // for the target row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller linearSmoothScroller =
                        new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts empty; rows arrive through refresh in getListSuccess.
        mAdapter = new BaseRecyclerAdapter<QuickRenewBean.ResultBean>(new ArrayList(), R.layout.item_quick_renew) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, QuickRenewBean.ResultBean model, int position) {
                holder.text(R.id.tv_name, model.getName());
                holder.text(R.id.tv_account, model.getNtripAccount());
                holder.text(R.id.tv_dsk, model.getDskName());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void showErrorUi(RxException e) {
        int code = e.getCode();
        // Example: code 404 picks the block at type 1, while 500, or any other code outside 400 to
        // 499, picks type 2.
        if (code >= 400 && code < 500) {
            //网络异常
            showErrorUi(1);
        } else {
            //系统异常
            showErrorUi(2);
        }
    }

    private void showErrorUi(int type) {
        // A ViewStub can be inflated only once, so the inflated view and its children are kept and
        // reused for later errors.
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem = mEmptyView.findViewById(R.id.error_system);
            mTvEmptyMessage = mEmptyView.findViewById(R.id.tv_message);
            mTvEmptyMessage.setText(mContext.getString(R.string.empty_mine_quick_renew_list));

            mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Retry hides the empty view and starts the refresh animation, which calls
                    // onRefresh and so reloads the first page.
                    showRefreshStart();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mEmptyView.findViewById(R.id.btn_login_system).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showRefreshStart();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // Types 0 and 3 show only the message, and types 1 and 2 show one error block each; any
        // other value leaves the blocks as they were.
        switch (type) {
            case 0:
            case 3: {
                mLlErrorNetWork.setVisibility(View.GONE);
                mLlErrorSystem.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mLlErrorNetWork.setVisibility(View.VISIBLE);
                mLlErrorSystem.setVisibility(View.GONE);
                break;
            }
            case 2: {
                mLlErrorNetWork.setVisibility(View.GONE);
                mLlErrorSystem.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void getListSuccess() {
        // The adapter gets the repository's full accumulated list, so both a refresh and a
        // load-more redraw from it.
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        // An empty result shows the message view with both error blocks hidden.
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
            //还没数据
            showErrorUi(3);
        }
    }

    @Override
    void showRefreshStart() {
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.GONE);
        }
        mRefreshLayout.autoRefresh();
    }

    @Override
    void showRefreshFinish() {
        // Both are finished because the result may answer either a pull-to-refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getListFail(RxException e) {
        showErrorUi(e);
        showRefreshFinish();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the current rows; the tracking call below still runs.
        if (CollectionUtil.notEmpty(mPresenter.getAdapterList()) && mPresenter.getAdapterList().size() > position) {
            QuickRenewBean.ResultBean bean = mPresenter.getAdapterList().get(position);
            List<DskAccount> list = new ArrayList<>();
            if(ObjectUtil.nonNull(bean)){
                // The order screen takes a JSON array of accounts. Here the array holds one entry
                // built from the row's siId and dskName, or none when the row is null.
                DskAccount target = new DskAccount(bean.getSiId(), bean.getDskName());
                list.add(target);
            }
            WritableMap params = Arguments.createMap();
            params.putString("quickRenew", "true");
            params.putString("accounts", JSON.toJSONString(list));
            RNJumpUtil.goConfirmOrderRenew(params);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more goes through the repository's offset check, which may answer with noMoreData
        // instead of a request.
        mPresenter.getMoreList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1.
        mPresenter.getList();
    }
}
