/*
 * Static lookups that map the integer member types and audit states from AuthConstant to display
 * strings and icon resources. Each one starts from a default, so a value outside the listed cases
 * still gets a result.
 */
package com.qx.wz.qxwz.biz.auth;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.qx.wz.qxwz.R;

/**
 * 认证相关的工具方法
 */
public final class AuthUtil {


    /**
     * 获得用户的类型
     * @param userType
     * @return
     */
    public static String getUserTypeStr(Context context, int userType) {
        String userTypeStr = context.getString(R.string.auth_user_type_person);
        // MEMBER_TYPE_NO_AUTH reads as personal here, while getIconResByuserType gives it the
        // unauthenticated icon.
        switch (userType){
            case AuthConstant.MEMBER_TYPE_PRRSON:
            case AuthConstant.MEMBER_TYPE_NO_AUTH:
                // 个人
                userTypeStr = context.getString(R.string.auth_user_type_person);
                break;
            case AuthConstant.MEMBER_TYPE_COMPANY:
                // 企业
                userTypeStr = context.getString(R.string.auth_user_type_company);
                break;

        }
        return userTypeStr;
    }

    /**
     * 获得状态
     * @param state
     * @return
     */
    public static String getAuthStateStr(Context context , int state) {
        String authState = context.getString(R.string.auth_status_unauthorized);
        // AUDIT_STATUS_REGISTER and AUDIT_STATUS_ONLYINFO share the unauthorized text with the
        // default, so any unlisted state also shows as unauthorized.
        switch (state) {
            case AuthConstant.AUDIT_STATUS_REGISTER:
            case AuthConstant.AUDIT_STATUS_ONLYINFO:
                authState = context.getString(R.string.auth_status_unauthorized);
                break;
            case AuthConstant.AUDIT_STATUS_CHECKING:
                authState = context.getString(R.string.auth_status_checking);
                break;
            case AuthConstant.AUDIT_STATUS_APPROVE:
                authState = context.getString(R.string.auth_status_approve);
                break;
        }
        return authState;
    }

    /**
     * 根据用户的类型  获得 icon
     * @param userType
     * @return
     */
    @DrawableRes
    public static int getIconResByuserType(int userType) {
        // The default covers MEMBER_TYPE_NO_AUTH and any unknown type, since only the personal and
        // company types have their own case.
        int res  = R.mipmap.icon_account_type_unauth;
        switch (userType){
            case AuthConstant.MEMBER_TYPE_PRRSON:
                // 个人
                res = R.mipmap.icon_account_type_personal;
                break;
            case AuthConstant.MEMBER_TYPE_COMPANY:
                // 企业
               res = R.mipmap.icon_account_type_enterprise;
                break;

        }
        return res;
    }


}
