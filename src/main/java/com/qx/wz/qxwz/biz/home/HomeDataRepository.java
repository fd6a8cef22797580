/*
 * Reads cookies and user-agent values for the web view from the shared WebModule model.
 */
package com.qx.wz.qxwz.biz.home;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.model.WebModule;

import java.util.Map;

public class HomeDataRepository {

    /**
     * The model instance is fetched once, when the repository is created.
     */
    private final WebModule mWebModule = ModelManager.getModelInstance(WebModule.class);

    public Map<String, String> getCookies() {
        return mWebModule.getCookies();
    }

    public Map<String, String> getUA() {
        return mWebModule.getUA();
    }
}
