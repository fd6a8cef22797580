package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.ScySettingService;
import com.qx.wz.qxwz.bean.MineData;

import io.reactivex.Single;

import java.util.Map;

/**
 * Forwards the map to ScySettingService.getSycInfo through HttpRequest.create and returns its Feed
 * of MineData after the RxJavaUtil.getSingleMainThread() transformer.
 */
public class ScySettingModel {
    public Single<Feed<MineData>> getSycInfo(Map<String,String> params){
        return HttpRequest.create(ScySettingService.class)
                .getSycInfo(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
