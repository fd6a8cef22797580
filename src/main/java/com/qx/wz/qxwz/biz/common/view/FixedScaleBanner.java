/*
 * Banner from the youth library whose height follows its width through a fixed ratio read from the
 * ScaleView ratio attribute. When no usable ratio is set it measures like a normal Banner. On
 * detach it clears a private listener field in the Banner superclass by reflection.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.qx.wz.base.R;
import com.youth.banner.Banner;

import java.lang.reflect.Field;

/**
 * <p>
 * 描述: 需要固定宽高比
 */
public class FixedScaleBanner extends Banner {

    /**
     * 默认值系数
     */
    private float defaultRatio = 0.1f;
    /**
     * 宽高比系数
     */
    private float mRatio = 0;

    public FixedScaleBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // If the attribute is missing, getFloat returns defaultRatio (0.1), which onMeasure treats
        // the same as unset; any failure while reading leaves mRatio at 0, which is also treated
        // as unset.
        TypedArray type = null;
        try {
            type = context.obtainStyledAttributes(
                    attrs, R.styleable.ScaleView);
            mRatio = type.getFloat(R
                    .styleable.ScaleView_ratio, defaultRatio);
        } catch (Exception e) {
        } finally {
            if (type != null) {
                // The TypedArray is recycled in finally so it is returned even when reading
                // throws.
                type.recycle();
            }
        }
    }

    public FixedScaleBanner(Context context) {
        this(context, null);
    }

    public FixedScaleBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置图片宽高系数
        int heightSpec = heightMeasureSpec;
        // The ratio is width divided by height, rounded to the nearest pixel: width 1000 with
        // ratio 3 gives (int)(333.33 + 0.5) = 333 px, forced as EXACTLY. A ratio of exactly 0.1
        // cannot be used, because it equals the default.
        if (!(mRatio == defaultRatio || mRatio == 0)) {
            //宽度不变，高度根据宽高比系数获得
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / mRatio + 0.5f);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec
                    .EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * 通过反射清空Banner中的listener字段
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getClass() gives the runtime class, and getSuperclass() on FixedScaleBanner yields
        // Banner, where the field named listener is declared.
        Class<? extends Banner> aClass = super.getClass();
        try {
            Field listener = aClass.getSuperclass().getDeclaredField("listener");
            listener.setAccessible(true);
            listener.set(this, null);
        } catch (Exception e) {
            // Reflection errors are only printed, so detaching never fails because of them.
            e.printStackTrace();
        }
    }
}
