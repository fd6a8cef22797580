/*
 * Runs the recharge-record screen: a pull-to-refresh layout with load-more, a RecyclerView whose
 * row layout and holder depend on the presenter's status, and an empty/error stub. Loads go
 * through the presenter. On success the view takes the whole list from the presenter and refreshes
 * the adapter. A one-second CountDownTimer lowers every record's remaining seconds and rebinds the
 * rows, and it is cancelled when the lifecycle owner is destroyed. A transfer-info result opens a
 * remittance dialog.
 */
package com.qx.wz.qxwz.biz.recharge.record;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.newcashier.TransferInfoRpc;
import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.shopping.pay.RemittanceDialogFragment;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.empty.EmptyTypeEnum;
import com.qx.wz.view.empty.EmptyViewStub;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to the empty stub, whose error buttons trigger a reload.
 */
public class RechargeFragmentView extends RechargeFragmentContract.View implements OnRefreshLoadMoreListener, EmptyViewStub.OnButtonClickListener {
    private Context mContext;

    /**
     * These three fields are set by RechargeFragmentView_ViewBinding from the root view.
     */
    @BindView(R.id.lv_recharge_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recharge_record_rv)
    public RecyclerView mRecycleView;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;

    private EmptyViewStub mEmptyViewStub;
    private View mView;
    private RechargeFragmentPresenter mRechargePresenter;
    /**
     * Replaced by the presenter's list on each successful load; the timer changes these same
     * record objects.
     */
    private List<RechargeRecordRpc.DataBean> mList = new ArrayList<>();
    private BaseRecyclerAdapter<RechargeRecordRpc.DataBean> mAdapter;
    private CountDownTimer mCountDownTimer;

    /**
     * Context and root are stored before setView, and initView later builds the empty stub from
     * that root.
     */
    public RechargeFragmentView(Context context, View view, RechargeFragmentPresenter rechargePresenter) {
        this.mContext = context;
        this.mRechargePresenter = rechargePresenter;
        this.mView = view;
        setView(view);
    }

