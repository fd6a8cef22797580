/*
 * Holds route path strings for pages, tabs and fragments, grouped under the block comments. Most
 * are slash-separated paths whose first segment is a group such as /user, /amb or /coffers, but
 * ROUTER_PATH_LOGIN_OLD is a full scheme URI and SCHEME_INTRODUCE has a single segment. Some
 * values are shared: SCHEME_WEB and ROUTER_PATH_WEB are both "/info/web", and
 * ROUTER_PATH_SHOPPING_FREETRIAL equals SCHEME_SHOPPING_FREETRIAL, so a change to one should be
 * weighed against its twin.
 */
package com.qx.wz.utils.router;

/**
 * 路由列表
 */

public class RouterList {

    /**
     * 首页
     */
    public  static final String ROUTER_PATH_HOME = "/tab/home";

    /**
     * 全部产品
     */
    public static final String ROUTER_PATH_ALLPRODUCT = "/product/all-product";
    /**
     * The fragment variant sits under the /tab group while ROUTER_PATH_ALLPRODUCT sits under
     * /product; they are separate strings and are not interchangeable.
     */
    public static final String ROUTER_PATH_ALLPRODUCT_FRAG = "/tab/all-product/frag";
    /**
     * The two scheme paths differ only in spelling, camel case here and hyphenated in the V2 form,
     * which is also the prefix of ROUTER_PATH_ALLPRODUCT_FRAG.
     */
    public static final String SCHEME_ALLPRODUCT = "/tab/allProduct";
    public static final String SCHEME_ALLPRODUCT_V2 = "/tab/all-product";

    /**
     * 我的
     */
    public static final String ROUTER_PATH_MINE = "/tab/mine";
    /**
     * 个人中心
     */
    public static final String ROUTER_PATH_USERCENTER = "/user/usercenter";
    /**
     * 控制台服务列表
     */
    public static final String ROUTER_PATH_CONSOLE_LIST = "/console/list";

    /**
     * 消息列表页
     */
    public static final String ROUTER_PATH_MESSAGE_LIST = "/mine/messageList";


    /**
     * These three share the /console/service-instance prefix, one level below the /console/list
     * path above.
     */
    public static final String ROUTER_PATH_SERVICEINSTANCE_LIST = "/console/service-instance/list";
    public static final String ROUTER_PATH_SERVICEINSTANCE_DETAIL = "/console/service-instance/detail";
    public static final String ROUTER_PATH_SERVICEINSTANCE_CHECKACCOUNT = "/console/service-instance/check-account";
    /**
     * 用户
     */
    public static final String ROUTER_PATH_USERCENTER_TAB = "/tab/usercenter";
    /**
     * Login, register and union login share /user; the password reset entry below uses the /secury
     * group instead.
     */
    public static final String ROUTER_PATH_LOGIN = "/user/login";
    public static final String ROUTER_PATH_REGISTER = "/user/register";
    public static final String ROUTER_PATH_UNION_LOGIN = "/user/union-login";
    /**
     * The only path under the /router group.
     */
    public static final String ROUTER_WEBROUTER = "/router/webrouter";
    public static final String ROUTER_PATH_FORGETPWD = "/secury/changepwd";
    /**
     * The verify step sits under /user/forgetpwd, while ROUTER_PATH_FORGETPWD itself is
     * "/secury/changepwd", so the two share no prefix.
     */
    public static final String ROUTER_PATH_FORGETPWD_VERIFY = "/user/forgetpwd/verify";
    public static final String ROUTER_PATH_USER_ABOUT = "/user/about";
    public static final String ROUTER_PATH_USER_INVITATION = "/user/invitation";
    public static final String ROUTER_PATH_USER_INVOICE = "/user/invoice";
    public static final String ROUTER_FEEDBACK = "/user/feedback";
    public static final String ROUTER_SYS_BIND_EMAIL  = "/sys/bindemail";
    /**
     * 认证
     */
    public static final String ROUTER_MAIN_PARTNER = "/amb/main";
    /**
     * Main, apply, award and qrcode under /amb each have a counterpart with the same last segment
     * under /distributors further down.
     */
    public static final String ROUTER_APPLY_PARTNER = "/amb/apply";
    /**
     * Auth status and upgrade use /auth, as do the company change and free-trial result paths,
     * while identify uses /secury.
     */
    public static final String ROUTER_PATH_AUTH_STATUS= "/auth/auth-status";
    public static final String ROUTER_PATH_AUTH_UPGRADE= "/auth/upgrade";
    public static final String ROUTER_PATH_AUTH_AUTH= "/secury/identify";
    /**
     * 公司变更
     */
    public static final String ROUTER_COMPANY_CHANGE = "/auth/modify-company";
    /**
     * Reward detail, promotion and Alipay binding all use /amb; the friends and bill award lists
     * further down join this group too.
     */
    public static final String ROUTER_REWARD_DETAIL = "/amb/award";
    public static final String ROUTER_REWARD_PROMOTION = "/amb/qrcode";
    public static final String ROUTER_ALIPAY_BIND = "/amb/bind-alipay";
    /**
     * Verification and binding are the only two /account paths.
     */
    public static final String ROUTER_ACCOUNT_VERIFICATION = "/account/verification";
    public static final String ROUTER_ACCOUNT_BIND = "/account/bind";
    //资金账户主页
    public static final String ROUTER_MAIN_CAPITALACCOUNT = "/facc/accountMain";

