/*
 * Image view that paints a rectangle in bgColor_overlay over its image. The rectangle's size comes
 * from the upload status and percent progress. The setters only store values, so the owner must
 * invalidate the view to redraw it, as UpLoadProgressLayout does.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;

public class UpLoadProgressView extends AppCompatImageView {

    private static final String TAG = "UpLoadProgressView";
    private UpStatus upStatus = UpStatus.IDLE;
    private int progress = 0;
    private final Paint mPaint;
    private final RectF mRectF;

    public UpLoadProgressView(Context context) {
        this(context, null);
    }

    public UpLoadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // One paint and one rect are reused on every draw, so onDraw allocates nothing.
        mPaint.setColor(getResources().getColor(R.color.bgColor_overlay));
        mRectF = new RectF();
    }

    public void setUpStatus(UpStatus upStatus) {
        this.upStatus = upStatus;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the mask lies on top of it.
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
//        反过来了
        int displayHeight = (int) ((100 - progress) / 100.f * height);
        Logger.d(TAG, "progress = " + progress + " displayHeight = " + displayHeight + " upStatus = " + upStatus.name());
        // IDLE and FAIL mask the whole view, LOADING only the displayHeight strip, and SUCCESS
        // draws nothing.
        switch (upStatus) {
            case IDLE:
                mRectF.set(0, 0, width, height);
                canvas.drawRect(mRectF, mPaint);
                break;
            case LOADING:
                mRectF.set(0, 0, width, displayHeight);
                canvas.drawRect(mRectF, mPaint);
                break;
            case SUCCESS:
                //上传成功，不需要蒙层
                break;
            case FAIL:
                mRectF.set(0, 0, width, height);
                canvas.drawRect(mRectF, mPaint);
                break;
        }


    }

}
