/*
 * Shows a paged, pull-to-refresh list of capital account transactions that can be filtered by
 * month range and by transaction type. It acts as the view half of a presenter pair. Refresh,
 * load-more, error retry, the time picker and the type popup all call into
 * TransactionDetailsPresenter, which fetches the data and then calls getTransactionDetailsSuccess,
 * getTransactionDetailsFail or noMoreData here. The presenter holds the rows, the current type and
 * the start and end times, and each reload reads them back from it. initView must run before any
 * data callback, because it creates the adapter and the empty-state stub that those callbacks use.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RechargeDetailBean;
import com.qx.wz.qxwz.bean.TransactionTypeBean;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.PopTypeWindow;
import com.qx.wz.qxwz.biz.capitalaccount.transaction.util.TranscationTimeManager;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalItemView;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.res.ResManager;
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
import java.util.Map;

public class TransactionDetailsView extends TransactionDetailsContract.View implements AdapterView.OnItemClickListener,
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
    private BaseRecyclerAdapter<RechargeDetailBean.DataBean> mAdapter;
    private TransactionDetailsPresenter mPresenter;
    private EmptyViewStub mEmptyViewStub;
    /**
     * Null until getTransactionTypeSuccess delivers the type list, so a tap on the type row opens
     * nothing before then.
     */
    private TransactionTypeBean mTransactionTypeBean;
    private View mView;
    /**
     * Taken from the presenter, so the picker and the start and end times the presenter reads back
     * live in one object.
     */
    private TranscationTimeManager mTranscationTimeManager;
    /**
     * Created on the first popup and reused for later ones.
     */
    private PopTypeWindow mPopTypeWindow;

    public TransactionDetailsView(Context context, View view, TransactionDetailsPresenter presenter) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mView = view;
        setView(view);
    }

    @Override
    public void initView() {
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        // The empty-state view shows the empty_no_content text, and this view receives its retry
        // button callbacks.
        mEmptyViewStub.initialCommonEmptyValue(-1, R.string.empty_no_content, -1);
        mEmptyViewStub.setOnButtonClickListener(this);

        mTranscationTimeManager = mPresenter.getTranscationTimeManager();//初始化时间筛选类
        // The time label starts from the manager's end time in year-month form; with no manager it
        // keeps the text from the layout.
        if (ObjectUtil.nonNull(mTranscationTimeManager)) {
            mTvSelectedTime.setText(mTranscationTimeManager.getEndTimeYY_MM());
        }
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        //recycler配置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BaseRecyclerAdapter<RechargeDetailBean.DataBean>(new ArrayList(), R.layout.item_recycleview_transaction_details) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RechargeDetailBean.DataBean model, int position) {
                // The view with id mhiv_row_withdrawal shows the type and the signed amount; the
                // view with id mhiv_row_balance shows the time and the running balance.
                HorizontalItemView horizontalItemViewBalance = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_withdrawal);//流水交易
                HorizontalItemView horizontalItemViewbWithdrawal = (HorizontalItemView) holder.findViewById(R.id.mhiv_row_balance);//余额
                if (ObjectUtil.nonNull(model)) {
                    String typeName = null;//显示类型名称值
                    // The type code is mapped to a display name through the presenter's map. A
                    // missing map, a missing key or a blank name falls back to the raw code, so a
                    // code with no entry still shows.
                    if (ObjectUtil.nonNull(mPresenter) && CollectionUtil.notEmpty(mPresenter.getHashType())) {
                         typeName = (String) mPresenter.getHashType().get(model.getType());
                    }
                    String showValue = StringUtil.isBlank(typeName) ? model.getType() : typeName;
                    horizontalItemViewBalance.getTvLeftText().setText(showValue);

                    StringBuffer buffer = new StringBuffer();

                    //如果为正 颜色为黄色 文字前加+  如果为负 颜色为灰色  文字前加-
                    if (model.getDirection() == 1) {//流水方向(1增，-1减)
                        buffer.append(mContext.getString(R.string.balance_positive_lable));
                        buffer.append(" ");
                        horizontalItemViewBalance.getTvRightText().setTextColor(mContext.getResources().getColor(R.color.color_EF6D00));
                    } else if (model.getDirection() == -1) {
                        buffer.append(mContext.getString(R.string.balance_negative_lable));
                        buffer.append(" ");
                        horizontalItemViewBalance.getTvRightText().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                    } else {
                        horizontalItemViewBalance.getTvRightText().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                    }
                    buffer.append(mContext.getString(R.string.balance_lable));
                    buffer.append(model.getTransAmount());
                    horizontalItemViewBalance.getTvRightText().setText(buffer.toString());

                    horizontalItemViewbWithdrawal.getTvLeftText().setText(model.getTransDatetime());
                    // The balance is prefixed with the capitalaccount_balance_lable text.
                    horizontalItemViewbWithdrawal.getTvRightText().setText(mContext.getString(R.string.capitalaccount_balance_lable) + model.getBalance());
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);


    }

    @Override
    public void getTransactionDetailsFail(RxException error) {
        showRefreshFinish();
        if(ObjectUtil.nonNull(mEmptyViewStub)) mEmptyViewStub.showErrorUi(error);
    }

    @Override
    public void getTransactionDetailsSuccess() {
        if (ObjectUtil.nonNull(mPresenter)) {
            // The adapter is replaced with the presenter's whole list, not appended to, so after a
            // load-more the rows shown are exactly what that list holds.
            mAdapter.refresh(mPresenter.getAdapterList());
            showRefreshFinish();
            //列表数据为空，显示空ui
            if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
                // The stub is used here without a null check, so initView must have run first.
                mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
            } else {
                mEmptyViewStub.hiddenEmptyViewStub();
            }
        }

    }

    @Override
    public void getTransactionTypeFail( RxException error) {

    }

    @Override
    public void getTransactionTypeSuccess( TransactionTypeBean model) {
        mTransactionTypeBean=model;
        // Only the label is set, to the first entry's name; no list reload is requested here.
        if(ObjectUtil.nonNull(mTransactionTypeBean) && CollectionUtil.notEmpty(mTransactionTypeBean.getList())
                && mTransactionTypeBean.getList().size()>0){
            //默认取数组第一个值作为文本展示
            TransactionTypeBean.ListBean listBean=mTransactionTypeBean.getList().get(0);
            mTvSelectedType.setText(listBean.getName());
        }
    }


    @Override
    void showRefreshStart() {
        // Runs before each reload. It hides any empty or error state and clears the no-more-data
        // flag, so load-more works again after the last page was reached.
        if (mEmptyViewStub != null) {//每次刷新数据都先隐藏
            mEmptyViewStub.hiddenEmptyViewStub();
        }
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    void showRefreshFinish() {
        // Both are stopped because either the header or the footer may be the one running when a
        // result arrives.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {//没有更多了
        // Ends the current load-more and keeps the footer in its no-more-data state until
        // showRefreshStart clears it.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }


    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {//列表点击事件

        if (CollectionUtil.notEmpty(mPresenter.getAdapterList())) {
            mPresenter.getAdapterList().size();
        }

        // Reports the row click to Sensors analytics.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    //上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter decides which page to fetch, and the result comes back through the same
        // success, fail or noMoreData callbacks.
        mPresenter.getMoreTransactionDetailsList();

    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down, network-error retry and system-error retry all reload with the presenter's
        // current type, start time and end time.
        refreshTransactionDetailsList();
    }

    //重新加载数据  加载网络错误控件
    @Override
    public void onErrorNetworkClick() {
        refreshTransactionDetailsList();
    }

    //加载系统错误控件
    @Override
    public void onErrorSystemClick() {
        refreshTransactionDetailsList();
    }

    //选择时间
    @OnClick(R.id.ll_selected_time)
    public void selectedByTime(View view) {
        if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(mPresenter.getTranscationTimeManager())) {

            // The manager is read again from the presenter on each tap, so the label and the
            // callback use the presenter's current instance.
            mTranscationTimeManager = mPresenter.getTranscationTimeManager();

            //显示时间选择器
            mTranscationTimeManager.showTimeSelectorPicker(mContext, new TranscationTimeManager.OnTimeSelectListener() {
                @Override
                public void onTimeSelected(int position, String startTime, String endTime, View v) {
                    if (ObjectUtil.nonNull(mPresenter)) {
                        // The label shows the manager's end time in year-month form; the request
                        // keeps the presenter's current type and uses the picked range.
                        mTvSelectedTime.setText(mTranscationTimeManager.getEndTimeYY_MM());

                        mPresenter.getTransactionDetailsList(mPresenter.getType(), startTime, endTime);
                    }
                }
            });

        }
    }

    //选择类型
    @OnClick(R.id.ll_selected_type)
    public void selectedByType(View view) {
        // Does nothing until the type list has loaded.
        if ( ObjectUtil.nonNull(mTransactionTypeBean)) {
            showPopTypeWindow(mTransactionTypeBean.getList());
        }
    }

    //刷新列表
    private void refreshTransactionDetailsList() {
        mPresenter.getTransactionDetailsList(mPresenter.getType(), mPresenter.getStartTime(), mPresenter.getEndTime());
    }

    /**
     * 显示流水类型筛选
     */
    private void showPopTypeWindow(List<TransactionTypeBean.ListBean> list) {

        List<TransactionTypeBean.ListBean> updateList = new ArrayList<>();
        // A null or empty list, or a missing context, shows no popup.
        if (CollectionUtil.isEmpty(list) || list.size() < 1) {
           return;
        }

        if (ObjectUtil.isNull(mContext)) {
            return;
        }

        // Names from the configured document replace the server names where one is set. If the
        // conversion yields an empty list, for example when no config is found, the server list is
        // shown as it is.
        List<TransactionTypeBean.ListBean> documentItems = updateToDocmentItem(list);

        if (CollectionUtil.notEmpty(documentItems) && documentItems.size() > 0) {
            updateList = documentItems;
        } else {
            updateList = list;
        }


        if (ObjectUtil.isNull(mPopTypeWindow)) {
            mPopTypeWindow = new PopTypeWindow(mContext);
        }
        // The listener is set on every show so that item clicks reach onPopWindowItemClick; the
        // popup is anchored to mLlTransactionLayout.
        mPopTypeWindow.setOnPopupWindowEventListener(this);
        mPopTypeWindow.showPopTypeWindow(updateList, mLlTransactionLayout);

    }

    @Override
    public void onButtonClick() {
    }

    @Override
    public void onPopWindowItemClick(int position, TransactionTypeBean.ListBean model) {
        // The label and the reload both use the picked entry, and the time range stays as the
        // presenter holds it.
        if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(model) && ObjectUtil.nonNull(mTvSelectedType)) {
            mTvSelectedType.setText(model.getName());
            mPresenter.getTransactionDetailsList(model.getType(), mPresenter.getStartTime(), mPresenter.getEndTime());
        }
    }

    /**
     * Builds a copy of the type list whose names come from the JSON map stored under
     * code_capital_account_types_json, keyed by type code. For example, a map {"RECHARGE":"Top
     * up"} with entries ALL and RECHARGE gives ALL unchanged and a new RECHARGE entry named Top
     * up. Null entries are dropped. A blank config string or an empty map yields an empty list,
     * while an empty or null input is returned as it is.
     */
    private List<TransactionTypeBean.ListBean> updateToDocmentItem(List<TransactionTypeBean.ListBean> list) {
        if (CollectionUtil.isEmpty(list)) {
            return list;
        }
        List<TransactionTypeBean.ListBean> newList= new ArrayList<>();
        //根据code 从自定义config_document中获取name值
        String keyCode = ResManager.get().queryDocmentItem(R.string.code_capital_account_types_json);
        if(StringUtil.isNotBlank(keyCode)){
            Map<String, String> typeMap = JSONObject.parseObject(keyCode, Map.class);

            if(CollectionUtil.notEmpty(typeMap)){
                for (int i = 0; i < list.size(); i++) {
                    TransactionTypeBean.ListBean listBean = list.get(i);
                    if(ObjectUtil.nonNull(listBean)){
                        String type = listBean.getType();
                        String value = typeMap.get(type);
                        if(StringUtil.isNotBlank(value)){
                            // A new bean is made instead of renaming the original, so the server's
                            // list keeps its own names.
                            TransactionTypeBean.ListBean newListBean = new TransactionTypeBean.ListBean();
                            newListBean.setName(value);
                            newListBean.setType(type);
                            newList.add(newListBean);
                        }else {
                            newList.add(listBean);
                        }
                    }
                }
            }

        }

        return newList;
    }

}
