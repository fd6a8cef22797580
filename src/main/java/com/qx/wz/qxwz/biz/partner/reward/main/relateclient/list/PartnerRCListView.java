/*
 * Renders the related-client list with pull-to-refresh and load-more. A refresh or load gesture
 * calls the presenter, and its callbacks redraw the adapter from the presenter's shared list, stop
 * the spinners and show an empty, network or system error panel. The error panel is inflated from
 * a view stub on first need and then reused. Its retry buttons start a new auto refresh, whose
 * onRefresh hides the panel, re-enables load-more and shows the list again. Account info from a
 * response is posted on the default EventBus, and tapping a row opens that client's cashback list.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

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
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.qxwz.biz.partner.reward.friendscashback.FriendsCashbackListActivity;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.TimeUtil;
import com.qx.wz.view.SpringNestedFixFilingScrollView;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PartnerRCListView extends PartnerRCListContract.View implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.pt_swipe_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.pt_recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    /**
     * Set only when the empty stub is inflated, so both panels are null until the first empty or
     * error state.
     */
    SpringNestedFixFilingScrollView mLlErrorNetWork;
    SpringNestedFixFilingScrollView mLlErrorSystem;

    private BaseRecyclerAdapter<RelateClientRpc.PageListBean.DataBean> mAdapter;
    private PartnerRCListContract.Presenter mPresenter;


    private View mEmptyView;

    public PartnerRCListView(Context mContext, View view, PartnerRCListContract.Presenter mPresenter) {
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        setView(view);
    }

    @Override
    public void initView() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.bg_ececec)
                .size(1)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and is refilled from the presenter's list after each successful
        // fetch.
        mAdapter = new BaseRecyclerAdapter<RelateClientRpc.PageListBean.DataBean>(new ArrayList<>(), R.layout.item_recycleview_partner_relateclient1) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RelateClientRpc.PageListBean.DataBean model, int position) {
             if(ObjectUtil.nonNull(model)){
                 holder.text(R.id.pt_rc_mobile,model.getMobile());
                 // The relation time, formatted, is preferred; when it is blank, the raw
                 // registration time is shown unformatted.
                 String time=StringUtil.isNotBlank(model.getRelationTime())?TimeUtil.formatDataStr(model.getRelationTime()):model.getRegistTime();
                 holder.text(R.id.pt_rc_registtime,PartnerRCListView.this.mContext.getString(R.string.partner_rc_associatedtime,time));
                 holder.text(R.id.pt_rc_pay_amount,model.getPayAmount());
                 holder.text(R.id.pt_rc_reward_amount,model.getRewardAmount());
             }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showRefreshStart() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fetchDataSuccess() {
        // refresh receives the whole accumulated list, so after a load-more the adapter is given
        // every row held, not just the new page.
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        // An empty list after a success shows the empty panel, which also disables load-more until
        // the next refresh.
        if(CollectionUtil.isEmpty(mPresenter.getAdapterList())){
            showErrorUi(0);
        }
    }


    /**
     * 展示错误界面
     *
     * @param state 0 空数据；1 网络；2系统；
     */
    private void showErrorUi(int state) {
        // A view stub can be inflated only once, so the inflated panel and its child views are
        // kept in fields and reused.
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem = mEmptyView.findViewById(R.id.error_system);
            SpringNestedFixFilingScrollView llErrorEmpty = mEmptyView.findViewById(R.id.ss_pt_empty);
            mLlErrorNetWork.setEnablePull(false);
            mLlErrorNetWork.setNestedScrollingEnabled(false);
            mLlErrorSystem.setEnablePull(false);
            mLlErrorSystem.setNestedScrollingEnabled(false);
            llErrorEmpty.setEnablePull(false);
            llErrorEmpty.setNestedScrollingEnabled(false);
            mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefreshStart();
                }
            });
            mEmptyView.findViewById(R.id.btn_login_system).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefreshStart();
                }
            });
            mEmptyView.findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PromotionActivity.startRouterActivity(getContext());
                }
            });
        }
        // Any empty or error state hides the list and turns off load-more; onRefresh restores
        // both.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        // State 0 hides both error panels, leaving only the empty content; values other than 0 to
        // 2 leave the panels as they were.
        if (state == 0) {
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.GONE);
        } else if (1 == state) {
            mLlErrorNetWork.setVisibility(View.VISIBLE);
            mLlErrorSystem.setVisibility(View.GONE);
        } else if (2 == state) {
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        // A failure does not clear the held rows; the list is only hidden behind the error panel.
        showErrorUi(e);
        showRefreshFinish();
    }

    @Override
    public void fetchAccountInfoSuccess(AccountInfoBean bean) {
        // Posted as an event rather than drawn here, so any subscriber to EventAccountInfo can
        // show it.
        EventBus.getDefault().post(new EventAccountInfo(bean));

    }

    private void showErrorUi(RxException e) {
        // Example: code 404 selects the network panel (state 1), while 500 or any code outside 400
        // to 499 selects the system panel (state 2).
        int errc = e.getCode();
        // 4xx 按网络错误处理，其余按系统错误处理
        if (400 <= errc && errc < 500) {
            showErrorUi(1);
        } else {
            showErrorUi(2);
        }
    }

    @Override
    public void showRefreshFinish() {
        // Both are stopped because the same success or failure path ends either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Reached instead of a request when the repository already holds as many rows as the
        // server's total.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Undoes showErrorUi before fetching, so the list is visible again while new data loads.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        mRefreshLayout.setEnableLoadMore(true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mPresenter.fetchData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // The tapped position indexes the presenter's live list directly; any exception from the
         // lookup or the launch is caught and the tap is ignored.
         if(CollectionUtil.notEmpty(mPresenter.getAdapterList())){
             try{
                 RelateClientRpc.PageListBean.DataBean model=  mPresenter.getAdapterList().get(position);
                 if(ObjectUtil.nonNull(model)){
                     // The numeric user id is turned into a string and passed along with the
                     // mobile.
                     FriendsCashbackListActivity.startRouterActivity(mContext,model.getUserId()+"",model.getMobile());
                 }
             }catch(Exception e){

             }

         }
    }
}
