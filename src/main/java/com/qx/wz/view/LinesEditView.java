/*
 * Builds both children in code inside a vertical LinearLayout: an EditText of at least four lines,
 * and a right-aligned grey counter below it. One TextWatcher passes each change to the optional
 * listener, trims any overflow and refreshes the counter. setMaxCount refreshes the counter too,
 * so the label's maximum always matches mMaxCount.
 */
package com.qx.wz.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line input with a "count/max" label below it; text beyond the maximum (default 200
 * chars) is cut off as it is typed.
 */
public class LinesEditView extends LinearLayout {

    private static final int DEFAULT_MAX_COUNT = 200;

    private final EditText mEtInput;
    private final TextView mTvCount;
    private int mMaxCount = DEFAULT_MAX_COUNT;
    private OnEditChangeListener mOnEditChangeListener;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEtInput = new EditText(context);
        mEtInput.setGravity(Gravity.TOP | Gravity.START);
        mEtInput.setBackgroundColor(Color.TRANSPARENT);
        mEtInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtInput.setMinLines(4);
        addView(mEtInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTvCount = new TextView(context);
        mTvCount.setGravity(Gravity.END);
        mTvCount.setTextColor(Color.parseColor("#FF999999"));
        addView(mTvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // mTextWatcher is non-null here because instance field initializers run before the rest of
        // the constructor body.
        mEtInput.addTextChangedListener(mTextWatcher);
        // Sets the first label, "0/200" with the default maximum.
        configCount();
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is called before trimming. It sees overlong text once, then sees the
            // cut text when the watcher runs again.
            if (mOnEditChangeListener != null) {
                mOnEditChangeListener.afterTextChanged(s);
            }
            // With a maximum of 200 and 205 characters pasted, characters 200 to 204 are deleted.
            // The watcher then runs again with 200 characters and shows "200/200", so this pass
            // skips the counter update.
            if (s.length() > mMaxCount) {
                // Removing the overflow re-enters this watcher once with the cut text.
                s.delete(mMaxCount, s.length());
                return;
            }
            configCount();
        }
    };

    private void configCount() {
        mTvCount.setText(mEtInput.length() + "/" + mMaxCount);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null removes it.
     */
    public void addEditChangedListener(OnEditChangeListener listener) {
        mOnEditChangeListener = listener;
    }

    /**
     * Text already longer than the new maximum is not cut here. It is trimmed on the next edit.
     */
    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        configCount();
    }

    public String getContentText() {
        // Returns "" rather than null, so callers can always call string methods on the result.
        return mEtInput.getText() == null ? "" : mEtInput.getText().toString();
    }

    public void setContentText(String text) {
        mEtInput.setText(text);
    }

    public void setHintText(String hint) {
        mEtInput.setHint(hint);
    }

    public interface OnEditChangeListener {
        void afterTextChanged(final Editable s);
    }
}
