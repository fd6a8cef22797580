/*
 * Shows a list of solution categories next to the sub-items of the selected category, with a
 * header image and a two-line summary for that selection. refresh reads the first content group
 * from QxSolutionManager's cached SolutionContent, or fetches it when none is cached, then selects
 * the category whose title matches the given one. mList, mSubList and mSelCategoryPosition are the
 * shared state: the category adapter highlights the row at mSelCategoryPosition, and a category
 * click rewrites that index and reloads the sub-list, image and summary. Clicking a sub-item opens
 * its URL in WebViewActivity.
 */
package com.qx.wz.qxwz.biz.common.view.solution;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.aspectj.click.ClickInvl;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ShareInfo;
import com.qx.wz.qxwz.bean.SolutionContent;
import com.qx.wz.qxwz.bean.SolutionContent.ContentBean;
import com.qx.wz.qxwz.bean.SolutionContent.ContentBean.SubBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.mine.view.MineTextTabView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.solution.QxSolutionCallBack;
import com.qx.wz.qxwz.util.solution.QxSolutionManager;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解决方案的分类列表视图
 */

public class SolutionDetailListView extends LinearLayout {
    private final String TAG = SolutionDetailListView.class.getSimpleName();

    private ImageView mImgeBgh5;
    private RecyclerView mRvCategoryRecycle;
    private BaseRecyclerAdapter<ContentBean> mCategoryAdapter;
    private MineTextTabView mTvSolutionDes;
    private RecyclerView mRvContentListRecycle;
    private BaseRecyclerAdapter<SubBean> mContentListAdapter;
    private FrameLayout mFlSolutionDetail;
    private Context mContext;
    /**
     * Categories of the first content group, assigned directly from the SolutionContent on each
     * refresh.
     */
    private List<ContentBean> mList;
    /**
     * Sub-items of the selected category. The sub-item click handler indexes into this list, so it
     * must match what the content adapter shows.
     */
    private List<SubBean> mSubList;
    /**
     * Index into mList of the highlighted category. It starts at 0 and keeps its last value when a
     * refresh finds no matching title.
     */
    private int mSelCategoryPosition;
    private ShareInfo mShareInfo;

    public SolutionDetailListView(Context context) {
        super(context);
        mList = new ArrayList<>();
        mSubList = new ArrayList<>();
        mSelCategoryPosition = 0;
        init(context);
    }

