/*
 * Pairs the FPS list presenter with its view: the presenter loads data in initalData, and the view
 * builds its widgets in initView and shows results in onDataCallBack.
 */
package com.qx.wz.lab.fps.list;

import com.qx.wz.fps.ScreenShotBean;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

import java.util.ArrayList;

public interface FpsListContract extends IContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void initalData();
    }

    abstract class View extends BaseView {
        public abstract void initView();

        public abstract void onDataCallBack(ArrayList<ScreenShotBean> list);
    }
}
