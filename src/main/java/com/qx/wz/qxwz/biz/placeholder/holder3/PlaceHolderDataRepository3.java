/*
 * Requests placeholder data from the shared PlaceHolderModel and subscribes to the single result.
 * An empty parameter map is swapped for the token map from QXHashMap before the request. The
 * returned stream goes through RxJavaUtil's single feed transformer first and then the transformer
 * that the given presenter supplies, so aPresenter must not be null.
 */
package com.qx.wz.qxwz.biz.placeholder.holder3;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.PlaceHolderModel;
import com.qx.wz.qxwz.util.QXHashMap;

import java.util.HashMap;

public class PlaceHolderDataRepository3 {

    private PlaceHolderModel mModel;

    public PlaceHolderDataRepository3() {
        // The model comes from ModelManager, not from new, so every repository instance uses
        // whatever instance that manager hands out.
        mModel = ModelManager.getModelInstance(PlaceHolderModel.class);
    }

    public void getPlaceHolderData(Context aContext, HashMap<String, String> aMap, final PlaceHolderContract3.Presenter aPresenter) {
        if (CollectionUtil.isEmpty(aMap)) {
            // Only the local reference is replaced, so the caller's map is left as it was.
            aMap = QXHashMap.getTokenHashMap();
        }

        mModel.getPlaceHolderData(aMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(aPresenter.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<String>(aContext) {
                    @Override
                    public void onSucceed(String body) {

                    }

                    @Override
                    public void onFailed(RxException aE) {

                    }
                });
    }
}
