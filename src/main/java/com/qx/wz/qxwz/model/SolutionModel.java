/*
 * Fetches solution data from SolutionService for three screens: the solution home, the solution
 * list and the exclusive home. Every method builds the service through HttpRequest.create on each
 * call, forwards params as given and composes RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.SolutionService;
import com.qx.wz.qxwz.bean.ExclusiveBean;
import com.qx.wz.qxwz.bean.SolutionBean;

import io.reactivex.Single;

import java.util.Map;

public class SolutionModel {

    public Single<Feed<SolutionBean>> getSolutionHomeData(Map<String, String> params) {
        return HttpRequest.create(SolutionService.class)
                .getSolutionHomeData(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * Shares the SolutionBean result type with getSolutionHomeData but calls a separate endpoint.
     */
    public Single<Feed<SolutionBean>> getSolutionListData(Map<String, String> params) {
        return HttpRequest.create(SolutionService.class)
                .getSolutionListData(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    public Single<Feed<ExclusiveBean>> getExclusiveHomeData(Map<String, String> params) {
        return HttpRequest.create(SolutionService.class)
                .getExclusiveHomeData(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
