/*
 * Reads a single crash file by name through WzLogSaveFactory's manager and hands its contents to
 * the attached view. subscribe first lets the view set up its widgets, then loads the file, so the
 * text field exists before text arrives.
 */
package com.qx.wz.lab.crash.detail;

import com.qx.wz.lab.logsave.WzLogSaveFactory;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CrashInfoDetailPresent extends CrashInfoDetailContract.Presenter {

    protected ArrayList<String> mList = new ArrayList<>();
    protected int               mStatus;
    protected String mCrashFileName;

    public CrashInfoDetailPresent(String fileName) {
        mCrashFileName = fileName;
    }

    @Override
    public void subscribe() {
        if(ObjectUtil.nonNull(mMvpView)){
            mMvpView.initView();
            initalData();
        }
    }

    @Override
    public void initalData() {
        // A blank name or a missing view skips the read, and the view keeps its empty content.
        if(StringUtil.isNotBlank(mCrashFileName)&&ObjectUtil.nonNull(mMvpView)){
            String info = WzLogSaveFactory.getWzLogSaveManager().readFile(mCrashFileName);
            mMvpView.onDataCallBack(info);
        }
    }

    @Override
    public String getFileName() {
        return mCrashFileName;
    }

    public List<String> getList() {
        return mList;
    }
}
