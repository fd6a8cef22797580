/*
 * Retrofit call for a voice captcha. The @Url argument gives the full address on each call, and
 * the map is posted as form fields.
 */
package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VoiceCodeService {
    @FormUrlEncoded
    @POST
    Single<Feed<String>> getVoice(@Url String captchaCallUrl,@FieldMap Map<String, String> pMap);
}
