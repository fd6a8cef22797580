/*
 * Wraps an UpLoadProgressView overlay and a failure layout for one image. setUpStatus and
 * setProgress pass each value to the inner view and then run handStatus. handStatus invalidates
 * the inner view so it redraws its mask, and shows the failure layout only for FAIL.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;

public class UpLoadProgressLayout extends FrameLayout {
    private UpLoadProgressView mUploadProgressView;
    private ViewGroup mUploadFailLayout;
    /**
     * Starts at IDLE, so the failure layout is hidden once the view is built.
     */
    private UpStatus upStatus = UpStatus.IDLE;
    private int progress;


    public UpLoadProgressLayout(Context context) {
        this(context, null);
    }

    public UpLoadProgressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_img, this);
        mUploadProgressView = (UpLoadProgressView) findViewById(R.id.upload_progress_view);
        mUploadFailLayout = (ViewGroup) findViewById(R.id.upload_fail_layout);
        // Applies the initial IDLE state right after the children are found.
        handStatus();
    }

    public void setUpStatus(UpStatus upStatus) {
        this.upStatus = upStatus;
        // The inner view only stores the status; the redraw happens in handStatus.
        mUploadProgressView.setUpStatus(upStatus);
        handStatus();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        mUploadProgressView.setProgress(progress);
        handStatus();
    }

    private void handStatus() {
        // Needed because the inner view's setters never redraw it themselves; without this the
        // mask would keep its old size.
        mUploadProgressView.invalidate();
        switch (upStatus) {
            case IDLE:
                mUploadFailLayout.setVisibility(GONE);
                break;
            case LOADING:
                mUploadFailLayout.setVisibility(GONE);
                break;
            case SUCCESS:
                mUploadFailLayout.setVisibility(GONE);
                break;
            case FAIL:
                mUploadFailLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }

    }


    /**
     * Lets callers attach listeners to the failure layout.
     */
    public ViewGroup getUploadFailLayout() {
        return mUploadFailLayout;
    }
}
