/*
 * Loads the coupon list as a Single of Feed of CouponsBean by passing the caller's map unchanged
 * to CouponsService and applying the shared RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CouponsService;
import com.qx.wz.qxwz.bean.CouponsBean;

import io.reactivex.Single;

import java.util.Map;

public class CouponsModel {
    public Single<Feed<CouponsBean>> getCouponsList(Map<String, String> map){
        return  HttpRequest.create(CouponsService.class).getCouponsList(map).compose(RxJavaUtil.getSingleMainThread());
    }
}
