/*
 * Requests a voice code from VoiceCodeService, forwarding both the caller's url and params. The
 * service is created per call and the Single is composed with RxJavaUtil.getSingleMainThread.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.VoiceCodeService;

import io.reactivex.Single;

import java.util.Map;

public class VoiceCodeModel {

    public Single<Feed<String>> getVoice(String url, Map<String, String> params) {
        return HttpRequest.create(VoiceCodeService.class)
                .getVoice(url, params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
