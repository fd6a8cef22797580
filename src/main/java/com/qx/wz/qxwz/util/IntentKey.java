/*
 * Collects string keys and integer codes as public static final constants, grouped by feature: RN
 * page parameters, address and order flows, push fields, service and billing details, coupons and
 * scanning. The class has no methods or state. Because every value is a compile-time constant, it
 * is inlined into callers, and changing one means rebuilding everything that uses it.
 */
package com.qx.wz.qxwz.util;

/**
 * Keys are compared as exact, case-sensitive strings, so "qxpage" and "QXPAGE" would be different
 * keys.
 */
public final class IntentKey {

    /**
     * 运营平台地址
     */
    public static final String OPENCONSOLEURLPARSE = "openConsoleUrlParse";

    /************************************ RN *******************************************************************/
    /**
     * 页面来源
     */
    public static final String RN_QXPAGE = "qxpage";
    /**
     * 跳传过来的module
     */
    public static final String RN_QXMODULE = "module";

    /**
     * 是否需要校验登录
     */
    public static final String RN_QXNEEDLOGIN = "qxneedlogin";

    /**
     * 调试模式下要跳转的URL
     */
    public static final String RN_QXDEBUG = "qxdebug";

    /**
     * RN相关的环境
     */
    public static final String RN_QXENV = "qxenv";
    /**
     * Has the same value "num" as EXPAND_NUM, so either constant reads or writes the same entry.
     */
    public static final String NUM = "num";

    /************************************ SplashActivity *******************************************************************/
    public static final int EDIT_ADDRESS = 1009;//编辑地址 返回标识
    /**
     * The address codes run from 1009 to 1014 across EDIT_ADDRESS, these lines and
     * MANAGE_ADDRESS_FROM_CHOOSE.
     */
    public static final int CREATE_ADDRESS = 1010;//新建地址 返回标识
    public static final int CHOOSE_ADDRESS = 1011;//选择地址 返回标识
    public static final int CHOOSE_ADDRESS_BY_CREATE = 1012;//点击新建地址
    public static final int CHOOSE_COUPON = 1013;//选择优惠券返回
    /**
     * This code and the two SMARTH5 values and RESULT_SPLASH_ACTIVITY_SHOW use a separate
     * five-digit range, from 10010 to 10020.
     */
    public static final int REQUESTCODE_CANCEL_ORDER = 10010;
    /**
     * This value is a request code, so it is matched against the requestCode argument of
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SMARTH5_SUCCESS = 10016;
    /**
     * This value is a result code, so it is matched against resultCode rather than requestCode.
     * The two values differ by one.
     */
    public static final int RESULT_CODE_SMARTH5_SUCCESS = 10017;
    /**
     * Extends the address run after CHOOSE_COUPON (1013).
     */
    public static final int MANAGE_ADDRESS_FROM_CHOOSE = 1014;//进入地址管理,根据点击情况，控制内部根据地址跟账户最前面地址显示是否一样

    /*****************************************************************************************************/
    public static final String ASSIST_NOTIFICATION = "assist_notification";

