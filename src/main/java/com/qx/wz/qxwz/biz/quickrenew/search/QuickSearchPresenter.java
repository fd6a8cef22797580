/*
 * Sits between QuickSearchView and QuickSearchDataRepository. goSearch turns a key into request
 * parameters for the repository, and the repository calls back into this presenter, which forwards
 * the results to the attached view. Every forward checks getMvpView first, so results that arrive
 * with no view attached are dropped.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.NoticeBean;
import com.qx.wz.qxwz.bean.QuickRenewSearchBean;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

/**
 * desc: <qucik renew search persenter>.
 */
public class QuickSearchPresenter<V extends QuickSearchContract.View> extends QuickSearchContract.Presenter {
    private QuickSearchDataRepository mDataCenter;

    public QuickSearchPresenter() {
        mDataCenter = new QuickSearchDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initViews();
        }
    }

    /**
     * Replaces the repository created in the constructor; every later search goes through the new
     * one.
     */
    public void setDataCenter(QuickSearchDataRepository dataCenter) {
        mDataCenter = dataCenter;
    }

    @Override
    public void goSearch(String searchKey) {
        // Starts from the token map and adds the key, so a search for "AB12" sends the token
        // entries plus searchKey=AB12.
        Map<String, String> params = QXHashMap.getTokenHashMap();
        params.put("searchKey", searchKey);
        mDataCenter.goSearch(params, this);
    }

    @Override
    public void searchSuccess(QuickRenewSearchBean response) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().searchSuccess(response);
        }
    }

    @Override
    public void searchFailure(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().searchFailure(e);
        }
    }

    @Override
    public void getNoticeSuccess(NoticeBean response) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getNoticeSuccess(response);
        }
    }
}
