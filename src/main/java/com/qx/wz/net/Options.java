package com.qx.wz.net;

import android.content.Context;

import com.qx.wz.net.internal.Params;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 网络框架的配置, built once per environment and handed to RealHttpRequest.initOptions.
 * Interceptors run in the order they were added: application interceptors around the whole call,
 * network interceptors around each network exchange.
 */
public final class Options {

    private final Context context;
    private final String baseUrl;
    private final String consoleUrl;
    private final String h5Url;
    private final String[] rnDeploymentInfo;
    private final String policyName;
    private final List<Interceptor> interceptors;
    private final List<Interceptor> networkInterceptors;
    private final Params params;

    private Options(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        consoleUrl = builder.consoleUrl;
        h5Url = builder.h5Url;
        rnDeploymentInfo = builder.rnDeploymentInfo;
        policyName = builder.policyName;
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        networkInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.networkInterceptors));
        params = builder.params;
    }

    public Context getContext() {
        return context;
    }

    /**
     * REST 接口的根地址 (Retrofit base URL).
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public String getConsoleUrl() {
        return consoleUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    /**
     * [0] env name, [1] CodePush deployment key, [2] CodePush server URL; null when not set.
     */
    public String[] getRnDeploymentInfo() {
        return rnDeploymentInfo;
    }

    public String getPolicyName() {
        return policyName;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public List<Interceptor> getNetworkInterceptors() {
        return networkInterceptors;
    }

    /**
     * Params added to every request; null when none.
     */
    public Params getParams() {
        return params;
    }

    public static final class Builder {
        private Context context;
        private String baseUrl;
        private String consoleUrl;
        private String h5Url;
        private String[] rnDeploymentInfo;
        private String policyName;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> networkInterceptors = new ArrayList<>();
        private Params params;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder consoleUrl(String consoleUrl) {
            this.consoleUrl = consoleUrl;
            return this;
        }

        public Builder h5Url(String h5Url) {
            this.h5Url = h5Url;
            return this;
        }

        public Builder rnDeploymentInfo(String[] rnDeploymentInfo) {
            this.rnDeploymentInfo = rnDeploymentInfo;
            return this;
        }

        public Builder policyName(String policyName) {
            this.policyName = policyName;
            return this;
        }

        /**
         * Adds an application interceptor; may be called several times.
         */
        public Builder interceptor(Interceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        /**
         * Adds a network interceptor; may be called several times.
         */
        public Builder networkInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                networkInterceptors.add(interceptor);
            }
            return this;
        }

        public Builder params(Params params) {
            this.params = params;
            return this;
        }

        /**
         * The base URL is required; the other values may stay unset.
         */
        public Options build() {
            if (baseUrl == null || baseUrl.trim().isEmpty()) {
                throw new IllegalStateException("baseUrl == null");
            }
            return new Options(this);
        }
    }
}
