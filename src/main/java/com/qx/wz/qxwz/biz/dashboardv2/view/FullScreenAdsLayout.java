/*
 * Content view for the full-screen ad popup. It inflates an ad container, an image and a close
 * button, and passes clicks on the image and the button to listeners set by the popup. A touch
 * that no child consumes counts as a close click and is reported as handled. Listeners are dropped
 * when the view leaves the window, and free clears the image drawable.
 */
package com.qx.wz.qxwz.biz.dashboardv2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FullScreenAdsLayout extends RelativeLayout {

    public ViewGroup adsLayout;
    public ImageView adsImg;
    public ImageView adsClose;
    private FullScreenAdsPopupwindow.OnPopupListener mImageAdsClickListener;
    private FullScreenAdsPopupwindow.OnPopupListener mCloseClickListener;

    public FullScreenAdsLayout(Context context) {
        this(context, null);
    }

    public FullScreenAdsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenAdsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Inflates into this layout itself. The click handlers read the listener fields at click time,
     * so the setters may be called after construction.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_ds_full_ads, this);

        adsLayout = findViewById(R.id.ds_full_ads_layout);
        adsImg = findViewById(R.id.ds_full_ads_img);
        adsImg.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (ObjectUtil.nonNull(mImageAdsClickListener)) {
                    mImageAdsClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        adsClose = (ImageView) findViewById(R.id.ds_full_ads_close);
        adsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (ObjectUtil.nonNull(mCloseClickListener)) {
                    mCloseClickListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


    /**
     * 设置图片点击
     */
    public FullScreenAdsLayout setImageAdsClickListener(FullScreenAdsPopupwindow.OnPopupListener listener) {
        mImageAdsClickListener = listener;
        Logger.d("mImageAdsClickListener be: " + mImageAdsClickListener);
        return this;
    }

    /**
     * Returns this for chaining, and a null listener means close clicks do nothing here.
     */
    public FullScreenAdsLayout setCloseClickListener(FullScreenAdsPopupwindow.OnPopupListener listener) {
        mCloseClickListener = listener;
        return this;
    }

    /**
     * When no child takes the event, as with a touch beside the ad image, the close listener runs
     * with this view and true is returned. Because the popup wraps that listener to dismiss, such
     * a touch works like the close button.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
        if (!dispatchTouchEvent) {
            //点击之后的响应
            if (ObjectUtil.nonNull(mCloseClickListener)) {
                mCloseClickListener.onClick(this);
            }
            return !dispatchTouchEvent;
        }
        return dispatchTouchEvent;
    }

    /**
     * After this, clicks do nothing until the listeners are set again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mImageAdsClickListener = null;
        mCloseClickListener = null;

    }

    /**
     * Called from the popup's dismiss listener, it drops the image's drawable while the view
     * itself stays.
     */
    public void free() {
        Logger.e("free");
        ImageView imageAdImageView = findViewById(R.id.ds_full_ads_img);
        imageAdImageView.setImageDrawable(null);
    }
}
