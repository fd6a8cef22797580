/*
 * Renders the rebate-order screen: a pull-to-refresh layout around a RecyclerView, a reward
 * summary view, and an empty or error panel inflated on demand. A pull or autoRefresh calls
 * onRefresh, which restores the list, re-enables load-more and asks the presenter for page 1;
 * reaching the bottom calls onLoadMore for the next page. Results come back through
 * fetchDataSuccess, which rebinds the adapter from the presenter's list, or through fetchDataFail,
 * which picks an error panel from the code. Both paths end the refresh and load-more animations.
 */
package com.qx.wz.qxwz.biz.distributors.reward.main.rebateorder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RebateOrderRpc;
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.distributors.promotion.DistributorsPromotionActivity;
import com.qx.wz.qxwz.biz.distributors.reward.main.view.DistributorsRewardView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.SpringNestedFixFilingScrollView;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;

final class DistributorsRebateOrderView extends DistributorsRebateOrderContract.View
        implements
        AdapterView.OnItemClickListener,
        OnRefreshLoadMoreListener {

    @BindView(R.id.pt_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.pt_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.distributors_reward_view)
    DistributorsRewardView mRewardView;
    /**
     * Inflated at most once, by showErrorUi; the result is kept in mEmptyView.
     */
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    /**
     * This and mLlErrorSystem are panels inside the inflated empty view and stay null until
     * showErrorUi first runs.
     */
    SpringNestedFixFilingScrollView mLlErrorNetWork;

    SpringNestedFixFilingScrollView mLlErrorSystem;

    /**
     * Root of the inflated stub content; while it is null, onRefresh knows there is no panel to
     * hide.
     */
    private View mEmptyView;
    /**
     * 最新记录
     */
    private BaseRecyclerAdapter<RebateOrderRpc.PageListBean.DataBean> mAdapter;

    private DistributorsRebateOrderContract.Presenter mPresenter;

    /**
     * 1：新客升级奖
     */
    private static final int TYPE_NEW=1;
    /**
     * 2：老客升级奖
     */
    private static final int TYPE_OLD=2;
    /**
     * 1：已付款
     */
    private static final int STATUS_PAID=1;
    /**
     * 2：退款中
     */
    private static final int STATUS_REFUNDING=2;
    /**
     * 3：已退款
     */
    private static final int STATUS_REFUNDED=3;

    public DistributorsRebateOrderView(Context mContext, View view, DistributorsRebateOrderContract.Presenter presenter) {
        this.mContext = mContext;
        this.mPresenter = presenter;
        setView(view);
    }

    /**
     * Must run before showRefreshStart. It registers this class as both the refresh and the
     * load-more listener, and without those listeners autoRefresh would start no fetch.
     */
    @Override
    public void initView() {
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.color_D6A76B));//设置Material风格的刷新圆圈颜色
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置经典样式的加载更多小箭头
        mRefreshLayout.setOnRefreshListener(this);//下拉刷新Listener
        mRefreshLayout.setOnLoadMoreListener(this);//进入底部开始加载更多listener
        // Transparent 5 dp dividers act as spacing between rows; dip2px converts them to pixels
        // for the screen density.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.transparent).size(ScreenUtils.dip2px(mContext, 5)).build());//recyclerview中的分隔线
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//recyclerview布局管理
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty; fetchDataSuccess later refreshes it with the presenter's list.
        mAdapter = new BaseRecyclerAdapter<RebateOrderRpc.PageListBean.DataBean>(new ArrayList<>(), R.layout.item_recycleview_distributors_rebateorder) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RebateOrderRpc.PageListBean.DataBean data, int position) {
                TextView pt_rb_productnames = (TextView) holder.findViewById(R.id.pt_rb_productnames);
                TextView pt_rb_ordertype = (TextView) holder.findViewById(R.id.pt_rb_ordertype);
                TextView pt_rb_orderstatus = (TextView) holder.findViewById(R.id.pt_rb_orderstatus);
                TextView pt_rb_mobile = (TextView) holder.findViewById(R.id.pt_rb_mobile);
                TextView pt_rb_paytime = (TextView) holder.findViewById(R.id.pt_rb_paytime);
                TextView pt_rb_payamount = (TextView) holder.findViewById(R.id.pt_rb_payamount);
                TextView pt_rb_payamount_desc = (TextView) holder.findViewById(R.id.pt_rb_payamount_desc);
                TextView pt_rb_rewardamount = (TextView) holder.findViewById(R.id.pt_rb_rewardamount);
                TextView pt_rb_rewardamount_desc = (TextView) holder.findViewById(R.id.pt_rb_rewardamount_desc);

                pt_rb_productnames.setText(data.getProductNames());
                pt_rb_mobile.setText(data.getMobile());
                pt_rb_paytime.setText(data.getPayTime());
                pt_rb_payamount.setText(data.getPayAmount());
                pt_rb_rewardamount.setText(data.getRewardAmount());

                // Only type 1 (new-customer) and type 2 (old-customer) set the tag; any other
                // value leaves the tag unchanged.
                switch (data.getRewardOrderType()){
                    case TYPE_NEW:
                        pt_rb_ordertype.setBackgroundResource(R.drawable.sharp_corners_ef6d00);
                        pt_rb_ordertype.setText(R.string.partner_rb_new);
                        break;
                    case TYPE_OLD:
                        pt_rb_ordertype.setBackgroundResource(R.drawable.sharp_corners_d6a76b);
                        pt_rb_ordertype.setText(R.string.partner_rb_old);
                        break;
                }

                // The status picks the status label, its outline and its colour. The reward-amount
                // colour set here is replaced by the block below, which sets the final text
                // colours.
                switch (data.getRewardOrderStatus()){
                    case STATUS_PAID:
                        pt_rb_orderstatus.setText(R.string.partner_rb_paid);
                        pt_rb_orderstatus.setBackgroundResource(R.drawable.sharp_stroke_f06e00);
                        pt_rb_orderstatus.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));
                        pt_rb_rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_D6A76B));
                        break;
                    case STATUS_REFUNDING:
                        pt_rb_orderstatus.setText(R.string.partner_rb_refunding);
                        pt_rb_orderstatus.setBackgroundResource(R.drawable.sharp_stroke_f06e00);
                        pt_rb_orderstatus.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));
                        pt_rb_rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        break;
                    case STATUS_REFUNDED:
                        pt_rb_orderstatus.setText(R.string.partner_rb_refunded);
                        pt_rb_orderstatus.setBackgroundResource(R.drawable.sharp_stroke_cccccc);
                        pt_rb_orderstatus.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                        pt_rb_rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_D6A76B));
                        break;
                }

                // Every branch sets all six text colours, so a holder reused from a refunded row
                // does not stay grey. Refunded rows are greyed out entirely, including the type
                // tag background.
                if (STATUS_REFUNDED==data.getRewardOrderStatus()){
                    pt_rb_mobile.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    pt_rb_payamount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    pt_rb_rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    pt_rb_paytime.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    pt_rb_payamount_desc.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    pt_rb_rewardamount_desc.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    pt_rb_ordertype.setBackgroundResource(R.drawable.sharp_corners_cccccc);
                }else {
                    pt_rb_mobile.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                    pt_rb_payamount.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                    // Status 2 gives the reward amount color_999999; status 1, or any other value
                    // that is not refunded, gives color_D6A76B.
                    pt_rb_rewardamount.setTextColor(mContext.getResources().getColor(STATUS_REFUNDING==data.getRewardOrderStatus() ? R.color.color_999999 : R.color.color_D6A76B));
                    pt_rb_paytime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    pt_rb_payamount_desc.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    pt_rb_rewardamount_desc.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showRefreshStart() {
        // autoRefresh plays the header animation and calls onRefresh, which sends the first-page
        // request; the retry buttons reuse this method.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fetchDataSuccess() {
        // Passes the repository's whole accumulated list, so after a load-more the adapter shows
        // every row held so far.
        mAdapter.refresh(mPresenter.getAdapterList());
        mRewardView.refreshLayout(mPresenter.getRewardInfo());
        showRefreshFinish();

        // An empty list after success shows panel type 0, with both error panels hidden and
        // load-more disabled.
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())){
            showErrorUi(0);
        }
    }

    @Override
    public void showDoc() {
        DistributorDocRpc distributorDoc = mPresenter.getDistributorDoc();
        // The cashback time is applied only when the cached document and its content exist;
        // otherwise the reward view keeps its previous profile text.
        if (ObjectUtil.nonNull(distributorDoc) && ObjectUtil.nonNull(distributorDoc.getContent())){
            mRewardView.refreshProfile(distributorDoc.getContent().getCashbackTime());
        }
    }

    /**
     * 显示错误页面
     *
     * @param emptyType 0 MISSION_EMPTY 数据为空 ;1 MISSION_ERROR_NET 网络错误;2 MISSION_ERROR_SYSTEM  系统错误
     */
    private void showErrorUi(int emptyType) {
        // A ViewStub can be inflated only once because it removes itself from the hierarchy, so
        // the panel is inflated on first use and reused afterwards.
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem =  mEmptyView.findViewById(R.id.error_system);
            SpringNestedFixFilingScrollView ss_pt_empty = mEmptyView.findViewById(R.id.ss_pt_empty);

            mLlErrorNetWork.setEnablePull(false);
            mLlErrorNetWork.setNestedScrollingEnabled(false);
            mLlErrorSystem.setEnablePull(false);
            mLlErrorSystem.setNestedScrollingEnabled(false);
            ss_pt_empty.setEnablePull(false);
            ss_pt_empty.setNestedScrollingEnabled(false);

            // Both retry buttons restart a full load through autoRefresh, and onRefresh then hides
            // the panel again.
            mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRefreshStart();
                }
            });
            mEmptyView.findViewById(R.id.btn_login_system).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRefreshStart();
                }
            });

            // The empty-state button opens the promotion screen instead of reloading.
            mEmptyView.findViewById(R.id.btn_reward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DistributorsPromotionActivity.startRouterActivity(getContext());
                }
            });
        }

        // Load-more is switched off while a panel shows; onRefresh turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        // Type 0 leaves only the empty content visible, 1 shows the network panel and 2 the system
        // panel. Any other value changes neither panel but still hides the list.
        if (0==emptyType){
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.GONE);
        }else if (1==emptyType){
            mLlErrorNetWork.setVisibility(View.VISIBLE);
            mLlErrorSystem.setVisibility(View.GONE);
        }else if (2==emptyType){
            mLlErrorNetWork.setVisibility(View.GONE);
            mLlErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fetchDataFail(RxException e) {
        // A failed load-more also replaces the list with an error panel, because failures from the
        // first page and from later pages are handled the same way.
        showErrorUi(e);
        showRefreshFinish();
    }

    private void showErrorUi(RxException e) {
        int code = e.getCode();

        // Codes 400 to 499 show the network panel and all other codes the system panel; for
        // example, 404 gives type 1, and 500 or 0 gives type 2.
        if (code >= 400 && code < 500) {
            showErrorUi(1);
        } else {
            showErrorUi(2);
        }
    }

    @Override
    public void showRefreshFinish() {
        // Both animations are finished because this one method serves both refresh and load-more
        // outcomes.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Called when the repository finds every server item already held; the footer then shows
        // its no-more-data state.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The repository decides whether this sends a request or reports noMoreData.
        mPresenter.fetchMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Hides the empty or error panel and shows the list again, but only if the panel was ever
        // inflated.
        if (null != mEmptyView) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        mRefreshLayout.setEnableRefresh(true);
        // Re-enables load-more, which showErrorUi switched off.
        mRefreshLayout.setEnableLoadMore(true);

        mPresenter.fetchData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
