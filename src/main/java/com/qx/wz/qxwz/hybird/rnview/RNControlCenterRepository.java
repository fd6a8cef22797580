/*
 * Gives the hybrid views access to two model singletons taken from ModelManager. Uploading a share
 * activity id goes through ShareModel as an Rx single, and its outcome is reported to an
 * UploadShareIdCallback. Cookie and user-agent lookups are passed straight to WebModule.
 */
package com.qx.wz.qxwz.hybird.rnview;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ShareModel;
import com.qx.wz.qxwz.model.WebModule;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.Map;

public class RNControlCenterRepository {

    protected WebModule mWebModule = ModelManager.getModelInstance(WebModule.class);
    private ShareModel mShareModel = ModelManager.getModelInstance(ShareModel.class);

    /**
     * Uploads the shared activity id and reports the result to the callback.
     */
    public void uploadSharedActivityId(String activityId, @NonNull RNRequestCallback.UploadShareIdCallback callback) {
        // The request is the token map plus activityId and goes through the feed transformer
        // before subscribing; each result calls either the success method or the fail method of
        // the callback.
        mShareModel.uploadSharedActivityId(QXHashMap.getTokenHashMap().add("activityId", activityId))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String shareActivityId) {
                        callback.onUploadShareIdSuccess(shareActivityId);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.onUploadShareIdFail(e);
                    }
                });
    }

    public Map<String, String> getCookies() {
        // Returns the WebModule's map as it is.
        return mWebModule.getCookies();
    }

    public Map<String, String> getUA() {
        return mWebModule.getUA();
    }
}
