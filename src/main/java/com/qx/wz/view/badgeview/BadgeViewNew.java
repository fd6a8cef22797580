/*
 * Draws a filled shape with optional centred text, and attaches itself to another view by
 * re-parenting. bind puts the target and the badge into a BadgeContainer frame, where the badge's
 * END|TOP layout params place it at the top-right corner. Sizes are kept in pixels and onMeasure
 * reports them whatever the parent offers. All setters return this, so they can be chained.
 */
package com.qx.wz.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Badge (dot or count) that bind(target) draws over the target's top-right corner. bind wraps
 * the target in a BadgeContainer (which takes over the target's layout params); unbind removes the
 * badge again and leaves the container in place for the next bind.
 */
public class BadgeViewNew extends View {

    /**
     * Any other value draws a circle, through the default branch in onDraw.
     */
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_RECTANGLE = 2;
    public static final int SHAPE_OVAL = 3;
    public static final int SHAPE_ROUND_RECTANGLE = 4;

    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mShape = SHAPE_CIRCLE;
    /**
     * Pixel size, used both for measuring and for the layout params.
     */
    private int mWidth;
    private int mHeight;
    private String mText = "";

    public BadgeViewNew(Context context) {
        this(context, null);
    }

    public BadgeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShapePaint.setColor(Color.RED);
        mShapePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp2px(12));
        mWidth = dp2px(20);
        mHeight = dp2px(20);
    }

    public BadgeViewNew setShape(int shape) {
        mShape = shape;
        invalidate();
        return this;
    }

    /**
     * Size in dp.
     */
    public BadgeViewNew setWidthAndHeight(int widthDp, int heightDp) {
        mWidth = dp2px(widthDp);
        mHeight = dp2px(heightDp);
        // Replaces the layout params so a badge already inside a container picks up the new size.
        applyLayoutParams();
        return this;
    }

    /**
     * Text size in sp; 0 draws no text.
     */
    public BadgeViewNew setTextSize(int sp) {
        mTextPaint.setTextSize(sp2px(sp));
        invalidate();
        return this;
    }

    /**
     * Counts above 99 show as "99+".
     */
    public BadgeViewNew setBadgeCount(int count) {
        // 100 shows as "99+" and 99 as "99". Negative counts are shown as they are.
        return setBadgeCount(count > 99 ? "99+" : String.valueOf(count));
    }

    public BadgeViewNew setBadgeCount(String text) {
        mText = text == null ? "" : text;
        invalidate();
        return this;
    }

    /**
     * Shows the badge over target; a badge bound elsewhere moves to target.
     */
    public BadgeViewNew bind(View target) {
        // Detaches the badge first, so it has at most one parent.
        unbind();
        if (target == null) {
            return this;
        }
        ViewParent parent = target.getParent();
        // Target is already wrapped by an earlier bind, so the container is reused instead of
        // nesting another one.
        if (parent instanceof BadgeContainer) {
            ((BadgeContainer) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            // The container takes the target's index and layout params so it occupies the target's
            // old slot. The target then fills the container. A target with no ViewGroup parent
            // gets no badge.
            int index = parentContainer.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parentContainer.removeView(target);

            BadgeContainer container = new BadgeContainer(getContext());
            container.setClipChildren(false);
            parentContainer.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        // Applied after adding, so the badge ends up with the END|TOP params whatever addView
        // assigned.
        applyLayoutParams();
        return this;
    }

    public void unbind() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void applyLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, mHeight, Gravity.END | Gravity.TOP);
        setLayoutParams(lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure spec is ignored, so the badge is always exactly mWidth x mHeight.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        switch (mShape) {
            case SHAPE_RECTANGLE:
                canvas.drawRect(mRect, mShapePaint);
                break;
            case SHAPE_OVAL:
                canvas.drawOval(mRect, mShapePaint);
                break;
            case SHAPE_ROUND_RECTANGLE:
                // Corner radius is a quarter of the shorter side, so a 40x40px badge gets 10px
                // corners.
                float r = Math.min(getWidth(), getHeight()) / 4f;
                canvas.drawRoundRect(mRect, r, r, mShapePaint);
                break;
            case SHAPE_CIRCLE:
            default:
                // The circle's diameter is the shorter side, so a wide badge draws a centred
                // circle, not an oval.
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                        Math.min(getWidth(), getHeight()) / 2f, mShapePaint);
                break;
        }
        if (mTextPaint.getTextSize() > 0 && mText.length() > 0) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent+descent centres the glyphs
            // vertically. For example, ascent -28, descent 8 and height 40 give a baseline of
            // 20+10=30.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5+0.5, which is 28px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private float sp2px(float sp) {
        // scaledDensity includes the user's font scale, so badge text follows system text size.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Frame that holds a target and its badge.
     */
    static class BadgeContainer extends FrameLayout {
        /**
         * Its own type lets bind tell a frame it created apart from any other parent.
         */
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
