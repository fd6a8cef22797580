/*
 * Pairs an abstract view with an abstract presenter for loading the user's profile data. The
 * presenter's getMineData starts the load, and the result comes back through the presenter's own
 * success and fail methods. These in turn forward to the view's matching methods.
 */
package com.qx.wz.qxwz.biz.capitalaccount.recharge;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.MineData;

interface RechargeContract extends IContract {

    abstract class View extends BaseView {

        public abstract void initView();

        public abstract void getMineDataSuccess(MineData data);

        public abstract void getMineDataFail(RxException e);
    }

    abstract class Presenter extends BasePresenter<RechargeContract.View> {

        public abstract void getMineData();

        public abstract void getMineDataSuccess(MineData data);

        public abstract void getMineDataFail(RxException e);
    }
}
