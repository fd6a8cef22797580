/*
 * Shows two sections under a search box. Hot words appear as fixed-width chips in a wrapping
 * FlowLayout, and past search records appear as a vertical list with a clear button. UpdateViews
 * stores both lists, then for each one either rebuilds its child views or switches that section to
 * its empty state. The rebuild methods remove old children first, so repeated calls do not stack
 * items. Each chip or row keeps its text as its view tag, and a click passes that tag to the
 * registered listener.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;
import com.wuhenzhizao.sku.utils.ViewUtils;
import com.wuhenzhizao.sku.view.SkuItemView;
import com.wuhenzhizao.sku.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示热词和历史搜索记录
 */
public class HotWordsAndRecordView extends LinearLayout {

    private LinearLayout mLlHotWordsViews, mLlSearchRecordsLable, mLlSearchRecordsViews;
    private TextView mTvClearRecord, mTvRecordsLable, mTvHotwordsLable;
    /**
     * Both lists are replaced by reference in UpdateViews; the rebuild methods read these fields,
     * not parameters.
     */
    private List<String> recordWordList = new ArrayList<>();
    private List<String> hotWordsList = new ArrayList<>();
    /**
     * The wrapping container for hot-word chips. It is built in code with a 30dp minimum height
     * and 10dp gaps between chips and between rows.
     */
    private FlowLayout attributeValueLayout;
    private Context mContext;
    private OnHotWordsAndRecordViewListener mListener;

    public HotWordsAndRecordView(Context context) {
        super(context);
        init(context);
    }

    public HotWordsAndRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotWordsAndRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        Static.INFLATER.inflate(R.layout.view_hotwords_record, this);
        mLlHotWordsViews = (LinearLayout) findViewById(R.id.ll_hot_words_views);
        mLlSearchRecordsLable = (LinearLayout) findViewById(R.id.ll_search_records_lable);
        mTvClearRecord = (TextView) findViewById(R.id.tv_clear_record);
        mTvHotwordsLable = (TextView) findViewById(R.id.tv_hotwords_lable);
        mTvRecordsLable = (TextView) findViewById(R.id.tv_records_lable);
        mLlSearchRecordsViews = (LinearLayout) findViewById(R.id.ll_search_records_views);

        // Full width and content height, so the chips wrap at the container's edge and the height
        // grows with the number of rows.
        LayoutParams childParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        attributeValueLayout = new FlowLayout(mContext);
        attributeValueLayout.setId(ViewUtils.generateViewId());
        attributeValueLayout.setMinimumHeight(ScreenUtils.dp2PxInt(mContext, 30));
        attributeValueLayout.setChildSpacing(ScreenUtils.dp2PxInt(mContext, 10));
        attributeValueLayout.setRowSpacing(ScreenUtils.dp2PxInt(mContext, 10));
        attributeValueLayout.setLayoutParams(childParams);
        mLlHotWordsViews.addView(attributeValueLayout);

        mTvClearRecord.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing is left to the listener. This view does not empty its own lists or
                // remove rows here, so the record rows stay until UpdateViews is called again.
                if (ObjectUtil.nonNull(mListener)) {
                    mListener.onClearRecordsClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs with the empty initial lists. Both sections therefore start visible with their
        // normal labels and no items, because init does not switch to the empty state the way
        // UpdateViews does.
        updateSearchRecordsViews();
        updateHotWordsViews();
    }

    /**
     * An empty list switches its section to the reset state instead of rebuilding it. For example,
     * hot words ["a"] with records [] gives one chip, the empty-records text and a hidden clear
     * button.
     */
    public void UpdateViews(List<String> hotWordsList, List<String> recordWordList) {
        this.hotWordsList = hotWordsList;
        this.recordWordList = recordWordList;
        if (CollectionUtil.isEmpty(hotWordsList)) {
            resetHotWordsView();
        } else {
            updateHotWordsViews();
        }
        if (CollectionUtil.isEmpty(recordWordList)) {
            resetSearchRecordsView();
        } else {
            updateSearchRecordsViews();
        }
    }

