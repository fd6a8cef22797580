/*
 * Wraps FeedBackModel network calls for submitting feedback and for uploading one image. Each call
 * applies the shared single transformer and turns its result into a callback. submitFeedback
 * reports to FeedBackPresenter. uploadImg reports to an UploadCallBack, which also supplies the
 * local path sent back with the result. Both methods return at once, and results arrive later
 * through the observer.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.FeedBackModel;
import com.qx.wz.qxwz.util.QXMultipartMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 后台获取数据的DataRepository
 */

public class FeedBackDataRepository {

    private FeedBackModel mModel;

    public FeedBackDataRepository() {
        // The model comes from ModelManager rather than being built here.
        mModel = ModelManager.getModelInstance(FeedBackModel.class);
    }

    public void submitFeedback(Context context, Map<String, String> map, final FeedBackPresenter callBack) {
        mModel.submitFeedback(map)
                .compose(RxJavaUtil.<String>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>(context) {
                    @Override
                    public void onSucceed(String msg) {
                        // With a null callBack the result is silently dropped.
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.submitFeedBackSuccess(msg);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (ObjectUtil.nonNull(callBack)) {
                            callBack.submitFeedBackFailure(e);
                        }
                    }
                });
    }

    public void uploadImg(MultipartBody.Part part, @NonNull final FeedBackContract.UploadCallBack callBack) {
        // The form fields come from QXMultipartMap.getTokenHashMap, and the file data comes from
        // part.
        mModel.uploadImg(QXMultipartMap.getTokenHashMap(), part)
                .compose(RxJavaUtil.<ImageUrl>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ImageUrl>() {
                    @Override
                    public void onSucceed(ImageUrl imageUrl) {
                        // A success response without a non-empty URL is reported as a failure with
                        // a new RxException. For example, an ImageUrl whose url is "" goes to
                        // fail, so the view never receives an empty URL as a success.
                        if(ObjectUtil.nonNull(imageUrl) && !TextUtils.isEmpty(imageUrl.getUrl())){
                            callBack.success(imageUrl, callBack.getPath());
                        }else {
                            callBack.fail(new RxException(), callBack.getPath());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // Both failure routes report callBack.getPath(), the path the callback was
                        // built with.
                        callBack.fail(e, callBack.getPath());
                    }
                });


    }
}
