/*
 * Registered with ARouter at /provider/lab-rn, this LabProvider passes every context and URL
 * unchanged to RnLabDispatcher.routerDispatcher.
 */
package com.qx.wz.qxwz.biz.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.lab.router.provider.LabProvider;

@Route(path = "/provider/lab-rn")
public class RnLabProviderImpl extends LabProvider{
    @Override
    public void routerDispatcher(Context context, String url) {
        RnLabDispatcher.routerDispatcher(context, url);
    }
}
