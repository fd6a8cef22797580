/*
 * Holds string constants for custom analytics events in three nested classes and has no behavior
 * of its own. StatisticsEventId gives each tracked click a numeric string ID, from "100001" to
 * "100010". StatisticsEventLabel gives the matching display label, and StatisticsEventParams names
 * extension parameters attached to an event. An ID and its label pair by name: the same prefix
 * with _ID or _LABEL, such as PRODUCT_DETAIL_PROMOTION_CLICK_ID and
 * PRODUCT_DETAIL_PROMOTION_CLICK_LABEL.
 */
package com.qx.wz.qxwz.util;

/**
 * Only static nested classes of constants are declared, so nothing here needs an instance.
 */
public class StatisticsUtil {


    /**
     * Ten IDs, numbered in steps of one from "100001" to "100010" in page order: product detail
     * clicks, then confirm order, then the two cashier actions. A new event needs a new unique ID
     * here and a label with the same prefix in StatisticsEventLabel.
     */
    public static class StatisticsEventId {

        //==========================================================================================
        //  硬件产品详情页
        //==========================================================================================

        /**
         * 促销优惠点击id
         */
        public  static final String PRODUCT_DETAIL_PROMOTION_CLICK_ID = "100001";


        /**
         * ID=100002 选择参数
         */
        public static final String PRODUCT_DETAIL_SELECT_PARAMS_ID = "100002";

        /**
         * ID=100003 常见疑问
         */
        public static final String PRODUCT_DETAIL_QUESTION_CLICK_ID = "100003";

        /**
         * ID=100004 商品介绍
         */
        public static final String PRODUCT_DETAIL_PRODUCT_INTRODUCE_ID = "100004";

        /**
         * ID=100005 规格参数
         */
        public static final String PRODUCT_DETAIL_SPEC_PARAMS_ID = "100005";

        /**
         * ID=100006 包装售后
         */
        public static final String PRODUCT_DETAIL_SALE_SERVICE_ID = "100006";

        /**
         * ID=100007 立即下单
         */
        public static final String PRODUCT_DETAIL_CONFIRM_ORDER_ID = "100007";


        /**
         * ID=100008 确认订单-确认订单
         */
        public static final String CONFIRM_ORDER_CONFIRM_ORDER_ID = "100008";


        /**
         * ID=100009 收银台-选择支付方式
         */
        public static final String CASHER_CHOOSE_PAY_WAY_ID = "100009";


        /**
         * ID=100010 收银台-确认支付
         */
        public static final String CASHER_CONFIRM_PAY_CLICK_ID = "100010";
    }


    //==========================================================================================
    //  自定义事件标签
    //==========================================================================================

    public static class StatisticsEventLabel {

        //==========================================================================================  硬件商品详情页
        /**
         * 促销优惠点击tag
         */
        public  static final String PRODUCT_DETAIL_PROMOTION_CLICK_LABEL = "硬件产品详情-优惠";

        /**
         * 选择参数
         */
        public  static final String PRODUCT_DETAIL_SELECT_PARAMS_LABEL = "硬件产品详情-选择参数";

        /**
         * 常见疑问
         */
        public  static final String PRODUCT_DETAIL_QUESTION_CLICK_LABEL = "硬件产品详情-常见问题";

        /**
         * 商品介绍
         */
        public  static final String PRODUCT_DETAIL_PRODUCT_INTRODUCE_LABEL = "硬件产品详情-商品介绍";

        /**
         * 规格参数
         */
        public  static final String PRODUCT_DETAIL_SPEC_PARAMS_LABEL = "硬件产品详情-规格参数";


        /**
         * 包装售后
         */
        public  static final String PRODUCT_DETAIL_SALE_SERVICE_LABEL = "硬件产品详情-包装售后";


        /**
         * 立即下单
         */
        public static final String PRODUCT_DETAIL_CONFIRM_ORDER_LABEL = "硬件商品详情-立即下单";



        /**
         * 确认订单
         */
        public static final String CONFIRM_ORDER_CONFIRM_ORDER_LABEL = "确认订单-确认订单";



        /**
         * 收银台-选择支付方式
         */
        public static final String CASHER_CHOOSE_PAY_WAY_LABEL = "收银台-付款方式";



        /**
         * 确认支付
         */
        public static final String CASHER_CONFIRM_PAY_CLICK_LABEL = "收银台-支付";

    }


    //==========================================================================================
    //  自定义事件扩展参数名
    //==========================================================================================

    public static class StatisticsEventParams {
        /**
         * 商品名称
         */
        public static final String PRODUCT_NAME = "商品名称";

    }


}