    /**
     * 代理商认证
     */
    public static final String ROUTER_APPLY_DISTRIBUTORS = "/distributors/apply";
    /**
     * 代理商 主页
     */
    public static final String ROUTER_DISTRIBUTORS_MAIN_PARTNER  = "/distributors/main";
    /**
     * 代理商 推广方案
     */
    public static final String ROUTER_DISTRIBUTORS_REWARD_DETAIL = "/distributors/award";
    /**
     * Mirrors ROUTER_REWARD_PROMOTION, with /distributors in place of /amb.
     */
    public static final String ROUTER_DISTRIBUTORS_REWARD_PROMOTION = "/distributors/qrcode";
    /**
     * 代理商 生态合作伙伴
     */
    public static final String ROUTER_DISTRIBUTORS_ECOLOGICAL_PARTNER  = "/distributors/ecological-partner";
    /**
     *
     * 产品路由
     */
    public static final String ROUTER_SOLUTION_DETAIL = "/solution/list";
    /**
     * The four dashboard paths end in homepage, console, product and mine; none of them equals a
     * /tab path.
     */
    public static final String ROUTER_PATH_DASHBOARD_HOMEPAGE = "/dashboard/homepage";
    public static final String ROUTER_PATH_DASHBOARD_CONSOLE = "/dashboard/console";
    public static final String ROUTER_PATH_DASHBOARD_PRODUCT = "/dashboard/product";
    public static final String ROUTER_PATH_DASHBOARD_MINE = "/dashboard/mine";
    public static final String ROUTER_PATH_COUPON_LIST = "/coupon/list";
    /**
     * 赎回列表
     */
    public static final String ROUTER_PATH_REDEEM_LIST = "/redeem/list";

    /**
     * 支付
     */
    public static final String ROUTER_PATH_PAY_PENGDING = "/pay/pending";
    /**
     * Both payment paths sit under /pay.
     */
    public static final String ROUTER_PAY_PAYDESK = "/pay/pay-desk";

    /**
     * The /rn/info entries in this block all start with SCHEME_RN, and the goods detail, order
     * detail, lab, renew submit and dilatation submit paths each add one segment to it.
     */
    public static final String ROUTER_PATH_GOODSDETAIL_RN = "/rn/info/goodsdetail";
    /**
     * Service and goods detail use hyphenated names under /product, while SCHEME_GOODSDETAIL
     * further down is "/product/goodsdetail" without a hyphen, so the two spellings are different
     * strings.
     */
    public static final String ROUTER_PATH_SERVICE_PRODUCT_GOODSDETAIL = "/product/service-detail";
    public static final String ROUTER_PATH_PRODUCT_GOODSDETAIL = "/product/goods-detail";
    public static final String ROUTER_PATH_PRODUCT_QALIST = "/product/product-qalist";
    public static final String ROUTER_PATH_ORDERDETAIL_RN = "/rn/info/orderdetail";
    public static final String ROUTER_PATH_LAB_RN = "/rn/info/lab";
    public static final String ROUTER_PATH_RENEWSUBMIT_RN = "/rn/info/renew-submit";
    public static final String ROUTER_PATH_DILATATIONSUBMIT_RN = "/rn/info/dilatation-submit";
    /**
     * The list path "/user/workorder" is a prefix of the create, rn and detail paths, which each
     * add one segment to it.
     */
    public static final String ROUTER_PATH_WORKORDER_CREATE = "/user/workorder/create";
    public static final String ROUTER_PATH_WORKORDER_LIST = "/user/workorder";
    public static final String ROUTER_PATH_WORKORDER_LIST_RN = "/user/workorder/rn";
    /**
     * Both help list paths sit under /help.
     */
    public static final String ROUTER_HELP_MATERIAL_LIST = "/help/material-list";
    public static final String ROUTER_HELP_VIDEO_LIST = "/help/video-list";
    public static final String ROUTER_PATH_WORKORDER_DETAIL = "/user/workorder/detail";
    /**
     * 帮助中心
     */
    public static final String ROUTER_HELP_CENTER = "/help/center";
    /**
     * Shares /help with the center path above, ending in activity-center.
     */
    public static final String ROUTER_HELP_CENTER_ACTIVITY = "/help/activity-center";


