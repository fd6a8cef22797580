/*
 * Sends push-related requests through PushModel and reports each outcome back to a
 * PushContract.Presenter. Both methods start from the token map that QXHashMap.getTokenHashMap
 * returns and pass the call through RxJavaUtil's single feed transformer. They subscribe with a
 * QxNLCSingleObserver, so results arrive later through the presenter's token callbacks.
 */
package com.qx.wz.qxwz.biz.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.PushModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;

public class PushDataRepository {
    /**
     * Fetched once per repository from ModelManager; both uploads go through it.
     */
    private PushModel mModel = ModelManager.getModelInstance(PushModel.class);

    public PushDataRepository(){
    }

    public void uploadDeviceToken(@NonNull Context context, String lastDeviceToken, PushContract.Presenter callback) {
         // The device token is added to the token map under the key deviceToken. The callback may
         // be null, and then the result is dropped.
         mModel.uploadDeviceToken(QXHashMap.getTokenHashMap()
                 .add("deviceToken",lastDeviceToken))
                 .compose(RxJavaUtil.getSingleFeedTransformer())
                 .subscribe(new QxNLCSingleObserver<String>() {
                     @Override
                     public void onSucceed(String data) {
                         if(ObjectUtil.nonNull(callback)){
                             callback.uploadDeviceTokenSuccess(data);
                         }
                     }

                     @Override
                     public void onFailed(RxException e) {
                         if(ObjectUtil.nonNull(callback)){
                             callback.uploadDeviceTokenFailed(e);
                         }
                     }
                 });
    }

    public void uploadReadStatus(@NonNull Context context, String lastDeviceToken,String msgNo, PushContract.Presenter callback) {
        HashMap mHashMap = QXHashMap.getTokenHashMap();
        // Blank values are left out rather than sent empty: with msgNo "" the map holds only the
        // token map's own entries plus deviceId.
        if(StringUtil.isNotBlank(lastDeviceToken)){
            mHashMap.put("deviceId",lastDeviceToken);
        }
        if(StringUtil.isNotBlank(msgNo)){
            mHashMap.put("msgNo",msgNo);
        }

        mModel.uploadReadStatus(mHashMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<String>() {
                    @Override
                    public void onSucceed(String data) {
                        // Read-status results reuse the token callbacks. With PushPresenter, a
                        // success here resets its retry count and a failure schedules a device
                        // token re-upload.
                        if(ObjectUtil.nonNull(callback)){
                            callback.uploadDeviceTokenSuccess(data);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if(ObjectUtil.nonNull(callback)){
                            callback.uploadDeviceTokenFailed(e);
                        }
                    }
                });
    }
}
