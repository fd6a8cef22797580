/*
 * Wraps a search box made of an EditText, a clear control and a search button, inflated from one
 * layout into this LinearLayout. init runs from every constructor and wires both clicks and the
 * text watcher to this same object, so onClick and afterTextChanged forward events to a single
 * OnSearchEditViewListener. The listener is optional: each call checks it for null, and it is
 * dropped when the view leaves the window, so a host must set it again after re-attaching.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class  SearchEditView extends LinearLayout implements View.OnClickListener,TextWatcher {
    private EditText mEtSearchContent;
    private LinearLayout mLlClearContent;
    private TextView mTvSearchBt;

    /**
     * Callbacks to the host: onEditChangedEvent gets only non-blank text, onClearEvent follows the
     * box being emptied, and onSearchEvent fires from the button without carrying any text.
     */
    public interface OnSearchEditViewListener{
        void onClearEvent();
        void onSearchEvent();
        void onEditChangedEvent(String editString);
    }
    private OnSearchEditViewListener mListener;

    public SearchEditView(Context context) {
        super(context);
        init(context);
    }

    public SearchEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("StringFormatMatches")
    private void init(Context context) {
        // Inflating with this as the root adds the layout's views as children, so it must run
        // before the findViewById lookups below, which search those children.
        Static.INFLATER.inflate(R.layout.view_search_words,this);
        mLlClearContent = (LinearLayout) findViewById(R.id.ll_clear_content);
        mTvSearchBt = (TextView) findViewById(R.id.tv_search_bt);
        mEtSearchContent = (EditText) findViewById(R.id.et_search_content);

        mLlClearContent.setOnClickListener(this);
        mTvSearchBt.setOnClickListener(this);
        mEtSearchContent.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null or blank text is not forwarded, so typing "a" and then deleting it calls
        // onEditChangedEvent once with "a" and nothing for the empty box.
        if(ObjectUtil.isNull(s) || StringUtil.isBlank(s.toString())){
            return;
        }
        if(ObjectUtil.nonNull(mListener)){
            mListener.onEditChangedEvent(s.toString());
        }
    }


    public void setEdittext(String text){
        if(ObjectUtil.nonNull(mEtSearchContent)){
            // setText fires afterTextChanged through the watcher added in init, so a non-blank
            // value also reaches onEditChangedEvent.
            mEtSearchContent.setText(text);
            if(StringUtil.isNotBlank(text)) {//光标置于最后面
                // Puts the cursor after the last character, e.g. at 3 for "abc"; it is skipped for
                // blank text.
                mEtSearchContent.setSelection(text.length());
            }
        }
    }

    public void setEdittextHint(String text){
        if(ObjectUtil.nonNull(mEtSearchContent)){
            mEtSearchContent.setHint(text);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(ObjectUtil.isNull(v)){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_clear_content:
                // Emptying the box fires afterTextChanged with blank text, which is ignored, so
                // onClearEvent alone reports the clear.
                mEtSearchContent.setText("");
                if(ObjectUtil.nonNull(mListener)){
                    mListener.onClearEvent();
                }
                break;
            case R.id.tv_search_bt:
                    if(ObjectUtil.nonNull(mListener)){
                        mListener.onSearchEvent();
                    }
                break;
        }
        // Placed after the switch so clicks on either control, and on any other id, are all
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setOnSearchEditViewListener(OnSearchEditViewListener listener){
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener once the view is detached, so later text or click events reach no
        // host.
        mListener = null;
    }
}
