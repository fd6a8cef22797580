/*
 * Compound view that inflates a layout holding a number text and a title text into itself, then
 * fills both from XML attributes. Each constructor funnels into init, which must look up the two
 * children after the inflate call attaches them; without attributes it stops there and the
 * layout's own values stay. Callers change the texts later through the two getters.
 */
package com.qx.wz.qxwz.biz.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.RTextView;

public class MineTextTabView extends RelativeLayout {
    private RTextView mTvNumber, mtvTitle;

    public MineTextTabView(Context context) {
        super(context);
        init(context, null);
    }

    public MineTextTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineTextTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context mContext, AttributeSet attrs) {
        View.inflate(mContext, R.layout.view_mine_text_tab_item, this);
        mTvNumber = findViewById(R.id.tv_minetexttabview_number);
        mtvTitle = findViewById(R.id.tv_minetexttabview_title);

        // Views built in code pass null attrs, so no styled values are read and the children keep
        // what the layout defines.
        if (ObjectUtil.isNull(attrs)) {
            return;
        }

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MineTextTabView);

        // indexes within R.styleable.MineTextTabView
        String numberContent = typedArray.getString(R.styleable.MineTextTabView_mttv_a_number);

        // getDimension already converts sp or dp to pixels, which is why the sizes are applied
        // below as COMPLEX_UNIT_PX; the fallbacks 18 and 12 are therefore raw pixels, not scaled
        // units.
        float numberTextSize = typedArray.getDimension(R.styleable.MineTextTabView_mttv_c_numberSize, 18.0F);
        int numberColor = typedArray.getColor(R.styleable.MineTextTabView_mttv_b_numberColor, getResources().getColor(R.color.white));
        String titleContent = typedArray.getString(R.styleable.MineTextTabView_mttv_d_title);
        float titleTextSize = typedArray.getDimension(R.styleable.MineTextTabView_mttv_f_titleSize, 12.0F);

        int titleColor = typedArray.getColor(R.styleable.MineTextTabView_mttv_e_titleColor, getResources().getColor(R.color.white));
        // Recycle only after every value is read, since the array must not be used afterwards.
        typedArray.recycle();

        // A resolved color of 0 is skipped, so the layout's own text color stays on that view.
        if (numberColor != 0) {
            mTvNumber.setTextColor(numberColor);
        }
        if (titleColor != 0) {
            mtvTitle.setTextColor(titleColor);
        }

        mTvNumber.setText(numberContent);
        mtvTitle.setText(titleContent);
        mTvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize);
        mtvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

    }

    public RTextView getTvNumberView() {
        return mTvNumber;
    }

    public RTextView getTvTitleView() {
        return mtvTitle;
    }

}
