/*
 * Reads web-page cookies and user-agent values from a WebModule, fetched once from ModelManager
 * when the repository is built.
 */
package com.qx.wz.qxwz.base.h5;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.model.WebModule;

import java.util.Map;

public class BaseH5DataRepository {

    protected WebModule mWebModule;

    public BaseH5DataRepository() {
        mWebModule = ModelManager.getModelInstance(WebModule.class);
    }

    public Map<String, String> getCookies() {
        return mWebModule.getCookies();
    }

    public Map<String, String> getUA() {
        return mWebModule.getUA();
    }

}
