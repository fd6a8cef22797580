/*
 * Holds shared string keys, status codes and request codes as plain static values that callers
 * compare against directly. Values are only unique within a group: 3 is IN_PROCESSING,
 * LOGISTICS_IN_TRACE and FINDMM_ID alike, so a number alone does not say which group it belongs
 * to.
 */
package com.lzy.imagepicker.util;

public class Constant {

    /**
     * 成功绑定隐患和监控
     */
    public static final String BIND_SUCCESS = "BIND_SUCCESS";

    /**
     * 成功解绑隐患和监控
     */
    public static final String UNBIND_SUCCESS = "UNBIND_SUCCESS";

    /**
     * 成功激活和停用监控
     */
    public static final String ACTIVE_SUCCESS = "ACTIVE_SUCCESS";


    //控制中心
    public static final int WHEREFROM_CONTROLCENTER = 400001;


    /**
     * Processing states; ALREADY_CONFIRMED is the only negative one, and 1 is not used in this
     * group.
     */
    public static final int ALREADY_CONFIRMED = -1; //已确定
    public static final int TO_BE_TREATED = 2; //待处理
    public static final int IN_PROCESSING = 3; //处理中
    public static final int ALREADY_PROCESSED = 4; //已处理

    //末端物流状况

    //无结果
    public static final int LOGISTICS_NO_RESULT = 0;
    //在途
    public static final int LOGISTICS_IN_TRACE = 3;
    //揽件
    public static final int LOGISTICS_TAKE_IN = 4;
    //疑难
    public static final int LOGISTICS_IN_DIFFCULT = 5;
    //签收
    public static final int LOGISTICS_SIGN_IN = 6;
    //退件
    public static final int LOGISTICS_REFUND_IN = 7;
    //派件
    public static final int LOGISTICS_DISPATCH_IN = 8;
    //退回
    public static final int LOGISTICS_SEND_BACK = 9;

    /**
     * 是否已付款或已支付
     */
    public static final int OUT_LIMIT = 3100004;
    public static final int ORDER_PAYED = 300006;
    public static final int ORDER_CANCEL = 300007;

    /**
     * String keys whose value is the same text as the constant's name.
     */
    public static final String IMAGE_WIDTH = "IMAGE_WIDTH";
    public static final String IMAGE_HEIGHT = "IMAGE_HEIGHT";
    /**
     * 控制中心
     */
    public static final int FINDMM_ID = 3;
    /**
     * Each FIND*_ID pairs with the FIND*_STR beside it; together the ids cover 1 to 6, listed in
     * the order 3, 2, 1, 4, 5, 6.
     */
    public static final String FINDMM_STR = "findmm";
    public static final int FINDCM_ID = 2;
    public static final String FINDCM_STR = "findcm";
    public static final int FINDM_ID = 1;
    public static final String FINDM_STR = "findm";
    public static final int FINDS_ID = 4;
    public static final String FINDS_STR = "finds";
    public static final int FINDNOW_ID = 5;
    public static final String FINDNOW_STR = "findnow";
    public static final int SDK_ID = 6;
    public static final String SDK_STR = "sdk";

    public final static int WORK_ORDER_DETAIL_ACTIVITY_CODE = 1;
    /**
     * Used by ImagePickerManager for every launch. Both this and WORK_ORDER_DETAIL_ACTIVITY_CODE
     * equal 1, so within one caller the request code alone does not separate those two results.
     */
    public final static int CHOOSE_IMAGE_ACTIVITY_CODE = 1;
}
