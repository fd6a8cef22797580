package com.qx.wz.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The scan frame over the preview: a square in the middle (two thirds of the narrow side) with
 * a dimmed surround, a thin border and corner marks.
 */
class ScanBoxView extends View {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();

    ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x33000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mCornerPaint.setColor(0xFF00A0E9);
        mCornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        mFramingRect.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFramingRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        Rect r = mFramingRect;
        canvas.drawRect(0, 0, w, r.top, mMaskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mMaskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mMaskPaint);
        canvas.drawRect(0, r.bottom, w, h, mMaskPaint);
        canvas.drawRect(r, mBorderPaint);

        float density = getResources().getDisplayMetrics().density;
        float len = 20 * density;
        float t = 3 * density;
        // four L-shaped corners
        canvas.drawRect(r.left, r.top, r.left + len, r.top + t, mCornerPaint);
        canvas.drawRect(r.left, r.top, r.left + t, r.top + len, mCornerPaint);
        canvas.drawRect(r.right - len, r.top, r.right, r.top + t, mCornerPaint);
        canvas.drawRect(r.right - t, r.top, r.right, r.top + len, mCornerPaint);
        canvas.drawRect(r.left, r.bottom - t, r.left + len, r.bottom, mCornerPaint);
        canvas.drawRect(r.left, r.bottom - len, r.left + t, r.bottom, mCornerPaint);
        canvas.drawRect(r.right - len, r.bottom - t, r.right, r.bottom, mCornerPaint);
        canvas.drawRect(r.right - t, r.bottom - len, r.right, r.bottom, mCornerPaint);
    }
}
