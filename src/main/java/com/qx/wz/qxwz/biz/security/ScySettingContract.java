/*
 * Pairs the security-settings view and presenter: the presenter's getScyInfo fetches data, and
 * handleScyInfoResult receives it and passes it on to the view's dealScyInfoResult; initViews
 * holds one-time view setup.
 */
package com.qx.wz.qxwz.biz.security;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.MineData;

public interface ScySettingContract extends IContract {
    abstract class View extends BaseView {
        public abstract void initViews();

        public abstract void dealScyInfoResult(MineData info);
    }

    abstract class Presenter extends BasePresenter<ScySettingContract.View> {
        public abstract void getScyInfo();

        public abstract void handleScyInfoResult(MineData scyInfo);
    }
}
