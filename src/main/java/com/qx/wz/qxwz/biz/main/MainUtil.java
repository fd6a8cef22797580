package com.qx.wz.qxwz.biz.main;

import android.content.Context;
import android.view.View;

import com.qx.wz.qxwz.biz.update.AppUpdate;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.view.BadgeView;
import com.qx.wz.view.badgeview.BadgeViewNew;

public final class MainUtil {

    public static void showShopCartNum(BadgeView badgeView1, View target, int shopCartNum) {
        AppUtil.addRedDotNum(badgeView1,target, shopCartNum);
    }

    public static void hideShopCardNum(BadgeView badgeView1) {
        if (badgeView1 != null) {
            AppUtil.hideRedDot(badgeView1);
        }
    }

    /**
     * Logged-out users are sent to login instead of seeing a count.
     */
    public static void shopCardNum(Context context, BadgeView badgeView1, View target, int shopCartNum) {
        //判断是否登录
        if (ConfigUtil.isLogin()) {
            MainUtil.showHideRedNum(badgeView1, target, shopCartNum);
        } else {
            ConfigUtil.goLogin(context);
        }
    }

    /**
     * Zero or negative counts hide the badge; only a positive count shows it.
     */
    public static void showHideRedNum(BadgeView badgeView1, View target, int shopCartNum) {
        if (shopCartNum > 0) {
            MainUtil.showShopCartNum(badgeView1, target, shopCartNum);
        } else {
            MainUtil.hideShopCardNum(badgeView1);
        }
    }

    public static void showRedDot(BadgeViewNew badgeView1, View target){
        if (badgeView1 != null && target != null) {
            badgeView1.bind(target);
        }
    }

    /**
     * target is only null-checked; unbind detaches from whatever view the badge was bound to.
     */
    public static void hideRedDot(BadgeViewNew badgeView1, View target){
        if (badgeView1 != null && target != null) {
            badgeView1.unbind();
        }
    }
    /**
     * Does nothing when either view is null, so a missing badge or tab view is ignored.
     */
    public static void showHideRedDot(BadgeViewNew badgeView1, View target, int num){
        if (badgeView1 != null && target != null) {
            if(num > 0){
                showRedDot(badgeView1,target);
            }else{
                hideRedDot(badgeView1,target);
            }
        }
    }


    public static void showHideRedNumNew(BadgeViewNew badgeView1, View target, int shopCartNum) {
        // This guard has no braces, so it covers the whole if/else below.
        if (badgeView1 != null && target != null)
        if (shopCartNum > 0) {
           badgeView1.bind(target).setBadgeCount(shopCartNum);;
        } else {
            badgeView1.unbind();
        }
    }

    //版本检查
    public static void checkUpdate(final MainActivity activity) {
        AppUpdate appUpdate = new AppUpdate(activity, new AppUpdate.AppUpdateListener() {
            @Override
            public void onStatusChanged(int status, Object obj) {
                // Status 1 closes the main activity; any other status leaves it open.
                if (status == AppUpdate.STATUS_EXIT) {
                    activity.finish();
                }
            }
        });
        appUpdate.checkAppUpdate();
    }
}
