/*
 * Requests template types from MessageService with the caller's parameter map. It returns a
 * Feed<TemplateTypeRpc> Single after composing the transformer from
 * RxJavaUtil.getSingleMainThread().
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.MessageService;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;

import io.reactivex.Single;

import java.util.Map;

public class MessageModel {

    public Single<Feed<TemplateTypeRpc>> getTemplateType(Map<String, String> params) {
        return HttpRequest.create(MessageService.class).getTemplateType(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
