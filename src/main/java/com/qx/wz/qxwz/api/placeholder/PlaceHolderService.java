/*
 * Declares a Retrofit endpoint that form-encodes a caller-supplied map as POST fields to
 * sso/v1/amb/apply.rpc and emits one Feed of String.
 */
package com.qx.wz.qxwz.api.placeholder;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlaceHolderService {
    @FormUrlEncoded
    @POST("sso/v1/amb/apply.rpc")
    Single<Feed<String>> getPlaceHolderData(@FieldMap Map<String, String> params);
}
