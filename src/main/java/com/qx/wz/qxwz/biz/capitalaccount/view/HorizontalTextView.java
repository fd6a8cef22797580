/*
 * Builds the same two-text row as HorizontalItemView but inflates view_horizontal_textview, so
 * only the layout differs while lookup, attribute handling, setters and getters behave alike. init
 * finds tv_left_text and tv_right_text, then applies the XML text, colour and pixel size to each
 * view it found, and skips the attribute step for views made in code. After construction the
 * setters replace either text, and the getters return the RTextView fields for callers to style
 * further.
 */
package com.qx.wz.qxwz.biz.capitalaccount.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.RTextView;

public class HorizontalTextView extends RelativeLayout {
    /**
     * Found once in init; a missing id leaves a field null, which each method tolerates.
     */
    private RTextView mTvLeftText, mTvRightText;

    public HorizontalTextView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        View.inflate(context, R.layout.view_horizontal_textview, this);
        mTvLeftText = findViewById(R.id.tv_left_text);
        mTvRightText = findViewById(R.id.tv_right_text);

        // No AttributeSet means the view was built in code, so both texts keep the layout's
        // defaults.
        if (ObjectUtil.isNull(attributeSet)){
            return;
        }
        // Reads the same styleable as HorizontalItemView.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalItemView);
        if (ObjectUtil.isNull(typedArray)){
            return;
        }
        String leftText = typedArray.getString(R.styleable.HorizontalItemView_hiv_a_leftText);
        String rightText = typedArray.getString(R.styleable.HorizontalItemView_hiv_d_rightText);
        // An absent colour becomes gray_333333 and is applied; an explicit colour value of 0 is
        // ignored by the check further down.
        int leftTextColor = typedArray.getColor(R.styleable.HorizontalItemView_hiv_b_leftTextColor, getResources().getColor(R.color.gray_333333));
        int rightTextColor = typedArray.getColor(R.styleable.HorizontalItemView_hiv_e_rightTextColor, getResources().getColor(R.color.gray_333333));
        // Sizes are applied with COMPLEX_UNIT_PX; an unset size falls back to 0 and keeps the
        // layout's size. A 14sp XML value on a density 2 screen arrives as 28 px.
        float leftTextSize = typedArray.getDimension(R.styleable.HorizontalItemView_hiv_c_leftTextSize, 0);
        float rightTextSize = typedArray.getDimension(R.styleable.HorizontalItemView_hiv_f_rightTextSize, 0);
        // Recycling ends use of the array, so all six values are copied out first.
        typedArray.recycle();

        if (ObjectUtil.nonNull(mTvLeftText)){
            // Blank or null text, such as a tab-only string, is written as "" so the view never
            // shows only whitespace.
            if (StringUtil.isNotBlank(leftText)){
                mTvLeftText.setText(leftText);
            } else {
                mTvLeftText.setText("");
            }

            if (0 != leftTextColor){
                mTvLeftText.setTextColor(leftTextColor);
            }

            // A size of 0 means the attribute was absent, leaving the layout's own size.
            if (0 != leftTextSize){
                mTvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
            }
        }

        if (ObjectUtil.nonNull(mTvRightText)){
            if (StringUtil.isNotBlank(rightText)){
                mTvRightText.setText(rightText);
            } else {
                mTvRightText.setText("");
            }

            if (0 != rightTextColor){
                mTvRightText.setTextColor(rightTextColor);
            }

            if (0 != rightTextSize){
                mTvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
            }
        }
    }

    /**
     * Null or blank input clears the left text; a missing view makes this a no-op.
     */
    public void setTvLeftText(String leftText){
        if (ObjectUtil.nonNull(mTvLeftText)){
            if (StringUtil.isNotBlank(leftText)){
                mTvLeftText.setText(leftText);
            } else {
                mTvLeftText.setText("");
            }
        }
    }

    /**
     * Mirrors setTvLeftText for the right-hand view.
     */
    public void setTvRightText(String rightText){
        if (ObjectUtil.nonNull(mTvRightText)){
            if (StringUtil.isNotBlank(rightText)){
                mTvRightText.setText(rightText);
            } else {
                mTvRightText.setText("");
            }
        }
    }

    /**
     * May return null when the layout has no tv_left_text.
     */
    public RTextView getTvLeftText(){
        return null == mTvLeftText ? null : mTvLeftText;
    }

    public RTextView getTvRightText(){
        return null == mTvRightText ? null : mTvRightText;
    }
}
