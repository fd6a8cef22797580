/*
 * Renders the reward-detail screen inside the activity's root view: a header with year selector
 * and paid/unpaid amounts, a list of monthly rewards, and an empty or error placeholder. The
 * presenter calls initView first, then getPartnerRewardSuccess or getPartnerRewardFail when a
 * request finishes; the response is kept in mPartnerRewardBean and refresheAdapterList shows its
 * paid or unpaid part according to mPageIndex. Tab, year, retry and empty-button callbacks from
 * the header and placeholder feed back into that same path.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.bean.RewordListBean;
import com.qx.wz.qxwz.bean.RewordPaymentBean;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.partner.promotion.PromotionActivity;
import com.qx.wz.qxwz.biz.partner.reward.dialog.RewordUtil;
import com.qx.wz.qxwz.biz.partner.reward.views.RewordAmountView;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.empty.EmptyTypeEnum;
import com.qx.wz.view.empty.EmptyViewStub;
import com.qx.wz.view.viewholder.SmartViewHolder;

import java.util.ArrayList;
import java.util.List;

final class RewardDetailView extends RewardDetailContract.View implements RewordAmountView.OnRewordAmountViewListener, EmptyViewStub.OnButtonClickListener {
    private Context                 mContext;
    private RewardDetailContract.Presenter mPresenter;
    private View                    mView;
    /**
     * Last response; null until a request succeeds and again right after a new year is chosen, and
     * refresheAdapterList does nothing while it is null.
     */
    private PartnerRewardBean       mPartnerRewardBean;
    private EmptyViewStub           mEmptyViewStub;
    @BindView(R.id.rav_rewordamountview)
    RewordAmountView                mRewordAmountView;
    @BindView(R.id.recyclerView)
    RecyclerView                    mRecyclerView;
    private BaseRecyclerAdapter<RewordListBean> mAdapter;
    @BindView(R.id.vs_empty)
    ViewStub                        mVsEmpty;
    /**
     * Selected tab: 1 means unpaid, any other value paid.
     */
    private int                     mPageIndex     = 0;
    private RewordPaymentBean       mRewordPaymentBean;
    private List<RewordListBean>    mList          = new ArrayList<>();
    /**
     * Unit suffixes, loaded in initView and appended to each row's month and amount.
     */
    private String                  monthUnit      = "";
    private String                  amountUnit     = "";

    public RewardDetailView(Context context, View view, RewardDetailPresenter presenter, int selIndex) {
        this.mContext = context;
        this.mPresenter = presenter;
        this.mView = view;
        this.mPageIndex = selIndex;
        setView(view);
    }


    @Override
    public void initView() {
        // The placeholder is created here, so initView must run before refresheAdapterList, which
        // uses it without a null check.
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(-1,
                R.string.qx_partner_null_content, R.string.qx_partner_null_bt_text);
        mEmptyViewStub.setOnButtonClickListener(this);
        monthUnit = mContext.getString(R.string.qx_partner_monthunit);
        amountUnit = mContext.getString(R.string.qx_partner_amountunit);

        // Java evaluates getTimeList before getSelYear, and getTimeList sets the presenter's year
        // to the newest, so the selector starts on the newest year.
        mRewordAmountView.updateTimeView(mPresenter.getTimeList(), mPresenter.getSelYear());
        mRewordAmountView.setOnRewordAmountViewListener(this);
        // Highlights the tab matching the starting mPageIndex.
        mRewordAmountView.updateSelectedStatus(mPageIndex);
        // 平滑滚动时将目标项对齐到顶部
        LinearLayoutManager mManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller mScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                mScroller.setTargetPosition(position);
                startSmoothScroll(mScroller);
            }
        };
        mRecyclerView.setLayoutManager(mManager);
        // Starts empty; rows arrive through refresh calls in refresheAdapterList and
        // clickTimeSelector.
        mAdapter = new BaseRecyclerAdapter<RewordListBean>(new ArrayList<RewordListBean>(), R.layout.item_recycleview_reward_detail_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder helper, RewordListBean item, int position) {
                if (ObjectUtil.nonNull(item) && ObjectUtil.nonNull(helper)) {
                    // Each row shows month plus month unit and amount plus amount unit; the freeze
                    // label is visible only for frozen items.
                    helper.text(R.id.tv_detail_time, item.getMonth() + monthUnit);
                    helper.text(R.id.tv_detail_amount, item.getAmount() + amountUnit);
                    TextView tv = (TextView) helper.findViewById(R.id.tv_freeze_account);
                    if (item.isFreeze()) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void getPartnerRewardSuccess(PartnerRewardBean bean) {
        // Keeping the response lets later tab switches re-render it without a new request.
        this.mPartnerRewardBean = bean;
        refresheAdapterList();
    }

    @Override
    public void getPartnerRewardFail(RxException e) {
        // The null check covers a failure reported before initView created the placeholder.
        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            mEmptyViewStub.showErrorUi(e);
        }
    }

    @Override
    public void clickArrivedaccount() {
        // Tab switches reuse the stored response; no request is made.
        mPageIndex = 0;
        refresheAdapterList();
    }


    @Override
    public void clickStandbyaccount() {
        mPageIndex = 1;
        refresheAdapterList();
    }

    @Override
    public void clickTimeSelector(int selYear) {
        // Clears the old year's data at once; unless the new response has already arrived,
        // refresheAdapterList returns straight away because the stored response is null, and the
        // list fills when getPartnerRewardSuccess runs.
        mPartnerRewardBean = null;
        mAdapter.refresh(new ArrayList<RewordListBean>());
        mRewordAmountView.updateRewordAmountView(null);
        mPresenter.getPartnerReward(selYear);
        refresheAdapterList();
    }

    private void refresheAdapterList() {
        if (ObjectUtil.isNull(mPartnerRewardBean)) {
            return;
        }
        // Example: mPageIndex 1 with an unpaid part takes its list and totals; with no unpaid part
        // the list is empty and the totals null.
        if (mPageIndex == 1) {
            if (ObjectUtil.nonNull(mPartnerRewardBean.getUnPaid())) {
                mList = mPartnerRewardBean.getUnPaid().getList();
                mRewordPaymentBean = mPartnerRewardBean.getUnPaid();
            } else {
                mList = new ArrayList<>();
                mRewordPaymentBean = null;
            }
        } else {
            if (ObjectUtil.nonNull(mPartnerRewardBean.getPaid())) {
                mList = mPartnerRewardBean.getPaid().getList();
                mRewordPaymentBean = mPartnerRewardBean.getPaid();
            } else {
                mList = new ArrayList<>();
                mRewordPaymentBean = null;
            }
        }
        // The header receives the whole response regardless of the tab.
        mRewordAmountView.updateRewordAmountView(mPartnerRewardBean);
        mAdapter.refresh(mList);
        // An empty tab shows the placeholder with its button; otherwise the placeholder is hidden.
        if (CollectionUtil.isEmpty(mList)) {
            mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON_WITH_BUTTON);
        } else {
            mEmptyViewStub.hiddenEmptyViewStub();
        }
    }


    /**
     * Opens the cashback description only when the document, its content and a non-blank
     * description are all present.
     */
    @OnClick(R.id.iv_right)
    public void doShowQxParterIntroduction(View view) {
        if (ObjectUtil.nonNull(mPresenter)) {
            PartnerDocRpc professionDoc = mPresenter.getPartnerDoc();
            if (ObjectUtil.nonNull(professionDoc) && ObjectUtil.nonNull(professionDoc.getContent()) && StringUtil.isNotBlank(professionDoc.getContent().getCashbackDescription())) {
                RewordUtil.ShowQxParterCashback(mContext, professionDoc.getContent().getCashbackDescription());
            }
        }
    }

    /**
     * The empty-state button opens the promotion screen and finishes this screen when the context
     * is an Activity.
     */
    @Override
    public void onButtonClick() {
        if (ObjectUtil.nonNull(mContext)) {
            PromotionActivity.startRouterActivity(mContext);
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    }

    @Override
    public void onErrorNetworkClick() {
        doReloadPartnerReward();
    }

    @Override
    public void onErrorSystemClick() {
        doReloadPartnerReward();
    }

    /**
     * Both error retries reload the selected year; getSelYear rebuilds it from the year list if it
     * is still 0.
     */
    private void doReloadPartnerReward() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getPartnerReward(mPresenter.getSelYear());
        }
    }
}
