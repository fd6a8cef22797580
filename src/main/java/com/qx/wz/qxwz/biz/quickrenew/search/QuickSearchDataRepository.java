/*
 * Runs the quick renew network calls through QuickRenewModel and reports each outcome to a
 * QuickSearchPresenter. Each method takes a ready parameter map, applies the shared single
 * transformer and subscribes with a QxNLCSingleObserver. That observer's callbacks hand the
 * response or error to the presenter, and skip the hand-off when the presenter passed in is null.
 * No state beyond the model reference is kept between calls.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.NoticeBean;
import com.qx.wz.qxwz.bean.QuickRenewSearchBean;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.QuickRenewModel;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

/**
 * desc: <qucik renew search data center>.
 */
public class QuickSearchDataRepository {

    private QuickRenewModel mModel;

    public QuickSearchDataRepository() {
        mModel = ModelManager.getModelInstance(QuickRenewModel.class);
    }

    /**
     * A failed notice request is reported as getNoticeSuccess(null), so receivers must treat a
     * null NoticeBean as "no notice" rather than wait for an error callback.
     */
    public void getNotice(Map<String, String> params,QuickSearchPresenter callBack) {
        mModel.getNotice(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<NoticeBean>() {
                    @Override
                    public void onSucceed(NoticeBean response) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getNoticeSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.getNoticeSuccess(null);
                        }
                    }
                });
    }

    /**
     * Unlike getNotice, a failure here reaches the presenter as searchFailure with the
     * RxException, whose message the view shows as its warning.
     */
    public void goSearch(Map<String, String> params,QuickSearchPresenter callBack) {
        mModel.goSearch(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<QuickRenewSearchBean>() {

                    @Override
                    public void onSucceed(QuickRenewSearchBean response) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.searchSuccess(response);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.searchFailure(e);
                        }
                    }
                });
    }
}
