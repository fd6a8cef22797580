/*
 * Native view that shows a remote image, and splits it into pieces when it is tall. setUrl starts
 * a SaveImageTask. When the task ends, its main-thread callback either loads the whole image into
 * one ImageView or stacks full-width strip ImageViews from files the task wrote to the cache. It
 * then makes the container open jumpUrl when clicked. updateView must have stored the width and
 * height in dp before that callback, because both layout paths size their children from those
 * values and the screen density.
 */
package com.qx.wz.qxwz.hybird.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.MD5Util;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class QXImage extends LinearLayout{

    private Context mContext;
    /**
     * Inflated container whose children are replaced each time an image is shown; it, not this
     * view, carries the size and the click listener.
     */
    private LinearLayout mRootView;

    /**
     * Read at click time, so a jumpUrl that is set after the image has loaded still takes effect.
     */
    private String jumpUrl;

    /**
     * Sizes in dp as last passed to updateView; zero means that side was never set.
     */
    private int mWidth;
    private int mHeight;

    public QXImage(Context context) {
        super(context);
        init(context, null);
    }

    public QXImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QXImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet){
        mContext = context;
        mRootView = (LinearLayout) Static.INFLATER.inflate(R.layout.react_image_layout, null);
        // Inflated without a parent, so its layout params come only from this addView and later
        // from updateView.
        addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setUrl(final String path) {
        // The literal text undefined is treated like an empty URL, and no task is started.
        if(TextUtils.isEmpty(path) || path.equals("undefined"))
            return;
        // Cached strips and freshly written strips are shown the same way; only the small-image
        // outcome loads the URL directly.
        SaveImageTask saveImageTask = new SaveImageTask(mContext, path, new SaveImageTask.FileSaveListener() {
            @Override
            public void onFinish() {
                showSubImageView(path);
            }

            @Override
            public void onSmallImage() {
                showSmallImageView(path);
            }

            @Override
            public void onCacheExist() {
                showSubImageView(path);
            }
        });
        // The download and tiling run off the main thread; the listener methods run on the main
        // thread after the task ends.
        saveImageTask.execute();
    }

    private void showSubImageView(String path){
        updateSubImageView(path);
        addJumpClick();
    }

    private void showSmallImageView(String path){
        loadSmallImage(path);
        addJumpClick();
    }

    private void addJumpClick(){
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WebViewActivity.startRouterActivity(mContext, jumpUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void loadSmallImage(String path){
        mRootView.removeAllViews();
        final ImageView imageView = new ImageView(mContext);
        // Sized to the whole view: 200 x 150 dp at density 3 gives 600 x 450 px. Glide then
        // fetches the full image from the URL.
        LayoutParams layoutParams = new LayoutParams((int) (mWidth * getScreenDensity()), (int) (mHeight * getScreenDensity()));
        imageView.setLayoutParams(layoutParams);
        mRootView.addView(imageView);
        Glide.with(mContext).load(path).into(imageView);
    }

    private void updateSubImageView(String path){
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        // Integer screen aspect ratio, which must match the split the task used when it wrote the
        // files. A 1080 x 2340 screen gives 2, so a width of 360 makes strips 720 dp tall.
        int roundHeight = screenHeight / screenWidth;
        int subWidth = mWidth;
        int subHeight = roundHeight * subWidth;
        // A ratio of 0 (screen wider than tall) or a width of 0 gives no strip height, so the
        // whole image is loaded instead.
        if(subHeight <= 0){
            loadSmallImage(path);
            return;
        }
        mRootView.removeAllViews();
        // A height of 1600 with 720-dp strips gives 2 full strip views loading 0.jpg and 1.jpg,
        // then a 160-dp last view loading 2.jpg.
        int subCount = mHeight / subHeight;
        File cache = mContext.getCacheDir();
        // Same folder name the task derives from the URL, so each index maps to the strip file it
        // wrote.
        String fileName = MD5Util.MD5(path);
        File fileDir = new File(cache, fileName);
        for(int i = 0; i < subCount; i++){
            File subFile = new File(fileDir, i + ".jpg");
            final ImageView imageView = new ImageView(mContext);
            LayoutParams layoutParams = new LayoutParams((int) (mWidth * getScreenDensity()), (int) (subHeight * getScreenDensity()));
            imageView.setLayoutParams(layoutParams);
            mRootView.addView(imageView);
            Glide.with(mContext).load(subFile).into(imageView);
        }
        ImageView imageView = new ImageView(mContext);
        // The last view takes whatever height is left after the full strips and loads the file at
        // index subCount.
        int remain = mHeight - subHeight * subCount;
        LayoutParams layoutParams = new LayoutParams((int) (mWidth * getScreenDensity()), (int) (remain * getScreenDensity()));
        imageView.setLayoutParams(layoutParams);
        mRootView.addView(imageView);
        File file = new File(fileDir, subCount + ".jpg");
        Glide.with(mContext).load(file).into(imageView);
        invalidate();
    }

    /**
     * Width and height are in dp, and a side that is zero or negative wraps its content. The
     * stored values also drive the strip math in the image callbacks.
     */
    public void updateView(int width, int height){
        mWidth = width;
        mHeight = height;
        LayoutParams layoutParams = null;
        if(width > 0 && height > 0){
            layoutParams = new LayoutParams(
                    (int) (width * getScreenDensity()), (int) (height * getScreenDensity()));
        }else if(width > 0){
            layoutParams = new LayoutParams((int) (width * getScreenDensity()), LayoutParams.WRAP_CONTENT);
        }else if(height > 0){
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (height * getScreenDensity()));
        }else{
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        mRootView.setLayoutParams(layoutParams);
    }

    private float getScreenDensity(){
        float density = 0.0f;
        try {
            // A stored density string is preferred; text that does not parse, or a value of zero
            // or less, falls back to the density from ScreenUtil.
            density = Float.parseFloat(SharedUtil.getDpiFloat());
        }catch (Exception e){
        }
        if(density <= 0){
            return ScreenUtil.getScreenDensity();
        }
        return density;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    private int getScreenWidth() {
        // A stored screen size wins when it is positive, otherwise ScreenUtil's is used.
        // SaveImageTask does the same, so both sides compute the same ratio.
        int screenWidth = SharedUtil.getScreenWidth();
        if (screenWidth <= 0) {
            return ScreenUtil.getScreenWidth();
        }
        return screenWidth;
    }


    private int getScreenHeight() {
        int screenHeight = SharedUtil.getScreenHeight();
        if (screenHeight <= 0) {
            return ScreenUtil.getScreenHeight();
        }
        return screenHeight;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Children are added after React Native's layout pass, so this posts an exact measure and
        // layout at the current bounds to give the new ImageViews their sizes.
        post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }
}
