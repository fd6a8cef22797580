/*
 * Declares one Retrofit call that posts the caller's map as form fields to the invoice list path
 * and emits the parsed Feed once.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.MyInvoice;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyInvoiceService {

    /**
     * 发票服务列表
     */
    @FormUrlEncoded
    @POST("sso/invoice/list.rpc")
    Single<Feed<MyInvoice>> getInvoiceList(@FieldMap Map<String, String> map);
}
