package com.qx.wz.net.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 公共参数, added to every request by RealHttpRequest: body params into form and multipart
 * bodies, query params into the URL. A value the request already carries under the same key is
 * kept.
 */
public final class Params {

    private final Map<String, String> bodyParams;
    private final Map<String, String> queryParams;

    private Params(Builder builder) {
        bodyParams = Collections.unmodifiableMap(new LinkedHashMap<>(builder.bodyParams));
        queryParams = Collections.unmodifiableMap(new LinkedHashMap<>(builder.queryParams));
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public static final class Builder {
        private final Map<String, String> bodyParams = new LinkedHashMap<>();
        private final Map<String, String> queryParams = new LinkedHashMap<>();

        /**
         * A null value is sent as an empty string.
         */
        public Builder bodyParam(String key, String value) {
            bodyParams.put(key, value == null ? "" : value);
            return this;
        }

        /**
         * A null value is sent as an empty string.
         */
        public Builder queryParam(String key, String value) {
            queryParams.put(key, value == null ? "" : value);
            return this;
        }

        public Params build() {
            return new Params(this);
        }
    }
}
