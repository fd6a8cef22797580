/*
 * Inflates the frozen-state layout into itself and makes its tv_go_im text open the IM screen
 * through RNJumpUtil.goIm when tapped. It uses the Context saved at construction, and onClick
 * hands each click to SensorsDataAutoTrackHelper.trackViewOnClick exactly once on every path.
 */
package com.qx.wz.qxwz.biz.capitalaccount.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *@Description: 冻结类型
 */

public class FrozenView extends RelativeLayout implements View.OnClickListener{
    private TextView mTvGoIm;
    private Context mContext;
    public FrozenView(Context context) {
        super(context);
        init(context, null);
    }

    public FrozenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FrozenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflation must come before findViewById, since tv_go_im only exists in this view's hierarchy
     * once view_frozen has been inflated.
     */
    private void init(Context context, AttributeSet attributeSet){
        mContext = context;

        View.inflate(context, R.layout.view_frozen, this);
        mTvGoIm = findViewById(R.id.tv_go_im);
        mTvGoIm.setOnClickListener(this);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A null view returns early but is still passed to the tracker, so the tracking call
        // happens once either way.
        if (ObjectUtil.isNull(view)){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only tv_go_im triggers a jump; any other id goes straight to tracking.
        switch (view.getId()){
            case R.id.tv_go_im:
                if (ObjectUtil.nonNull(mContext)){
                    RNJumpUtil.goIm(mContext);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