    private void updateSearchRecordsViews() {
        updateSearchRecordsLables();
        if (ObjectUtil.nonNull(mLlSearchRecordsViews)) {
            mLlSearchRecordsViews.removeAllViews();
        }
        if (CollectionUtil.notEmpty(recordWordList)) {
            for(int i = 0; i < recordWordList.size(); i++) {
                String str = recordWordList.get(i);
                // Blank entries are skipped. A list that holds only blank strings leaves the
                // section visible but with no rows.
                if (StringUtil.isBlank(str)) {
                    continue;
                }
                // Inflated with no parent, so the item root's XML layout params are ignored and
                // the container supplies default ones when the row is added.
                View view = Static.INFLATER.inflate(R.layout.view_search_record_item, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_record_word);
                tv.setText(str);
                // The tag carries the word to the click handler, which reads it back from the
                // clicked view.
                view.setTag(str);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // When no listener is set, for example after detach, the click is only
                        // tracked.
                        if (ObjectUtil.nonNull(mListener) && ObjectUtil.nonNull(v) && ObjectUtil.nonNull(v.getTag())) {
                            String record = (String) v.getTag();
                            mListener.onRecordWordsClick(record);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                mLlSearchRecordsViews.addView(view);
            }
        }
    }

    private void updateHotWordsViews() {
        updateHotWordsLables();
        if (ObjectUtil.nonNull(attributeValueLayout)) {
            attributeValueLayout.removeAllViews();
        }
        if (CollectionUtil.notEmpty(hotWordsList)) {
            for (int i = 0; i < hotWordsList.size(); i++) {
                String str = hotWordsList.get(i);
                if (StringUtil.isBlank(str)) {
                    continue;
                }
                SkuItemView view = new SkuItemView(getContext());
                view.setId(ViewUtils.generateViewId());
                view.setAttributeValue(str);
                // Keeps the chip to one line with an end ellipsis, so long words are cut to the
                // fixed chip width.
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                int height = ScreenUtils.dp2PxInt(getContext(), 30);
                // Screen width minus 15dp twice and 10dp three times, divided by three. For
                // example, on a 1080px-wide screen at 3x density: (1080 - 90 - 90) / 3 = 300px per
                // chip.
                int width = (ScreenUtil.getScreenWidth() - ScreenUtils.dp2PxInt(mContext, 15) * 2 - ScreenUtils.dp2PxInt(mContext, 10) * 3) / 3;
                view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                view.setTag(str);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (ObjectUtil.nonNull(mListener) && ObjectUtil.nonNull(v) && ObjectUtil.nonNull(v.getTag())) {
                            String record = (String) v.getTag();
                            mListener.onHotWordsClick(record);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                attributeValueLayout.addView(view);
            }
        }
    }

    /**
     * Shows the hot-words label and container; each rebuild calls this first, which undoes
     * resetHotWordsView.
     */
    public void updateHotWordsLables() {
        mTvHotwordsLable.setVisibility(View.VISIBLE);
        mLlHotWordsViews.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole hot-words section; chips already added stay in the container but are not
     * shown.
     */
    public void resetHotWordsView() {
        mTvHotwordsLable.setVisibility(View.GONE);
        mLlHotWordsViews.setVisibility(View.GONE);
    }

    /**
     * Keeps the records header visible but swaps its text to the empty-state string, and hides
     * both the clear button and the rows.
     */
    public void resetSearchRecordsView() {
        mTvRecordsLable.setText(mContext.getString(R.string.records_null));
        mTvClearRecord.setVisibility(View.GONE);
        mLlSearchRecordsLable.setVisibility(View.VISIBLE);
        mLlSearchRecordsViews.setVisibility(View.GONE);
    }

    /**
     * Restores the normal records header, the clear button and the rows; each records rebuild
     * calls this first, which undoes resetSearchRecordsView.
     */
    public void updateSearchRecordsLables() {
        mTvRecordsLable.setText(mContext.getString(R.string.search_record_lable));
        mTvClearRecord.setVisibility(View.VISIBLE);
        mLlSearchRecordsLable.setVisibility(View.VISIBLE);
        mLlSearchRecordsViews.setVisibility(View.VISIBLE);
    }

    /**
     * Word callbacks receive the tapped item's text, read from its view tag.
     */
    public interface OnHotWordsAndRecordViewListener {
        void onHotWordsClick(String hotWord);

        void onRecordWordsClick(String recordWord);

        void onClearRecordsClick();
    }

    public void setOnHotWordsAndRecordViewListener(OnHotWordsAndRecordViewListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No callbacks are made after detach; the listener must be set again if the view is
        // reattached.
        this.mListener = null;
    }

}
