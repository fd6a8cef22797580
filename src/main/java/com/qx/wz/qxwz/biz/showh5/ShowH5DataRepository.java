/*
 * Data source for the H5 page. It builds on the web module the base repository uses and adds a
 * share model, which reports a shared activity to the server. ShowH5Fragment creates one instance
 * per fragment and hands it to the presenter.
 */
package com.qx.wz.qxwz.biz.showh5;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.base.h5.BaseH5DataRepository;
import com.qx.wz.qxwz.base.h5.BaseH5Presenter;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ShareModel;
import com.qx.wz.qxwz.model.WebModule;
import com.qx.wz.qxwz.util.QXHashMap;

public class ShowH5DataRepository extends BaseH5DataRepository {
    private ShareModel mShareModel;


    /**
     * Both models come from ModelManager. The inherited mWebModule is set here too, so the base
     * class's web calls have their model without further setup.
     */
    public ShowH5DataRepository() {
        mWebModule = ModelManager.getModelInstance(WebModule.class);
        mShareModel = ModelManager.getModelInstance(ShareModel.class);
    }

    /**
     * Sends the token parameter map plus activityId through the feed transformer and the
     * presenter's lifecycle transformer. Both callbacks are empty, so the caller learns nothing of
     * the outcome.
     */
    public void uploadSharedActivityId( String id, @NonNull BaseH5Presenter presenter) {
        mShareModel.uploadSharedActivityId(QXHashMap.getTokenHashMap()
                .add("activityId",id))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(presenter.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onFailed(RxException e) {
                    }

                    @Override
                    public void onSucceed(String data) {
                    }
                });
    }
}
