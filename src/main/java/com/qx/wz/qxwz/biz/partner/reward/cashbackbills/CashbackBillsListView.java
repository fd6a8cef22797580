/*
 * Shows a partner's cashback bill list with a header of reward totals above a pull-to-refresh
 * RecyclerView. The constructor stores the context, presenter and header strings. initView fills
 * the header and builds the list, whose adapter styles each row by its order type and status.
 * Pull-down refresh and the empty view's error buttons call presenter.fetchData, and pull-up calls
 * getMoreCashbackBillsList. The presenter owns the list and answers through
 * getCashbackBillsListSuccess, getCashbackBillsListFail or noMoreData; the success path needs the
 * adapter built in initView.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CashbackBillDetail;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalTextView;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.res.view.ResTextView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.empty.EmptyTypeEnum;
import com.qx.wz.view.empty.EmptyViewStub;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One object acts as the contract's view, the refresh/load-more listener and the empty view's
 * button listener, so user gestures and presenter results meet in the same class.
 */
public class CashbackBillsListView extends CashbackBillsListContract.View
        implements  AdapterView.OnItemClickListener, OnRefreshLoadMoreListener,
        EmptyViewStub.OnButtonClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout     mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView           mRecyclerView;
    @BindView(R.id.vs_empty)
    ViewStub               mVsEmpty;
    @BindView(R.id.partner_profile)
    ResTextView mPartnerProfile;
    @BindView(R.id.htv_my_totalReward)
    HorizontalTextView mHtvTotalReward;
    @BindView(R.id.htv_my_account)
    HorizontalTextView mHtvAccount;
    /**
     * Holds the data: the rows, partner document and bill detail shown here are all read from it.
     */
    private CashbackBillsListPresenter mPresenter;
    private BaseRecyclerAdapter<CashbackBillDetail.PageListBean.DataBean> mAdapter;
    private View mView;
    private EmptyViewStub mEmptyViewStub;
    /**
     * Latest bill detail read from the presenter on each success.
     */
    private CashbackBillDetail mCashbackBillDetail;
    /**
     * mBillData, mTotalAmount and mBillStatus are header texts from the constructor, applied once
     * in initView.
     */
    public String mBillData;
    public String mTotalAmount;

    public String mBillStatus;
    private String mMobile;
    /**
     * Compared with getRewardOrderStatus in the adapter. Any other value matches no case, so a
     * recycled row keeps its previous status badge text.
     */
    private static final int STATUS_PAID = 1;
    private static final int STATUS_REFUNDING = 2;
    private static final int STATUS_REFUNDED = 3;
    /**
     * Compared with getRewardOrderType. Other values leave the type badge as the recycled row had
     * it.
     */
    private static final int TYPE_NEW = 1;
    private static final int TYPE_OLD = 2;


    /**
     * Only stores its arguments. setView runs last, so anything it triggers sees every field
     * already assigned.
     */
    public CashbackBillsListView(Context context, View view, CashbackBillsListPresenter presenter, String billStatus, String billData, String TotalAmount) {
        super();
        mContext = context;
        mPresenter = presenter;
        mView = view;
        mBillData = billData;
        mTotalAmount = TotalAmount;
        mBillStatus = billStatus;
        setView(mView);


    }


    @Override
    public void initView() {
        // Wraps the vs_empty stub with the no-content text and registers this class for the empty
        // view's button callbacks.
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(-1, R.string.empty_no_content, -1);
        mEmptyViewStub.setOnButtonClickListener(this);

        // The profile text is set only when the presenter has a partner document with content;
        // otherwise the layout's own text stays.
        PartnerDocRpc partnerDoc = mPresenter.getPartnerDoc();
        if (ObjectUtil.nonNull(mPartnerProfile) && ObjectUtil.nonNull(partnerDoc)
                && ObjectUtil.nonNull(partnerDoc.getContent())) {
            mPartnerProfile.setText(R.string.code_qx_partner_reward_profile);
        }

        // Each header value is applied only when not blank, so blank arguments leave the layout
        // defaults. For example, a status "Paid" shows as "Paid:" on the left of the total row.
        if (StringUtil.isNotBlank(mBillStatus)) {
            mHtvTotalReward.getTvLeftText().setText(mBillStatus + ":");
        }
        if (StringUtil.isNotBlank(mTotalAmount)) {
            mHtvTotalReward.getTvRightText().setText(mTotalAmount);
        }
        if (StringUtil.isNotBlank(mBillData)) {
            mHtvAccount.getTvLeftText().setText(mBillData);
        }


        // Both pull-down and pull-up report to this object. The ClassicsFooter shows the load-more
        // and no-more-data states.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Overrides smoothScrollToPosition so smooth scrolls use TopLinearSmoothScroller instead
        // of the default scroller.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller linearSmoothScroller =
                        new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The row divider height is 6dp converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mContext, R.color.bg_efeff4,
                ScreenUtils.dip2px(mContext, 6f)));

        // Starts empty; rows appear only when getCashbackBillsListSuccess passes it the
        // presenter's list.
        mAdapter = new BaseRecyclerAdapter<CashbackBillDetail.PageListBean.DataBean>(new ArrayList(),
                R.layout.item_recycleview_cashbackbilllist) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, CashbackBillDetail.PageListBean.DataBean bean, int position) {
                // A null entry is skipped entirely, so its recycled holder keeps the previous
                // row's texts and colours.
                if (ObjectUtil.nonNull(bean)) {
                    TextView tvProductname = holder.findViewById(R.id.pt_rb_productnames);
                    TextView tvOrderType = holder.findViewById(R.id.pt_rb_ordertype);
                    TextView tvOrderStatus = holder.findViewById(R.id.pt_rb_orderstatus);
                    TextView tvPaytime = holder.findViewById(R.id.pt_rb_paytime);
                    TextView paytimedes = holder.findViewById(R.id.pt_rb_paytime_des);
                    TextView payamount = holder.findViewById(R.id.pt_rb_payamount);
                    TextView payamountdes = holder.findViewById(R.id.pt_rb_payamount_desc);
                    TextView rewardamount = holder.findViewById(R.id.pt_rb_rewardamount);
                    TextView rewardamountdes = holder.findViewById(R.id.pt_rb_rewardamount_desc);


                    tvProductname.setText(bean.getProductNames());
                    // getCon turns a blank value into "--". The pay time goes into the
                    // pt_rb_paytime_des view and the mobile into the pt_rb_paytime view.
                    paytimedes.setText(getCon(bean.getPayTime()));//支付时间
                    payamount.setText(bean.getPayAmount());


                    tvPaytime.setText(getCon(bean.getMobile()));

                    rewardamount.setText(bean.getRewardAmount());

                    // Sets the type badge's background and label. For types 1 and 2 this also
                    // undoes the grey background that refunded rows get below.
                    switch (bean.getRewardOrderType()) {

                        case TYPE_NEW:
                            tvOrderType.setBackgroundResource(R.drawable.sharp_corners_ef6d00);
                            tvOrderType.setText(R.string.partner_rb_new);
                            break;
                        case TYPE_OLD:
                            tvOrderType.setBackgroundResource(R.drawable.sharp_corners_00a0e9);
                            tvOrderType.setText(R.string.partner_rb_old);
                            break;

                    }
                    // Sets the status badge text, background and colour, plus a first reward
                    // colour. The block below then sets the reward colour again: paid and
                    // refunding rows end with color_EF6D00, and refunded rows end with
                    // color_BBBBBB.
                    switch (bean.getRewardOrderStatus()) {
                        case STATUS_PAID:
                            tvOrderStatus.setText(R.string.partner_rb_paid);
                            tvOrderStatus.setBackgroundResource(R.drawable.sharp_stroke_f06e00);
                            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));
                            rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                            break;
                        case STATUS_REFUNDING:
                            tvOrderStatus.setText(R.string.partner_rb_refunding);
                            tvOrderStatus.setBackgroundResource(R.drawable.sharp_stroke_f06e00);
                            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));
                            rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                            break;
                        case STATUS_REFUNDED:
                            tvOrderStatus.setText(R.string.partner_rb_refunded);
                            tvOrderStatus.setBackgroundResource(R.drawable.sharp_stroke_cccccc);
                            tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                            rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                            break;
                    }

                    // Refunded rows grey out the amount, time and description texts and the type
                    // badge. Every other status resets those colours, because holders are recycled
                    // and would otherwise keep a previous refunded row's grey.
                    if (STATUS_REFUNDED == bean.getRewardOrderStatus()) {
                        payamount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                        rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                        tvPaytime.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                        paytimedes.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                        payamountdes.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                        rewardamountdes.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                        tvOrderType.setBackgroundResource(R.drawable.sharp_corners_cccccc);
                    } else {
                        payamount.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                        rewardamount.setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                        tvPaytime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        paytimedes.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        payamountdes.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        rewardamountdes.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    }
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Called by the presenter after a fetch. It replaces the adapter contents with the presenter's
     * whole list, so a load-more page shows only if the presenter has added it to that list.
     */
    @Override
    public void getCashbackBillsListSuccess() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mCashbackBillDetail = mPresenter.getFriendsCashback();
            if (ObjectUtil.nonNull(mCashbackBillDetail) && ObjectUtil.nonNull(mCashbackBillDetail.getRewardInfo())) {
                String affiliateName = mCashbackBillDetail.getRewardInfo().getAffiliateName();
                if (CollectionUtil.notEmpty(mPresenter.getAdapterList())) {
                    if (mPresenter.getAdapterList().get(0) instanceof CashbackBillDetail.PageListBean.DataBean) {
                        CashbackBillDetail.PageListBean.DataBean DataBean = (CashbackBillDetail.PageListBean.DataBean) mPresenter.getAdapterList().get(0);
                        if (ObjectUtil.nonNull(DataBean)) {
                            String billName = "";
                            if (StringUtil.isNotBlank(affiliateName)) {
                                billName += "(";
                            }
                            billName += DataBean.getMobile();
                            if (StringUtil.isNotBlank(affiliateName)) {
                                billName += ")";
                            }
                        }
                    }
                }
            }
            // Runs even when the detail or its reward info is null, so the list and refresh state
            // always update.
            mAdapter.refresh(mPresenter.getAdapterList());
            showRefreshFinish();
            // An empty list shows the common empty UI; a non-empty list hides any empty or error
            // view left from before.
            if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
                mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
            } else {
                mEmptyViewStub.hiddenEmptyViewStub();
            }
        }
    }

    @Override
    void showRefreshStart() {
        if (null != mEmptyViewStub) {
            mEmptyViewStub.hiddenEmptyViewStub();
        }
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    void showRefreshFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getCashbackBillsListFail(RxException e) {
        showRefreshFinish();
        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            mEmptyViewStub.showErrorUi(e);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CollectionUtil.notEmpty(mPresenter.getAdapterList())) {
            int size = mPresenter.getAdapterList().size();

        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMoreCashbackBillsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshCashbackBillsList();
    }

    /**
     * 刷新返现账单列表
     */
    private void refreshCashbackBillsList() {
        mPresenter.fetchData();
    }

    @Override
    public void onErrorNetworkClick() {
        refreshCashbackBillsList();
    }

    @Override
    public void onErrorSystemClick() {
        refreshCashbackBillsList();
    }


    /**
     * Returns the input itself when it is null or empty; otherwise it returns a new empty list.
     */
    private List<TransactionTypeBean.ListBean> updateToDocmentItem(List<TransactionTypeBean.ListBean> mAdapterList) {
        if (CollectionUtil.isEmpty(mAdapterList)) {
            return mAdapterList;
        }
        final List<TransactionTypeBean.ListBean> newList = new ArrayList<>();
        return newList;
    }

    /**
     * Falls back to an empty string when no context is set.
     */
    public String getStr(@StringRes int res) {
        if (ObjectUtil.nonNull(mContext)) {
            return mContext.getString(res);
        }
        return "";
    }

    private String getCon(String data) {
        return StringUtil.isBlank(data) ? "--" : data;
    }

    /**
     * Zero and negative values show as "--": 5 gives "5" and 0 gives "--".
     */
    private String str(int data) {
        return data > 0 ? "" + data : "--";
    }

    /**
     * Same rule for doubles: 2.5 gives "2.5" and -1.0 gives "--". NaN also gives "--", because NaN
     * > 0 is false.
     */
    private String str(double data) {
        return data > 0 ? "" + data : "--";
    }

    /**
     * The empty view's plain button is accepted here and deliberately does nothing.
     */
    @Override
    public void onButtonClick() {
    }
}
