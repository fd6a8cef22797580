/*
 * Fetches copy text for a numeric type from CopyWriterService and yields a bare CopyWriterData.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.CopyWriterService;
import com.qx.wz.qxwz.bean.CopyWriterData;

import io.reactivex.Single;

public class CopyWriterModel {
    public static final int TYPE_UNKNOWN      = -1; // 未知
    public static final int TYPE_SMS          = 1; // 短信
    public static final int TYPE_EMAIL        = 2; // 邮件
    public static final int TYPE_COUPONS      = 3; // 优惠券
    public static final int TYPE_REDEEM_CODE  = 4; // 兑换码


    /**
     * 获取文案内容
     * @param type 文案类型，见 TYPE_* 常量
     */
    public Single<CopyWriterData> getCopyWriterData(int type) {
        // The int is forwarded as is, with no check, so TYPE_UNKNOWN (-1) or any number outside
        // these constants still reaches the service.
        return HttpRequest.create(CopyWriterService.class).getCopyWriter(type).compose(RxJavaUtil.getSingleMainThread());
    }
}
