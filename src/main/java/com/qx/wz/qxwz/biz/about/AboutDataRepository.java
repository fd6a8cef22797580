/*
 * Does the About page's data work: one network call for the newest app version, and background
 * jobs that read or clear the cache. Each job reports its result by calling back into the
 * presenter passed in. Each chain also takes the presenter's default lifecycle transformer.
 */
package com.qx.wz.qxwz.biz.about;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.UpdateRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.UpdateModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.rxjava.SingleAsynObserver;
import com.qx.wz.qxwz.util.rxjava.SingleAsynUtil;
import com.qx.wz.utils.DataCleanManager;
import com.qx.wz.utils.StringUtil;

public class AboutDataRepository {

    /**
     * The model instance comes from ModelManager rather than being created here.
     */
    private UpdateModel mModel = ModelManager.getModelInstance(UpdateModel.class);

    /**
     * Three outcomes are possible: a non-blank version goes to the success callback, while a null
     * response, a blank version or a request error all go to the failure callback.
     */
    public void requestNewestAppVersion(AboutContract.Presenter callback) {
        mModel.updateRpc(QXHashMap.getTokenHashMap())
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(callback.getDefLifecycleTransformer())
                .subscribe(new QxSingleObserver<UpdateRpc>() {
                    @Override
                    public void onSucceed(UpdateRpc rpc) {
                        if(rpc == null){
                            callback.getNewestAppVersionFailed();
                            return;
                        }

                        String newestVersion = rpc.getNewestVersion();
                        if(StringUtil.isNotBlank(newestVersion)){
                            callback.getNewestAppVersionSuccess(newestVersion);
                        } else {
                            callback.getNewestAppVersionFailed();
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        callback.getNewestAppVersionFailed();
                    }
                });
    }

    /**
     * 获取缓存大小
     */
    public void getCache(final Context context, AboutContract.Presenter callback) {
        // Reads the cache size off the main path. If reading throws, the text "0K" is returned, so
        // the presenter still receives something to display.
        SingleAsynObserver<String, Object> singleAsynObserver = new SingleAsynObserver<String, Object>(
                context) {
            @Override
            public String doInBackground(Object... params) {
                try {
                    return DataCleanManager.getTotalCacheSize(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0K";
                }
            }

            @Override
            public void onPostExecute(String result) {
                // Passes the size text unchanged to the presenter, which shows it only if a view
                // is still attached.
                callback.getCacheSizeSuccess(result);
            }
        };

        SingleAsynUtil.execute(singleAsynObserver, callback.getDefLifecycleTransformer());
    }

    /**
     * Always returns "0K", even when clearing throws, so after any clear attempt the display reads
     * "0K" whatever the outcome.
     */
    public void clearCache(final Context context, AboutContract.Presenter callback) {
        SingleAsynObserver<String, Object> singleAsynObserver = new SingleAsynObserver<String, Object>(
                context) {
            @Override
            public String doInBackground(Object... params) {
                try {
                    DataCleanManager.clearAllCache(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "0K";
            }

            @Override
            public void onPostExecute(String result) {
                callback.clearCacheSizeSuccess(result);
            }
        };

        SingleAsynUtil.execute(singleAsynObserver, callback.getDefLifecycleTransformer());
    }


}
