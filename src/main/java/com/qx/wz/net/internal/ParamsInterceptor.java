package com.qx.wz.net.internal;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the common Params to each request. Query params go into every URL; body params go into a
 * form body, a multipart body, or become the form body of a POST/PUT that has an empty one. A key
 * the request already has keeps the request's value.
 */
final class ParamsInterceptor implements Interceptor {

    private final Params mParams;

    ParamsInterceptor(Params params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mParams == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().url(addQueryParams(request.url()));
        RequestBody body = addBodyParams(request);
        if (body != null) {
            builder.method(request.method(), body);
        }
        return chain.proceed(builder.build());
    }

    private HttpUrl addQueryParams(HttpUrl url) {
        Map<String, String> query = mParams.getQueryParams();
        if (query.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (url.queryParameter(entry.getKey()) == null) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * @return the new body, or null to keep the request's own
     */
    private RequestBody addBodyParams(Request request) throws IOException {
        Map<String, String> params = mParams.getBodyParams();
        RequestBody body = request.body();
        if (params.isEmpty() || body == null) {
            return null;
        }
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            Set<String> keys = new HashSet<>();
            for (int i = 0; i < form.size(); i++) {
                // encoded names/values are copied as they are
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                keys.add(form.name(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!keys.contains(entry.getKey())) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            return builder.build();
        }
        if (body instanceof MultipartBody) {
            MultipartBody multipart = (MultipartBody) body;
            MultipartBody.Builder builder = new MultipartBody.Builder(multipart.boundary())
                    .setType(multipart.type());
            Set<String> keys = new HashSet<>();
            for (MultipartBody.Part part : multipart.parts()) {
                builder.addPart(part);
                if (part.body() instanceof FormPartRequestBody) {
                    keys.add(((FormPartRequestBody) part.body()).getKey());
                }
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!keys.contains(entry.getKey())) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            return builder.build();
        }
        if (body.contentLength() == 0 && ("POST".equals(request.method()) || "PUT".equals(request.method()))) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return builder.build();
        }
        return null;
    }
}
