/*
 * Shows one titled category of solution cards in a vertically scrolling RecyclerView and opens the
 * detail screen for a tapped card. Data enters through the refresh overloads, which replace mList
 * and hand a list to the adapter, so click positions and bound rows index the same list. The
 * no-argument refresh takes the first group of the shared QxSolutionManager content. When no
 * cached content is present, it fetches that content with the token map and hides the category
 * name while the list is empty.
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
import com.qx.wz.qxwz.bean.SolutionContent;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.mine.view.MineTextTabView;
import com.qx.wz.qxwz.biz.solution.SolutionDetailActivity;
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
 * 描述：解决方案列表
 */
public class SolutionListView extends LinearLayout{
    private final String TAG = "SolutionListView";
    /**
     * Backing list that item clicks read titles from; each refresh path replaces the reference
     * rather than adding to it.
     */
    private List<SolutionContent.ContentBean> mList = new ArrayList<>();
    private String mCategoryName;
    private RecyclerView mRecyclerView;
    private TextView mTvCategoryName;
    private BaseRecyclerAdapter<SolutionContent.ContentBean> mAdapter;
    private QxSolutionManager mQxSolutionManager;
    private Context mContext;

    public SolutionListView(Context context) {
        super(context);
        init(context);
    }

    public SolutionListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates with this view as the parent, so the findViewById calls below find the inflated
        // children.
        Static.INFLATER.inflate(R.layout.view_solution_list, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTvCategoryName = (TextView) findViewById(R.id.tv_category_name);
        mTvCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Smooth scrolls go through TopLinearSmoothScroller instead of the scroller the manager
        // would otherwise build; plain scrollToPosition is not overridden.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Spaces the rows with a white decoration whose size argument is 10dp converted to pixels
        // for this screen.
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mContext, R.color.white, ScreenUtils.dip2px(mContext, 10)));
        // Turns off nested scrolling, so this list does not dispatch its scroll events to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list; rows appear only after a refresh method hands it
        // data.
        mAdapter = new BaseRecyclerAdapter<SolutionContent.ContentBean>(new ArrayList<SolutionContent.ContentBean>(), R.layout.item_solution_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, SolutionContent.ContentBean model, int position) {
                // A null entry binds nothing, so a recycled row keeps whatever it showed before.
                if (ObjectUtil.isNull(model)) {
                    return;
                }
                ImageView imgBg = (ImageView) holder.findViewById(R.id.im_item_solution_bg);
                // Keeps the banner at 168/686 of the screen width with integer math; for example,
                // a width of 1080 gives 1080*168/686 = 264 px.
                int height = SharedUtil.getScreenWidth() * 168 / 686;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                imgBg.setLayoutParams(layoutParams);
                PicassoUtil.loadNoCacheImgFit(model.getBgh5main(), imgBg);
                MineTextTabView mineTextTabView = (MineTextTabView) holder.findViewById(R.id.mttv_solution_tv);
                // The number view carries the bold, left-aligned title with 3dp of bottom padding,
                // and the title view carries the joined summaries.
                mineTextTabView.getTvNumberView().setGravity(Gravity.LEFT);
                mineTextTabView.getTvNumberView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mineTextTabView.getTvNumberView().setPadding(0, 0, 0, ScreenUtil.dp2PxInt(SolutionListView.this.mContext, 3));
                mineTextTabView.getTvNumberView().setText(model.getTitle());
                mineTextTabView.getTvTitleView().setGravity(Gravity.LEFT);
                mineTextTabView.getTvTitleView().setText(getSolutionDes(model));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @ClickInvl(5000)
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title stays null when mList is empty or its entry at this position is null,
                // and the detail screen is then started with a null title.
                String title = null;
                if (CollectionUtil.notEmpty(mList) && ObjectUtil.nonNull(mList.get(position))) {
                    title = mList.get(position).getTitle();
                }
                SolutionDetailActivity.startActivity(mContext,title);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private String getSolutionDes(SolutionContent.ContentBean model) {
        // Joins the two summaries, skipping blank ones.
        StringBuffer buffer = new StringBuffer();
        if (ObjectUtil.nonNull(model)) {
            if (StringUtil.isNotBlank(model.getSummary1())) {
                buffer.append(model.getSummary1());
            }

            if (StringUtil.isNotBlank(model.getSummary2())) {
                // A comma is added only when summary1 went in first. "A" and "B" give "A,B", a
                // blank summary1 gives "B", and both blank give an empty string, as does a null
                // model.
                if (buffer.length() > 0) {
                    buffer.append("," + model.getSummary2());
                } else {
                    buffer.append(model.getSummary2());
                }
            }
        }
        return buffer.toString();
    }

    private void refresh(List<SolutionContent.ContentBean> list) {
        // A null list keeps the current mList, and the adapter is refreshed with that kept list.
        if (ObjectUtil.nonNull(list)) {
            this.mList = list;
        }
        mAdapter.refresh(mList);
    }

    /**
     * @param categoryName 分类名称
     * @param list 数据列表
     */
    public void refresh(String categoryName, ArrayList<SolutionContent.ContentBean> list) {
        this.mCategoryName = categoryName;
        // A blank name leaves whatever text the label already showed.
        if (StringUtil.isNotBlank(mCategoryName)) {
            mTvCategoryName.setText(mCategoryName);
        }
        // mList, which item clicks read titles from, follows the list given to the adapter.
        this.mList = list;
        mAdapter.refresh(list);
    }

    public void refresh() {
        // Only the first group of the manager's content is displayed.
        SolutionContent solutionContent = QxSolutionManager.getInstance().getSolutionContent();
        if (ObjectUtil.nonNull(solutionContent) && CollectionUtil.notEmpty(solutionContent.getContent())) {
            mList = solutionContent.getContent().get(0);
            mAdapter.refresh(mList);
        } else {
            // Without usable cached content, the data is requested with the token map; the
            // callback runs later and updates mList and the adapter then.
            QxSolutionManager.getInstance().getSolutionHomeData(QXHashMap.getTokenHashMap(), new QxSolutionCallBack() {
                @Override
                public void callBack(SolutionContent content) {
                    // A null or empty response changes nothing, leaving the visibility that the
                    // code after the branch already set.
                    if (ObjectUtil.nonNull(content) && CollectionUtil.notEmpty(content.getContent())) {
                        mList = content.getContent().get(0);
                        mAdapter.refresh(mList);
                        if (CollectionUtil.notEmpty(mList))
                            mTvCategoryName.setVisibility(VISIBLE);
                    }
                }
            });
        }
        // Runs right after the branch above. On the fetch path it reflects mList as it was before
        // the callback, and the callback shows the name once it delivers a non-empty list.
        if (CollectionUtil.notEmpty(mList))
            mTvCategoryName.setVisibility(VISIBLE);
        else
            mTvCategoryName.setVisibility(GONE);
    }

    private QxSolutionManager getQxSolutionManager() {
        // Created on the first call and reused on every later call.
        if (ObjectUtil.isNull(mQxSolutionManager))
            mQxSolutionManager = new QxSolutionManager();
        return mQxSolutionManager;
    }
}
