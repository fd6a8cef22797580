/*
 * Runs the product-service search screen, switching between three panels: hot words with saved
 * search records, keyword suggestions, and a paged result list. Edits and clicks from the search
 * box, the hot-word panel and the result list set mCurrentPage and searchKey, and viewController
 * then asks the presenter for data and shows the matching panel. Presenter callbacks such as
 * getListSuccess, getHotKeysSuccess and getAssociativeKeysSuccess fill the panels. The list rows
 * read from the presenter's adapter list, so that list must line up position for position with
 * what the adapter shows. initView must run after the views are bound and before any callback
 * arrives.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.service;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.bean.ProductServiceSearchBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.quickrenew.search.list.record.RecordDbDao;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWord;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWordUtil;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWordView;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.HotWordsAndRecordView;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.SearchEditView;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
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
 * Acts as the view side of the contract, and as listener for list clicks, pull-to-refresh and
 * load-more, the search box, and the hot-word panel.
 */
public class ProductServiceView extends ProductServiceContract.View implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener, SearchEditView.OnSearchEditViewListener, HotWordsAndRecordView.OnHotWordsAndRecordViewListener {
    /**
     * The views below are injected by ProductServiceView_ViewBinding and stay null until it has
     * run.
     */
    @BindView(R.id.product_service_refresh)
    SmartRefreshLayout mRefreshLayout;//刷新布局

    @BindView(R.id.product_service_recyclerview)
    RecyclerView mRecyclerView;//recycleview列表


    @BindView(R.id.tv_product_service_title)
    TextView mTvProductServiceTitle;

    @BindView(R.id.iv_product_service_divider)
    ImageView mIvProductServiceTitleDivider;
    @BindView(R.id.sev_edit_searchview)
    SearchEditView mSevEditSearchview;

    @BindView(R.id.hwarv_hotwordsandrecordview)
    HotWordsAndRecordView mHwarvHotWordsAndRecordview;

    @BindView(R.id.awv_associationalwordview)
    AssociationalWordView mAwvAssociationalWordview;

    @BindView(R.id.rl_searchlist)
    RelativeLayout mRlSearchlist;

    @BindView(R.id.product_service_empty)
    ViewStub mVsEmpty;

    /**
     * Not bound by ButterKnife; it is looked up inside the empty layout the first time showErrorUi
     * inflates the stub.
     */
    TextView mTvEmptyMessage;


    //热词和搜索记录展示的页面
    private final int PAGE_INDEX_HOTWORDS = 1;
    //搜索结果列表展示的页面
    private final int PAGE_INDEX_SEARCHLIST = 2;
    //联想关键词展示的页面
    private final int PAGE_INDEX_ASSOCIATIONALWORD = 3;

    /**
     * Decides which panel viewController shows and which request it starts; it holds one of the
     * three PAGE_INDEX constants.
     */
    private int mCurrentPage = PAGE_INDEX_HOTWORDS;
    private String searchResult;
    private String searchLabel;
    private String searchKey;
    /**
     * Result count shown in the title; it is reset to 0 on an empty or failed list and otherwise
     * copied from the presenter.
     */
    private int totalCount = 0;

    private BaseRecyclerAdapter<ProductServiceSearchBean.ListBean> mAdapter;

    private ProductServicePresenter mPresenter;
    private View mEmptyView;
    /**
     * Set by onClearEvent so the next showHotWordsAndRecordView opens the keyboard instead of
     * hiding it; that method resets it after every call.
     */
    public boolean isDoClearEvent;

    public ProductServiceView(Context context, View view, ProductServicePresenter presenter) {
        mContext = context;
        setView(view);
        mPresenter = presenter;
    }

    @Override
    public void showHotWordsAndRecordView() {
        // Nothing happens when the panel is already visible, but the clear flag is still reset
        // below.
        if (ObjectUtil.nonNull(mHwarvHotWordsAndRecordview)) {
            if (mHwarvHotWordsAndRecordview.getVisibility() != View.VISIBLE) {
                // After a clear the user will type again, so the keyboard is opened; in every
                // other case it is hidden.
                if (isDoClearEvent) {
                    AppUtil.openSoftKeyboard(mContext);
                } else {
                    AppUtil.hideSoftKeyboard(mContext);
                }
                mIvProductServiceTitleDivider.setVisibility(View.GONE);
                mTvProductServiceTitle.setVisibility(View.GONE);
                mAwvAssociationalWordview.setVisibility(View.GONE);
                mRlSearchlist.setVisibility(View.GONE);
                mHwarvHotWordsAndRecordview.setVisibility(View.VISIBLE);


            }
        }
        isDoClearEvent = false;
    }

