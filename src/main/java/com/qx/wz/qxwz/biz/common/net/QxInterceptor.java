package com.qx.wz.qxwz.biz.common.net;

import com.qx.wz.qxwz.util.UserAgentUtil;
import com.qx.wz.utils.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器：appends the app's user-agent entries (UserAgentUtil: qxwz version, platform,
 * os_version, udid, device_type, channel, screensize, lang) to the User-Agent header as
 * " key/value", the same form the web views use, so the server can tell app requests apart.
 */
public class QxInterceptor implements Interceptor {

    private static final String USER_AGENT = "User-Agent";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = request.header(USER_AGENT);
        if (StringUtil.isBlank(base)) {
            base = headerSafe(System.getProperty("http.agent", ""));
        }
        StringBuilder ua = new StringBuilder(base == null ? "" : base);
        for (Map.Entry<String, String> entry : UserAgentUtil.getUserAgent().entrySet()) {
            if (StringUtil.isBlank(entry.getValue())) {
                continue;
            }
            if (ua.length() > 0) {
                ua.append(' ');
            }
            ua.append(entry.getKey()).append('/').append(headerSafe(entry.getValue()));
        }
        return chain.proceed(request.newBuilder().header(USER_AGENT, ua.toString()).build());
    }

    /**
     * OkHttp accepts only printable ASCII in header values; anything else is URL-encoded.
     */
    private static String headerSafe(String value) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c > 0x7e) {
                try {
                    return URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return value;
    }
}