    @Override
    public void initView() {
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(-1, R.string.empty_no_content, -1);
        mEmptyViewStub.setOnButtonClickListener(this);
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);//没有更多数据时，Footer 是否跟随内容
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // Overridden so smoothScrollToPosition uses TopLinearSmoothScroller instead of the default
        // scroller.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                final TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        // The 10dp gap is converted to pixels for the divider.
        mRecycleView.addItemDecoration(new SimpleDividerDecoration(mContext,
                R.color.bg_efeff4,
                ScreenUtils.dip2px(mContext, 10)));
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is null only when there is no presenter; then neither an adapter nor the
        // timer is set up.
        mAdapter = getAdapter();
        if (ObjectUtil.nonNull(mAdapter)) {
            mRecycleView.setAdapter(mAdapter);
            initCountDownTimer();
        }
    }

    @Override
    public void onRecordListSuccess() {
        if (ObjectUtil.nonNull(mRechargePresenter) && ObjectUtil.nonNull(mAdapter)) {
            // The adapter is refreshed with the same list the timer walks, so countdown changes
            // reach the rows.
            mList = mRechargePresenter.getAdapterList();
            mAdapter.refresh(mList);
            // Both refresh and load-more are finished, because either gesture may have started
            // this load.
            showRefreshFinish();

            // An empty result shows the common empty UI; any records hide the stub.
            if (CollectionUtil.isEmpty(mList)) {
                mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
            } else {
                mEmptyViewStub.hiddenEmptyViewStub();
            }
        }
    }

    @Override
    void showRefreshStart() {
        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            mEmptyViewStub.hiddenEmptyViewStub();
        }
        // Clears the no-more-data state so load-more works again after a full reload that follows
        // finishLoadMoreWithNoMoreData.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    void showRefreshFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRecordListFail(RxException throwable) {
        showRefreshFinish();

        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            // The error UI gets the exception; its retry buttons return through
            // onErrorNetworkClick or onErrorSystemClick.
            mEmptyViewStub.showErrorUi(throwable);
        }
    }


    @Override
    public void onTransferInfoSuccess(TransferInfoRpc transferInfoRpc) {
        // The dialog receives the transfer info as a parcelable under "REMITTANCE_BEAN".
        RemittanceInfoFragment remittanceInfoFragment = new RemittanceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("REMITTANCE_BEAN", transferInfoRpc);
        remittanceInfoFragment.setArguments(bundle);
        // mContext must be a QxwzBaseActivity, or the cast throws ClassCastException; the dialog
        // is tagged with RemittanceDialogFragment's class name.
        remittanceInfoFragment.show(((QxwzBaseActivity) mContext).getSupportFragmentManager(), RemittanceDialogFragment.class.getName());
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Stops the per-second ticks once the owner is destroyed, so the list is no longer
        // rebound.
        cancelCountDown();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the next page, and pull-down reloads the list from the start.
        mRechargePresenter.getMoreRecordListsList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRechargePresenter.getRechargeRecordList();
    }

    private void initCountDownTimer() {
        // A total of Long.MAX_VALUE with a 1000 ms interval keeps ticking in practice until
        // cancelled, which is why onFinish has no work.
        mCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            @Override
            public void onTick(long l) {
                if (CollectionUtil.notEmpty(mList) && mList.size() > 0 && ObjectUtil.nonNull(mAdapter)) {
                    for (int i = 0; i < mList.size(); i++) {
                        // Example: a record at 120 seconds shows 119 after one tick and 118 after
                        // the next; the whole list is refreshed every tick.
                        long remainSeconds = mList.get(i).getRemainSeconds();
                        mList.get(i).setRemainSeconds(remainSeconds - 1);
                    }
                    mAdapter.refresh(mList);

                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * The status match ignores case. Example: a status equal to RECHARGED's value in any case
     * gives the completed layout, and any unmatched status gets the waiting layout.
     */
    private BaseRecyclerAdapter getAdapter() {
        if (ObjectUtil.nonNull(mRechargePresenter)) {
            if (mRechargePresenter.getStatus().equalsIgnoreCase(RechargeRecordType.NOT_RECHARGE.getValue())) {
                return new BaseRecyclerAdapter<RechargeRecordRpc.DataBean>(new ArrayList(), R.layout.item_wait_recharge_record) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
                        // A holder object is created on each bind only for its constructor, which
                        // does all the binding; it is not kept.
                        new WaitRechargeHolder(mContext, holder, model, position);
                    }
                };
            } else if (mRechargePresenter.getStatus().equalsIgnoreCase(RechargeRecordType.RECHARGED.getValue())) {
                return new BaseRecyclerAdapter<RechargeRecordRpc.DataBean>(new ArrayList(), R.layout.item_complete_recharge_record) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
                        new CompleteRechargeHolder(mContext, holder, model, position);
                    }
                };
            } else if (mRechargePresenter.getStatus().equalsIgnoreCase(RechargeRecordType.TIMEOUT_CANCEL_RECHARGE.getValue())) {
                return new BaseRecyclerAdapter<RechargeRecordRpc.DataBean>(new ArrayList(), R.layout.item_overtime_recharge_record) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
                        new OverTimeRechargeHolder(mContext, holder, model, position);
                    }
                };
            } else {
                return new BaseRecyclerAdapter<RechargeRecordRpc.DataBean>(new ArrayList(), R.layout.item_wait_recharge_record) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, RechargeRecordRpc.DataBean model, int position) {
                        new WaitRechargeHolder(mContext, holder, model, position);
                    }
                };
            }
        }
        return null;
    }


    @Override
    public void onErrorNetworkClick() {
        // Both error retries reload the full list through the presenter.
        if (ObjectUtil.nonNull(mRechargePresenter)) {
            mRechargePresenter.getRechargeRecordList();
        }
    }

    @Override
    public void onErrorSystemClick() {
        if (ObjectUtil.nonNull(mRechargePresenter)) {
            mRechargePresenter.getRechargeRecordList();
        }
    }

    @Override
    public void onButtonClick() {

    }
}
