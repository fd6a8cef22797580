/*
 * Forwards each request unchanged down the OkHttp chain and returns the response as received.
 */
package com.qx.wz.inteceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MockInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
