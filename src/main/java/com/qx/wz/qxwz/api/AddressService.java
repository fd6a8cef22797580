/*
 * Retrofit interface for shipping addresses: listing them, reading the region dictionary,
 * creating, editing and deleting addresses, choosing the default, and changing the address on an
 * order.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.AreaListBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All seven calls are form-encoded POSTs built from a FieldMap; the delete, edit, default and
 * order-update calls declare a raw Feed, so their payload is left untyped for the caller.
 */
public interface AddressService {

    //地址管理（地址列表）
    @FormUrlEncoded
    @POST("sso/address/v1/list.rpc")
    Single<Feed<List<AddressListBean>>> addressList(@FieldMap Map<String, String> map);

    //地址管理（获取地址详细信息）
    @FormUrlEncoded
    @POST("sso/address/v1/dictionary.rpc")
    Single<Feed<AreaListBean>> areaList(@FieldMap Map<String, String> map);


    //新增收货地址（新建收货地址）
    @FormUrlEncoded
    @POST("sso/address/v1/create.rpc")
    Single<Feed<AddressListBean>> createAddress(@FieldMap Map<String, String> map);


    //地址管理（删除收货地址）
    @FormUrlEncoded
    @POST("sso/address/v1/delete.rpc")
    Single<Feed> deleteAddress(@FieldMap Map<String, String> map);


    //地址管理（编辑收货地址）
    @FormUrlEncoded
    @POST("sso/address/v1/edit.rpc")
    Single<Feed> editAddress(@FieldMap Map<String, String> map);



    //新增地址（设置默认接货地址）
    @FormUrlEncoded
    @POST("sso/address/v1/default.rpc")
    Single<Feed> setDefaultAddress(@FieldMap Map<String, String> map);

    //订单管理（修改收货地址）
    @FormUrlEncoded
    @POST("sso/orderUpdate/v1/address.rpc")
    Single<Feed> updateAddress(@FieldMap Map<String, String> map);
}
