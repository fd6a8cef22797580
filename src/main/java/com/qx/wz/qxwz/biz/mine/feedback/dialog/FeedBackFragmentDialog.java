/*
 * Shows a bottom-anchored dialog with two text options and a cancel area, and reports which option
 * was tapped. onCreate sets a frameless style, onCreateView inflates the layout and routes all
 * four clickable views to onClick, and onStart stretches the window to the screen size and pins it
 * to the bottom. Tapping an option passes that view's current text to the registered listener and
 * then dismisses. Tapping cancel only dismisses. The listener is cleared in onDestroyView, so it
 * must be set again for each new view.
 */
package com.qx.wz.qxwz.biz.mine.feedback.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName FeedBackFragmentDialog.java
 * @Description 反馈弹框控制器
 */
public class FeedBackFragmentDialog extends QxwzBaseDialogFragment implements View.OnClickListener {
    private LinearLayout mLlCancleArea;
    private TextView mTvCancle;
    private TextView mTvSugesstion;
    private TextView mTvFeedback;
    /**
     * Optional receiver of option taps; may be null, in which case taps only dismiss the dialog.
     */
    private OnFeedBackFragmentClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Assumes getDialog() is non-null here, i.e. the fragment is shown as a dialog rather than
        // embedded.
        getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        View view = inflater.inflate(R.layout.frag_feedback_selction, container);
        mTvCancle = view.findViewById(R.id.tv_cancle);
        mTvSugesstion = view.findViewById(R.id.tv_sugesstion);
        mTvFeedback = view.findViewById(R.id.tv_feedback);
        mLlCancleArea = view.findViewById(R.id.ll_cancle_area);

        mTvCancle.setOnClickListener(this);
        mLlCancleArea.setOnClickListener(this);
        mTvSugesstion.setOnClickListener(this);
        mTvFeedback.setOnClickListener(this);
        // Lets the back key and outside touches dismiss the dialog as well.
        setCancelable(true);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the frameless style and
        // theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.dialog_animation_buttom);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Edits the window attributes in place before super.onStart shows the dialog, so the sizes
        // and bottom gravity apply at show time.
        getDialog().getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
        getDialog().getWindow().getAttributes().height = getResources().getDisplayMetrics().heightPixels;
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both cancel ids share one branch, so the whole cancel area behaves like the cancel text.
        switch (v.getId()) {
            case R.id.ll_cancle_area:
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_sugesstion:
                // The listener gets the label currently displayed, not a fixed code; the dialog is
                // dismissed even when no listener is set.
                if (ObjectUtil.nonNull(mListener) && ObjectUtil.nonNull(mTvSugesstion)) {
                    if (ObjectUtil.nonNull(mTvSugesstion.getText())) {
                        mListener.onSugesstionClick(mTvSugesstion.getText().toString());
                    }
                }
                this.dismiss();
                break;
            case R.id.tv_feedback:
                if (ObjectUtil.nonNull(mListener) && ObjectUtil.nonNull(mTvFeedback)) {
                    if (ObjectUtil.nonNull(mTvFeedback.getText())) {
                        mListener.onFeedbackClick(mTvFeedback.getText().toString());
                    }
                }
                this.dismiss();
                break;
            default:
                break;
        }
        // Runs after every branch, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置回调接口对象
     *
     * @param listener 反馈点击事件回调
     */
    public void setOnFeedBackFragmentClickListener(OnFeedBackFragmentClickListener listener) {
        // Replaces any earlier listener; passing null turns option taps into plain dismissals.
        this.mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down, so a recreated view reports nothing until a
        // listener is set again.
        mListener = null;
    }

/**
 * @ClassName FeedBackFragmentDialog.java
 * @Description 建议 反馈 点击事件回调接口
 */

    public interface OnFeedBackFragmentClickListener {
        /**
         * 建议点击事件接口
         *
         * @param content 回调内容
         */
        void onSugesstionClick(String content);

        /**
         * 反馈点击事件回调
         *
         * @param content 回调内容
         */
        void onFeedbackClick(String content);
    }
}
