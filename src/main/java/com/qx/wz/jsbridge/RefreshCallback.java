/*
 * Callbacks for the start, middle and end of a refresh.
 */
package com.qx.wz.jsbridge;

import java.util.Map;

public interface RefreshCallback {

    /**
     * The only hook that returns data, a map of strings.
     */
    Map<String, String> onRefreshBegin();

    void onRefreshing();

    void onRefreshEnd();
}