    public SolutionDetailListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mList = new ArrayList<>();
        mSubList = new ArrayList<>();
        mSelCategoryPosition = 0;
        init(context);
    }

    public SolutionDetailListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mList = new ArrayList<>();
        mSubList = new ArrayList<>();
        mSelCategoryPosition = 0;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        Static.INFLATER.inflate(R.layout.view_solution_detial_list, this);
        mRvCategoryRecycle = findViewById(R.id.rv_category_recycle);
        mRvContentListRecycle = findViewById(R.id.rv_list_recycle);
        mTvSolutionDes = findViewById(R.id.tv_solution_des);
        mImgeBgh5 = findViewById(R.id.imge_bgh5);
        mFlSolutionDetail = findViewById(R.id.fl_solution_detail);
        // Sets the header frame's height from the screen width minus 110dp, scaled by 178/484 in
        // integer arithmetic. For example, a 1080 px screen at density 3 gives (1080 - 330) * 178
        // / 484 = 133500 / 484 = 275 px.
        int widthPix =
            (SharedUtil.getScreenWidth() - ScreenUtil.dp2PxInt(mContext, 110)) * 178 / 484;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, widthPix);
        mFlSolutionDetail.setLayoutParams(lp);
        // Both adapters are built here, so refresh and the click handlers rely on init having run,
        // which every constructor does.
        initialCategoryNavigation();
        initialContentList();
    }

    private void initialCategoryNavigation() {
        // Overrides smoothScrollToPosition so that any smooth scroll requested on this list uses a
        // TopLinearSmoothScroller aimed at the position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                int position) {
                TopLinearSmoothScroller linearSmoothScroller =
                    new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRvCategoryRecycle.setLayoutManager(layoutManager);
        mRvCategoryRecycle.setItemAnimator(new DefaultItemAnimator());
        mRvCategoryRecycle.setNestedScrollingEnabled(false);
        // The adapter starts empty and is filled by refresh. Binding compares each position with
        // mSelCategoryPosition, so the adapter must be notified whenever that index moves.
        mCategoryAdapter = new BaseRecyclerAdapter<ContentBean>(new ArrayList<ContentBean>(),
            R.layout.item_solution_category) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ContentBean model,
                int position) {
                if (ObjectUtil.isNull(model)) {
                    return;
                }
                LinearLayout ll = holder.findViewById(R.id.ll_category_view);
                TextView tvCategoryName = holder.findViewById(R.id.tv_category_name);
                ImageView imgLine = holder.findViewById(R.id.iv_category_line);
                tvCategoryName.setText(model.getTitle());
                tvCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Only the selected row shows the underline and blue text. Other rows get gray
                // text and a hidden line, which also resets recycled rows that were highlighted
                // before.
                if (position == mSelCategoryPosition) {
                    imgLine.setVisibility(View.VISIBLE);
                    tvCategoryName.setTextColor(
                        mContext.getResources().getColor(R.color.shopBlue));
                } else {
                    imgLine.setVisibility(View.GONE);
                    tvCategoryName.setTextColor(
                        mContext.getResources().getColor(R.color.gray_333333));
                }
            }
        };
        mRvCategoryRecycle.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click order: store the index, reload the header image, rebind the categories to
                // move the highlight, then swap the sub-list and summary to the clicked category.
                // The clicked position indexes mList directly.
                mSelCategoryPosition = position;
                PicassoUtil.loadNoCacheImgFit(mList.get(mSelCategoryPosition).getBgh5(),
                    mImgeBgh5);
                mCategoryAdapter.notifyDataSetChanged();
                mSubList = mList.get(mSelCategoryPosition).getSub();
                mContentListAdapter.refresh(mSubList);
                updateTvSolutionDes(mList.get(mSelCategoryPosition));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Uses the same top-aligned smooth scrolling as the category list and adds a transparent 10dp
     * divider between sub-items.
     */
    private void initialContentList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                int position) {
                TopLinearSmoothScroller linearSmoothScroller =
                    new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRvContentListRecycle.setLayoutManager(layoutManager);
        mRvContentListRecycle.setItemAnimator(new DefaultItemAnimator());
        mRvContentListRecycle.addItemDecoration(
            new SimpleDividerDecoration(mContext, R.color.transparent,
                ScreenUtils.dip2px(mContext, 10)));
        mRvContentListRecycle.setNestedScrollingEnabled(false);
        mContentListAdapter =
            new BaseRecyclerAdapter<SubBean>(new ArrayList<SubBean>(),
                R.layout.item_contentlist_solution) {
                @Override
                protected void onBindViewHolder(SmartViewHolder holder, SubBean model,
                    int position) {
                    if (ObjectUtil.isNull(model)) {
                        return;
                    }
                    MineTextTabView mttvSolutionTv = holder.findViewById(R.id.mttv_solution_tv);
                    // Each row reuses MineTextTabView's number view as a single-line, left-aligned
                    // title and hides its title view.
                    mttvSolutionTv.getTvNumberView().setGravity(Gravity.LEFT);
                    mttvSolutionTv.getTvNumberView().setText(model.getTitle());
                    mttvSolutionTv.getTvNumberView().setSingleLine(true);
                    mttvSolutionTv.getTvTitleView().setVisibility(View.GONE);
                    mttvSolutionTv.setVisibility(View.VISIBLE);
                }
            };
        mRvContentListRecycle.setAdapter(mContentListAdapter);
        mContentListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @ClickInvl(5000)
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the sub-item's page only when the list is non-empty and the entry at that
                // position is non-null. The URL is the item's url appended to a fixed site prefix.
                if (CollectionUtil.notEmpty(mSubList) && ObjectUtil.nonNull(mSubList.get(position))) {
                    String url = "https://www.portal.example" + mSubList.get(position).getUrl();
                    WebViewActivity.startRouterActivity(mContext, url);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Both branches apply the same steps: take the first group, select by title, load the image,
     * refresh both adapters and update the summary. In the fetch branch these steps run in the
     * callback, so the view stays unchanged until data arrives, and null or empty fetched content
     * changes nothing.
     */
    public void refresh(final String selTitle) {
        SolutionContent solutionContent =
            QxSolutionManager.getInstance().getSolutionContent();
        if (ObjectUtil.nonNull(solutionContent) && CollectionUtil.notEmpty(
            solutionContent.getContent())) {
            // Only group 0 of the content is shown. If no title matches, mSelCategoryPosition
            // keeps its previous value; for example, a previous position of 2 stays 2 and is used
            // to index the new list.
            mList = solutionContent.getContent().get(0);
            updateSelPosition(selTitle);
            PicassoUtil.loadNoCacheImgFit(mList.get(mSelCategoryPosition).getBgh5(), mImgeBgh5);
            mCategoryAdapter.refresh(mList);
            mSubList = mList.get(mSelCategoryPosition).getSub();
            mContentListAdapter.refresh(mSubList);
            updateTvSolutionDes(mList.get(mSelCategoryPosition));
        } else {
            QxSolutionManager.getInstance()
                .getSolutionHomeData(QXHashMap.getTokenHashMap(), new QxSolutionCallBack() {
                    @Override
                    public void callBack(SolutionContent content) {
                        if (ObjectUtil.nonNull(content) && CollectionUtil.notEmpty(
                            content.getContent())) {
                            mList = content.getContent().get(0);
                            updateSelPosition(selTitle);
                            PicassoUtil.loadNoCacheImgFit(
                                mList.get(mSelCategoryPosition).getBgh5(), mImgeBgh5);
                            mCategoryAdapter.refresh(mList);
                            mSubList = mList.get(mSelCategoryPosition).getSub();
                            mContentListAdapter.refresh(mSubList);
                            updateTvSolutionDes(mList.get(mSelCategoryPosition));
                        }
                    }
                });
        }
    }

    /**
     * Fills the two summary lines: summary1 in the number view and summary2 in the title view,
     * both bold and left-aligned.
     */
    private void updateTvSolutionDes(ContentBean model) {
        mTvSolutionDes.getTvNumberView().setGravity(Gravity.LEFT);
        mTvSolutionDes.getTvNumberView().setText(model.getSummary1());
        mTvSolutionDes.getTvNumberView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvSolutionDes.getTvTitleView().setGravity(Gravity.LEFT);
        mTvSolutionDes.getTvTitleView().setText(model.getSummary2());
        mTvSolutionDes.getTvTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Joins the non-blank summaries with a newline. For example, "A" and "B" give "A\nB", only "B"
     * gives "B", and a null model gives an empty string.
     */
    private String getSolutionDes(ContentBean model) {
        StringBuffer sb = new StringBuffer();
        if (ObjectUtil.nonNull(model)) {
            if (StringUtil.isNotBlank(model.getSummary1())) {
                sb.append(model.getSummary1());
            }
            if (StringUtil.isNotBlank(model.getSummary2())) {
                if (sb.length() > 0) {
                    sb.append("\n" + model.getSummary2());
                } else {
                    sb.append(model.getSummary2());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Picks the first category whose non-blank title equals title, ignoring case. A null title
     * never matches because equalsIgnoreCase(null) is false, and with no match or an empty mList
     * the index is left as it was.
     */
    private void updateSelPosition(String title) {
        if (CollectionUtil.notEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                ContentBean contentBean = mList.get(i);
                if (ObjectUtil.nonNull(contentBean) && StringUtil.isNotBlank(
                    contentBean.getTitle()) && contentBean.getTitle().equalsIgnoreCase(title)) {
                    mSelCategoryPosition = i;
                    break;
                }
            }
        } else {
            return;
        }
    }
}
