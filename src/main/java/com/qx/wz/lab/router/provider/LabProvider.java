/*
 * Route provider base whose init does nothing, leaving subclasses to implement routerDispatcher
 * for a context and URL.
 */
package com.qx.wz.lab.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 对外提供能力类
 */
public abstract class LabProvider implements IProvider {

    @Override
    public void init(Context context) {

    }

    public abstract void routerDispatcher(Context context, String  url);
}
