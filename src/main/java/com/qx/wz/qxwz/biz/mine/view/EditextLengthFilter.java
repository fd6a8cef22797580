/*
 * An input filter that caps text at mMax chars, shortening or rejecting each insertion, with a
 * toast when nothing more fits.
 */
package com.qx.wz.qxwz.biz.mine.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;

public class EditextLengthFilter implements InputFilter {

    /**最多允许输入的字数*/
    private int mMax;
    private Context mContext;

    public EditextLengthFilter(Context context,int max) {
        mMax = max;
        mContext = context;
    }

    /**
     * 过滤，返回null表示接受所有字符，否则返回实际接受的字符
     * @param charSequence 新的文本
     * @param start 起始位置
     * @param end 终点位置
     * @param spanned 原文本
     * @param dstart 原文本中插入的起始位置
     * @param dend 原文本中插入的终点位置
     */
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        if(!ObjectUtil.isNull(spanned) && !ObjectUtil.isNull(mContext)){
            // 剩余可输入的字数
            int keep = mMax - (spanned.length() - (dend - dstart));
            if (keep <= 0) {
                AppToast.showToast(mContext.getString(R.string.text_count_more_than_limit));
                return "";
            }
            if (keep >= end - start) {
                return null;
            }
            int last = keep + start;
            // 避免截断代理对
            if (Character.isHighSurrogate(charSequence.charAt(last - 1)) && --last == start) {
                return "";
            }
            return charSequence.subSequence(start, last);
        }
        // A null destination or context rejects every insertion.
        return "";

    }
}
