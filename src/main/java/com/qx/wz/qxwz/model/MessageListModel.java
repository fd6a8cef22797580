/*
 * Lists messages and sends read marks through MessageListService, creating a service proxy per
 * call and composing the RxJavaUtil transformer.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.MessageListService;
import com.qx.wz.qxwz.bean.MessageListRpc;

import io.reactivex.Single;

import java.util.Map;

public class MessageListModel {

    public Single<Feed<MessageListRpc>> getMessageList(Map<String, String> params) {
        return HttpRequest.create(MessageListService.class).getMessageList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

    /**
     * The result is Feed<Object>, so callers can check the wrapper but get no typed payload.
     */
    public Single<Feed<Object>> readMessage(Map<String, String> params) {
        return HttpRequest.create(MessageListService.class).readMessage(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }

}
