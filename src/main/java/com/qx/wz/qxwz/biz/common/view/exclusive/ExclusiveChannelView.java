/*
 * Shows a bold category title above a vertical list of channel cards. Each card has a background
 * image scaled to screen width, plus a title, a description and content text, and tapping a card
 * opens its jump URL in a web page. Items come from the caller through refresh(name, list), or
 * from QxExclusiveChannelManager through refresh(). refresh() reads the manager's cached bean and
 * sends a network request only when no channels are cached. mList holds the same list the adapter
 * was last given, so click positions resolve to channels; refresh() also hides the title when it
 * ends with no channels.
 */
package com.qx.wz.qxwz.biz.common.view.exclusive;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ExclusiveBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.ObjectUtil;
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

//专属频道首页接口的类别频道日常活动数据--》列表view

public class ExclusiveChannelView extends LinearLayout{

    private final String TAG = "ExclusiveChannelView";
    private Context mContext;
    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<ExclusiveBean.ContentBean.ChannelsBean> mAdapter;
    private String mCategoryName;//标题
    private TextView mTvCategoryName;
    /**
     * Both refresh methods assign this and the adapter the same list; the click handler reads the
     * tapped channel from here by position, not from the adapter.
     */
    private List<ExclusiveBean.ContentBean.ChannelsBean> mList = new ArrayList<>();//列表内容

    public ExclusiveChannelView(Context context) {
        super(context);
        init(context);
    }

    public ExclusiveChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ExclusiveChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the layout directly, so the lookups below find
        // the recycler and title inside it.
        View mView = Static.INFLATER.inflate(R.layout.view_exclusivechannel_list, this);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        mTvCategoryName = mView.findViewById(R.id.tv_category_name);
        mTvCategoryName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Overrides smoothScrollToPosition so smooth scrolls run through TopLinearSmoothScroller
        // targeted at the requested position, instead of the manager's default scroller.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller mTopLinearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                mTopLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(mTopLinearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // White item spacing of 10dp, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mContext, R.color.white,  ScreenUtils.dip2px(mContext, 10)));

        // With nested scrolling off, the list does not drive a surrounding nested-scroll parent,
        // so an enclosing scroll container handles the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list, and cards appear only after one of the refresh
        // methods supplies data.
        mAdapter = new BaseRecyclerAdapter<ExclusiveBean.ContentBean.ChannelsBean>(new ArrayList<ExclusiveBean.ContentBean.ChannelsBean>(), R.layout.item_exclusivechannel_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ExclusiveBean.ContentBean.ChannelsBean model, int position) {
                // A null item is skipped, so that card's views keep whatever an earlier bind left
                // in them.
                if (ObjectUtil.isNull(model)) {
                    return;
                }

                ImageView mIvIcon = holder.findViewById(R.id.item_image);
                // Keeps a 690:200 width-to-height ratio against screen width; multiplying before
                // dividing limits integer rounding, e.g. 1080 * 200 / 690 = 313 px.
                int height = SharedUtil.getScreenWidth() * 200 / 690;
                // Every bind replaces the image's layout params with full width and the computed
                // height, so the ratio holds for recycled holders too.
                mIvIcon.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                PicassoUtil.loadNoCacheImgFit(model.getBackground(), mIvIcon);

                TextView mTvTitle = holder.findViewById(R.id.item_title);
                TextView mTvDesc = holder.findViewById(R.id.item_desc);
                TextView mTvContent = holder.findViewById(R.id.item_content);

                mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // getStr maps blank values to an empty string, so a missing field shows as empty
                // text on the card.
                mTvTitle.setText(getStr(model.getTitle()));
                mTvDesc.setText(getStr(model.getDesc()));
                mTvContent.setText(getStr(model.getContent()));


            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @ClickInvl(5000L)
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A web page opens only when the list is non-empty, the tapped item is non-null
                // and its jump URL is non-blank; the constructor's context is used to start it.
                if (CollectionUtil.notEmpty(mList) && ObjectUtil.nonNull(mList.get(position)) && StringUtil.isNotBlank(mList.get(position).getJumpUrl())) {
                    WebViewActivity.startRouterActivity(context, mList.get(position).getJumpUrl());
                }
                // Tracking runs on every tap, whether or not a page was opened.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    //刷新title和列表
    public void refresh(String mCategoryName, ArrayList<ExclusiveBean.ContentBean.ChannelsBean> mDatas) {
        // A blank name leaves the previous title text in place, and this method does not change
        // the title's visibility.
        this.mCategoryName = mCategoryName;
        //标题赋值
        if(StringUtil.isNotBlank(this.mCategoryName)){
            mTvCategoryName.setText(this.mCategoryName);
        }
        mList = mDatas;
        mAdapter.refresh(mDatas);
    }

    //刷新list
    public void refresh() {
        // Uses the manager's cached response first, so no request is made when channels are
        // already held.
        ExclusiveBean mData = QxExclusiveChannelManager.getInstance().getExclusiveBean();
        if (ObjectUtil.nonNull(mData) && ObjectUtil.nonNull(mData.getContent()) && CollectionUtil.notEmpty(mData.getContent().getChannels()) && mData.getContent().getChannels().size() > 0) {
            mList = mData.getContent().getChannels();
            mAdapter.refresh(mList);
        } else {
            // On a cache miss it requests with a fresh token map; the manager caches a successful
            // result before calling back here.
            QxExclusiveChannelManager.getInstance().getExclusiveHomeData(QXHashMap.getTokenHashMap(), new QxExclusiveChannelManager.OnDataCallBack() {
                @Override
                public void onSucceed(ExclusiveBean mData) {
                    // Only a response with at least one channel replaces the list and shows the
                    // title; failure and empty responses leave the view as set below.
                    if (ObjectUtil.nonNull(mData) && ObjectUtil.nonNull(mData.getContent()) && CollectionUtil.notEmpty(mData.getContent().getChannels()) && mData.getContent().getChannels().size() > 0) {
                        mList = mData.getContent().getChannels();
                        mAdapter.refresh(mList);
                        mTvCategoryName.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onFailed(RxException e) {

                }
            });
        }

        // This runs before an async request returns, so on a cache miss it goes by the list held
        // when refresh was called; the callback shows the name once it delivers channels.
        if(CollectionUtil.notEmpty(mList)){
            mTvCategoryName.setVisibility(VISIBLE);
        }else{
            mTvCategoryName.setVisibility(GONE);
        }
    }


    /**
     * Returns the value unchanged when it is not blank, otherwise an empty string.
     */
    private String getStr(String mStr) {
        return StringUtil.isNotBlank(mStr) ? mStr : "";
    }

}
