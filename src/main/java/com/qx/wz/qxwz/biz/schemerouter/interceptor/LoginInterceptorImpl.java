/*
 * Gates ARouter navigation on login state. A logged-in user's route always continues. For a
 * logged-out user, a route whose extra flag equals NEED_LOGIN opens the login page and is
 * interrupted, and any other route continues unchanged.
 */
package com.qx.wz.qxwz.biz.schemerouter.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;

/**
 * Registered at priority 7, so ARouter runs it before any interceptor registered with
 * PRIORITY_AUTH (8), since lower values run first.
 */
@Interceptor(priority = InterceptorConstant.PRIORITY_LOGIN)
public class LoginInterceptorImpl implements IInterceptor {
    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        Logger.d("LoginInterceptorImpl  process"+ postcard.getPath());
        if(ConfigUtil.isLogin()){
            Logger.d(postcard.getExtras()+"");
            callback.onContinue(postcard);
        }else {
           // When this matches, the login page opens and the route is interrupted, so the
           // original route does not continue from here.
           if(InterceptorConstant.NEED_LOGIN == postcard.getExtra()){
               RNJumpUtil.goLogin(null);
               callback.onInterrupt(new RuntimeException("need login"));
           }else {
               // Every branch must end in exactly one onContinue or onInterrupt call, otherwise
               // the navigation waits until ARouter's interceptor timeout.
               callback.onContinue(postcard);
           }
        }
    }

    @Override
    public void init(Context context) {
        Logger.d("LoginInterceptorImpl context : "+ context.getClass().getSimpleName());
    }
}
