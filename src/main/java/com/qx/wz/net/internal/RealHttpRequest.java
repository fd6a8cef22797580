package com.qx.wz.net.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.NullStringToEmptyAdapterFactory;
import com.qx.wz.net.Options;
import com.qx.wz.net.config.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的实现：the app subclasses it, builds its Options in init() and passes them to
 * initOptions, which builds the OkHttp client and Retrofit that HttpRequest.create uses.
 */
public abstract class RealHttpRequest {

    private static final long TIMEOUT_SECONDS = 15;

    private volatile Retrofit mRetrofit;

    /**
     * Builds the Options and calls initOptions; run by HttpRequest.setRealHttpRequest.
     */
    public abstract void init();

    /**
     * Builds the client: common params first, then the application interceptors in their order,
     * then the network interceptors. Replies are read with Gson (null strings become "") and
     * calls return RxJava 2 types. Also fills Config.
     */
    protected void initOptions(Options options) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new ParamsInterceptor(options.getParams()));
        for (Interceptor interceptor : options.getInterceptors()) {
            client.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : options.getNetworkInterceptors()) {
            client.addNetworkInterceptor(interceptor);
        }

        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                .create();

        String baseUrl = options.getBaseUrl().trim();
        // Retrofit wants the base URL to end with "/"
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        Config.init(options);
    }

    /**
     * @throws IllegalStateException when init() did not call initOptions
     */
    public <S> S create(Class<S> service) {
        if (mRetrofit == null) {
            throw new IllegalStateException("RealHttpRequest.initOptions(Options) was not called");
        }
        return mRetrofit.create(service);
    }
}
