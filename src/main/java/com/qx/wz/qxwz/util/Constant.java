/*
 * Holds app-wide constants: image size keys, role ids paired with role strings, order and
 * logistics status numbers, success flags and server result codes. Every member is a static final
 * compile-time constant, so its value is inlined into each caller and changing one requires
 * rebuilding every user.
 */
package com.qx.wz.qxwz.util;

public class Constant {
    /* 系统配置 */
    public static final String IMAGE_WIDTH = "IMAGE_WIDTH";
    public static final String IMAGE_HEIGHT = "IMAGE_HEIGHT";

    /* 返回码 */
    public static final int WORK_ORDER_DETAIL_ACTIVITY_CODE = 1;
    /*
     * 返回码
     * */
    public static final int CHOOSE_IMAGE_ACTIVITY_CODE = 1;

    /* 超级管理员 */
    public static final int FINDM_ID = 1;
    /**
     * Each role below has an _ID and a matching lower-case _STR. The ids cover 1 to 6, with SDK_ID
     * (6) declared before FINDS_ID (4) and FINDNOW_ID (5).
     */
    public static final String FINDM_STR = "findm";

    /* 全局变量: 客户经理==2 */
    public static final int FINDCM_ID = 2;
    public static final String FINDCM_STR = "findcm";

    /* 全局变量: 商务经理==3 */
    public static final int FINDMM_ID = 3;
    public static final String FINDMM_STR = "findmm";

    /* 全局变量: SDK==6 */
    public static final int SDK_ID = 6;
    public static final String SDK_STR = "sdk";

    /* 全局变量: 企事业用户找货 ==4 */
    public static final int FINDS_ID = 4;
    public static final String FINDS_STR = "finds";

    /* 全局变量: 个人用户找货 ==5 */
    public static final int FINDNOW_ID = 5;
    /**
     * Code that converts between a role id and its string has to keep both members of a pair in
     * step, since nothing here links them.
     */
    public static final String FINDNOW_STR = "findnow";

    /* 订单状态 */
    // 待处理
    public static final int TO_BE_TREATED = 2;
    // 处理中
    public static final int IN_PROCESSING = 3;
    // 已处理
    public static final int ALREADY_PROCESSED = 4;
    // 已确认
    public static final int ALREADY_CONFIRMED = -1;

    // 物流超出了时效范围
    public static final int LOGISTICS_NO_RESULT = 0;
    // 物流运送途中
    public static final int LOGISTICS_IN_TRACE = 3;
    // 物流到达待取区域
    public static final int LOGISTICS_TAKE_IN = 4;
    // 物流疑难
    public static final int LOGISTICS_IN_DIFFCULT = 5;
    // 物流签收
    public static final int LOGISTICS_SIGN_IN = 6;
    // 物流退签
    public static final int LOGISTICS_REFUND_IN = 7;
    // 物流派单
    public static final int LOGISTICS_DISPATCH_IN = 8;
    // 物流退回中
    public static final int LOGISTICS_SEND_BACK = 9;

    /**
     * Each of these three string values is identical to its constant name.
     */
    public static final String ACTIVE_SUCCESS = "ACTIVE_SUCCESS";
    public static final String BIND_SUCCESS = "BIND_SUCCESS";
    public static final String UNBIND_SUCCESS = "UNBIND_SUCCESS";

    public static final int WHEREFROM_CONTROLCENTER = 400001;

    /**
     * The two order codes that follow, 300006 and 300007, are the values ConfigUtil.checkAppToast
     * compares against RxException.getCode().
     */
    public static final int OUT_LIMIT = 3100004;

    // 已支付
    public static final int ORDER_PAYED = 300006;

    //订单已取消
    public static final int ORDER_CANCEL = 300007;
}
