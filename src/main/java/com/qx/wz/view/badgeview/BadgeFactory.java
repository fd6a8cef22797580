package com.qx.wz.view.badgeview;

import android.content.Context;

/**
 * Ready-made badges: a small red dot without text, or a circle that shows a count.
 */
public class BadgeFactory {

    private BadgeFactory() {
    }

    public static BadgeViewNew create(Context context) {
        return new BadgeViewNew(context);
    }

    /**
     * 10dp red dot, no text.
     */
    public static BadgeViewNew createDot(Context context) {
        return create(context).setWidthAndHeight(10, 10).setTextSize(0).setBadgeCount("")
                .setShape(BadgeViewNew.SHAPE_CIRCLE);
    }

    /**
     * 20dp red circle with a 12sp white count.
     */
    public static BadgeViewNew createCircle(Context context) {
        return create(context).setWidthAndHeight(20, 20).setTextSize(12)
                .setShape(BadgeViewNew.SHAPE_CIRCLE);
    }
}
