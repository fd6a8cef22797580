/*
 * Renders a paged, filterable list of frozen-fund records and passes each user action on to the
 * presenter. The constructor only stores the context, root view and presenter. initView then
 * builds the empty-state stub, pull-to-refresh and load-more, and the adapter that formats each
 * record. Changes from the time picker or type popup, refreshes and error retries all call the
 * presenter's getFrozenDetailList, with the presenter holding the time manager, type map, current
 * filters and row list. getFrozenDetailSuccess, noMoreData and getFrozenDetailFail are where
 * results enter: they close the refresh animations and show or hide the empty or error view.
 */
package com.qx.wz.qxwz.biz.capitalaccount.frozen.detaillist;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.FrozenDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.PopTypeWindow;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalItemView;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for item taps, refresh and load-more, empty-view buttons and type-popup
 * picks. Each callback below is reached through the registrations made in initView and
 * showPopTypeWindow.
 */
public class FrozenDetailListView extends FrozenDetailListContract.View implements AdapterView.OnItemClickListener,
        OnRefreshLoadMoreListener, EmptyViewStub.OnButtonClickListener, PopTypeWindow.onPopupWindowEventListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    @BindView(R.id.ll_transaction_layout)
    LinearLayout mLlTransactionLayout;
    @BindView(R.id.ll_selected_time)
    LinearLayout mLlSelectedTime;
    @BindView(R.id.ll_selected_type)
    LinearLayout mLlSelectedType;
    @BindView(R.id.tv_selected_type)
    TextView mTvSelectedType;
    @BindView(R.id.tv_selected_time)
    TextView mTvSelectedTime;
    private BaseRecyclerAdapter<FrozenDetailBean.DataBean> mAdapter;
    private EmptyViewStub mEmptyViewStub;
    //交易时间布局选择对象
    private TranscationTimeManager mTranscationTimeManager;
    //交易类型布局选择对象
    private PopTypeWindow mPopTypeWindow;
    private View mView;
    /**
     * Used without a null check in initView, onItemClick, onLoadMore and refreshFrozenDetailList,
     * so the constructor must be given a non-null presenter.
     */
    private FrozenDetailListPresenter<?> mPresenter;
    /**
     * Holds the last type list received. Until one arrives, tapping the type selector does
     * nothing.
     */
    private TransactionTypeBean mTransactionTypeBean;


    /**
     * Creates no views itself. initView must run before any other method, because the adapter,
     * empty stub and refresh listeners are only created there.
     */
    public FrozenDetailListView(Context context, View view, FrozenDetailListPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mView = view;
        setView(view);
    }

    @Override
    public void initView() {
        //初始化空view
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(-1,R.string.empty_no_content,-1);
        //监听点击事件
        mEmptyViewStub.setOnButtonClickListener(this);
        //初始化时间选择器管理类
        mTranscationTimeManager = mPresenter.getTranscationTimeManager();
        if (ObjectUtil.nonNull(mTranscationTimeManager)) {
            mTvSelectedTime.setText(mTranscationTimeManager.getEndTimeYY_MM());
        }
        //下拉刷新
        mRefreshLayout.setEnableRefresh(true);
        //加载回调
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //占满屏幕触发加载
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //设置头部样式
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        //设置footer
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //平滑滚动时将目标项对齐到顶部
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(recyclerView.getContext());
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list. Rows arrive only through refresh in
        // getFrozenDetailSuccess.
        mAdapter = new BaseRecyclerAdapter<FrozenDetailBean.DataBean>(new ArrayList(), R.layout.item_recycleview_frozen_details) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FrozenDetailBean.DataBean model, int position) {
                HorizontalItemView mhiv_row_activity = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_activity);//类型/收支金额
                HorizontalItemView mhiv_row_time = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_time);//时间
                HorizontalItemView mhiv_row_frozennumber = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_frozennumber);//冻结单号
                HorizontalItemView mhiv_row_sourcenumber = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_sourcenumber);//来源单号
                HorizontalItemView mhiv_row_associatednumber = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_associatednumber);//关联单号
                if (ObjectUtil.nonNull(model)) {
                    String tranType = null;
                    // Translates the usage type code through the presenter's type map. If the
                    // presenter, the map or the entry is missing, or the translation is blank, the
                    // next step falls back to the raw code, so a code RECHARGE with no map entry
                    // is shown as RECHARGE.
                    if (ObjectUtil.nonNull(mPresenter) && CollectionUtil.notEmpty(mPresenter.getHashType())) {
                        tranType = mPresenter.getHashType().get(model.getUsageType());
                    }
                    tranType = StringUtil.isBlank(tranType) ? model.getUsageType() : tranType;
                    mhiv_row_activity.getTvLeftText().setText(tranType);
                    StringBuffer numberBuffer = new StringBuffer();
                    // In all three branches the amount text is the direction, a space, the yen
                    // sign and the formatted amount. Only the colour differs: orange for "+", dark
                    // grey for "-" and for any other direction. With direction "+" the text starts
                    // "+ ¥", followed by StringUtil's format of the amount.
                    if ("+".equalsIgnoreCase(model.getDirection())) {
                        numberBuffer.append(model.getDirection()).
                                append(" ").
                                append("¥").
                                append(StringUtil.getDecimalFormat((model.getTradeAmount())));
                        mhiv_row_activity.getTvRightText().setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                        mhiv_row_activity.getTvRightText().setText(getCon(numberBuffer.toString()));
                    } else if ("-".equalsIgnoreCase(model.getDirection())) {
                        numberBuffer.append(model.getDirection()).
                                append(" ").
                                append("¥").
                                append(StringUtil.getDecimalFormat((model.getTradeAmount())));
                        mhiv_row_activity.getTvRightText().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                        mhiv_row_activity.getTvRightText().setText(getCon(numberBuffer.toString()));
                    } else {
                        //无收支类型
                        numberBuffer.append(model.getDirection()).
                                append(" ").
                                append("¥").
                                append(StringUtil.getDecimalFormat((model.getTradeAmount())));
                        //设置文字颜色
                        mhiv_row_activity.getTvRightText().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                        mhiv_row_activity.getTvRightText().setText(getCon(numberBuffer.toString()));
                    }
                    mhiv_row_time.getTvLeftText().setText(model.getTradeTime());
                    // Rows are recycled by RecyclerView, so the right-hand time text is cleared
                    // explicitly; otherwise it could keep text from an earlier binding.
                    mhiv_row_time.getTvRightText().setText("");
                    mhiv_row_frozennumber.getTvLeftText().setText(getStr(R.string.capitalaccount_item_frozen_number));
                    // getCon turns a blank number into "- -", so a missing statement number shows
                    // a placeholder instead of an empty cell.
                    mhiv_row_frozennumber.getTvRightText().setText(getCon(model.getStatementNo()));
                    mhiv_row_sourcenumber.getTvLeftText().setText(getStr(R.string.capitalaccount_item_source_number));
                    mhiv_row_sourcenumber.getTvRightText().setText(getCon(model.getSourceStatementNo()));
                    mhiv_row_associatednumber.getTvLeftText().setText(getStr(R.string.capitalaccount_item_associated_number));
                    mhiv_row_associatednumber.getTvRightText().setText(getCon(model.getRelatedBizNo()));//关联单号
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Replaces the adapter rows with the presenter's current list and stops both animations. It
     * then shows the common empty view if the list is empty, or hides it otherwise. With a null
     * presenter nothing changes, not even the refresh animation.
     */
    public void getFrozenDetailSuccess() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mAdapter.refresh(mPresenter.getAdapterList());
            showRefreshFinish();
            if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
                mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
            } else {
                mEmptyViewStub.hiddenEmptyViewStub();
            }
        }
    }

    //开始刷新
    @Override
    void showRefreshStart() {
        //隐藏空布局
        if (mEmptyViewStub != null) {
            mEmptyViewStub.hiddenEmptyViewStub();
        }
        // Clears the no-more-data state so the footer accepts load-more again after an earlier
        // noMoreData call.
        mRefreshLayout.setNoMoreData(false);
    }

    //刷新完成
    @Override
    void showRefreshFinish() {
        // Both are finished because this one call ends either a pull-to-refresh or a load-more,
        // whichever is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    public void noMoreData() {
        // Ends the current load-more and marks the footer as exhausted until showRefreshStart
        // clears the flag.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * The stub's retry callbacks, onErrorNetworkClick and onErrorSystemClick, reload with the
     * current filters.
     */
    public void getFrozenDetailFail(RxException e) {
        showRefreshFinish();
        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            mEmptyViewStub.showErrorUi(e);
        }
    }


    /**
     * Stores the bean even when its list is null or empty. The label changes to the first entry's
     * name only when the list has at least one entry.
     */
    public void getTransactionTypeSuccess(TransactionTypeBean transactionTypeBean) {
        mTransactionTypeBean = transactionTypeBean;
        if (ObjectUtil.nonNull(mTransactionTypeBean) && CollectionUtil.notEmpty(mTransactionTypeBean.getList())
                && mTransactionTypeBean.getList().size() > 0) {
            mTvSelectedType.setText(mTransactionTypeBean.getList().get(0).getName());
        }
    }

    @Override
    public void getTransactionTypeFail(RxException e) {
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
        // The view passes no page arguments, so all paging state lives in the presenter.
        mPresenter.getMoreFrozenDetailList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshFrozenDetailList();
    }

    @OnClick(R.id.ll_selected_time)
    public void selectedByTime(View view) {
        // Reads the time manager from the presenter again, so the field follows whichever manager
        // the presenter holds now. The picker callback updates the label from the manager and
        // reloads with the presenter's current type and the picked start and end times.
        if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(mPresenter.getTranscationTimeManager())) {
            mTranscationTimeManager = mPresenter.getTranscationTimeManager();
            mTranscationTimeManager.showTimeSelectorPicker(mContext, new TranscationTimeManager.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(int position, String startTime, String endTime, View view) {
                    if (ObjectUtil.nonNull(mPresenter)) {
                        mTvSelectedTime.setText(mTranscationTimeManager.getEndTimeYY_MM());
                        mPresenter.getFrozenDetailList(mPresenter.getType(), startTime, endTime);
                    }
                }
            });
        }
    }

    @OnClick(R.id.ll_selected_type)
    public void selectedByType(View view) {
        // Does nothing until getTransactionTypeSuccess has stored a bean.
        if (ObjectUtil.nonNull(mTransactionTypeBean))
            showPopTypeWindow(mTransactionTypeBean.getList());
    }

    /**
     * Reads every filter from the presenter, so pull-to-refresh and error retries keep the chosen
     * type and time range.
     */
    private void refreshFrozenDetailList() {
        mPresenter.getFrozenDetailList(mPresenter.getType(), mPresenter.getStartTime(), mPresenter.getEndTime());
    }

    /**
     * Returns early for an empty list or a null context. Otherwise it uses the result of
     * updateToDocmentItem unless that is empty, in which case the original list is shown. The
     * popup is created once and reused; the listener is set again on every call before the list
     * and the filter bar layout are passed to showPopTypeWindow.
     */
    private void showPopTypeWindow(List<TransactionTypeBean.ListBean> list) {
        List<TransactionTypeBean.ListBean> mList = new ArrayList<>();
        if (CollectionUtil.isEmpty(list) || list.size() < 1 || ObjectUtil.isNull(mContext)) {
            return;
        } else {
            mList = updateToDocmentItem(list);
            if (!CollectionUtil.notEmpty(mList) || mList.size() <= 0) {
                mList = list;
            }
        }
        //弹出框申领类型
        if (ObjectUtil.isNull(mPopTypeWindow)) {
            mPopTypeWindow = new PopTypeWindow(mContext);
        }
        mPopTypeWindow.setOnPopupWindowEventListener(this);
        mPopTypeWindow.showPopTypeWindow(mList, mLlTransactionLayout);
    }

    @Override
    public void onButtonClick() {
    }

    @Override
    public void onErrorNetworkClick() {
        refreshFrozenDetailList();
    }

    @Override
    public void onErrorSystemClick() {
        refreshFrozenDetailList();
    }

    @Override
    public void onPopWindowItemClick(int position, TransactionTypeBean.ListBean listBean) {
        // Changes only the type filter: the label shows the picked name and the list reloads with
        // the picked type and the presenter's current start and end times.
        if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(listBean) && ObjectUtil.nonNull(mTvSelectedType)) {
            mTvSelectedType.setText(listBean.getName());
            mPresenter.getFrozenDetailList(listBean.getType(), mPresenter.getStartTime(), mPresenter.getEndTime());
        }
    }

    //非空时返回空列表，调用方随即回退到原列表
    private List<TransactionTypeBean.ListBean> updateToDocmentItem(List<TransactionTypeBean.ListBean> serviceTypes) {
        if (CollectionUtil.isEmpty(serviceTypes)) {
            return serviceTypes;
        }
        return new ArrayList<>();
    }

    /**
     * Returns an empty string instead of failing when the context is null.
     */
    public String getStr(@StringRes int sId) {
        if (ObjectUtil.nonNull(mContext)) {
            return mContext.getString(sId);
        } else {
            return "";
        }
    }

    /**
     * A blank input, as judged by StringUtil.isBlank, becomes "- -"; anything else is returned
     * unchanged.
     */
    private String getCon(String str) {
        if (StringUtil.isBlank(str)) {
            return "- -";
        } else {
            return str;
        }
    }
}
