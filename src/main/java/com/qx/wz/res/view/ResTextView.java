/*
 * A TextView whose setText swaps whole-text ${...} placeholders for the looked-up document item
 * before display; any other text is shown unchanged.
 */
package com.qx.wz.res.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qx.wz.res.ResManager;
import com.qx.wz.res.utils.ResUtil;

public class ResTextView extends TextView {
    public ResTextView(Context context) {
        super(context);
    }

    public ResTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The whole text, braces included, is the lookup key, so "${home_title}" is queried as is,
        // not "home_title".
        if (!TextUtils.isEmpty(text) && ResUtil.isMartcher(text)) {
            String documentCode = String.valueOf(text);
            super.setText(ResManager.get().queryDocmentItem(documentCode), type);
        } else {
            super.setText(text, type);
        }
    }
}
