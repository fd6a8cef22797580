/*
 * Pairs the abstract presenter and view of the "mine" screen. The presenter, bound to MineView,
 * loads the screen data and reacts to resume. The view exposes setters that the presenter drives
 * one by one: name, user type, certification, three counters, auth button, red dots, logout
 * button, icon, invite image and scroll position.
 */
package com.qx.wz.qxwz.biz.mine;

import android.support.annotation.DrawableRes;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.biz.common.view.ConfirmDialog;

interface MineContract extends IContract{

    public abstract class Presenter extends BasePresenter<MineView>{

        public abstract void aquireMineData();

        abstract void onResume();

    }

    abstract class View extends BaseView {

        abstract void showToast(String msg);

        abstract void showInviteImg(String url);

        abstract void setUserName(String name);

        abstract void setUserType(String authStr);

        abstract void setCertification(String authStr);

        abstract void setCountStayPayOrder(int count);

        abstract void setCountStayUseCoupons(int count);

        abstract void setCountStayUseRedeemCode(int count);

        /**
         * The presenter always passes true as the second argument.
         */
        abstract void setAuthBtn(String text, boolean gone);

        abstract void showAboutRedPoint();

        abstract void hideAboutRedPoint();

        abstract void showCartRedPoint();

        abstract void hideCartRedPoint();

        abstract void showConfirmDialog(ConfirmDialog.Listener listener);

        abstract void setLogoutVis(boolean isLogin);

        abstract void showIcon(@DrawableRes int iconId);

        abstract void scrollToTop();
    }

}
