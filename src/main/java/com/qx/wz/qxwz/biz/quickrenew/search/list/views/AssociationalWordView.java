/*
 * Shows a vertical list of suggestion words under a search box, colours the part of each word that
 * matches the current search key, and opens a word's route when it is tapped.
 * updateAssociationalViews stores the list and the key before it refreshes the adapter. That order
 * matters because the bind code reads mSearchKey and the click handler indexes
 * associationalWordLst by position, so both must already hold the new data. A registered listener
 * is set to null when the view leaves the window.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联词列表
 */
public class AssociationalWordView extends LinearLayout implements AdapterView.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter<AssociationalWord> mAdapter;
    /**
     * Holds the caller's list reference so that a clicked position can be mapped back to its jump
     * URL; it is replaced on every update.
     */
    private List<AssociationalWord> associationalWordLst = new ArrayList<>();
    private OnAssociationalWordViewListener mListener;
    private Context mContext;
    /**
     * The key used for highlighting. Binding reads it, so it must be set before the adapter
     * refreshes, or rows would be coloured with the previous key.
     */
    private String mSearchKey;

    public AssociationalWordView(Context context) {
        super(context);
        init(context);
    }

    public AssociationalWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssociationalWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates the layout as children of this view; the lookup on the next line needs that
        // layout to contain a view with the id recyclerView.
        Static.INFLATER.inflate(R.layout.view_associational_word, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Overrides smooth scrolling so that every smoothScrollToPosition call on this list runs
        // through a TopLinearSmoothScroller aimed at the requested position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                topLinearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topLinearSmoothScroller);
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with an empty list, so no rows appear until updateAssociationalViews
        // is called.
        mAdapter = new BaseRecyclerAdapter<AssociationalWord>(new ArrayList<>(), R.layout.associational_word_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, AssociationalWord associationalWord, int position) {
                String word = associationalWord.getAssociationalWord();
                TextView tv = (TextView) holder.findViewById(R.id.tv_associational_word);
                // Only the first occurrence of the search key is coloured, and the match is
                // case-sensitive. For example, key "ab" in "xabyab" gives start = 1 and end = 3, so
                // characters 1 and 2 are coloured; the end index is exclusive.
                if (StringUtil.isNotBlank(mSearchKey) && StringUtil.isNotBlank(word) && word.length() >= mSearchKey.length() && word.indexOf(mSearchKey) >= 0) {
                    int start = word.indexOf(mSearchKey);
                    int end = start + mSearchKey.length();
                    // If the span's end would fall past the word, or building the span throws, the
                    // row falls back to the uncoloured word, so its text is still set.
                    try {
                        if (end <= word.length()) {
                            SpannableString spannableString = new SpannableString(word);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A0E9")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(spannableString);
                        } else {
                            tv.setText(word);
                        }
                    } catch (Exception e) {
                        tv.setText(word);
                    }
                } else {
                    // Reached when the key is blank, the word is blank, the word is shorter than
                    // the key, or the key does not occur in the word; the word is then shown with
                    // no colour.
                    tv.setText(associationalWord.getAssociationalWord());
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Pass the list and the key together. A null or blank key shows every word uncoloured. For
     * example, the key "gn" with the words ["gnss", "rtk"] colours only the "gn" in the first row.
     */
    public void updateAssociationalViews(List<AssociationalWord> associationalWordLst, String searchKey) {
        this.associationalWordLst = associationalWordLst;
        this.mSearchKey = searchKey;
        mAdapter.refresh(this.associationalWordLst);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty list, or a position at or beyond the stored list's size, opens nothing. The
        // click is still reported to SensorsDataAutoTrackHelper.
        if (CollectionUtil.notEmpty(associationalWordLst) && associationalWordLst.size() > position) {
            Dispatcher.routerDispatcher(mContext, associationalWordLst.get(position).getJumpUrl());
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public interface OnAssociationalWordViewListener {
        void onAssociationalWordViewItemClick(String associationalWord);
    }

    public void setOnAssociationalWordViewListener(OnAssociationalWordViewListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener reference once the view is detached from the window.
        this.mListener = null;
    }

}
