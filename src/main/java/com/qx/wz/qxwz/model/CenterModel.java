/*
 * Fetches MineData through MineService with the caller's map, returning a bare bean rather than a
 * Feed, after the shared RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.MineService;
import com.qx.wz.qxwz.bean.MineData;

import io.reactivex.Single;

import java.util.Map;

public class CenterModel {
    public Single<MineData> getMineData(Map<String, String> map) {
        return HttpRequest.create(MineService.class).getMineData(map).compose(RxJavaUtil.getSingleMainThread());
    }
}
