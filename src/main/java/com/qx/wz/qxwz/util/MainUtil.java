/*
 * Shows or hides two kinds of badge on main-screen views: a numeric cart badge handled through
 * AppUtil, and a plain dot from BadgeViewNew that is bound to or unbound from a target view. The
 * count-based methods show a badge only for positive counts and hide it otherwise.
 */
package com.qx.wz.qxwz.util;

import android.content.Context;
import android.view.View;

import com.qx.wz.view.BadgeView;

/**
 * Description: 主页UI用得上的工具类
 */
public final class MainUtil {

    public static void showShopCartNum(BadgeView bvShopNum, View target, int cartNum) {
        AppUtil.addRedDotNum(bvShopNum, target, cartNum);
    }

    public static void hideShopCardNum(BadgeView bvShopNum) {
        if (bvShopNum != null) {
            AppUtil.hideRedDot(bvShopNum);
        }
    }

    /**
     * When the user is logged out the badge is left as it is and ConfigUtil.goLogin runs instead.
     */
    public static void shopCardNum(Context context, BadgeView bvShopNum, View target, int cartNum) {
        if (ConfigUtil.isLogin()) {
            showHideRedNum(bvShopNum, target, cartNum);
        } else {
            ConfigUtil.goLogin(context);
        }
    }

    public static void showHideRedNum(BadgeView bvShopNum, View target, int cartNum) {
        // A count of 0 or a negative count hides the badge. For example, 3 shows "3" and 0 hides
        // it.
        if (cartNum > 0) {
            showShopCartNum(bvShopNum, target, cartNum);
        } else {
            hideShopCardNum(bvShopNum);
        }
    }

    public static void showRedDot(com.qx.wz.view.badgeview.BadgeViewNew bvUserRead, View target) {
        if (bvUserRead != null && target != null) {
            bvUserRead.bind(target);
        }
    }

    public static void hideRedDot(com.qx.wz.view.badgeview.BadgeViewNew bvUserRead, View target) {
        if (bvUserRead != null && target != null) {
            bvUserRead.unbind();
        }
    }

    public static void showHideRedDot(com.qx.wz.view.badgeview.BadgeViewNew bvUserRead, View target, int wzUserRead) {
        // With a null badge or target nothing happens, so the dot keeps whatever state it had.
        if (bvUserRead != null && target != null) {
            if (wzUserRead > 0) {
                showRedDot(bvUserRead, target);
            } else {
                hideRedDot(bvUserRead, target);
            }
        }
    }


}
