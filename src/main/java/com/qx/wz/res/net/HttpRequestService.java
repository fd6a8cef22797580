/*
 * Wraps HttpService.execute and turns its callback into a return value, keeping the body only for
 * 2xx statuses.
 */
package com.qx.wz.res.net;

import com.qx.wz.res.HttpRequestListener;
import com.qx.wz.res.utils.ResLog;

import java.util.Map;

/**
 * Turns an HttpService call into its response text.
 */
public class HttpRequestService {

    private static final String TAG = "HttpRequestService";

    /**
     * @return the body of a 2xx answer, else null (errors are logged)
     */
    public String getResponseFromServer(HttpService httpService, String url, String params, Map<String, String> headers, String method) {
        // A one-element array lets the anonymous listener store the result. This works because
        // HttpService.execute calls the listener before it returns.
        final String[] result = new String[1];
        httpService.execute(url, params, headers, method, new HttpRequestListener() {
            @Override
            public void onSuccess(int statusCode, String body) {
                if (statusCode >= 200 && statusCode < 300) {
                    result[0] = body;
                } else {
                    ResLog.e(TAG, "http " + statusCode + " : " + body);
                }
            }

            @Override
            public void onError(Exception e) {
                ResLog.e(TAG, "request error : " + e);
            }
        });
        ResLog.d(TAG, url + " -> " + result[0]);
        return result[0];
    }
}
