/*
 * Reads the screenshot list from ScreenShotManager and pushes it to the attached view; subscribe
 * only builds the view's widgets.
 */
package com.qx.wz.lab.fps.list;

import com.qx.wz.fps.ScreenShotBean;
import com.qx.wz.fps.ScreenShotManager;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class FpsListPresent extends FpsListContract.Presenter {
    protected int mStatus;
    protected ArrayList<ScreenShotBean> mList = new ArrayList<>();

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
        }
    }

    @Override
    public void initalData() {//初始化数据

        mList = ScreenShotManager.getScreenShotLists();
        // mMvpView is used here without a check, so a view must be attached before this runs;
        // FpsListActivity calls this from onResume after attaching one.
        mMvpView.onDataCallBack(mList);//返回数据
    }

    public List<ScreenShotBean>  getList() {
        return mList;
    }

}
