/*
 * Presenter that, once a view is attached, has it build its widgets and then sends it the file
 * paths from the log save manager.
 */
package com.qx.wz.lab.crash.list;

import com.qx.wz.lab.logsave.WzLogSaveFactory;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CrashInfoListPresent extends CrashInfoListContract.Presenter {

    protected String mCrashFileName;
    protected int mStatus;
    protected ArrayList<String> mList = new ArrayList<>();


    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
            initalData();
        }
    }

    @Override
    public void initalData() {
        // Also called after clearing logs; mMvpView is used without a null check here.
        mList = WzLogSaveFactory.getWzLogSaveManager().getFilePathsByDes();
        mMvpView.onDataCallBack(mList);
    }

    public List<String> getList() {
        return mList;
    }

}
