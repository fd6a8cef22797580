/*
 * Runs the related-client list UI: a pull-to-refresh layout around a RecyclerView, plus a stub for
 * the empty and error states that is inflated when first needed. A refresh, started by autoRefresh
 * or by the user, reaches onRefresh, which restores the list and asks the presenter to reload.
 * Pulling up reaches onLoadMore for the next page. The presenter then calls fetchDataSuccess,
 * fetchDataFail or noMoreData, which stop the animations or mark the list complete. Account info
 * from a load is posted on the default EventBus.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.relateclient.list;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AccountInfoBean;
import com.qx.wz.qxwz.bean.RelateClientRpc;
import com.qx.wz.qxwz.bean.eventbus.EventAccountInfo;
import com.qx.wz.qxwz.biz.distributors.promotion.DistributorsPromotionActivity;
import com.qx.wz.view.SpringNestedFixFilingScrollView;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DistributorsRCListView extends DistributorsRCListContract.View
        implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.pt_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.pt_recycleview)
    RecyclerView mRecyclerView;
    private DistributorsRCListContract.Presenter mPresenter;

    private BaseRecyclerAdapter<RelateClientRpc.PageListBean.DataBean> mAdapter;

    /**
     * 三种类型显示异常界面
     */
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    private View mEmptyView;
    /**
     * These error panels come from the inflated stub and stay null until showErrorUi first runs.
     */
    SpringNestedFixFilingScrollView mLlErrorNetWork, mLlErrorSystem;


    public DistributorsRCListView(Context context, View view, DistributorsRCListContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.color_D6A76B));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//指定为经典Footer
        // Setting this class as the listener is what sends pull-down to onRefresh and pull-up to
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.bg_ececec)
                .size(1)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // The adapter starts with an empty list. Rows arrive only through refresh in
        // fetchDataSuccess.
        mAdapter = new BaseRecyclerAdapter<RelateClientRpc.PageListBean.DataBean>(new ArrayList<RelateClientRpc.PageListBean.DataBean>(), R.layout.item_recycleview_distributors_relateclient) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RelateClientRpc.PageListBean.DataBean model, int position) {

                holder.text(R.id.pt_rc_mobile, model.getMobile());

                // The row's registration time is formatted into the partner_rc_registtime string
                // resource.
                holder.text(R.id.pt_rc_registtime, mContext.getString(R.string.partner_rc_registtime, model.getRegistTime()));

            }
        };



        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void showRefreshStart() {
        // autoRefresh shows the header and fires onRefresh, which is how the first load and both
        // retry buttons start fetching.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fetchDataSuccess() {
        // The repository has already merged the page when this runs. An empty list after a
        // successful load shows the stub in mode 0, with both error panels hidden.
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
            showErrorUi(0);
        }
    }


    /**
     * Mode 0 hides both error panels, 1 shows the network panel and 2 shows the system panel. Any
     * other value leaves the panels as they were. A ViewStub inflates only once, so the panel
     * lookups and button listeners are set up on the first call only.
     */
    private void showErrorUi(int errorType) {
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem = mEmptyView.findViewById(R.id.error_system);
            SpringNestedFixFilingScrollView mLlErrorEmpty = mEmptyView.findViewById(R.id.ss_pt_empty);
            // Pull and nested scrolling are turned off on all three panels.
            mLlErrorNetWork.setEnablePull(false);
            mLlErrorNetWork.setNestedScrollingEnabled(false);
            mLlErrorSystem.setEnablePull(false);
            mLlErrorSystem.setNestedScrollingEnabled(false);
            mLlErrorEmpty.setEnablePull(false);
            mLlErrorEmpty.setNestedScrollingEnabled(false);
            //点击事件
            mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Both retry buttons restart through showRefreshStart, and onRefresh then
                    // hides the stub.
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
            mEmptyView.findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The reward button opens the promotion screen instead of retrying.
                    DistributorsPromotionActivity.startRouterActivity(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // Load-more stays off while the stub is showing, and onRefresh turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        if (errorType == 0) {
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.GONE);
        } else if (1 == errorType) {
            mLlErrorNetWork.setVisibility(View.VISIBLE);
            mLlErrorSystem.setVisibility(View.GONE);
        } else if (2 == errorType) {
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        // The panel is picked from the error code, then the refresh and load-more animations are
        // stopped.
        showErrorUi(e);
        showRefreshFinish();
    }

    @Override
    public void fetchAccountInfoSuccess(AccountInfoBean result) {
        // The account info is posted to the default EventBus for other subscribers.
        EventBus.getDefault().post(new EventAccountInfo(result));
    }

    private void showErrorUi(RxException e) {
        // Example: code 404 falls in 400 to 499 and shows the network panel (mode 1). A code of
        // 500, or any code outside that range such as 0, shows the system panel (mode 2).
        int errorCode = e.getCode();
        if (400 <= errorCode && errorCode < 500)
            showErrorUi(1);
        else
            showErrorUi(2);
    }

    @Override
    public void showRefreshFinish() {
        // Both animations are ended because either a refresh or a load-more may have led here.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Ends the load-more animation and puts the footer in its no-more-data state.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // mEmptyView is null until the stub has been shown once.
        if (null != mEmptyView)
            mEmptyView.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setVisibility(View.VISIBLE);

        // This goes through the repository's reset to page 1, so the list is replaced, not
        // extended.
        mPresenter.fetchData();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This only reports the click to analytics and does not open anything.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
