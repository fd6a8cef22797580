/*
 * Drives the friends-cashback reward screen: a pull-to-refresh list of reward orders, plus a
 * header with the affiliate name, phone and total reward. Refresh, load-more and error-retry
 * gestures are forwarded to FriendsCashbackListPresenter, which reports back through
 * getFriendsCashbackListSuccess, getFriendsCashbackListFail or noMoreData. On success the view
 * reads the presenter's FriendsCashback and adapter list, fills the header, replaces the adapter
 * contents and switches the empty state on or off. initView must run before those callbacks
 * arrive, because it creates mEmptyViewStub and mAdapter, and the success path uses mAdapter
 * without a null check.
 */
package com.qx.wz.qxwz.biz.partner.reward.friendscashback;

import android.app.Activity;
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
import com.qx.wz.qxwz.bean.FriendsCashback;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.TimeUtil;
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
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代言-零售奖励-推广有礼
 */

public class FriendsCashbackListView extends FriendsCashbackListContract.View
        implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener, EmptyViewStub.OnButtonClickListener {
    /**
     * Matched against getRewardOrderType() in onBindViewHolder to pick the order-type badge text
     * and background.
     */
    private static final int TYPE_NEW = 1; // 新订单
    private static final int TYPE_OLD = 2; // 老订单类型
    /**
     * Matched against getRewardOrderStatus(); STATUS_REFUNDED also selects the greyed-out colour
     * set for the whole row.
     */
    private static final int STATUS_PAID = 1; // 已付款状态
    private static final int STATUS_REFUNDING = 2; // 退货中状态
    private static final int STATUS_REFUNDED = 3; // 已退货状态

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;

    @BindView(R.id.pt_name)
    TextView mTvName;
    @BindView(R.id.pt_phone)
    TextView mTvPhone;
    @BindView(R.id.pt_reword_desc)
    TextView mTvReword_desc;
    //adapter
    private BaseRecyclerAdapter<FriendsCashback.PageListBean.DataBean> mAdapter;
    private FriendsCashbackListPresenter mPresenter;
    private EmptyViewStub mEmptyViewStub;
    private View mView;
    /**
     * Phone shown in the header until a successful load replaces it with the first list row's
     * mobile.
     */
    private String mMobile;
    /**
     * Latest response, taken from the presenter in getFriendsCashbackListSuccess.
     */
    private FriendsCashback mFriendsCashback;

    public FriendsCashbackListView(Context context, View view, FriendsCashbackListPresenter presenter,
                                   String mobile) {
        // mContext is read later by initView, the adapter binding and getStr; getStr falls back to
        // an empty string when it is null.
        mContext = context;
        mPresenter = presenter;
        mView = view;
        mMobile = mobile;
        setView(view);
    }

    @Override
    public void initView() {
        // The empty state lives in R.id.vs_empty inside mView, and this view receives both its
        // button click and its error-retry clicks.
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(
                -1,
                R.string.qx_partner_null_content,
                R.string.qx_partner_null_bt_text);
        mEmptyViewStub.setOnButtonClickListener(this);

        //set phone number
        if (StringUtil.isNotBlank(mMobile)) {
            mTvPhone.setText(mMobile);
        }
        //smartRefreshlayout
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the ClassicsFooter following the content once noMoreData has marked the list as
        // complete.
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext)
                .setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // RecycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {
                final TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(
                        recyclerView.getContext());
                topLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topLinearSmoothScroller);
            }
        };

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider height is 6dp converted to pixels, so the spacing looks the same on screens
        // of any density.
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(
                mContext, R.color.bg_efeff4, ScreenUtils.dip2px(mContext, 6)));

        //cashback adapter
        mAdapter = new BaseRecyclerAdapter<FriendsCashback.PageListBean.DataBean>(
                new ArrayList(),
                R.layout.item_recycleview_friendscashbacklist) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FriendsCashback.PageListBean.DataBean dataBean,
                                            int position) {

                // A null row returns early, so its recycled holder keeps whatever the previous row
                // bound into it.
                if (!ObjectUtil.nonNull(dataBean)) {
                    return;
                }
                TextView mTvProductNames = (TextView) holder.findViewById(R.id.pt_rb_productnames);
                TextView mTvOrderType = (TextView) holder.findViewById(R.id.pt_rb_ordertype);
                TextView mTvOrderStatus = (TextView) holder.findViewById(R.id.pt_rb_orderstatus);
                TextView mTvPayTime = (TextView) holder.findViewById(R.id.pt_rb_paytime);
                TextView mTvPayTime_des = (TextView) holder.findViewById(R.id.pt_rb_paytime_des);
                TextView mTvPayAmount = (TextView) holder.findViewById(R.id.pt_rb_payamount);
                TextView mTvPayAmount_desc = (TextView) holder.findViewById(R.id.pt_rb_payamount_desc);
                TextView mTvRewardAmount = (TextView) holder.findViewById(R.id.pt_rb_rewardamount);
                TextView mTvRewardAmount_desc = (TextView) holder.findViewById(R.id.pt_rb_rewardamount_desc);
                // A blank payTime gives empty strings and is never passed to TimeUtil; otherwise
                // the time is split into a date text and a time-of-day text, shown in two separate
                // views.
                String data = !StringUtil.isNotBlank(dataBean.getPayTime()) ? "" : TimeUtil.formatDataStr(dataBean.getPayTime());
                String hhmmss = !StringUtil.isNotBlank(dataBean.getPayTime()) ? "" : TimeUtil.formatDataHHMMSSStr(dataBean.getPayTime());
                mTvProductNames.setText(dataBean.getProductNames());
                mTvPayTime.setText(data);
                mTvPayTime_des.setText(hhmmss);
                mTvPayAmount.setText(dataBean.getPayAmount());
                mTvRewardAmount.setText(dataBean.getRewardAmount());

                //新老订单
                switch (dataBean.getRewardOrderType()) {
                    case TYPE_NEW:
                        mTvOrderType.setBackgroundResource(R.drawable.sharp_corners_ef6d00);
                        mTvOrderType.setText(R.string.partner_rb_new);
                        break;
                    case TYPE_OLD:
                        mTvOrderType.setBackgroundResource(R.drawable.sharp_corners_00a0e9);
                        mTvOrderType.setText(R.string.partner_rb_old);
                        break;
                }
                //订单状态
                switch (dataBean.getRewardOrderStatus()) {
                    case STATUS_PAID://已付款
                        mTvOrderStatus.setText(R.string.partner_rb_paid);
                        mTvOrderStatus.setBackgroundResource(R.drawable.sharp_stroke_f06e00);
                        mTvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));
                        mTvRewardAmount.setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                        break;
                    case STATUS_REFUNDING://退货中
                        mTvOrderStatus.setText(R.string.partner_rb_refunding);
                        mTvOrderStatus.setBackgroundResource(R.drawable.sharp_stroke_f06e00);
                        mTvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));
                        mTvRewardAmount.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        break;
                    case STATUS_REFUNDED://已退货
                        mTvOrderStatus.setText(R.string.partner_rb_refunded);
                        mTvOrderStatus.setBackgroundResource(R.drawable.sharp_stroke_cccccc);
                        mTvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                        mTvRewardAmount.setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                        break;
                }
                //已退货
                if (STATUS_REFUNDED == dataBean.getRewardOrderStatus()) {
                    mTvPayAmount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    mTvRewardAmount.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    mTvPayTime.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    mTvPayAmount_desc.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    mTvRewardAmount_desc.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
                    mTvOrderType.setBackgroundResource(R.drawable.sharp_corners_cccccc);
                } else {
                    mTvPayAmount.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                    mTvRewardAmount.setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                    mTvPayTime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    mTvPayAmount_desc.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    mTvRewardAmount_desc.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }
            }
        };


        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getFriendsCashbackListSuccess() {
        // With a null presenter the method returns without touching any view, including the
        // spinners.
        if (ObjectUtil.nonNull(mPresenter)) {
            mFriendsCashback = mPresenter.getFriendsCashback();
            if (ObjectUtil.nonNull(mFriendsCashback) && ObjectUtil.nonNull(mFriendsCashback.getRewardInfo())) {

                String mtvName = mFriendsCashback.getRewardInfo().getAffiliateName();
                mTvName.setText(mtvName);
                // The total reward is formatted by StringUtil.getDecimalFormat and followed by the
                // amount-unit string; getStr supplies an empty unit if the context is null.
                mTvReword_desc.setText(StringUtil.getDecimalFormat(mFriendsCashback.getRewardInfo().getTotalReward()) +
                        getStr(R.string.qx_partner_amountunit));
                mTvReword_desc.setTextColor(mContext.getResources().getColor(R.color.color_F06E00));


                // The header phone comes from the first list row when that row is a DataBean,
                // replacing mMobile from the constructor; an empty list keeps the current phone.
                if (CollectionUtil.notEmpty(mPresenter.getAdapterList()) &&
                        mPresenter.getAdapterList().size() > 0 &&
                        mPresenter.getAdapterList().get(0) instanceof FriendsCashback.PageListBean.DataBean) {

                    FriendsCashback.PageListBean.DataBean dataBean = ((FriendsCashback.PageListBean
                            .DataBean) mPresenter.getAdapterList().get(0));
                    if (ObjectUtil.nonNull(dataBean)) {
                        mTvPhone.setText(dataBean.getMobile());
                    }

                }

            }

            // 显示
            mAdapter.refresh(mPresenter.getAdapterList());
            // The adapter is given the presenter's whole list, then both the refresh and the
            // load-more spinners are stopped.
            showRefreshFinish();
            //无数据时展示buttonEmpty
            if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
                // An empty list shows the empty state with its button, which leads to the
                // promotion page through onButtonClick.
                mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON_WITH_BUTTON);
            } else {
                mEmptyViewStub.hiddenEmptyViewStub();
            }
        }
    }

    @Override
    void showRefreshStart() {
        // Hides any empty or error state left by the previous load and clears the no-more-data
        // flag that noMoreData sets, so load-more works again after a refresh.
        if (mEmptyViewStub != null) {
            mEmptyViewStub.hiddenEmptyViewStub();
        }

        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    void showRefreshFinish() {
        // Both are finished because this is shared by the pull-down refresh and load-more paths.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        // Stops the load-more spinner and marks the footer as having no more data until
        // showRefreshStart resets it.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getFriendsCashbackListFail(RxException e) {
        // The spinners are stopped before the error UI appears; its retry clicks arrive at
        // onErrorNetworkClick and onErrorSystemClick.
        showRefreshFinish();
        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            mEmptyViewStub.showErrorUi(e);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (CollectionUtil.notEmpty(mPresenter.getAdapterList())) {
            mPresenter.getAdapterList().size();
        }
        // Reports the click to Sensors Data auto-tracking.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks the presenter for the next page, while pull-down refresh and both error
        // retries go through refreshFriendsCashbackList to fetchData.
        mPresenter.getMoreFriendsCashbackList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshFriendsCashbackList();
    }

    private void refreshFriendsCashbackList() {
        mPresenter.fetchData();
    }

    @Override
    public void onButtonClick() {
        //如果无推广关系, 跳转到推广有礼页面
        if (ObjectUtil.nonNull(mContext)) {
            // After the promotion page starts, this screen is closed when the context is an
            // Activity, so back navigation does not return to the empty list.
            PromotionActivity.startRouterActivity(mContext);
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    }

    @Override
    public void onErrorNetworkClick() {
        refreshFriendsCashbackList();
    }

    @Override
    public void onErrorSystemClick() {
        refreshFriendsCashbackList();
    }

    private List<TransactionTypeBean.ListBean> updateToDocmentItem(List<TransactionTypeBean
            .ListBean> data) {
        if (CollectionUtil.isEmpty(data)) {
            return data;
        }

        List<TransactionTypeBean.ListBean> temp = new ArrayList<>();


        return temp;
    }

    public String getStr(@StringRes int id) {
        // Returns an empty string instead of failing when no context is set.
        return ObjectUtil.nonNull(mContext) ? mContext.getString(id) : "";
    }

    private String getCon(String str) {
        // Blank text becomes the placeholder "- -"; any other text is returned unchanged.
        if (StringUtil.isBlank(str)) {
            return "- -";
        }
        return str;
    }

}
