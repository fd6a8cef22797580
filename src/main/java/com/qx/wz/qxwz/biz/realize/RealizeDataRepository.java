/*
 * Supplies cookies and user-agent headers for the web page by delegating to a WebModule taken from
 * ModelManager once, at construction. Each getter asks the module again, so repeated calls see its
 * current values.
 */
package com.qx.wz.qxwz.biz.realize;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.model.WebModule;

import java.util.Map;

public class RealizeDataRepository {
    private final WebModule mWebModule;

    public RealizeDataRepository() {
        mWebModule = ModelManager.getModelInstance(WebModule.class);
    }

    public Map<String, String> getCookies() {
        return mWebModule.getCookies();
    }

    public Map<String, String> getUA() {
        return mWebModule.getUA();
    }
}
