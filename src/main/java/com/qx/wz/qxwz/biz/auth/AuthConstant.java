/*
 * Holds the string keys for intents in the auth flows and the integer codes for member type, auth
 * type, modify aim, action type, audit status and upgrade status. Numbers repeat across groups:
 * MEMBER_TYPE_COMPANY, AUTH_TYPE_COMPANY, MODIFY_AIM_EMAIL and ACTION_TYPE_BIND are all 1. A code
 * therefore means something only next to the group it is compared with. Audit status runs from 1
 * to 5, and the two upgrade codes reuse 2 and 4. MEMBER_TYPE_NO_AUTH is 1000, apart from the 0 and
 * 1 of the other member types.
 */
package com.qx.wz.qxwz.biz.auth;

public final class AuthConstant {


    /**
     * Sender and receiver must use the same constant, because the forms differ: this key is
     * "authtype" with no key_ prefix, so writing a key by hand from the pattern would not match.
     */
    public static final String INTENT_KEY_AUTH_TYPE         = "authtype";
    public static final String INTENT_KEY_MOBILE            = "key_mobile";
    public static final String INTENT_KEY_SCY_MOBILE        = "key_scy_mobile";
    public static final String INTENT_KEY_SCY_AIM           = "key_scy_aim";
    public static final String INTENT_KEY_SCY_ACTION_TYPE   = "key_scy_action_type";
    public static final String INTENT_KEY_NAME              = "key_name";
    public static final String INTENT_KEY_USE_KEY           = "key_use_key";
    public static final String INTENT_KEY_IMG_VERIFY        = "key_img_verify";        // 是否开启了图片验证码
    public static final String INTENT_KEY_CUSTOM_USE        = "key_custom_use";    // 是否自定义
    /**
     * These level strings are exact lowercase texts, so any comparison against them must match
     * case.
     */
    public static final String SCY_LEVEL_STRONG             = "strong";
    public static final String SCY_LEVEL_AVERAGE            = "average";
    public static final String SCY_LEVEL_WEAK               = "weak";

    /**
     * 状态标识
     */
    public static final int MEMBER_TYPE_PRRSON      = 0;  // 会员类型 - 个人
    /**
     * 状态标识
     */
    public static final int MEMBER_TYPE_COMPANY     = 1;  // 会员类型 - 企业
    /**
     * 状态标识
     */
    public static final int AUTH_TYPE_PERSON        = 0;    // 认证类型 - 个人
    /**
     * 状态标识
     */
    public static final int AUTH_TYPE_COMPANY       = 1;    // 认证类型 - 企业
    /**
     * 状态标识
     */
    public static final int AUTH_TYPE_P2C           = 2;    // 认证类型 - 个人转企业
    /**
     * 状态标识
     */
    public static final int MODIFY_AIM_PHONE        = 0;  // 个人信息修改 - 手机号修改
    /**
     * 状态标识
     */
    public static final int MODIFY_AIM_EMAIL        = 1;  // 个人信息修改 - 邮箱修改
    /**
     * 状态标识
     */
    public static final int ACTION_TYPE_MODIFY      = 0;
    /**
     * 状态标识
     */
    public static final int ACTION_TYPE_BIND        = 1;


    /** 会员前期阶段，未认证状态 */
    public static final int MEMBER_TYPE_NO_AUTH     = 1000;

    /**
     * 状态标识
     */
    public static final int AUDIT_STATUS_REGISTER   = 1;    // 注册
    /**
     * 状态标识
     */
    public static final int AUDIT_STATUS_CHECKING   = 2;    // 审核中
    /**
     * 状态标识
     */
    public static final int AUDIT_STATUS_APPROVE    = 3;    // 已通过
    /**
     * 状态标识
     */
    public static final int AUDIT_STATUS_UNAPPROVE  = 4;    // 未通过
    /**
     * 状态标识
     */
    public static final int AUDIT_STATUS_ONLYINFO   = 5;    // 信息补录中
    /**
     * 状态标识
     */
    public static final int UPGRADE_STATUS_GOING    = 2;    // 升级审核中
    /**
     * 状态标识
     */
    public static final int UPGRADE_STATUS_FAIL     = 4;    // 升级未通过
}
