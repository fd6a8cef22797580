/*
 * Fetches the IM configuration for a key. A parameter map is built from QXHashMap's token map,
 * ImModel issues the request as an Rx Single, and the result goes back to the given presenter
 * through its success or failure method.
 */
package com.qx.wz.qxwz.biz.im;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.ImUserInfo;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ImModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;

public class ImDataRepository {

    private ImModel mModel = ModelManager.getModelInstance(ImModel.class);

    public void getImConfigInfo(@NonNull Context context, String configKey, final ImContract.Presenter callback) {
        final QXHashMap params = QXHashMap.getTokenHashMap();
        // A blank key is left out of the request, so the call still goes out with only the token
        // parameters.
        if(StringUtil.isNotBlank(configKey)){
            params.put("configKey", configKey);
        }
        // The Single passes through the shared feed transformer and is then subscribed with a
        // QxSingleObserver bound to the given context. Its onSucceed and onFailed forward the
        // result to the presenter.
        mModel.getImConfigInfo(params)
                .compose(RxJavaUtil.<ImUserInfo>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ImUserInfo>(context) {

                    @Override
                    public void onSucceed(ImUserInfo imUserInfo) {
                        // With a null callback, the result is dropped without error.
                        if(ObjectUtil.nonNull(callback)){
                            callback.getImUserInfoSuccess(imUserInfo);
                        }
                    }


                    @Override
                    public void onFailed(RxException e) {
                        if(ObjectUtil.nonNull(callback)){
                            callback.getImUserInfoFailure(e);
                        }

                    }
                });
    }
}
