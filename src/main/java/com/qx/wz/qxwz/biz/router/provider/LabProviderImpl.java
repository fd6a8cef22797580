/*
 * Registered with ARouter at /provider/lab, this LabProvider passes each context and URL straight
 * to Dispatcher.routerDispatcher.
 */
package com.qx.wz.qxwz.biz.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.lab.router.provider.LabProvider;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;

@Route(path = "/provider/lab")
public class LabProviderImpl extends LabProvider{

    @Override
    public void routerDispatcher(Context context, String url) {
        Dispatcher.routerDispatcher(context, url);
    }

}
