/*
 * Draws the reward detail screen: a year selector and paid/unpaid tabs in RewordAmountView, a list
 * of monthly amounts, and an empty or error placeholder. A year change asks the presenter for new
 * data, while a tab switch only re-filters the last PartnerRewardBean, and both paths end in
 * refresheAdapterList. Errors show a placeholder whose retry buttons re-request the selected year;
 * the empty placeholder's button opens the promotion screen and closes this one. initView must run
 * before any result arrives, since refresheAdapterList uses the adapter and placeholder it
 * creates.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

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
import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.distributors.promotion.DistributorsPromotionActivity;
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

final class DistributorsRewardDetailView extends DistributorsRewardDetailContract.View implements RewordAmountView.OnRewordAmountViewListener, EmptyViewStub.OnButtonClickListener{

    private DistributorsRewardDetailContract.Presenter mPresenter;
    private Context mContext;
    private View mView;
    /**
     * 0 shows paid rewards and 1 unpaid; any other value falls back to the paid list.
     */
    private int mPageIndex = 0;
    @BindView(R.id.rav_rewordamountview)
    RewordAmountView mRewordAmountView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;

    private EmptyViewStub mEmptyViewStub;
    /**
     * The last full result for the year. It is kept so tab switches redraw without a new request,
     * and it is null while a year is loading.
     */
    private PartnerRewardBean mPartnerRewardBean;
    private List<RewordListBean> mList = new ArrayList<>();
    private BaseRecyclerAdapter<RewordListBean> mAdapter;
    private RewordPaymentBean mRewordPaymentBean;
    private String monthUnit = "";
    private String amountUnit = "";

    /**
     * 新建实例
     *
     * @param context
     * @param view
     * @param presenter
     * @param pageIndex
     */
    public DistributorsRewardDetailView(Context context, View view, DistributorsRewardDetailPresenter presenter, int pageIndex) {
        mContext = context;
        mPresenter = presenter;
        mView = view;
        mPageIndex = pageIndex;
        setView(view);
    }

    @Override
    public void initView() {
        // Until this runs mEmptyViewStub is null, which getPartnerRewardFail checks for.
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(-1
                , R.string.qx_partner_null_content, R.string.qx_partner_null_bt_text);
        mEmptyViewStub.setOnButtonClickListener(this);
        // These unit strings are appended after the month and amount in each row, so they must
        // load before the adapter binds any row.
        monthUnit = mContext.getString(R.string.qx_partner_monthunit);
        amountUnit = mContext.getString(R.string.qx_partner_amountunit);
        // getTimeList also resets the presenter's selected year to the newest, so getSelYear here
        // returns that newest year.
        mRewordAmountView.updateTimeView(mPresenter.getTimeList(), mPresenter.getSelYear());
        mRewordAmountView.setOnRewordAmountViewListener(this);
        // Marks the tab that matches the page index from the launching intent.
        mRewordAmountView.updateSelectedStatus(mPageIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

                // Programmatic smooth scrolls use a TopLinearSmoothScroller aimed at the requested
                // position.
                TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; refresheAdapterList replaces its contents with the chosen
        // tab's rows.
        mAdapter = new BaseRecyclerAdapter<RewordListBean>(new ArrayList<RewordListBean>(), R.layout.item_recycleview_reward_detail_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, RewordListBean item, int position) {
                if (ObjectUtil.nonNull(item) && ObjectUtil.nonNull(holder)) {
                    holder.text(R.id.tv_detail_time, item.getMonth() + monthUnit);
                    holder.text(R.id.tv_detail_amount, item.getAmount() + amountUnit);
                    TextView freezeAccount = (TextView) holder.findViewById(R.id.tv_freeze_account);
                    // Both branches set visibility because row views are recycled and may still
                    // carry the badge from an earlier item.
                    if (item.isFreeze()){
                        freezeAccount.setVisibility(View.VISIBLE);
                    }else {
                        freezeAccount.setVisibility(View.GONE);
                    }
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getPartnerRewardSuccess(PartnerRewardBean partnerRewardBean) {
        mPartnerRewardBean = partnerRewardBean;
        // Draws the tab selected now, which may differ from the one shown when the request began.
        refresheAdapterList();
    }

    @Override
    public void getPartnerRewardFail(RxException error) {
        if (ObjectUtil.nonNull(mEmptyViewStub)){
            // Skipped when initView has not run yet.
            mEmptyViewStub.showErrorUi(error);
        }
    }

    @Override
    public void clickArrivedaccount() {
        mPageIndex = 0;
        // Sends no request; the stored result is re-filtered for the paid tab.
        refresheAdapterList();
    }

    @Override
    public void clickStandbyaccount() {
        mPageIndex = 1;
        // Same as clickArrivedaccount, for the unpaid tab.
        refresheAdapterList();
    }

    @Override
    public void clickTimeSelector(int time) {
        // Starts an asynchronous request for the chosen year. Its data arrives later through
        // getPartnerRewardSuccess. The previous year's result is cleared meanwhile.
        mPartnerRewardBean = null;
        mAdapter.refresh(new ArrayList<RewordListBean>());
        mRewordAmountView.updateRewordAmountView(null);
        mPresenter.getPartnerReward(time);
        refresheAdapterList();
    }

    /**
     * 刷新adapter 数据
     */
    private void refresheAdapterList(){
        // There is nothing to draw before the first result, or while a new year is loading.
        if (ObjectUtil.isNull(mPartnerRewardBean)){
            return;
        }
        if (mPageIndex == 1){
            // 待到账
            if (ObjectUtil.nonNull(mPartnerRewardBean.getUnPaid())){
                mList = mPartnerRewardBean.getUnPaid().getList();
                mRewordPaymentBean = mPartnerRewardBean.getUnPaid();
            }else{
                mList = new ArrayList<>();
                mRewordPaymentBean = null;
            }
        }else {
            // 已到账
            if (ObjectUtil.nonNull(mPartnerRewardBean.getPaid())){
                mList = mPartnerRewardBean.getPaid().getList();
                mRewordPaymentBean = mPartnerRewardBean.getPaid();
            }else {
                mList = new ArrayList<>();
                mRewordPaymentBean = null;
            }
        }
        // The amount view gets the whole result, not only the selected tab's part.
        mRewordAmountView.updateRewordAmountView(mPartnerRewardBean);
        mAdapter.refresh(mList);
        if (CollectionUtil.isEmpty(mList)) {
            // An empty tab shows the placeholder with a button, which leads to onButtonClick.
            mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON_WITH_BUTTON);
        } else {
            mEmptyViewStub.hiddenEmptyViewStub();
        }
    }

    /**
     * @Description 显示奖励说明
     * @param view
     */
    @OnClick(R.id.iv_right)
    public void doShowQxParterIntroduction(View view) {
        if (ObjectUtil.nonNull(mPresenter)){
            DistributorDocRpc doc = mPresenter.getDistributorDoc();
            // When there is no document, no content or no non-blank cashback text, the tap does
            // nothing.
            if (ObjectUtil.nonNull(doc) && ObjectUtil.nonNull(doc.getContent())
                    && StringUtil.isNotBlank(doc.getContent().getCashbackDescription())){
                RewordUtil.ShowQxParterCashback(mContext, doc.getContent().getCashbackDescription());
            }
        }
    }

    @Override
    public void onButtonClick() {
        if (ObjectUtil.nonNull(mContext)){
            DistributorsPromotionActivity.startRouterActivity(mContext);
            // This screen closes only when the context is an Activity; with any other context only
            // the promotion screen opens.
            if (mContext instanceof Activity){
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
     * 重新加载很合伙人奖励
     */
    private void doReloadPartnerReward(){
        if (ObjectUtil.nonNull(mPresenter)){
            // Retries the year last requested; getSelYear picks the newest year if none was set.
            mPresenter.getPartnerReward(mPresenter.getSelYear());
        }
    }
}
