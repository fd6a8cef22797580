/*
 * Process-wide holder for the exclusive channel home data. It lazily creates one instance, fetches
 * through SolutionModel, and keeps the last successful response for views to read via
 * getExclusiveBean. The no-argument fetch sends a request only when the cache lacks channels or
 * functions, and it only fills the cache. The callback variant always sends a request, fills the
 * cache, then forwards the outcome. Both add the same "cms" entry to the request parameters. The
 * cache is written only on success, so a failed request keeps earlier data.
 */
package com.qx.wz.qxwz.biz.common.view.exclusive;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.ExclusiveBean;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.SolutionModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class QxExclusiveChannelManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static QxExclusiveChannelManager instance;
    private ExclusiveBean mExclusiveBean;
    private SolutionModel mSolutionModel;
    public QxExclusiveChannelManager(){
        mSolutionModel = ModelManager.getModelInstance(SolutionModel.class);
    }
    public static QxExclusiveChannelManager getInstance(){
        if(ObjectUtil.isNull(instance)){
            instance = new QxExclusiveChannelManager();
        }

        return instance;
    }

    /**
     * 获取专属频道首页接口数据--》类别频道日常活动
     */
    public void getExclusiveHomeData() {
        // Any missing level (bean, content, channels or functions) triggers a request; with all
        // present, nothing is sent.
        if (ObjectUtil.isNull(mExclusiveBean) || ObjectUtil.isNull(mExclusiveBean.getContent()) || CollectionUtil.isEmpty(mExclusiveBean.getContent().getChannels()) || CollectionUtil.isEmpty(mExclusiveBean.getContent().getFunctions())) {
            Map<String, String> params = QXHashMap.getTokenHashMap();
            params.put("cms", "/v2/api/code/app-channels-functions");
            mSolutionModel.getExclusiveHomeData(params)
                    .compose(RxJavaUtil.getSingleFeedTransformer())
                    .subscribe(new QxNLCSingleObserver<ExclusiveBean>() {

                        @Override
                        public void onSucceed(ExclusiveBean mResult) {
                            // Replaces the cache with the new response; failure leaves the old
                            // value.
                            mExclusiveBean = mResult;
                        }
                        @Override
                        public void onFailed(RxException mException) {
                        }
                    });
        }

    }

    public void getExclusiveHomeData(Map<String,String> params,OnDataCallBack mCallBack) {
        // An empty parameter map is replaced by a fresh token map before the request.
        if(CollectionUtil.isEmpty(params)){
            params = QXHashMap.getTokenHashMap();
        }
        // Writes into the map passed in, so a caller's own map gains the "cms" entry.
        params.put("cms", "/v2/api/code/app-channels-functions");
        mSolutionModel.getExclusiveHomeData(params)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxNLCSingleObserver<ExclusiveBean>() {

                    @Override
                    public void onSucceed(ExclusiveBean mResult) {
                        // The cache is updated before the callback runs, so callback code that
                        // reads getExclusiveBean sees the new response.
                        mExclusiveBean = mResult;
                        // A null callback is allowed; the response is still cached.
                        if(ObjectUtil.nonNull(mCallBack)){
                            mCallBack.onSucceed(mResult);
                        }

                    }
                    @Override
                    public void onFailed(RxException mException) {
                        if(ObjectUtil.nonNull(mCallBack)){
                            mCallBack.onFailed(mException);
                        }
                    }
                });
    }


    public ExclusiveBean getExclusiveBean() {
        return mExclusiveBean;
    }

    public interface OnDataCallBack{
        void onSucceed(ExclusiveBean mData);
        void onFailed(RxException e);
    }

}
