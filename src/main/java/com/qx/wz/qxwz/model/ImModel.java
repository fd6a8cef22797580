/*
 * Fetches IM configuration through ImService with caller-supplied parameters. It returns a Feed of
 * ImUserInfo after applying RxJavaUtil's shared single transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ImService;
import com.qx.wz.qxwz.bean.ImUserInfo;

import io.reactivex.Single;

import java.util.Map;

public class ImModel {

    public Single<Feed<ImUserInfo>> getImConfigInfo(Map<String,String> params){
        return HttpRequest.create(ImService.class)
            .getImConfigInfo(params)
            .compose(RxJavaUtil.getSingleMainThread());
    }

}