    /**** 登录注册相关 ****/
    public static final String PUSH_LOGIN = "PUSH_LOGIN";
    /**
     * 推送对外字段
     */
    public static final String PUSH_MSGNO = "PUSH_MSGNO";
    /**
     * As with PUSH_LOGIN and PUSH_MSGNO, each PUSH_ key's value is the same as its constant name.
     */
    public static final String PUSH_EXT = "PUSH_EXT";
    public static final String PUSH_CONTENT = "PUSH_CONTENT";
    public static final String PUSH_TYPE = "PUSH_TYPE";
    /**
     * 跳转策略
     */
    public static final String WHERE_FORM = "WHERE_FORM";
    /**
     * 从中转控制台返回flag
     */
    public static final int REQUSTCODE_SERVICE_LIST = 1000;
    /**
     * 控制台登录
     */
    public static final int REQUESTCODE_CONTROLCENTER_LOGIN = 1001;
    /**
     * 实名认证申请标识
     */
    public static final int REQUESTCODE_AUTHAPPLY_REQUEST_CODE = 1002;
    /**
     * 单位认证申请标识
     */
    public static final int REQUESTCODE_COMPANYAPPLY = 1003;
    /**
     * 创建工单标识
     */
    public static final int REQUESTCODE_CREATE_WORKORDER = 1004;
    /**
     * 关闭工单标识
     */
    public static final int REQUESTCODE_CLOSE_WORKORDER = 1005;
    /**
     * Follows the same PUSH_ naming pattern although it is declared after the request codes.
     */
    public static final String PUSH_DEVICEID = "PUSH_DEVICEID";
    /**********************************************************消息提醒相关***********************************************************/
    /**
     * 消息提醒登录
     */
    public static final int REQUESTCODE_MSGREMIND_LOGIN = 1006;
    /**
     * 消息提醒跳转h5返回
     */
    public static final int REQUESTCODE_MSGREMIND_H5 = 1007;
    /**
     * 消息提醒跳转native返回
     */
    public static final int REQUESTCODE_MSGREMIND_NATIVE = 1008;

    /**
     * 进入主页面的动画
     */
    public static final String GO_MAIN = "GO_MAIN";

    /**
     * 直接进入tab页面的position
     */
    public static final String INTRODUCE_PAGE = "tabindex";

    /**** 订单相关 ****/
    public static final String CATEGORY = "category";

    /**
     * Unlike the lower-case keys around it, this value is upper case.
     */
    public static final String MAX_IMG_SIZE = "MAX_IMG_SIZE";
    public static final String THIRD_PARTY = "third_party";

    /**** 进入原来的订单 ****/
    public static final String MYORDER = "MYORDER";

    /**
     * The value "workordernum" differs from the constant name, so callers must use the constant
     * rather than a literal derived from the name.
     */
    public static final String ORDER_NUM = "workordernum";
    public static final String ORDER_ID = "orderid";
    public static final String PAGE_SOURCE = "pagesource";
    public static final String PAGE_INDEX = "pageindex";
    public static final String SELECT_COUPONS = "selectcoupons";

    /**** 计费版本特殊标识 ****/
    public static final String SERVICE_STATUS = "SERVICE_STATUS";
    /**
     * These three values are the states carried under SERVICE_STATUS, and each equals its own
     * name.
     */
    public static final String SERVICE_ONGOING = "SERVICE_ONGOING";//进行中
    public static final String SERVICE_INACTIVE = "SERVICE_INACTIVE";//未激活
    public static final String SERVICE_EXPIRED = "SERVICE_EXPIRED";//已过期

    /**** 商品密钥 ****/
    public static final String GOODS_CODE = "goodscode";
    public static final String GOODS_ID = "goodsid";

    /**** 是否是免费体验 ****/
    public static final String FREE_TRIAL = "freetrial";
    /**
     * RENEW and SERVICE_INSTANCE_TYPE keep upper-case values, unlike FREE_TRIAL ("freetrial").
     */
    public static final String RENEW = "RENEW";
    public static final String SERVICE_INSTANCE_TYPE = "SERVICE_INSTANCE_TYPE";

    /**** 是否是快速续费 ****/
    public static final String SERVICE_QUICKRENEW = "quickrenew";

    /**** 团购商品 ****/
    public static final String WHEREFROM_GROUPBUY = "wherefrom_groupbuy";
    public static final String AUTH_TYPE = "auth_type";
    public static final String SERVICE_INSTANCE = "serviceinstance";

