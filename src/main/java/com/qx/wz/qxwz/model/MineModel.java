/*
 * Calls MineService's getMineData and loginOut endpoints, each through a newly created service
 * proxy with the RxJavaUtil transformer composed.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.MineService;
import com.qx.wz.qxwz.bean.MineData;

import io.reactivex.Single;

import java.util.Map;

public class MineModel {

    /**
     * Returns MineData unwrapped, while loginOut wraps its String in a Feed, so callers handle the
     * two result shapes differently.
     */
    public Single<MineData> getMineData(Map<String, String> params) {
        return HttpRequest.create(MineService.class).getMineData(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<String>> loginOut(Map<String, String> params){
        return HttpRequest.create(MineService.class).loginOut(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
