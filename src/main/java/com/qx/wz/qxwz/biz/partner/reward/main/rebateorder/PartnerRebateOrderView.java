/*
 * Renders the rebate order screen: a pull-to-refresh list of monthly cashback bills, a reward
 * summary header, and a lazily inflated panel for empty, client-error and server-error states.
 * Refresh and load-more gestures call the presenter, which later calls back fetchDataSuccess,
 * fetchDataFail, noMoreData or getPartnerOutlineInfoSuccess, after which the view reads the rows
 * from the presenter. initView must run first, because it creates the adapter and registers the
 * listeners that the other methods rely on. Tapping a row opens the bill detail screen for that
 * row.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.rebateorder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.BillListBean;
import com.qx.wz.qxwz.bean.PartnerOutlineRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.qxwz.biz.partner.reward.cashbackbills.CashbackBillsListActivity;
import com.qx.wz.qxwz.biz.partner.reward.main.view.PartnerRewardView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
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

final class PartnerRebateOrderView extends PartnerRebateOrderContract.View
        implements AdapterView.OnItemClickListener,  OnRefreshLoadMoreListener {

    @BindView(R.id.pt_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.pt_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    /**
     * These panels are not bound; showErrorUi looks them up when the stub is first inflated, and
     * they stay null until then.
     */
    SpringNestedFixFilingScrollView mLlErrorSystem;
    SpringNestedFixFilingScrollView mLlErrorNetWork;
    @BindView(R.id.partner_reward_view)
    PartnerRewardView mRewardView;
    private BaseRecyclerAdapter<BillListBean.DataBean> mAdapter;
    private PartnerRebateOrderContract.Presenter mPresenter;
    /**
     * Root of the inflated stub; while it is null, the empty/error panel has never been shown.
     */
    private View mEmptyView;
    private static final int STATUS_PAID = 1;
    private static final int STATUS_REFUNDING = 2;
    private static final int STATUS_REFUNDED = 3;
    private static final int TYPE_NEW = 1;
    private static final int TYPE_OLD = 2;



    /**
     * initView needs the context set here for the header, footer, divider size and string lookups.
     */
    public PartnerRebateOrderView(Context context, View view, PartnerRebateOrderContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        mRefreshLayout.setEnableRefresh(true);//启用下拉刷新功能
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        mRefreshLayout.setOnRefreshListener(this);
        // Both listeners point back to this view, so every pull or load-more gesture reaches the
        // presenter through onRefresh or onLoadMore.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.transparent)
                .size(ScreenUtils.dip2px(mContext, 5))
                .build());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty; rows arrive only when refresh passes it the presenter's list
        // after a successful load.
        mAdapter = new BaseRecyclerAdapter<BillListBean.DataBean>(new ArrayList(),R.layout.item_recycleview_partner_rebateorder2) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, BillListBean.DataBean model, int position) {
                if (ObjectUtil.nonNull(model)) {
                    HorizontalTextView htvTime = (HorizontalTextView) holder.findViewById(R.id.htv_my_time);
                    HorizontalTextView htvTotalReward = (HorizontalTextView) holder.findViewById(R.id.htv_my_totalReward);

                    // The period label joins year and month with their unit strings; a year or
                    // month of zero or below shows as --.
                    htvTime.getTvLeftText().setText(str(model.getYear()) + getStr(R.string.qx_partner_yearunit) + str(model.getMonth()) + getStr(R.string.qx_partner_monthunit));
                    htvTime.getTvRightText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // When the commission status is blank, the label is not set here.
                    if (StringUtil.isNotBlank(model.getCommissionStatus())) {
                        htvTotalReward.getTvLeftText().setText( model.getCommissionStatus()+":");
                    }
                    // An amount of zero or below shows as -- followed by the amount unit.
                    htvTotalReward.getTvRightText().setText(str(model.getTotalCashbackAmount()) + getStr(R.string.qx_partner_amountunit));
                    htvTotalReward.getTvRightText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        };

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void showRefreshStart() {
        // Starts the refresh animation, which calls onRefresh and so begins a first-page load; the
        // retry buttons reuse this path.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fetchDataSuccess() {
        // After the list is handed to the adapter, it is read again for the empty check; an empty
        // list after any load switches to the empty panel and disables load more.
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
            showErrorUi(0);
        }
    }

    @Override
    public void showDoc() {
        PartnerDocRpc partnerDoc = mPresenter.getPartnerDoc();
        // The profile is refreshed only when a cached document has non-null content; otherwise the
        // summary view is left untouched.
        if (ObjectUtil.nonNull(partnerDoc)) {
            if (ObjectUtil.nonNull(partnerDoc.getContent())) {
                mRewardView.refreshProfile(R.string.code_qx_partner_reward_profile);
                }

        }

    }

    @Override
    public void getPartnerOutlineInfoSuccess(PartnerOutlineRpc outlineRpc) {
        if (ObjectUtil.nonNull(outlineRpc)) {
            mRewardView.refreshLayout(outlineRpc.getRewardInfo());
        }

        // showDoc runs here as well, so the profile is drawn even if the outline returns before
        // the list.
        showDoc();
    }

    private void showErrorUi( int tag) {

        // ViewStub.inflate can be called only once, so the panel and its click handlers are set up
        // on the first call and reused afterwards.
        if (null == mEmptyView) {
            mEmptyView = mVsEmpty.inflate();
            mLlErrorNetWork = (SpringNestedFixFilingScrollView) mEmptyView.findViewById(R.id.error_network);
            mLlErrorSystem = (SpringNestedFixFilingScrollView) mEmptyView.findViewById(R.id.error_system);
            SpringNestedFixFilingScrollView mLlEmpty = (SpringNestedFixFilingScrollView) mEmptyView.findViewById(R.id.ss_pt_empty);

            // Pull and nested scrolling are turned off on all three panels.
            mLlErrorNetWork.setEnablePull(false);
            mLlErrorNetWork.setNestedScrollingEnabled(false);
            mLlErrorSystem.setEnablePull(false);
            mLlErrorSystem.setNestedScrollingEnabled(false);
            mLlEmpty.setEnablePull(false);
            mLlEmpty.setNestedScrollingEnabled(false);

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

        // Load more stays disabled while the panel is visible; onRefresh turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);

        // Tag 0 hides both error panels (empty list), tag 1 shows the network panel, and tag 2
        // shows the system panel; any other tag only hides the list and shows the stub.
        switch (tag) {
            case 0: {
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
            default:
                break;
        }

    }

    @Override
    public void fetchDataFail(RxException e) {
        showErrorUi(e);
        showRefreshFinish();
    }

    private void showErrorUi(RxException e) {
        int errorCode = e.getCode();
        // Codes 400 to 499, such as 404, select the network panel (tag 1); every other code, such
        // as 500, selects the system panel (tag 2).
        if (errorCode >= 400 && errorCode < 500) {
            showErrorUi(1);
        } else {
            showErrorUi(2);
        }

    }


    @Override
    public void showRefreshFinish() {
        // Both finish calls are made because the same success or failure callback answers either a
        // refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Reached when the held row count already equals or exceeds the server's total.
        mRefreshLayout.finishLoadMoreWithNoMoreData();

    }

    private String str(String lt) {
        // Blank text shows as --.
        return StringUtil.isNotBlank(lt) ? lt : "--";
    }

    public String getStr(@StringRes int id) {
        return ObjectUtil.nonNull(mContext) ? mContext.getString(id) : "";
    }
    private String str(int lt) {
        // Zero and negative values show as --, so 7 becomes "7" and 0 becomes --.
        return (lt>0) ? (lt) + "" : "--";
    }

    private String str(double lt) {
        // 12.5 becomes "12.5", while 0.0 shows as --.
        return (lt>0) ? (lt) + "" : "--";
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh needs to swap the list back in only after the panel has been inflated.
        if (null != mEmptyView) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }

        mRefreshLayout.setEnableRefresh(true);//启用刷新功能
        // Load more is turned back on here because the empty or error panel turned it off.
        mRefreshLayout.setEnableLoadMore(true);//启用加载更多
        mPresenter.fetchData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ObjectUtil.nonNull(mPresenter) && CollectionUtil.notEmpty(mPresenter.getAdapterList())) {
            // The position indexes the presenter's list, which is the same list the adapter
            // received on the last success.
            BillListBean.DataBean dataBean = mPresenter.getAdapterList().get(position);
            if (ObjectUtil.nonNull(dataBean)) {

                String billTime = str(dataBean.getYear()) + getStr(R.string.qx_partner_yearunit) + str(dataBean.getMonth()) +getStr(R.string.qx_partner_monthunit);
                String amount = str(dataBean.getTotalCashbackAmount()) + getStr(R.string.qx_partner_amountunit);

                // The period and amount strings are built the same way as the row text, so the
                // detail screen shows matching labels.
                CashbackBillsListActivity.startRouterActivity(mContext,dataBean.getCommissionStatus(),dataBean.getBillNo(), billTime, amount );
            }
        }
    }
}
