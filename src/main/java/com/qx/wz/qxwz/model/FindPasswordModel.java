/*
 * Fetches an image code and user info from FindPasswordService, each as a Single of Feed. Both
 * pass the caller's map unchanged and apply the shared RxJavaUtil.getSingleMainThread()
 * transformer, and no state is held between the two calls.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.FindPasswordService;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.UserInfo;

import io.reactivex.Single;

import java.util.Map;

public class FindPasswordModel {

    public Single<Feed<Image>> getImgCode(Map<String, String> params) {
        return HttpRequest.create(FindPasswordService.class).getImgCode(params).compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<UserInfo>> getUserInfo(Map<String, String> params) {
        return HttpRequest.create(FindPasswordService.class).getUserInfo(params).compose(RxJavaUtil.getSingleMainThread());
    }
}
