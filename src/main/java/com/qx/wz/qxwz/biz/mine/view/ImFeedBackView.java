/*
 * Shows two tappable areas, feedback and IM, with a red dot on the IM area. A tap goes to the
 * listener from setFeedBackViewClickListener when one is set. Otherwise it goes to doFeedback or
 * doImback, which are empty here and can be overridden by a subclass. Either way, the click is
 * then reported to SensorsDataAutoTrackHelper.
 */
package com.qx.wz.qxwz.biz.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImFeedBackView extends LinearLayout {

    public LinearLayout mLlFeedback;
    public LinearLayout mLlIm;
    private ImageView mIvImRedDot;

    private OnImFeedBackViewClickListener mOnImFeedBackViewClickListener;

    public ImFeedBackView(Context context) {
        super(context);
        init();
    }

    public ImFeedBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImFeedBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化视图及点击事件
     */
    private void init() {
        // Inflated with this as parent, so the children are attached before the lookups below.
        Static.INFLATER.inflate(R.layout.view_im_feedback,this);
        mLlFeedback = (LinearLayout) findViewById(R.id.ll_feedback_mine);
        mLlIm = (LinearLayout) findViewById(R.id.ll_im_mine);
        mIvImRedDot = (ImageView) findViewById(R.id.iv_im_red_dot);

        mLlFeedback.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
              // The listener takes precedence; the fallback method runs only when none is set.
              if(ObjectUtil.nonNull(mOnImFeedBackViewClickListener)){
                  mOnImFeedBackViewClickListener.onFeedbackClick();
              }else{
                  doFeedback();
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mLlIm.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(ObjectUtil.nonNull(mOnImFeedBackViewClickListener)){
                    mOnImFeedBackViewClickListener.onImClick();
                }else{
                    doImback();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void doFeedback(){

    }

    public void doImback(){

    }

    /**
     * 用于显示或者隐藏红点
     */
    public void showHideIMRedDot(boolean isShow){
        // GONE rather than INVISIBLE, so the hidden dot takes no space.
        if(isShow){
            mIvImRedDot.setVisibility(View.VISIBLE);
        }else{
            mIvImRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 该方法在需要点击监听时调用
     */
    public void setFeedBackViewClickListener(OnImFeedBackViewClickListener onclickListener) {
        // Only one listener is kept; passing null brings back the doFeedback and doImback
        // fallbacks.
        mOnImFeedBackViewClickListener = onclickListener;
    }

    public interface OnImFeedBackViewClickListener{
        void onFeedbackClick();
        void onImClick();
    }
}
