/*
 * Shows the recharge detail list, its empty state and its error states, switching between them
 * with a ViewFlipper. Child 0 holds the list and child 1 the no-list panel. initView hooks the
 * swipe control's refresh and load-more gestures to the presenter and gives the adapter the list
 * this class owns. Results then clear the list on refresh or extend it on load-more, and the panel
 * shown depends on whether the list ends up empty. Failures keep the rows but flip to the no-list
 * panel with a network or system error.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.recharge.RechargeDetailRpc;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RechargeDetailView extends RechargeDetailContract.View {

    // 当前页面展示刷新控件
    protected final int SHOWLIST = 0x0;
    // 当前页面展示空控件
    protected final int SHOWNOLIST = 0x01;

    protected int mViewFlag = SHOWLIST;

    @BindView(R.id.recharge_detail_vf)
    public ViewFlipper mViewFlipper;

    @BindView(R.id.recharge_detail_srv)
    public SwipeRefreshView mSwipeRefreshView;

    @BindView(R.id.recharge_detail_lv)
    public ListView mListView;

    @BindView(R.id.error_network)
    public View mErrorNet;

    @BindView(R.id.error_system)
    public View mErrorSystem;

    private Context mContext;
    private RechargeDetailPresenter mPresenter;
    /**
     * Shared with the adapter by reference, so changes here appear after notifyDataSetChanged.
     */
    private List<RechargeDetailRpc.DataBean> mList = new ArrayList<RechargeDetailRpc.DataBean>();
    private RechargeDetailAdapter mAdapter;

    public RechargeDetailView(Context context, RechargeDetailPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
    }

    @Override
    public void initView() {

        mSwipeRefreshView.setOnLoadMoreListener(mPresenter);
        mSwipeRefreshView.setOnRefreshListener(mPresenter);

        mAdapter = new RechargeDetailAdapter(mList);
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onRechargeDetailSuccess(int loadStatus, RechargeDetailRpc rpc) {

        // A refresh stops the spinner and drops old rows before adding the new page. A load-more
        // only ends the loading state and appends.
        if (loadStatus == RechargeDetailPresenter.REFRESH) {
            mSwipeRefreshView.setRefreshing(false);
            mList.clear();
        } else if (loadStatus == RechargeDetailPresenter.LOADMORE) {
            mSwipeRefreshView.setLoading(false);
        }
        if (rpc != null && rpc.getData() != null) {
            mList.addAll(rpc.getData());
        }
        // Emptiness is judged on the whole list, so a load-more that returns no items still shows
        // the list when earlier rows exist.
        if (mList.size() == 0) {
            showEmptyUi();
        } else {
            showListUi();
        }

    }

    public void showListUi() {
        mViewFlag = SHOWLIST;
        mViewFlipper.setDisplayedChild(mViewFlag);
        mAdapter.notifyDataSetChanged();
    }

    public void showEmptyUi() {
        mViewFlag = SHOWNOLIST;
        mViewFlipper.setDisplayedChild(mViewFlag);
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
    }

    public void showErrorUi(RxException ex) {
        mViewFlag = SHOWNOLIST;
        mViewFlipper.setDisplayedChild(mViewFlag);
        int code = ex.getCode();
        // Codes 400 to 499 show the network panel and any other code shows the system panel. For
        // example, 404 shows the network panel and 500 the system panel.
        if (code >= 400 && code < 500) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRechargeDetailFail(RxException ex) {
        mSwipeRefreshView.setRefreshing(false);
        // setLoading needs the ListView that SwipeRefreshView finds on its first layout
        if (mSwipeRefreshView.isLaidOut()) {
            mSwipeRefreshView.setLoading(false);
        }
        showErrorUi(ex);
    }
}
