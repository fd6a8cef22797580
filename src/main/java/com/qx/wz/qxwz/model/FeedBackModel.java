/*
 * Sends feedback through FeedBackService with two requests. uploadImg posts a multipart file, with
 * form fields in the RequestBody map, to the service's uploadFiles method, and submitFeedback
 * posts the text parameters. Both yield a Feed of String.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.FeedBackService;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackModel {
    public Single<Feed<String>> uploadImg(Map<String, RequestBody> map, MultipartBody.Part part) {
        return HttpRequest.create(FeedBackService.class).uploadFiles(map,part).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> submitFeedback(Map<String, String> map) {
        return HttpRequest.create(FeedBackService.class).submitFeedback(map).compose(RxJavaUtil.getSingleMainThread());
    }
}
