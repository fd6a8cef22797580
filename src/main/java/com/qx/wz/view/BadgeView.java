/*
 * A TextView subclass whose own text decides whether it is visible, and which can re-parent a
 * target view so that it sits on top of it. Construction styles it as white bold text on a rounded
 * red ShapeDrawable and sets the count to 0, so a new badge starts hidden. setText checks
 * visibility on every change, and setTargetView always detaches the badge from its current parent
 * before placing it next to the new target.
 */
package com.qx.wz.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red count badge drawn over the top-right corner of a target view. setTargetView wraps the
 * target in a FrameLayout (taking over its layout params) unless its parent already is one.
 * A count of 0 (or empty text) hides the badge.
 */
public class BadgeView extends AppCompatTextView {

    /**
     * Read only by setText. No shown code changes it after the field initializer, so it stays true
     * once construction has finished.
     */
    private boolean mHideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflated FrameLayout params are kept as they are. Any other params are replaced with
     * wrap-content END|TOP params, so that when the badge is added to a FrameLayout it lands in
     * the top-right corner.
     */
    private void init() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        // 5dp of side padding and 1dp of top and bottom padding; at density 2.0 that is 10px and
        // 2px.
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
        setGravity(Gravity.CENTER);
        setBackground(9, Color.parseColor("#d3321b"));
        // This runs after mHideOnNull is true, so the "0" text hides the badge.
        setBadgeCount(0);
    }

    /**
     * RoundRectShape needs eight radii, an x and a y for each of the four corners. The null inset
     * makes the shape solid.
     */
    private void setBackground(int dipRadius, int badgeColor) {
        int radius = dip2Px(dipRadius);
        float[] radiusArray = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable bgDrawable = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        bgDrawable.getPaint().setColor(badgeColor);
        setBackground(bgDrawable);
    }

    /**
     * setBadgeCount(0) gives "0" and GONE, and setBadgeCount(3) gives VISIBLE. Only text exactly
     * "0" is hidden, so " 0" with a leading space stays visible, while whitespace-only text is
     * hidden.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Runs from the TextView constructor too, before mHideOnNull is set (false there).
        if (mHideOnNull && (text == null || text.toString().equalsIgnoreCase("0")
                || text.toString().trim().length() == 0)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        // Runs even when the badge is hidden, so the stored text always matches the last call.
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    /**
     * Puts the badge over target (moving it away from a previous target).
     */
    public void setTargetView(View target) {
        // A badge already placed is taken out first, so it never sits over two targets.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only detaches the badge.
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // An existing FrameLayout is reused. The badge is added last, so it draws over the target.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            // The target's position among its siblings is kept so the wrapper can take the same
            // place.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            // The wrapper takes over the target's layout params (margins, weights), so it fills
            // the slot the target had.
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            // Added after the target, so the badge draws on top of it.
            badgeContainer.addView(this);
        }
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 + 0.5 = 8px.
     */
    private int dip2Px(float dip) {
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
