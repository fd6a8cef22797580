/*
 * Loads cached log entries of one level from LogCacheStrategy and pushes them to the attached
 * view. The level is set through setStatus, and requestLogData maps it to the matching cache call.
 * A search either filters that level's entries with the given text or, when the text is blank,
 * returns them unfiltered; in every case the result is stored in mList and sent through
 * onDataCallBack.
 */
package com.qx.wz.lab.loglist;

import com.qx.wz.logger.LogCacheBean;
import com.qx.wz.logger.LogCacheStrategy;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LogListPresent extends LogListContract.Presenter {

    protected List<LogCacheBean> mList = new ArrayList<>();

    /**
     * Level codes chosen by each tab; any other value, including the default 0, reads all logs.
     */
    public static final int ERROR = 1;
    public static final int ALL = 2;
    public static final int DEBUG = 3;
    public static final int VERBOSE = 5;
    public static final int INFO = 4;
    public static final int WARN = 6;
    /**
     * Zero until setStatus is called, which the default branch of requestLogData treats as all
     * logs.
     */
    protected int mStatus;

    @Override
    public void subscribe() {

        // Requires attachView first; LogListFagment attaches the view just before calling this.
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initView();
        }

    }

    @Override
    public void initalData() {
        // Reads fresh data on each call instead of reusing mList.
        mList = requestLogData();
        mMvpView.onDataCallBack(mList);

    }

    @Override
    public void getLogSearchResults(String searchContent){

        // For example, with ERROR set and the text "gps", the error logs are read first and only
        // then filtered by "gps".
        if(StringUtil.isNotBlank(searchContent)){
            mList = LogCacheStrategy.getSearchResults(searchContent,requestLogData());
                    mMvpView.onDataCallBack(mList);
        }else{
            mList = requestLogData();
            mMvpView.onDataCallBack(mList);
        }

    }

    public void setStatus(int status){
        mStatus = status;
    }

    public ArrayList<LogCacheBean> requestLogData(){

        // Callers assign the field from the returned list.
        ArrayList<LogCacheBean> list = new ArrayList<>();
        switch(mStatus){
            case ERROR :
                list = LogCacheStrategy.getErrorLogCaches();
                break;
            case ALL:
                list = LogCacheStrategy.getLogCaches();
                break;
            case DEBUG :
                list = LogCacheStrategy.getDebugLogCaches();
                break;
            case VERBOSE :
                list = LogCacheStrategy.getVerboseLogCaches();
                break;
            case INFO :
                list = LogCacheStrategy.getInfoLogCaches();
                break;
            case WARN :
                list = LogCacheStrategy.getWarnLogCaches();
                break;
            default :
                list = LogCacheStrategy.getLogCaches();
                break;
        }

        return list;

    }

    public List<LogCacheBean> getList() {
        return mList;
    }
}
