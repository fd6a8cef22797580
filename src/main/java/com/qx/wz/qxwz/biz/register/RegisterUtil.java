/*
 * Finishes a registration by storing the phone number and token in shared preferences, then
 * notifying the presenter. The failure path only notifies the presenter.
 */
package com.qx.wz.qxwz.biz.register;

import com.qx.wz.utils.DesUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

public final class RegisterUtil {

    public static void sucess(RegisterPresenter mPresenter, String token, String phoneNo){
        // A blank phone number leaves any previously stored PHONE_NO unchanged.
        if(StringUtil.isNotBlank(phoneNo)){
            SharedUtil.setPreferStr("PHONE_NO", phoneNo);
        }
        // The token is stored only in the form returned by DesUtil.encrypt, never as passed in.
        String encryptionToken = DesUtil.encrypt(token);
        SharedUtil.setPreferStr("TOKEN", encryptionToken);
        mPresenter.registerSucess();
    }


    public static void fail(RegisterPresenter mPresenter){
        mPresenter.registerFail(null); // resets the verify view (it replaced the image code)

    }
}
