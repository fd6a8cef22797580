/*
 * Shows the partner list in a RecyclerView with an empty or error placeholder, as the view half of
 * the contract. initView must run before any result arrives: it creates the placeholder, works out
 * the item width and builds the adapter. The adapter's bind step draws each item as a banner image
 * when one is supplied, or otherwise as a partner, distributor or plain card according to its amb
 * type. getAmbListSuccess refreshes the adapter and mList, which item clicks read from. Failures
 * show the error placeholder, and retry taps on it go back to the presenter for a new load.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.EcologicalAmbBean;
import com.qx.wz.qxwz.biz.capitalaccount.view.HorizontalItemView;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.mine.view.MineTextTabView;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.empty.EmptyTypeEnum;
import com.qx.wz.view.empty.EmptyViewStub;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 合作伙伴
 */
final class EcologicalPartnerView extends EcologicalPartnerContract.View implements EmptyViewStub.OnButtonClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.vs_empty)
    ViewStub mVsEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private View mView;
    private Context mContext;
    private EcologicalPartnerContract.Presenter mPresenter;
    private EmptyViewStub mEmptyViewStub;
    private BaseRecyclerAdapter<EcologicalAmbBean.AmbListBean> mAdapter;
    // 服务商Item 宽度
    private int mRecyclerViewItemWidth;

    // 伙伴列表
    private List<EcologicalAmbBean.AmbListBean> mList = new ArrayList<>();


    /**
     * Stores the root view for the placeholder that initView builds later, and the presenter used
     * for retries; nothing is set up until initView runs.
     */
    public EcologicalPartnerView(Context context, View view, EcologicalPartnerPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        mView = view;
        setView(view);
    }

    @Override
    public void initView() {
        // The placeholder inflates from the vs_empty stub inside mView, and this view is its
        // button listener, so error retries reach doReloadPartnerReward.
        mEmptyViewStub = new EmptyViewStub(mContext, mView, R.id.vs_empty);
        mEmptyViewStub.initialCommonEmptyValue(-1, R.string.empty_no_content, -1);
        mEmptyViewStub.setOnButtonClickListener(this);
        //recycleView  Item 宽度
        mRecyclerViewItemWidth = ScreenUtil.getScreenWidth() - ScreenUtils.dp2PxInt(mContext, 15) * 2;

        // Smooth scrolls to a position go through TopLinearSmoothScroller instead of the default
        // scroller; plain scrolling and layout are unchanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            //在linearLayoutManager中复写smoothScrollToPosition方法
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; getAmbListSuccess fills it through refresh.
        mAdapter = new BaseRecyclerAdapter<EcologicalAmbBean.AmbListBean>(new ArrayList<>(),
                R.layout.item_recycleview_ecological_partner) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, EcologicalAmbBean.AmbListBean model, int position) {
                // Each branch below first tries the banner: when isUpdatePartnerImage loads an
                // image, only the banner block is made visible and binding returns without
                // touching the labels or counters.
                if (ObjectUtil.nonNull(model) && ObjectUtil.nonNull(holder)) {
                    LinearLayout ll_distributors_des = (LinearLayout) holder.findViewById(R.id.ll_distributors_des);
                    LinearLayout ll_distributors_banner_image = (LinearLayout) holder.findViewById(R.id.ll_distributors_banner_image);
                    RelativeLayout rl_distributors_label = (RelativeLayout) holder.findViewById(R.id.rl_distributors_label);
                    HorizontalItemView mhiv_distributors_label = (HorizontalItemView) holder.findViewById(R.id.mhiv_distributors_label);
                    ImageView mIvBannerImage = (ImageView) holder.findViewById(R.id.distributors_banner_image);

                    MineTextTabView mttv_cumulative_cashback = (MineTextTabView) holder.findViewById(R.id.mttv_cumulative_cashback);
                    MineTextTabView mttv_recommend_friends = (MineTextTabView) holder.findViewById(R.id.mttv_recommend_friends);
                    // 判断合作伙伴
                    if (model.getAmbType().equalsIgnoreCase(AmbTypeEnum.AMB_PARTNER.getAmbType())) {
                        // 后台有图片的时候展示
                        if (isUpdatePartnerImage(model, mIvBannerImage, ll_distributors_banner_image)) {
                            ll_distributors_banner_image.setVisibility(View.VISIBLE);
                            ll_distributors_des.setVisibility(View.GONE);
                            return;
                        }

                        // Partner card: second label background and partner label text, with both
                        // counters filled; the cashback counter shows the money symbol followed by
                        // the total reward.
                        rl_distributors_label.setBackgroundResource(R.mipmap.item_distributors_label_bg2);
                        // 合作伙伴
                        mhiv_distributors_label.setTvLeftText(mContext.getString(R.string.item_qx_partners_label));
                        mhiv_distributors_label.setTvRightText(mContext.getString(R.string.item_qx_distributors_have_look_label));

                        //  推荐好友
                        mttv_recommend_friends.getTvTitleView().setText(mContext.getString(R.string.qx_distributors_recommend_friends));
                        // 累计获得返现
                        mttv_cumulative_cashback.getTvNumberView().setText(mContext.getString(R.string.money_symbols) + model.getTotalReward());
                        // Concatenating with an empty string turns the account count into text, so
                        // setText always receives a string.
                        mttv_recommend_friends.getTvNumberView().setText(model.getTotalAccount() + "");

                        mttv_cumulative_cashback.setVisibility(View.VISIBLE);
                        ll_distributors_banner_image.setVisibility(View.GONE);
                        ll_distributors_des.setVisibility(View.VISIBLE);
                        setLayoutParamsForDistributorsDes(ll_distributors_des);

                    } else if (model.getAmbType().equalsIgnoreCase(AmbTypeEnum.AMB_DISTRIBUTORS.getAmbType())) {// 代理商

                        // 后台有图片的时候展示
                        if (isUpdatePartnerImage(model, mIvBannerImage, ll_distributors_banner_image)) {
                            ll_distributors_banner_image.setVisibility(View.VISIBLE);
                            ll_distributors_des.setVisibility(View.GONE);
                            return;
                        }

                        // Distributor card: differs from the partner card in its label background,
                        // its label and counter title texts, and in hiding the cumulative cashback
                        // counter.
                        rl_distributors_label.setBackgroundResource(R.mipmap.item_distributors_label_bg1);
                        // 是代理商
                        mhiv_distributors_label.setTvLeftText(mContext.getString(R.string.item_qx_distributors_label));
                        mhiv_distributors_label.setTvRightText(mContext.getString(R.string.item_qx_distributors_have_look_label));

                        //  为好友返现
                        mttv_recommend_friends.getTvTitleView().setText(mContext.getString(R.string.qx_distributors_recommend_users));
                        mttv_recommend_friends.getTvNumberView().setText(model.getTotalAccount() + "");

                        mttv_cumulative_cashback.setVisibility(View.GONE);
                        ll_distributors_banner_image.setVisibility(View.GONE);
                        ll_distributors_des.setVisibility(View.VISIBLE);
                        setLayoutParamsForDistributorsDes(ll_distributors_des);

                    } else {//未开通
                        // 后台有图片的时候展示
                        if (isUpdatePartnerImage(model, mIvBannerImage, ll_distributors_banner_image)) {
                            ll_distributors_banner_image.setVisibility(View.VISIBLE);
                            ll_distributors_des.setVisibility(View.GONE);
                            return;
                        }

                        // Items of any other amb type, including AMB_NULL's empty string, set no
                        // label or counter text; they only show the cashback counter and the
                        // description block.
                        mttv_cumulative_cashback.setVisibility(View.VISIBLE);

                        ll_distributors_banner_image.setVisibility(View.GONE);
                        ll_distributors_des.setVisibility(View.VISIBLE);
                        setLayoutParamsForDistributorsDes(ll_distributors_des);
                    }
                }

            }
        };
        // The adapter reports taps through AdapterView.OnItemClickListener, which onItemClick
        // below implements.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns true and loads the picture into the banner whenever the item has an image with a
     * non-blank URL. When both dimensions are positive, it also sizes the banner block to the item
     * width at the image's aspect ratio; otherwise the block keeps its current size.
     */
    private boolean isUpdatePartnerImage(EcologicalAmbBean.AmbListBean model, ImageView mIvBannerImage, LinearLayout ll_distributors_banner_image) {
        if (ObjectUtil.nonNull(model.getImage()) && StringUtil.isNotBlank(model.getImage().getImageUrl())) {
            if (model.getImage().getWidth() > 0 && model.getImage().getHeight() > 0) {
                // Multiplying before dividing keeps precision in integer arithmetic. A 1080 px
                // screen at density 3 loses 45 px on each side, giving an item width of 990, so a
                // 750x300 image gets 990 * 300 / 750 = 396 px, where 300 / 750 alone would give 0.
                int imgHeight = mRecyclerViewItemWidth * model.getImage().getHeight() / model.getImage().getWidth();
                ll_distributors_banner_image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));
            }
            PicassoUtil.loadFullImg(model.getImage().getImageUrl(), mIvBannerImage);

            return true;
        }
        return false;
    }

    private void setLayoutParamsForDistributorsDes(LinearLayout ll_distributors_des) {
    }

    /***
     * 获取合作伙伴成功
     *
     **/
    @Override
    public void getAmbListSuccess(EcologicalAmbBean response) {
        // A null response or an empty list leaves mList and the adapter unchanged, so a previously
        // loaded list stays on screen.
        if (ObjectUtil.nonNull(response) && CollectionUtil.notEmpty(response.getAmbList())) {
            mList = response.getAmbList();
            mAdapter.refresh(mList);
        }
        // The empty placeholder appears only while mList holds nothing; once any list has loaded,
        // the placeholder is hidden, which also clears an earlier error state.
        if (CollectionUtil.isEmpty(mList)) {
            mEmptyViewStub.showEmptyUi(EmptyTypeEnum.VIEW_COMMON);
        } else {
            mEmptyViewStub.hiddenEmptyViewStub();
        }
    }

    /***
     * 获取合作伙伴失败
     *
     **/
    @Override
    public void getAmbListFail(RxException e) {
        // The placeholder exists only after initView; a failure arriving before that is not shown.
        if (ObjectUtil.nonNull(mEmptyViewStub)) {
            mEmptyViewStub.showErrorUi(e);
        }
    }

    /**
     * Network and system error retries both reload through the same path.
     */
    @Override
    public void onErrorNetworkClick() {
        doReloadPartnerReward();
    }

    @Override
    public void onErrorSystemClick() {
        doReloadPartnerReward();
    }

    /**
     * Goes through the presenter, so the login check and the endpoint choice are made again on
     * each retry.
     */
    private void doReloadPartnerReward() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getAmbList();
        }
    }

    @Override
    public void onButtonClick() {
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logged-out users are sent to login instead of following the item's link; for logged-in
        // users, the item's jumpUrl at that position goes to Dispatcher.
        if (!ConfigUtil.isLogin()) {
            ConfigUtil.goLogin(mContext);
        } else if (CollectionUtil.notEmpty(mList) && ObjectUtil.nonNull(mList.get(position))) {
            Dispatcher.routerDispatcher(getContext(), mList.get(position).getJumpUrl());
        }
        // The click is tracked after either branch, so logged-out taps are reported too.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