    /**
     * Joins the /auth group rather than a free-trial group of its own.
     */
    public static final String ROUTER_PATH_FREETRY_AUTH_RESULT = "/auth/auth-result";

    /**
     * The only entry under /modifypwd.
     */
    public static final String ROUTER_MODIFYPWD_RESULT = "/modifypwd/result";


    /**
     * 分销商
     */

    //分销商消息列表
    public static final String MESSAGE_MESSAGELISTFRAGMENT = "/qxwz/message/list/messagelistfragment";
    //分销商管理
    public static final String DISTRIBUTORS_DISTRIBUTORSRCLISTFRAGMENT = "/qxwz/distributors/distributorsrclistfragment";
    //我的合作伙伴
    public static final String PARTNER_PARTNERRCLISTFRAGMENT = "/qxwz/partner/partnerrclistfragment";

    //订单
    public static final String ROUTER_PATH_ORDER_LIST = "/order/order-list";
    /**
     * The hyphenated order-list and order-detail and the shorter list and detail used by the REACT
     * constants are four separate /order paths.
     */
    public static final String ROUTER_PATH_ORDER_DETAIL = "/order/order-detail";
    public static final String ROUTER_PATH_REACT_ORDER_LIST = "/order/list";
    public static final String ROUTER_PATH_REACT_ORDER_DETAIL = "/order/detail";


    //主页
    public static final String MAIN_MAINACTIVITY = "/qxwz/main/mainactivity";


    /**
     * The frozen paths use /coffers, but the two award lists named COFFERS just below them use
     * /amb.
     */
    public static final String ROUTER_COFFERS_FROZEN_DETAILS = "/coffers/frozen-list";//冻结资金列表
    public static final String ROUTER_COFFERS_FROZEN = "/coffers/frozen";//冻结资金
    public static final String ROUTER_COFFERS_FRIENDS_AWARDLIST = "/amb/friends-awards";//邀请好友奖励列表
    public static final String ROUTER_COFFERS_BILL_AWARDLIST = "/amb/bill-awards";//账单奖励列表

    //充值
    public static final String ROUTER_RECHARGE_DETAIL = "/coffers/recharge-list"; //充值详情
    /**
     * ROUTER_RECHARGE_DETAIL points at recharge-list, next to recharge and recharge-record, all
     * under /coffers.
     */
    public static final String ROUTER_RECHARGE = "/coffers/recharge"; //充值
    public static final String ROUTER_RECHARGE_RECORD = "/coffers/recharge-record";
    //交易流水
    public static final String ROUTER_TRANSACTION_DETAILS = "/coffers/transaction-list";
    //设置
    public static final String ROUTER_USER_SETTING = "/user/setting";
    /**
     * 地址管理
     */
    public static final String ROUTER_PATH_USER_ADDRESS = "/user/address";
    /**
     * Updating uses /address, while the address list above uses /user/address.
     */
    public static final String ROUTER_PATH_UPDATE_ADDRESS = "/address/update";

    /**
     * 续费
     */
    public static final String ROUTER_PATH_RENEWAL_SERVICE = "/renew/info";
    /**
     * Both renewal paths use /renew; the RN renew submit path is a different string.
     */
    public static final String ROUTER_PATH_RENEWAL_SUBMITORDER = "/renew/submit";

    /**
     * 扩展升级
     */
    public static final String ROUTER_PATH_DILATATION_SERVICE = "/dilatation/service";
    /**
     * Both dilatation paths use /dilatation.
     */
    public static final String ROUTER_PATH_DILATATION_SUBMITORDER = "/dilatation/submit-order";

    /**
     *购物车
     */
    public static final String ROUTER_PATH_SHOPPING_CART = "/shopping/cart";
    /**
     * The shopping paths share /shopping, and the free-trial one equals SCHEME_SHOPPING_FREETRIAL
     * below.
     */
    public static final String ROUTER_PATH_SHOPPING_ONEKEY_SUBMITORDER = "/shopping/onekey-submit-order";
    public static final String ROUTER_PATH_SHOPPING_CART_SUBMITORDER = "/shopping/cart-submit-order";
    public static final String ROUTER_PATH_SHOPPING_ADDPRODUCT =   "/shopping/add-product";
    public static final String ROUTER_PATH_SHOPPING_FREETRIAL = "/shopping/freetrial";
    /**
     * 资讯
     */
    public static final String SCHEME_INTRODUCE = "/introduce";
    /**
     * The introduce route adds /main in front of SCHEME_INTRODUCE's segment, and the intro path
     * sits under /splash.
     */
    public static final String ROUTER_PATH_INTRODUCE    = "/main/introduce";
    public static final String ROUTER_PATH_INTRO        = "/splash/intro";

