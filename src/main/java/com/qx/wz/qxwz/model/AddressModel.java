/*
 * Sends address-book and area requests through AddressService. Each method creates the proxy with
 * HttpRequest, forwards the caller's parameter map and composes the Single with
 * RxJavaUtil.getSingleMainThread, without keeping any state.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.AddressService;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.AreaListBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class AddressModel {
    /**
     * The address and area queries return lists of beans wrapped in a Feed, while createAddress
     * returns the single created AddressListBean.
     */
    public Single<Feed<List<AddressListBean>>> addressList(Map<String, String> param){
        return HttpRequest.create(AddressService.class).addressList(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    public Single<Feed<List<AreaListBean>>> areaList(Map<String, String> param){
        return HttpRequest.create(AddressService.class).areaList(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }
    public Single<Feed<AddressListBean>> createAddress(Map<String, String> param){
        return HttpRequest.create(AddressService.class).createAddress(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    /**
     * deleteAddress, editAddress, setDefaultAddress and updateAddress return a raw Feed with no
     * type argument, so any payload comes back untyped and callers usually check only the Feed.
     */
    public Single<Feed> deleteAddress(Map<String, String> param){
        return HttpRequest.create(AddressService.class).deleteAddress(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    public Single<Feed> editAddress(Map<String, String> param){
        return HttpRequest.create(AddressService.class).editAddress(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    public Single<Feed>setDefaultAddress(Map<String, String> param){
        return HttpRequest.create(AddressService.class).setDefaultAddress(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }

    public Single<Feed>updateAddress(Map<String, String> param){
        return HttpRequest.create(AddressService.class).updateAddress(param)
                .compose(RxJavaUtil.getSingleMainThread());

    }
}