    /**** 子账号信息 ******/
    public static final String SERVICE_ACCOUNT = "accounts";
    public static final String SERVICE_DSK = "dsknames";
    /**
     * The value "title" is shorter than the constant name, so a search by key text will not find
     * this constant.
     */
    public static final String SERVICE_NAME = "title";
    public static final String USER_INFO = "userinfo";
    /**
     * Has the same value "siid" as EXPAND_SIID, so both constants refer to one entry.
     */
    public static final String SERVICE_ID = "siid";
    /**
     * productcode and productid are separate keys, so passing one never fills the other.
     */
    public static final String PRODUCT_CODE = "productcode";
    public static final String PRODUCTID = "productid";
    /** 下单后支付页面——》工单详情,标记从哪里来 */
    public static final String WORK_ORDER_POSITION = "WORK_ORDER_POSITION";
    /**
     * Has the same value 1009 as EDIT_ADDRESS. A Java switch that lists both as case labels will
     * not compile.
     */
    public static final int REQUESTCODE_COUPONS_CHOOSE = 1009;
    public static final String MERCHANT_CODE = "merchantcode";
    /** 开通时确保已阅读 */
    public static final String CONFIRMGOOD_RECEIVED = "received";
    /**
     * The EXPAND_ keys share values with other members: "siid" as SERVICE_ID and "num" as NUM.
     */
    public static final String EXPAND_SIID = "siid";
    public static final String EXPAND_BUYTOTALQUANTITY = "buytotalquantity";//已购总数量
    public static final String EXPAND_NUM = "num";//购买数量
    public static final String EXPAND_BUYTYPE = "buytype";//日期范围
    /**
     * Upper-case values that match their names, unlike the EXPAND_ keys above.
     */
    public static final String PRODUCT_SELECTED_LIST = "PRODUCT_SELECTED_LIST";
    public static final String PRODUCT_NUM = "PRODUCT_NUM";

    /** 子账号信息end ****/

    /**
     * 支付跳转需要父级页面跳传递的productcode参数
     */
    public static final String BILLNO = "billNo";
    /**
     * These bill keys use lower-case snake_case values, while BILLNO uses camelCase "billNo".
     */
    public static final String BILL_DATA = "bill_data";
    public static final String BILL_STATUS = "bill_status";
    public static final String BILL_TOTALAMOUNT = "bill_totalamount";
    public static final String PAY_INTERCEPT_MSG = "pay_intercept_msg";
    public static final String PRODUCTS_DETAIL_RPC = "PRODUCTS_DETAIL_RPC";

    /** 跳转后返回标识 */
    public static final int REQUESTCODE_FREETRIAL_AUTH_APPLY = 20000;
    /**
     * The free-trial codes run from 20000 to 20002 and follow REQUESTCODE_FREETRIAL_AUTH_APPLY.
     */
    public static final int REQUESTCODE_FREETRIAL_AUTH_RESULT = 20001;
    public static final int REQUESTCODE_FREETRIAL_AUTH_RESULT_FOR_APPLY = 20002;

    public static final String ORDER_READ_STATUS = "ORDER_READ_STATUS";

    /** u9 推荐码&伙伴id */
    public static final String AFFILIATE_MOBILE = "mobile";
    /**
     * The camelCase value "affiliateUserId" must be matched exactly by whatever reads it.
     */
    public static final String AFFILIATE_USERID = "affiliateUserId";

    /** RxBus注册 */
    public static final String WORK_ORDER_DETAIL="WORK_ORDER_DETAIL";

    /** 固定点 PromotionId */
    public static final String COUPONS_NO = "couponNo";
    /**
     * Like COUPONS_NO ("couponNo"), this key uses a camelCase value.
     */
    public static final String REDEEM_NO = "redeemNo";
    public static final String COUPONS_SELECTED = "COUPONS_SELECTED";//优惠券被选择标识
    public static final String REDEEMS_TIPS_CONTENT = "REDEEMS_TIPS_CONTENT";//固定点加油 气票信息语
    public static final String REDEEMS_TIPS_TITLE = "REDEEMS_TIPS_TITLE";//固定点加油 气票信息 语
    /**
     * The values "open", "content" and "type" are short, generic words, so they must not clash
     * with other entries placed in the same bundle.
     */
    public static final String DOC_CONFIG_OPEN = "open";
    public static final String SCAN_CONTENT = "content";
    public static final String SCAN_TYPE = "type";

    /**重要通知 相关页面*/
    public static final int RESULT_SPLASH_ACTIVITY_SHOW = 10020;

}
