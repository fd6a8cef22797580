/*
 * Inflates its search-box layout in each constructor and holds an optional listener, which is set
 * to null when the view leaves the window.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.Static;

/**
 * 搜索框，无搜索按钮
 */
public class SearchEditNoButonView extends LinearLayout {

    private OnSearchEditNoButonViewListener mListener;

    public SearchEditNoButonView(Context context) {
        super(context);
        init(context);
    }

    public SearchEditNoButonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditNoButonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout directly to this view, so its root becomes a child here
        // unless the layout uses a merge tag.
        Static.INFLATER.inflate(R.layout.view_search_word_no_button, this);
    }

    public interface OnSearchEditNoButonViewListener {
        void onSearchEditNoButonViewEvent();
    }

    /**
     * Only stores the reference; onDetachedFromWindow resets it to null.
     */
    public void setOnSearchEditNoButonViewListener(OnSearchEditNoButonViewListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.mListener = null;
    }

}
