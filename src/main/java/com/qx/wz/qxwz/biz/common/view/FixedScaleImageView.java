/*
 * ImageView that keeps a fixed width-to-height ratio taken from the ScaleView ratio attribute.
 * Only the height is rewritten in onMeasure, and only when a ratio other than 0 or the 0.1 default
 * is set.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qx.wz.base.R;

/**
 * 固定宽高比的ImageView
 */
public class FixedScaleImageView extends AppCompatImageView {

    /**
     * 默认值系数
     */
    private float defaultRatio = 0.1f;
    /**
     * ImageView宽高比系数
     */
    private float mRatio = 0;

    public FixedScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A missing attribute gives 0.1 and a read failure leaves 0; onMeasure ignores both
        // values.
        TypedArray type = null;
        try {
            type = context.obtainStyledAttributes(
                    attrs, R.styleable.ScaleView);
            mRatio = type.getFloat(R
                    .styleable.ScaleView_ratio, defaultRatio);
        } catch (Exception e) {
        } finally {
            if (type != null) {
                type.recycle();
            }
        }
    }

    public FixedScaleImageView(Context context) {
        this(context, null);
    }

    public FixedScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置图片宽高系数
        int heightSpec = heightMeasureSpec;
        // Example: a 720 px wide spec with ratio 1.5 gives (int)(480 + 0.5) = 480 px, passed as
        // EXACTLY; otherwise the parent's height spec is used unchanged.
        if (!(mRatio == defaultRatio || mRatio == 0)) {
            //宽度不变，高度根据宽高比系数获得
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / mRatio + 0.5f);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec
                    .EXACTLY);
        }
        // The width spec is passed on untouched, so the parent still decides the width.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
