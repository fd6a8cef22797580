/*
 * Drives a search screen with three mutually exclusive panels: hot words plus local history,
 * associative suggestions, and a paged result list. mCurrentPage records which panel is active,
 * and viewController switches between them. Input comes from SearchEditView,
 * HotWordsAndRecordView, the refresh layout and list clicks; each handler updates searchKey and
 * the page, then viewController asks the presenter for data and shows the matching panel.
 * Presenter callbacks such as getListSuccess and getHotKeysSuccess then fill those panels.
 * searchKey is the shared state read by the title, row highlighting and tracking. initView must
 * run after the views are bound, since it wires every listener and creates the adapter.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.drygoods.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.DryGoodSearchBean;
import com.qx.wz.qxwz.bean.HotKey;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.quickrenew.search.list.record.DryGoodsDbDao;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWord;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWordUtil;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.AssociationalWordView;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.HotWordsAndRecordView;
import com.qx.wz.qxwz.biz.quickrenew.search.list.views.SearchEditView;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.SensorTrackUtil;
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

public class DryGoodsView extends DryGoodsContract.View implements AdapterView.OnItemClickListener, OnRefreshLoadMoreListener, SearchEditView.OnSearchEditViewListener, HotWordsAndRecordView.OnHotWordsAndRecordViewListener {

    @BindView(R.id.dry_goods_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.dry_goods_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_dry_goods_title)
    TextView mTvDryGoodsTitle;

    @BindView(R.id.iv_dry_goods_title_divider)
    ImageView mIvDryGoodsTitleDivider;

    @BindView(R.id.sev_edit_searchview)
    SearchEditView mSevEditSearchview;

    @BindView(R.id.hwarv_hotwordsandrecordview)
    HotWordsAndRecordView mHwarvHotWordsAndRecordview;

    @BindView(R.id.awv_associationalwordview)
    AssociationalWordView mAwvAssociationalWordview;

    @BindView(R.id.rl_searchlist)
    RelativeLayout mRlSearchlist;

    @BindView(R.id.dry_goods_empty)
    ViewStub mVsEmpty;

    /**
     * Not bound by id because it lives inside the stub's layout; showErrorUi looks it up after the
     * stub is first inflated.
     */
    TextView mTvEmptyMessage;

    /**
     * Holds the stub's inflated view and is reused, because a ViewStub can only be inflated once.
     */
    private View mEmptyView;
    private BaseRecyclerAdapter<DryGoodSearchBean.ListBean> mAdapter;
    private DryGoodsPresenter<?> mPresenter;

    /**
     * Count shown in the title; zeroed on an empty or failed load, otherwise taken from the
     * presenter.
     */
    private int totalCount = 0;
    /**
     * Current query shared by the title, row highlighting, pull-to-refresh, suggestions and
     * tracking; set to null by a clear.
     */
    private String searchKey;
    /**
     * Format string built in initView from two resources and filled with the shortened key and
     * totalCount.
     */
    private String searchLabel;
    private String searchResult;

    /**
     * Set by onClearEvent and read by showHotWordsAndRecordView to open the keyboard instead of
     * hiding it; cleared at the end of every call there.
     */
    public boolean isDoClearEvent;

    /**
     * Page ids dispatched by viewController; mCurrentPage holds the active one.
     */
    private final int PAGE_INDEX_HOTWORDS = 1;
    private final int PAGE_INDEX_SEARCHLIST = 2;
    private final int PAGE_INDEX_ASSOCIATIONALWORD = 3;

    private int mCurrentPage = PAGE_INDEX_HOTWORDS;

    /**
     * Only stores context, view and presenter; listeners and the adapter exist only after initView
     * runs.
     */
    public DryGoodsView(Context context, View view, DryGoodsPresenter presenter) {
        mContext = context;
        setView(view);
        mPresenter = presenter;
    }

    @Override
    public void showHotWordsAndRecordView() {
        // Acts only when the panel is not already showing, so repeated calls leave keyboard and
        // visibility alone; the clear flag is still reset below.
        if (ObjectUtil.nonNull(mHwarvHotWordsAndRecordview) && mHwarvHotWordsAndRecordview.getVisibility() != View.VISIBLE) {
            if (isDoClearEvent) {
                AppUtil.openSoftKeyboard(mContext);
            } else {
                AppUtil.hideSoftKeyboard(mContext);
            }
            mIvDryGoodsTitleDivider.setVisibility(View.GONE);
            mTvDryGoodsTitle.setVisibility(View.GONE);
            mAwvAssociationalWordview.setVisibility(View.GONE);
            mRlSearchlist.setVisibility(View.GONE);
            mHwarvHotWordsAndRecordview.setVisibility(View.VISIBLE);
        }
        isDoClearEvent = false;
    }

    @Override
    public void showAssociationalWordView() {
        if (ObjectUtil.nonNull(mAwvAssociationalWordview) && mAwvAssociationalWordview.getVisibility() != View.VISIBLE) {
            mIvDryGoodsTitleDivider.setVisibility(View.GONE);
            mTvDryGoodsTitle.setVisibility(View.GONE);
            mAwvAssociationalWordview.setVisibility(View.VISIBLE);
            mRlSearchlist.setVisibility(View.GONE);
            mHwarvHotWordsAndRecordview.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchResultView() {
        // Guarded on the title rather than the list, so this still runs after getListSuccess or
        // getListFail has made the list visible while the title is hidden.
        if (ObjectUtil.nonNull(mRlSearchlist) && mTvDryGoodsTitle.getVisibility() != View.VISIBLE) {
            AppUtil.hideSoftKeyboard(mContext);
            mIvDryGoodsTitleDivider.setVisibility(View.VISIBLE);
            mTvDryGoodsTitle.setVisibility(View.VISIBLE);
            mAwvAssociationalWordview.setVisibility(View.GONE);
            mRlSearchlist.setVisibility(View.VISIBLE);
            mHwarvHotWordsAndRecordview.setVisibility(View.GONE);
        }
    }

    /**
     * Keys longer than 10 characters become their first 9 plus "...". For key "abcdefghijkl" (12
     * chars) that gives "abcdefghi..." (12); with totalCount 35 the spans cover [6,18) and
     * [21,23), and they are applied only when the formatted text exceeds 22 characters. A blank
     * key leaves the title as it was.
     */
    private void updateSearchResultAndTotalCount() {
        if (StringUtil.isNotBlank(searchKey)) {
            String searchKey10 = searchKey;
            if (searchKey.length() > 10) {
                searchKey10 = searchKey.substring(0, 9) + "...";
            }
            searchResult = String.format(searchLabel, searchKey10, totalCount);
            int totalCountLen = String.valueOf(totalCount).length();
            if (StringUtil.isNotBlank(searchResult)) {
                SpannableString spannableString = new SpannableString(searchResult);
                if (searchResult.length() > searchKey10.length() + 10) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A0E9")), 6, searchKey10.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")), searchKey10.length() + 9, searchKey10.length() + 9 + totalCountLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvDryGoodsTitle.setText(spannableString);
            }
        }
    }

    @Override
    public void initView() {
        // 先隐藏键盘
        AppUtil.hideSoftKeyboard(mContext);

        // Concatenated so one String.format call can insert the key and the count.
        searchLabel = getContext().getString(R.string.search_dry_goods_lable) + getContext().getString(R.string.search_result_and_count_text);
        mSevEditSearchview.setEdittextHint(mContext.getString(R.string.search_drygoods_edittext_hint));

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Any smoothScrollToPosition call on the list runs a TopLinearSmoothScroller targeted at
        // the requested position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                topLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topLinearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with no rows; getListSuccess fills it by calling refresh with the presenter's
        // list.
        mAdapter = new BaseRecyclerAdapter<DryGoodSearchBean.ListBean>(new ArrayList(), R.layout.item_dry_goods_view) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, DryGoodSearchBean.ListBean model, int position) {
                TextView textView = holder.findViewById(R.id.tv_dry_goods_title);
                String content = model.getTitle();
                // Colours the first occurrence of searchKey, read at bind time, in the row title.
                // For example, title "RTK basics" with key "basics" gives start 4 and end 10.
                if (StringUtil.isNotBlank(searchKey) && StringUtil.isNotBlank(content) && content.length() >= searchKey.length()
                        && content.indexOf(searchKey) >= 0) {
                    int start = content.indexOf(searchKey);
                    int end = start + searchKey.length();
                    try {
                        if (end <= content.length()) {
                            SpannableString spannableString = new SpannableString(content);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A0E9")), start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableString);
                            // Returning skips the plain setText below; with no match or on an
                            // exception, the title is shown uncoloured.
                            return;
                        }
                    } catch (Exception e) {
                        textView.setText(content);
                    }
                }
                textView.setText(content);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mSevEditSearchview.setOnSearchEditViewListener(this);

        mHwarvHotWordsAndRecordview.setOnHotWordsAndRecordViewListener(this);

        updateSearchResultAndTotalCount();

        // Opens on the hot-words page, which also asks the presenter for hot keys.
        mCurrentPage = PAGE_INDEX_HOTWORDS;
        viewController();
    }

    /**
     * A null exception or a blank message leaves whatever text the layout or an earlier error put
     * in the message view.
     */
    private void showErrorUi(RxException e) {
        if (mEmptyView == null) {
            mEmptyView = mVsEmpty.inflate();
            mTvEmptyMessage = mEmptyView.findViewById(R.id.tv_empty_message);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        if (ObjectUtil.nonNull(e) && StringUtil.isNotBlank(e.getMsg())) {
            mTvEmptyMessage.setText(e.getMsg());
        }
    }

    // 获取列表成功
    @Override
    public void getListSuccess() {
        // The list is shown first and hidden again below if the presenter returned nothing.
        mRlSearchlist.setVisibility(View.VISIBLE);
        mAdapter.refresh(mPresenter.getAdapterList());
        showRefreshFinish();
        if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
            totalCount = 0;
            updateSearchResultAndTotalCount();
            mRlSearchlist.setVisibility(View.GONE);
            // An empty result reuses the error view with no exception, so the message text is not
            // replaced.
            showErrorUi(null);
        } else {
            totalCount = mPresenter.getTotalCount();
            updateSearchResultAndTotalCount();
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }

        // Reported for both empty and non-empty results, with the count just computed.
        SensorTrackUtil.trackSearch(searchKey, totalCount, "app-\u5e72\u8d27\u8d44\u6599\u641c\u7d22\u6846");
    }

    @Override
    void showRefreshStart() {
        //先隐藏错误页面
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        // Starts the refresh animation, which in turn invokes onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    void showRefreshFinish() {
        // Ends both states because the same success and failure callbacks serve pull-to-refresh
        // and paging.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
    }

    // 获取热门关键词列表成功
    @Override
    public void getHotKeysSuccess(HotKey bean) {
        if (ObjectUtil.nonNull(bean)) {
            // Server hot keys are shown together with the search history stored locally;
            // getHotKeysFail shows the history alone.
            ArrayList<String> HotWordsList = bean.getHotKeys();

            DryGoodsDbDao dbDao = new DryGoodsDbDao(mContext);
            List<String> SearchRecords = dbDao.getRecordsList();

            mHwarvHotWordsAndRecordview.UpdateViews(HotWordsList, SearchRecords);
        }
    }

    @Override
    public void getHotKeysFail(RxException e) {
        // 本地记录显示历史记录
        DryGoodsDbDao dbDao = new DryGoodsDbDao(mContext);
        List<String> SearchRecords = dbDao.getRecordsList();
        mHwarvHotWordsAndRecordview.UpdateViews(null, SearchRecords);
    }

    @Override
    public void getAssociativeKeysSuccess(DryGoodSearchBean bean) {
        if (ObjectUtil.nonNull(bean)) {
            List<AssociationalWord> list = AssociationalWordUtil.dryGoodSearchBean2Covert(bean.getList());

            mAwvAssociationalWordview.updateAssociationalViews(list, searchKey);
        }
    }

    @Override
    public void getAssociativeKeysFail(RxException e) {

    }

    // 获取列表失败
    @Override
    public void getListFail(RxException e) {
        // Zeroes the count, shows the error view with the exception's message when it has one,
        // then stops any refresh or load-more spinner.
        totalCount = 0;
        mRlSearchlist.setVisibility(View.VISIBLE);
        showErrorUi(e);

        showRefreshFinish();
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is checked against the presenter's list, the same data the adapter was
        // refreshed with; the tracked position is 1-based.
        if (CollectionUtil.notEmpty(mPresenter.getAdapterList()) && mPresenter.getAdapterList().size() > position) {
            DryGoodSearchBean.ListBean item = mPresenter.getAdapterList().get(position);
            if (ObjectUtil.nonNull(item)) {
                Dispatcher.routerDispatcher(mContext, item.getJumpUrl());
            }

            SensorTrackUtil.trackResultClick(searchKey, item.getTitle(),
                    "app-\u5e72\u8d27\u8d44\u6599\u641c\u7d22\u6846", position + 1);
        }
        // Runs for every click, whether or not the position was in range.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging is left to the presenter; the footer is stopped later by showRefreshFinish or
        // noMoreData.
        mPresenter.getMoreList();
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads only when results are on screen and a query exists; otherwise it finishes the
        // refresh at once so the header does not stay open.
        if (ObjectUtil.nonNull(mRlSearchlist) && mRlSearchlist.getVisibility() == View.VISIBLE && StringUtil.isNotBlank(searchKey)) {
            mPresenter.getList(searchKey);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClearEvent() {
        // The flag makes the hot-words panel open the keyboard; viewController also asks for hot
        // keys again.
        isDoClearEvent = true;
        mCurrentPage = PAGE_INDEX_HOTWORDS;
        searchKey = null;
        viewController();
    }

    @Override
    public void onSearchEvent() {
        // A blank query only shows a toast and keeps the current page.
        if (StringUtil.isNotBlank(searchKey)) {

            AppUtil.hideSoftKeyboard(mContext);
            // The page is set and the panel switched first; clickWordToSearchList then fills the
            // edit text, requests the list and switches again.
            mCurrentPage = PAGE_INDEX_SEARCHLIST;

            // 添加本地搜索历史记录
            DryGoodsDbDao dbDao = new DryGoodsDbDao(mContext);
            dbDao.addRecords(searchKey);

            viewController();

            clickWordToSearchList(searchKey);
        } else {
            AppToast.showToast(mContext.getString(R.string.null_search_content));
        }
    }

    @Override
    public void onEditChangedEvent(String content) {
        // searchKey follows every edit, even blank ones, but panels change only for non-blank
        // text. From hot words the screen moves to suggestions; on the suggestions page it
        // requests suggestions again; on the results page it only rebuilds the title from the new
        // key.
        this.searchKey = content;
        if (StringUtil.isNotBlank(content)) {
            if (mCurrentPage == PAGE_INDEX_HOTWORDS) {
                mCurrentPage = PAGE_INDEX_ASSOCIATIONALWORD;
            }
            viewController();
        }
    }

    /**
     * Hot-word and suggestion pages request their data before showing their panel; the result page
     * only updates the title, since callers request the list. Unknown values show hot words
     * without fetching.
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
    public void onHotWordsClick(String key) {
        // Hot-word and history taps both go straight to clickWordToSearchList.
        clickWordToSearchList(key);
    }

    @Override
    public void onRecordWordsClick(String key) {
        clickWordToSearchList(key);
    }

    @Override
    public void onClearRecordsClick() {
        // Deletes the stored history first, then clears the panel's record section so the two
        // match.
        DryGoodsDbDao dbDao = new DryGoodsDbDao(mContext);
        dbDao.deleteAllRecords();
        mHwarvHotWordsAndRecordview.resetSearchRecordsView();
        AppToast.showToast(mContext.getString(R.string.clean_records));
    }

    /**
     * The page is set before viewController so the result panel is shown; the title uses the
     * previous totalCount until getListSuccess or getListFail sets a new one.
     */
    private void clickWordToSearchList(String key) {
        mCurrentPage = PAGE_INDEX_SEARCHLIST;
        searchKey = key;
        mSevEditSearchview.setEdittext(searchKey);
        mPresenter.getList(searchKey);

        // 添加本地搜索历史记录
        DryGoodsDbDao dbDao = new DryGoodsDbDao(mContext);
        dbDao.addRecords(key);

        viewController();
    }

}
