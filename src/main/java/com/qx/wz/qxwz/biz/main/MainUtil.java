/*
 * Static helpers that show or hide badge counts and red dots on views, and a version check that
 * can close the main activity. The count-based helpers show the badge for values above zero and
 * hide it for zero or negative values. Every BadgeViewNew helper does nothing when the badge or
 * the target is null.
 */
package com.qx.wz.qxwz.biz.main;

import android.content.Context;
import android.view.View;

import com.qx.wz.qxwz.biz.update.AppUpdate;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.view.BadgeView;
import com.qx.wz.view.badgeview.BadgeViewNew;

public final class MainUtil {

    public static void showShopCartNum(BadgeView badgeView, View target, int shopCartNum) {
        AppUtil.addRedDotNum(badgeView,target, shopCartNum);
    }

    public static void hideShopCardNum(BadgeView badgeView) {
        if (badgeView != null) {
            AppUtil.hideRedDot(badgeView);
        }
    }

    /**
     * When the user is logged out, the count is ignored and the login screen opens instead of the
     * badge being updated.
     */
    public static void shopCardNum(Context context, BadgeView badgeView, View target, int shopCartNum) {
        //判断是否登录
        if (ConfigUtil.isLogin()) {
            MainUtil.showHideRedNum(badgeView, target, shopCartNum);
        } else {
            ConfigUtil.goLogin(context);
        }
    }

    /**
     * Example: a count of 3 shows the number on the target, while 0 or -1 hides the badge.
     */
    public static void showHideRedNum(BadgeView badgeView, View target, int shopCartNum) {
        if (shopCartNum > 0) {
            MainUtil.showShopCartNum(badgeView, target, shopCartNum);
        } else {
            MainUtil.hideShopCardNum(badgeView);
        }
    }

    public static void showRedDot(BadgeViewNew badgeView, View target){
        if (badgeView != null && target != null) {
            badgeView.bind(target);
        }
    }

    public static void hideRedDot(BadgeViewNew badgeView, View target){
        if (badgeView != null && target != null) {
            // The target is only checked for null here; unbind is called on the badge alone.
            badgeView.unbind();
        }
    }
    public static void showHideRedDot(BadgeViewNew badgeView, View target, int num){
        if (badgeView != null && target != null) {
            if(num > 0){
                showRedDot(badgeView,target);
            }else{
                hideRedDot(badgeView,target);
            }
        }
    }


    public static void showHideRedNumNew(BadgeViewNew badgeView, View target, int shopCartNum) {
        if (badgeView != null && target != null)
        if (shopCartNum > 0) {
           // The count is set on the object that bind returns, after the badge is attached to the
           // target.
           badgeView.bind(target).setBadgeCount(shopCartNum);;
        } else {
            badgeView.unbind();
        }
    }

    //版本检查
    public static void checkUpdate(final MainActivity activity) {
        AppUpdate appUpdate = new AppUpdate(activity, new AppUpdate.AppUpdateListener() {
            @Override
            public void onStatusChanged(int status, Object obj) {
                // Only the exit status is handled, and it finishes the activity; other statuses
                // are ignored here.
                if (status == AppUpdate.STATUS_EXIT) {
                    activity.finish();
                }
            }
        });
        appUpdate.checkAppUpdate();
    }
}
