/*
 * ScaleDrawable that centers a resource drawable and paints a gray rectangle behind it.
 * getTargetDrawable loads the resource for an ImageView. It derives one scale value from the
 * view's measured size and the drawable's intrinsic size, then passes that value as both the width
 * and height scale. The background rectangle is sized to the view's laid-out width and height. The
 * result is null when the view is missing, has no context, or has not been measured yet.
 */
package com.qx.wz.bitmap.picasso;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class PicassoDrawable extends ScaleDrawable
{

    /**
     * Background area in canvas coordinates, filled before the wrapped drawable is drawn.
     */
    private RectF mRectF;
    private Paint mPaint;

    public PicassoDrawable(Drawable drawable, RectF rectF, float scale)
    {
        super(drawable, Gravity.CENTER, scale, scale);
        mRectF = rectF;
        mPaint = new Paint();
        // Opaque mid-gray ARGB color.
        mPaint.setColor(0xFF888888);
    }

    private PicassoDrawable(Drawable drawable, int gravity, float scaleWidth, float scaleHeight)
    {
        super(drawable, gravity, scaleWidth, scaleHeight);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The rectangle is painted first, so the scaled drawable appears on top of it.
        canvas.drawRect(mRectF, mPaint);
        super.draw(canvas);
    }

    public static Drawable getTargetDrawable(ImageView imageView, @DrawableRes int resId)
    {
        if (imageView != null)
        {
            Context context = imageView.getContext();
            if (context != null)
            {
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                int viewHeight = imageView.getMeasuredHeight();
                int viewWidth = imageView.getMeasuredWidth();

                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();

                Log.e("devlog", "drawableWidth : " + drawableWidth);
                Log.e("devlog", "drawableHeight : " + drawableHeight);
                Log.e("devlog", "viewHeight : " + viewHeight);
                Log.e("devlog", "viewWidth : " + viewWidth);

                // Before measurement both sizes are 0, so callers get null and must retry after
                // layout.
                if (viewHeight == 0 || viewWidth == 0)
                {
                    return null;
                }
                float leve = 1;
                if (viewHeight >= viewWidth)
                {
                    // Integer division truncates. For a 300x400 view and a drawable 100 px tall,
                    // (400/2)/100 gives 2. A drawable 150 px tall gives 1, and one taller than 200
                    // px gives 0. An intrinsic size of 0 makes this throw ArithmeticException.
                    leve = (viewHeight / 2) / drawableHeight;
                } else if (viewHeight < viewWidth)
                {
                    // Same rule along the width when the view is wider than it is tall.
                    leve = (viewWidth / 2) / drawableWidth;
                }

                // The rectangle uses getWidth/getHeight, the laid-out size, while the scale above
                // uses the measured size.
                return new PicassoDrawable(drawable, new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), leve);
            }
        }
        return null;
    }
}