    /**
     * Scheme detail paths differ from the router detail paths: goodsdetail versus goods-detail,
     * and /service/detail versus /product/service-detail.
     */
    public static final String SCHEME_GOODSDETAIL = "/product/goodsdetail";
    public static final String SCHEME_SERVICE_GOODSDETAIL = "/service/detail";
    public static final String SCHEME_SHOPPING_FREETRIAL = "/shopping/freetrial";


    /**
     * 浏览器
     */

    public static final String ROUTER_PATH_WEB = "/info/web";

    /**
     * The only path under /smart.
     */
    public static final String ROUTER_PATH_SMART_H5 = "/smart/h5";


    /**
     * Adds a /login segment to ROUTER_PATH_WEB, so it starts with that whole path.
     */
    public static final String ROUTER_PATH_WEB_LOGIN = "/info/web/login";

    /**
     * 浏览器
     */
    public static final String SCHEME_WEB = "/info/web";
    /**
     * Prefix of each /rn/info route in the RN block above.
     */
    public static final String SCHEME_RN = "/rn/info";
    /**
     * A sibling of the /info/web path under /info.
     */
    public static final String SCHEME_BROWSER = "/info/browser";

    /**
     * 物流详情
     */
    public static final String ROUTER_PATH_LOGISTICS_DETAIL = "/logistics/detail";

    /**
     * 占位路由
     */
    public static final String ROUTER_PLACEHOLDER_HOLDER1 = "/placeholder/holder1";
    /**
     * The placeholder paths run holder1 to holder5 and differ only in the final digit.
     */
    public static final String ROUTER_PLACEHOLDER_HOLDER2 = "/placeholder/holder2";
    public static final String ROUTER_PLACEHOLDER_HOLDER3 = "/placeholder/holder3";
    public static final String ROUTER_PLACEHOLDER_HOLDER4 = "/placeholder/holder4";
    public static final String ROUTER_PLACEHOLDER_HOLDER5 = "/placeholder/holder5";

    //提供给rn的老版本登陆页面
    public static final String ROUTER_PATH_LOGIN_OLD = "qxapp://login";

    /**
     * 快速续期列表
     */
    public static final String ROUTER_PATH_QUICK_RENEW_LIST = "/quick/renew/list";
    /**
     * 快速续期-搜索
     */
    public static final String ROUTER_PATH_QUICK_RENEW_SEARCH = "/quick/renew/search";
    /**
     * 扫码认证
     */
    public static final String ROUTER_PATH_SCAN_CODE = "/scan/scan-code";
    /**
     * 扫码认证结果
     */
    public static final String ROUTER_PATH_SCAN_RESULT = "/scan/scan-result";
    /**
     * 确认订单
     */
    public static final String ROUTER_PATH_REACT_COMFIRMORDER_NEW = "/confirmorder/new";
    /**
     * 购物车
     */
    public static final String ROUTER_PATH_REACT_SHOPPING_CART = "/shoppingcart/list";
    /**
     * 确认订单-续期
     */
    public static final String ROUTER_PATH_REACT_COMFIRMORDER_RENEW = "/confirmorder/renew";
    /**
     * 确认订单-购物车
     */
    public static final String ROUTER_PATH_REACT_COMFIRMORDER_CART = "/confirmorder/cart";
    /**
     * 确认订单-扩展升级
     */
    public static final String ROUTER_PATH_REACT_COMFIRMORDER_EXTENSION = "/confirmorder/extension";
    /**
     * 产品详情-免费试用
     */
    public static final String ROUTER_PATH_REACT_PRODUCT_TRIAL = "/sales/trial";
    /**
     * 搜索耗材服务
     */
    public static final String ROUTER_PATH_SEARCH = "/search/material-service";

    /**
     * 搜索耗材
     */
    public static final String ROUTER_PATH_SEARCH_DRYGOODS_LIST = "/search/material";
    /**
     * 开通线上服务
     */
    public static final String ROUTER_PATH_OPEN_ONLINESERVICE  = "/service/open-online-service";


    /**
     * 安全设置
     */
    public static final String ROUTER_PATH_SECURITY_INFO = "/secury/secSetting";



}
