package com.qx.wz.qxwz.api;

import com.qx.wz.net.Feed;
import com.qx.wz.qxwz.bean.InviteListInfo;
import com.qx.wz.qxwz.bean.InviteRule;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 邀请Service
 */
public interface InviteService {
    /**
     * 邀请注册规则 获取 动态配置 接口
     */
    @FormUrlEncoded
    @POST("sso/invited/rule.rpc")
    Single<Feed<InviteRule>> inviteRule(@FieldMap Map<String, String> requestMap);

    /**
     * 被邀请用户 列表 接口
     */
    @FormUrlEncoded
    @POST("sso/invited/list.rpc")
    Single<Feed<InviteListInfo>> invitedList(@FieldMap Map<String, String> requestMap);
}
