/*
 * Defines the MVP pair for the settings screen. The View side only adjusts widgets: the title, the
 * warning markers on the about and security rows, and the visibility of the logout controls. The
 * Presenter side loads personal-center data, reacts to resume and handles both outcomes of logging
 * out. SettingPresenter and SettingView implement the pair.
 */
package com.qx.wz.qxwz.biz.mine.setting;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.MineData;

public interface SettingContract extends IContract {
    abstract class View extends BaseView {

        abstract void initView();

        /**
         * isShowWarning decides whether the about row shows its red point marker.
         */
        abstract void updateAboutView(boolean isShowWarning);

        /**
         * 更新安全设置视图
         *
         * @param isShowWarning
         */
        abstract void updateSecurySettingView(boolean isShowWarning);

        /**
         * 更新退出账号视图
         */
        abstract void updateLogoutView(boolean isShow);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取个人中心数据
         */
        abstract void queryMineData();

        /**
         * 查询个人中心数据成功
         * @param mineData
         */
        abstract void queryMineDataSuccess(MineData mineData);

        /**
         * 查询个人中心数据失败
         * @param rxException
         */
        abstract void queryMineDataFailure(RxException rxException);

        /**
         * 当界面展示出来时的回调
         */
        public abstract void onResume();

        /**
         * 退出登录成功的回调
         */
        abstract void loginOutSuccess();

        /**
         * 退出登录失败的回调
         */
        abstract void loginOutFail(RxException rxException);
    }
}
