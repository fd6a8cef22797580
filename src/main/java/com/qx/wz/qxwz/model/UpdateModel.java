/*
 * Requests update information through UpdateService with caller-supplied parameters. It returns a
 * Feed of UpdateRpc after applying RxJavaUtil's shared single transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.UpdateService;
import com.qx.wz.qxwz.bean.UpdateRpc;

import io.reactivex.Single;

import java.util.Map;

public class UpdateModel {

    public Single<Feed<UpdateRpc>> updateRpc(Map<String,String> params){
        return HttpRequest.create(UpdateService.class)
            .update(params)
            .compose(RxJavaUtil.getSingleMainThread());

    }

}