    @Override
    public void showAssociationalWordView() {
        if (ObjectUtil.nonNull(mAwvAssociationalWordview)) {
            // Each show method returns early when its panel is already visible, so calling it
            // repeatedly does not toggle views again.
            if (mAwvAssociationalWordview.getVisibility() != View.VISIBLE) {

                mIvProductServiceTitleDivider.setVisibility(View.GONE);
                mTvProductServiceTitle.setVisibility(View.GONE);
                mAwvAssociationalWordview.setVisibility(View.VISIBLE);
                mRlSearchlist.setVisibility(View.GONE);
                mHwarvHotWordsAndRecordview.setVisibility(View.GONE);

            }


        }

    }

    @Override
    public void showSearchResultView() {
        if (ObjectUtil.nonNull(mRlSearchlist)) {
            // Uses the title's visibility, not the list's, as the sign that this panel is already
            // shown, because getListSuccess and getListFail can make the list visible without the
            // title.
            if (mTvProductServiceTitle.getVisibility() != View.VISIBLE) {

                AppUtil.hideSoftKeyboard(mContext);
                mIvProductServiceTitleDivider.setVisibility(View.VISIBLE);
                mTvProductServiceTitle.setVisibility(View.VISIBLE);
                mAwvAssociationalWordview.setVisibility(View.GONE);
                mRlSearchlist.setVisibility(View.VISIBLE);
                mHwarvHotWordsAndRecordview.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Builds the title from searchLabel, which must take the key (%s) and the count (%d) in that
     * order, and colours the key and the count. It does nothing when searchKey is blank.
     */
    private void updateSearchResultAndTotalCount() {
        if (StringUtil.isNotBlank(searchKey)) {
            String searchKeyParam = searchKey;
            // Digit count of the total, used as the width of the second colour span, e.g. 35 gives
            // 2.
            int totalCountLen = String.valueOf(totalCount).length();
            // Keys longer than 10 characters are cut to their first 9 plus "...", so a
            // 12-character key becomes 12 characters long.
            if (searchKey.length() > 10) {
                searchKeyParam = searchKey.substring(0, 9) + "...";
            }
            searchResult = String.format(searchLabel, searchKeyParam, totalCount);
            if (StringUtil.isNotBlank(searchResult)) {
                SpannableString spannableString = new SpannableString(searchResult);
                // The span offsets assume the formatted label puts the key at index 6 and leaves
                // three characters between the key and the count. The spans are only applied when
                // the text is long enough to hold them.
                if (searchResult.length() > (10 + searchKeyParam.length())) {
                    // For a shortened 12-character key and a total of 35, the key is coloured over
                    // 6 to 18 and the count over 21 to 23.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A0E9")),
                            6,
                            (6 + searchKeyParam.length()),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")),
                            (9 + searchKeyParam.length()),
                            (9 + searchKeyParam.length() + totalCountLen),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }

                mTvProductServiceTitle.setText(spannableString);
            }

        }
    }

    @Override
    public void initView() {
        AppUtil.hideSoftKeyboard(mContext);
        // Joins two string resources into one format pattern that updateSearchResultAndTotalCount
        // fills later.
        searchLabel = getContext().getString(R.string.search_servicelist_lable) + getContext().getString(R.string.search_result_and_count_text);
        mSevEditSearchview.setEdittextHint(mContext.getString(R.string.search_service_edittext_hint));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        /**
         * 自定义LinearLayoutManager，重写smoothScrollToPosition方法，置顶
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        //设置动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BaseRecyclerAdapter<ProductServiceSearchBean.ListBean>(new ArrayList<>(), R.layout.item_recycleview_service_v2) {

            // Binds one row. The image field can hold several comma-separated URLs and only the
            // first is loaded, with "" used when it is null.
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ProductServiceSearchBean.ListBean model, int position) {

                //加载图片
                PicassoUtil.loadImgFit((null == model.getImage()) ? "" : model.getImage().split(",")[0], R.drawable.layer_drawable_preview, R.drawable.layer_drawable_fail, ((ImageView) holder.itemView.findViewById(R.id.iv_image)));
                PicassoUtil.loadImgSizeCenterCrop(model.getSaleTagImageUrl(), DensityUtil.dp2px(100f), ((ImageView) holder.itemView.findViewById(R.id.iv_tag)));
                //商品名称
                holder.text(R.id.tv_title, model.getProductName());
                //商品描述
                holder.text(R.id.tv_profile, model.getProfile());
                List<ProductServiceSearchBean.ListBean.PromotionListBean> proList = model.getPromotionList();
                //设置优惠信息
                if (CollectionUtil.notEmpty(proList)) {
                    // Only the first promotion is shown, as tag|value. INVISIBLE keeps the row
                    // height when there is none.
                    holder.itemView.findViewById(R.id.tv_promotion).setVisibility(View.VISIBLE);
                    holder.text(R.id.tv_promotion, proList.get(0).getTag() + "|" + proList.get(0).getValue());
                } else {
                    holder.itemView.findViewById(R.id.tv_promotion).setVisibility(View.INVISIBLE);
                }

                //价格
                holder.text(R.id.tv_real_price, getRealPrice(model.getRealPrice()));
                holder.text(R.id.tv_market_price, getMarketPrice(model.getMarketPrice()));
                //试用
                TextView mTvTry = (TextView) holder.findViewById(R.id.tv_oder_try);
                // The trial badge is read from the presenter's list at the same position, not from
                // model. When that entry is out of range or not a ListBean, the badge keeps
                // whatever visibility the recycled holder had.
                if (CollectionUtil.notEmpty(mPresenter.getAdapterList()) && position < mPresenter.getAdapterList().size()) {
                    if (mPresenter.getAdapterList().get(position) instanceof ProductServiceSearchBean.ListBean) {
                        ProductServiceSearchBean.ListBean mBean = (ProductServiceSearchBean.ListBean) mPresenter.getAdapterList().get(position);
                        mTvTry.setVisibility((mBean.isShowTrial()) ? View.VISIBLE : View.GONE);
                    }
                }

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSevEditSearchview.setOnSearchEditViewListener(this);
        mHwarvHotWordsAndRecordview.setOnHotWordsAndRecordViewListener(this);
        // The screen always starts on the hot-word panel, which also fetches the hot keys.
        mCurrentPage = PAGE_INDEX_HOTWORDS;
        viewController();


    }


    /**
     * The ViewStub can be inflated only once, so the inflated view is cached in mEmptyView and
     * reused. If e is null or has a blank message, the text from the layout or the previous error
     * stays.
     */
    private void showErrorUi(RxException e) {
        if (ObjectUtil.isNull(mEmptyView)) {
            mEmptyView = mVsEmpty.inflate();
            mTvEmptyMessage = mEmptyView.findViewById(R.id.tv_empty_message);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        if (ObjectUtil.nonNull(e)) {
            if (StringUtil.isNotBlank(e.getMsg())) {
                mTvEmptyMessage.setText(e.getMsg());
            }
        }
    }


    @Override
    public void getListSuccess() {
        // The list is shown before the adapter refresh, and hidden again below if the result is
        // empty.
        mRlSearchlist.setVisibility(View.VISIBLE);
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        // When the list is empty the title shows a count of 0 and the empty view appears with its
        // current message. Otherwise the count comes from the presenter and any earlier empty view
        // is hidden.
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
            totalCount = 0;
            updateSearchResultAndTotalCount();
            mRlSearchlist.setVisibility(View.GONE);
            showErrorUi(null);
        } else {
            totalCount = mPresenter.getTotalCount();
            updateSearchResultAndTotalCount();
            if (ObjectUtil.nonNull(mEmptyView)) {
                mEmptyView.setVisibility(View.GONE);
            }

        }
        // Every list result is reported to analytics with the key and the final count, including
        // empty ones.
        SensorTrackUtil.trackSearch(searchKey, totalCount, "app-\u4ea7\u54c1\u670d\u52a1\u641c\u7d22\u6846");

    }

    @Override
    void showRefreshStart() {
        if (ObjectUtil.nonNull(mEmptyView)) {
            mEmptyView.setVisibility(View.GONE);
        }
        // Starts the refresh animation; the refresh itself runs through onRefresh.
        mRefreshLayout.autoRefresh();

    }

    @Override
    void showRefreshFinish() {
        // Ends both the refresh and the load-more indicators, because either one may have been
        // running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getHotKeysSuccess(HotKey hotKey) {
        if (ObjectUtil.nonNull(hotKey)) {
            ArrayList<String> mHotKeyList = hotKey.getHotKeys();
            // Saved records are read from the local database on every hot-key result so the panel
            // shows both lists together.
            List<String> list = new RecordDbDao(mContext).getRecordsList();
            mHwarvHotWordsAndRecordview.UpdateViews(mHotKeyList, list);
        }

    }

    @Override
    public void getHotKeysFail(RxException e) {
        // If the hot keys cannot be fetched, the panel is still filled with the saved records
        // alone.
        List<String> list = new RecordDbDao(mContext).getRecordsList();
        mHwarvHotWordsAndRecordview.UpdateViews(null, list);
    }

    @Override
    public void getAssociativeKeysSuccess(ProductServiceSearchBean productServiceSearchBean) {

        if (ObjectUtil.nonNull(productServiceSearchBean)) {

            // Suggestions are built from the product list and shown with the current searchKey.
            List<AssociationalWord> resultList = AssociationalWordUtil.productServiceSearch2Covert(productServiceSearchBean.getList());
            mAwvAssociationalWordview.updateAssociationalViews(resultList, searchKey);

        }
    }

    @Override
    public void getAssociativeKeysFail(RxException e) {

    }

    @Override
    public void getListFail(RxException e) {
        // A failed list request zeroes the count and shows the error view while keeping the list
        // panel visible.
        totalCount = 0;
        mRlSearchlist.setVisibility(View.VISIBLE);
        showErrorUi(e);
        showRefreshFinish();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The click position indexes the presenter's list directly, so it relies on that list
        // matching the adapter's rows.
        if (CollectionUtil.notEmpty(mPresenter.getAdapterList()) && mPresenter.getAdapterList().size() > position) {
            ProductServiceSearchBean.ListBean productList = (ProductServiceSearchBean.ListBean) mPresenter.getAdapterList().get(position);
            if (ObjectUtil.nonNull(productList)) {
                Dispatcher.routerDispatcher(mContext, productList.getJumpUrl());
            }

            SensorTrackUtil.trackResultClick(searchKey, productList.getProductName(), "app-\u4ea7\u54c1\u670d\u52a1\u641c\u7d22\u6846", position + 1);
        }
        // Called on every click, whether or not the position was valid.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMoreList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads only while results are on screen and a key exists. Otherwise the refresh is
        // ended at once so the header does not stay spinning.
        if (ObjectUtil.nonNull(mRlSearchlist) && mRlSearchlist.getVisibility() == View.VISIBLE && StringUtil.isNotBlank(searchKey)) {
            mPresenter.getList(searchKey);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClearEvent() {
        // Clearing forgets the key and returns to the hot-word panel, which refetches hot keys.
        isDoClearEvent = true;
        mCurrentPage = PAGE_INDEX_HOTWORDS;
        searchKey = null;
        viewController();
    }

    @Override
    public void onSearchEvent() {
        // A blank key only shows a toast; nothing is recorded or requested.
        if (StringUtil.isNotBlank(searchKey)) {
            AppUtil.hideSoftKeyboard(mContext);
            mCurrentPage = PAGE_INDEX_SEARCHLIST;
            new RecordDbDao(mContext).addRecords(searchKey);
            viewController();
            // The list request itself is started by clickWordToSearchList, which also writes the
            // key back into the search box.
            clickWordToSearchList(searchKey);
        } else {
            AppToast.showToast(mContext.getString(R.string.null_search_content));
        }
    }

    @Override
    public void onEditChangedEvent(String searchWord) {
        // Ignores blank text and text equal to the current key. A new key switches only the
        // hot-word panel to suggestions. On the result panel it just rebuilds the title with the
        // new key and the old count.
        if (StringUtil.isNotBlank(searchWord) && !searchWord.equals(searchKey)) {
            searchKey = searchWord;
            if (StringUtil.isNotBlank(searchKey)) {
                if (mCurrentPage == PAGE_INDEX_HOTWORDS) {
                    mCurrentPage = PAGE_INDEX_ASSOCIATIONALWORD;
                }
                viewController();
            }
        }
    }

    /**
     * Dispatches on mCurrentPage: the hot-word panel requests hot keys, the suggestion panel
     * requests suggestions for searchKey, and the result panel only refreshes the title, because
     * the list request is made elsewhere.
     */
    private void viewController() {
        switch (mCurrentPage) {
            case PAGE_INDEX_HOTWORDS:
                mPresenter.getHotKeys();
                showHotWordsAndRecordView();

                break;
            case PAGE_INDEX_SEARCHLIST:
                updateSearchResultAndTotalCount();
                showSearchResultView();
                break;
            case PAGE_INDEX_ASSOCIATIONALWORD:
                mPresenter.getAssociativeKeys(searchKey);
                showAssociationalWordView();
                break;
            default:
                showHotWordsAndRecordView();

                break;

        }
    }

    @Override
    public void onHotWordsClick(String hotWords) {
        clickWordToSearchList(hotWords);
    }

    @Override
    public void onRecordWordsClick(String recordWords) {
        clickWordToSearchList(recordWords);
    }

    @Override
    public void onClearRecordsClick() {
        // Deletes every saved record from the database and then empties the record area of the
        // panel.
        new RecordDbDao(mContext).deleteAllRecords();
        mHwarvHotWordsAndRecordview.resetSearchRecordsView();
        AppToast.showToast(mContext.getString(R.string.clean_records));
    }

    /**
     * searchKey is set before the editor text, so if the editor reports this change back,
     * onEditChangedEvent sees the same text and ignores it. The list request and the saved record
     * happen before the panel switches.
     */
    private void clickWordToSearchList(String word) {
        mCurrentPage = PAGE_INDEX_SEARCHLIST;
        searchKey = word;
        mSevEditSearchview.setEdittext(searchKey);
        mPresenter.getList(searchKey);
        new RecordDbDao(mContext).addRecords(word);
        viewController();
    }

    /**
     * 删除线价格
     */
    private SpannableString getMarketPrice(PriceBean marketPrice) {
        SpannableString spannableString = null;
        // Returns null for a null price, and also when the joined text is blank.
        if (ObjectUtil.isNull(marketPrice)) return null;
        // Joins currency, amount and suffix and strikes through the whole string.
        String amount = StringUtil.getEmptyFomartStr(marketPrice.getCurrency()) + StringUtil.getEmptyFomartStr(marketPrice.getAmount()) + StringUtil.getEmptyFomartStr(marketPrice.getSuffix());
        if (StringUtil.isNotBlank(amount)) {
            spannableString = new SpannableString(amount);
            //设置中间线
            spannableString.setSpan(new StrikethroughSpan(), 0, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 返回真实价格
     */
    private SpannableString getRealPrice(PriceBean realPrice) {
        SpannableString spannableString = null;
        // Returns null for a null price or a blank currency and amount.
        if (ObjectUtil.isNull(realPrice)) return null;
        String amount = StringUtil.getEmptyFomartStr(realPrice.getCurrency()) + StringUtil.getEmptyFomartStr(realPrice.getAmount());
        String amountUnit = StringUtil.getEmptyFomartStr(realPrice.getSuffix());
        if (StringUtil.isNotBlank(amount)) {
            // The suffix follows a space and keeps the default style. For example, currency "¥",
            // amount "99" and suffix "/yr" give "¥99 /yr", with colour and 1.5x size applied only
            // over characters 0 to 3.
            spannableString = new SpannableString(amount + " " + amountUnit);
            //设置字体颜色
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F06E00)), 0, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置字体大小（倍数）
            spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, amount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        return spannableString;
    }
}
