package com.qx.wz.qxwz.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * "Added to cart" effect: a small dot flies in an arc from the add button to the cart icon.
 */
public final class ShopCartAnimation {

    private static final long DURATION = 600;
    private static final int DOT_SIZE_DP = 12;

    private ShopCartAnimation() {
        throw new AssertionError();
    }

    /**
     * @param root    container the dot is drawn in (it must hold both views)
     * @param addView the add-to-cart button the dot starts from
     * @param cart    the cart icon it flies to
     */
    public static void startAnimation(final ViewGroup root, TextView addView, ImageView cart) {
        if (root == null || addView == null || cart == null) {
            return;
        }
        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        addView.getLocationInWindow(startLoc);
        cart.getLocationInWindow(endLoc);

        int size = (int) (DOT_SIZE_DP * root.getResources().getDisplayMetrics().density);
        final float startX = startLoc[0] - rootLoc[0] + addView.getWidth() / 2f - size / 2f;
        final float startY = startLoc[1] - rootLoc[1] + addView.getHeight() / 2f - size / 2f;
        final float endX = endLoc[0] - rootLoc[0] + cart.getWidth() / 2f - size / 2f;
        final float endY = endLoc[1] - rootLoc[1] + cart.getHeight() / 2f - size / 2f;
        // Control point of the quadratic arc: above the higher of the two ends.
        final float controlX = (startX + endX) / 2f;
        final float controlY = Math.min(startY, endY) - 4 * size;

        final View dot = new View(root.getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#FF5A00"));
        dot.setBackground(circle);
        root.addView(dot, new ViewGroup.LayoutParams(size, size));
        dot.setX(startX);
        dot.setY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                dot.setX(u * u * startX + 2 * u * t * controlX + t * t * endX);
                dot.setY(u * u * startY + 2 * u * t * controlY + t * t * endY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(dot);
            }
        });
        animator.start();
    }
}
