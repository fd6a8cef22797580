package com.qx.wz.net;

import com.qx.wz.net.internal.RealHttpRequest;

/**
 * 网络请求入口：models call HttpRequest.create(XxxService.class) for a Retrofit service of the
 * environment registered last with setRealHttpRequest.
 */
public final class HttpRequest {

    private static volatile RealHttpRequest sRealHttpRequest;

    private HttpRequest() {
    }

    /**
     * Registers the implementation and runs its init() at once, so Config holds the new
     * environment when this returns. A later call replaces the environment (lab switch).
     */
    public static void setRealHttpRequest(RealHttpRequest realHttpRequest) {
        realHttpRequest.init();
        sRealHttpRequest = realHttpRequest;
    }

    /**
     * @throws IllegalStateException before setRealHttpRequest was called
     */
    public static <S> S create(Class<S> service) {
        RealHttpRequest realHttpRequest = sRealHttpRequest;
        if (realHttpRequest == null) {
            throw new IllegalStateException("HttpRequest.setRealHttpRequest() was not called");
        }
        return realHttpRequest.create(service);
    }
}
