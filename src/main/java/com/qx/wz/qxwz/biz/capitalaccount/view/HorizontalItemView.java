/*
 * Shows a horizontal row of two RTextViews, left and right, inflated from view_horizontal_item and
 * styled once at construction from XML attributes. Every constructor runs init, which looks up
 * both views and, only when an AttributeSet is given, reads texts, colours and sizes from the
 * HorizontalItemView styleable. Later, the setters change either text with the same blank-to-empty
 * rule, and the getters hand out the views for any other styling.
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

public class HorizontalItemView extends RelativeLayout {
    /**
     * Either field is null if the inflated layout lacks its id, so every method checks before
     * touching it.
     */
    private RTextView mTvLeftText, mTvRightText;

    public HorizontalItemView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attributeSet){
        View.inflate(context, R.layout.view_horizontal_item, this);
        mTvLeftText = findViewById(R.id.tv_left_text);
        mTvRightText = findViewById(R.id.tv_right_text);

        // Views built in code pass null attributes and keep whatever the layout declares.
        if (ObjectUtil.isNull(attributeSet)){
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalItemView);
        if (ObjectUtil.isNull(typedArray)){
            return;
        }
        // getString gives null for an absent attribute; null and blank values both end up as an
        // empty text below.
        String leftText = typedArray.getString(R.styleable.HorizontalItemView_hiv_a_leftText);
        String rightText = typedArray.getString(R.styleable.HorizontalItemView_hiv_d_rightText);
        // Unset colours fall back to gray_333333, which is not 0, so they are still applied; only
        // a colour whose packed int is exactly 0 (fully transparent black) is skipped at the check
        // below.
        int leftTextColor = typedArray.getColor(R.styleable.HorizontalItemView_hiv_b_leftTextColor, getResources().getColor(R.color.gray_333333));
        int rightTextColor = typedArray.getColor(R.styleable.HorizontalItemView_hiv_e_rightTextColor, getResources().getColor(R.color.gray_333333));
        // getDimension returns pixels, and setTextSize below uses COMPLEX_UNIT_PX. An unset size
        // therefore falls back to 0 and is skipped below, while 14sp set in XML on a density 3 screen
        // becomes 42 px.
        float leftTextSize = typedArray.getDimension(R.styleable.HorizontalItemView_hiv_c_leftTextSize, 0);
        float rightTextSize = typedArray.getDimension(R.styleable.HorizontalItemView_hiv_f_rightTextSize, 0);
        // Every value is copied into locals before recycling, because the TypedArray may not be
        // used after recycle.
        typedArray.recycle();

        if (ObjectUtil.nonNull(mTvLeftText)){
            // For example "  " or null sets the view to "" instead of showing spaces or keeping
            // the layout's text.
            if (StringUtil.isNotBlank(leftText)){
                mTvLeftText.setText(leftText);
            } else {
                mTvLeftText.setText("");
            }

            if (0 != leftTextColor){
                mTvLeftText.setTextColor(leftTextColor);
            }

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
     * Same blank rule as init: null or whitespace-only input empties the left text, and nothing
     * happens if the view was not found.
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
     * Returns the field unchanged, which is null only when the layout had no tv_left_text.
     */
    public RTextView getTvLeftText(){
        return null == mTvLeftText ? null : mTvLeftText;
    }

    public RTextView getTvRightText(){
        return null == mTvRightText ? null : mTvRightText;
    }
}
