/*
 * OkHttp interceptor that sends selected requests to another host. Any request whose URL path has
 * a segment matching a configured name has its host replaced. All other requests go on unchanged.
 */
package com.qx.wz.qxwz.biz.common.net;

import android.text.TextUtils;

import com.qx.wz.logger.Logger;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class QxRewriteInterceptor implements Interceptor {

    private String[] rewritePaths;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Filled once per interceptor instance on the first request; splitting the literal on
        // commas gives a one-entry array.
        if (rewritePaths == null) {
            // 获取全部需要重定向的api配置
            rewritePaths = "partner".split(",");
        }
        Logger.d("rewritePaths : " + rewritePaths.length);

        HttpUrl url = request.url();

        List<String> paths = url.pathSegments();
        if (null != rewritePaths && rewritePaths.length > 0 && null != paths) {
            //请求路径命中重定向配置时，替换请求的host
            for (String path : rewritePaths) {
                // Matching is on whole path segments, so /api/partner/list matches "partner" but
                // /api/partners does not.
                if (paths.contains(path)) {
                    String BASE_URL = "http://rest.daily.example";
                    if (!TextUtils.isEmpty(BASE_URL)) {
                        // Only the host changes; the scheme, port, path and query of the original
                        // URL are kept.
                        HttpUrl httpUrl = url.newBuilder().host(HttpUrl.parse(BASE_URL).host()).build();
                        Request.Builder builder = request.newBuilder().url(httpUrl);
                        Request build = builder.build();
                        request = build.newBuilder().build();
                    }
                }
            }
        }
        // The request goes on through the chain whether or not it was rewritten.
        return chain.proceed(request);
    }
}
