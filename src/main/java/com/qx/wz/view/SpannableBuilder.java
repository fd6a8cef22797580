package com.qx.wz.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

/**
 * Builds one text out of pieces that each carry their own size and colour, e.g.
 * create(ctx).append("同意", R.dimen.smaller, R.color.gray_999999).append("《条款》", ...).build().
 */
public class SpannableBuilder {

    private final Context mContext;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private SpannableBuilder(Context context) {
        this.mContext = context;
    }

    public static SpannableBuilder create(Context context) {
        return new SpannableBuilder(context);
    }

    /**
     * Appends text sized by a dimension resource (px) and coloured by a colour resource. A null
     * text appends nothing; a resource id of 0 leaves that style unset.
     */
    public SpannableBuilder append(String text, @DimenRes int textSize, @ColorRes int textColor) {
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        int end = mBuilder.length();
        if (textSize != 0) {
            int px = mContext.getResources().getDimensionPixelSize(textSize);
            mBuilder.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textColor != 0) {
            int color = ContextCompat.getColor(mContext, textColor);
            mBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
