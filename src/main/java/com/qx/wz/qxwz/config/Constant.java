/*
 * Holds the app's fixed strings and numbers in nested classes and has no behaviour beyond static
 * initializers. Each Key class names a field, and the Value class next to it holds the matching
 * content, grouped for the user agent, request parameters, a header and one error code. Most Value
 * fields are literals, but several are computed from Build, ScreenUtil and SharedUtil when their
 * Value class is first initialized. After that they never change for the life of the process.
 */
package com.qx.wz.qxwz.config;

import android.os.Build;

import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;

public final class Constant {
    /**
     * Throwing here, not just hiding the constructor, means even a reflective call cannot create
     * an instance, so the class serves only as a namespace.
     */
    private Constant() {
        throw new IllegalStateException("No instance!");
    }

    public static final class H5{
        /**
         * Each value is a lowercase identifier matched as an exact string. The constant name does
         * not always mirror its value: BZ_CM_TOKEN_EXPIRE holds "cm_token_expired". Compare
         * against the value, not the name.
         */
        public static final class Handler{

            /**
             * 登录
             * cm_alt_login
             */
            public static final String CM_ALT_LOGIN = "cm_alt_login";

            public static final String CM_ALT_REGISTER = "cm_alt_register";
            public static final String CM_ALT_SHARE_PANEL = "cm_alt_share_panel";
            public static final String CM_ALT_WEB = "cm_alt_web";
            public static final String CM_SESSION_EXPIRED = "cm_session_expired";
            public static final String BZ_CM_TOKEN_EXPIRE = "cm_token_expired";

            /**
             * 右上角菜单按钮
             * cm_set_rightbar
             */
            public static final String CM_SET_RIGHTBAR = "cm_set_rightbar";

            public static final String CM_WEB_BACK = "cm_web_back";
            public static final String CM_WEB_CLOSE = "cm_web_close";
            public static final String CM_WEB_CLOSEREFRESH = "cm_web_closerefresh";
            public static final String CM_WEB_DIAL = "cm_web_dial";

            /**
             * 邮箱跳转
             * cm_web_mailto
             */
            public static final String CM_WEB_MAILTO = "cm_web_mailto";

            public static final String CM_WEB_OPENREFRESH = "cm_web_openrefresh";

            public static final String BZ_ORDER_LIST = "bz_order_list";

            public static final String BZ_ORDER_PAY = "bz_order_pay";

            public static final String BZ_PAGE_FREE_TRIAL = "bz_page_free_trial";

            public static final String BZ_PAGE_QXWZ_INTRODUCE = "bz_page_qxwz_introduce";

            public static final String BZ_PERSONAL_BANK_RESULT = "bz_personal_bank_result";

            /**
             * 产品购买 页面跳转
             * bz_product_submitorder
             */
            public static final String BZ_PRODUCT_SUBMITORDER = "bz_product_submitorder";

            public static final String BZ_SHOP_BUYNOW = "bz_shop_buynow";

            /**
             *  bz_native_page_invitationlist 邀请好友
             */
            public static final String BZ_NATIVE_PAGE_INVITATIONLIST = "bz_native_page_invitationlist";

            public static final String BZ_NATIVE_RESOURCE_DISPLAY = "bz_native_resource_display";

        }
    }

    public static final class UserAgent{
        /**
         * Field names for the user agent, meant to pair with the same-named fields of Value below;
         * QXWZ and UDID have no Value counterpart named QXWZ.
         */
        public static final class Key{
            public static final String PLATFORM = "platform";
            public static final String OS_VERSION = "os_version";
            public static final String CHANNEL = "channel";
            public static final String DEVICE_TYPE = "device_type";
            public static final String SCREENSIZE = "screensize";
            public static final String LANGUAGE = "lang";

            public static final String QXWZ = "qxwz";
            public static final String UDID = "udid";
        }
        /**
         * DEVICE_TYPE, SCREENSIZE, CHANNEL, OS_VERSION and UDID are not compile-time constants.
         * They are read once when this class initializes, so a CHANNEL preference stored
         * afterwards is not seen here until the process restarts.
         */
        public static final class Value{
            /**
             * Same literal as Param.Value.APP_VERSION, which is a separate field; both must be
             * edited together for the user agent and the parameters to agree.
             */
            public static final String APP_VERSION = "2.8.9";

            public static final String ANDROID = "android";

            public static final String DEVICE_TYPE= Build.DEVICE;
            /**
             * Width, then "*", then height, for example 1080 and 1920 give "1080*1920"; taken once
             * at class initialization.
             */
            public static final String SCREENSIZE = ScreenUtil.getScreenWidth()+"*"+ScreenUtil.getScreenHeight();
            /**
             * Holds the same text as Key.LANGUAGE.
             */
            public static final String LANGUAGE = "lang";
            public static final String CHANNEL = SharedUtil.getPreferStr("CHANNEL");
            public static final String OS_VERSION= Build.VERSION.RELEASE;
            public static final String UDID= SharedUtil.getUniqueId();
        }
    }

    public static final class Header{
        public static final class Key{
            /**
             * Name of the request header that carries a signature value.
             */
            public static final String SIGN = "sign";
        }
    }

    public static final class Param{
        /**
         * Parameter names; several share their text with UserAgent.Key fields but are separate
         * constants.
         */
        public static final class Key{
            public static final String APP_VERSION = "app_version";
            public static final String APP_NAME = "app_name";
            public static final String TIMESTAMP = "timestamp";
            public static final String OS_VERSION = "os_version";
            public static final String DEVICE_TYPE = "device_type";
            public static final String SCREENSIZE = "screensize";
            public static final String TOKEN = "token";
            public static final String PLATFORM = "platform";
            public static final String CHANNEL = "channel";
            public static final String UDID = "udid";

        }

        public static final class Value{
            public static final String APP_VERSION = "2.8.9";

            /**
             * 来自android的请求
             */
            public static final String ANDROID = "android";
            /**
             * APPSTORE and QXWZ hold the same text, so code comparing the two cannot tell them
             * apart.
             */
            public static final String APPSTORE = "qxwz";
            public static final String QXWZ = "qxwz";
            /**
             * Same formula as UserAgent.Value.SCREENSIZE, but evaluated separately when
             * Param.Value initializes.
             */
            public static final String SCREENSIZE = ScreenUtil.getScreenWidth()+"*"+ScreenUtil.getScreenHeight();
            public static final String DEVICE_TYPE = Build.DEVICE;
            public static final String OS_VERSION = Build.VERSION.RELEASE;
        }
    }

    /**
     * Pairs the numeric code 3000060 with DUP_ID_NUM_STR, the text to show for it.
     */
    public static final class ErrorCode{

        /**
         * 身份证已被其他账号认证
         */
        public static final String DUP_ID_NUM_STR = "此身份证已被其他千寻账号认证，请联系客服";
        public static final int DUP_ID_NUM = 3000060;
    }

}
