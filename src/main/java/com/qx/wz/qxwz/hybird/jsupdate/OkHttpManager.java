/*
 * Makes blocking HTTP calls to the update server through one shared OkHttpClient with fixed
 * timeouts. postData sends a JSON body and returns the whole response text, while getData builds a
 * query string and hands back the open response. Both run on the calling thread.
 */
package com.qx.wz.qxwz.hybird.jsupdate;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking OkHttp calls of the update server.
 */
public class OkHttpManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Volatile so a thread that sees a non-null instance also sees its client fully built.
     */
    private static volatile OkHttpManager sInstance;

    private final OkHttpClient mClient;

    private OkHttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpManager getInstance() {
        if (sInstance == null) {
            // Double-checked locking: the lock is taken only while the instance is still null, and
            // the second check stops two threads from both building one.
            synchronized (OkHttpManager.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * POSTs the params as a JSON object.
     *
     * @return the response body text
     */
    public String postData(String url, Map<String, Object> params) throws IOException {
        // Map values go through JSONObject's constructor; a null map sends {}.
        JSONObject body = params == null ? new JSONObject() : new JSONObject(params);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        // execute blocks until the response headers arrive; the body text is returned whatever the
        // HTTP status code.
        Response response = mClient.newCall(request).execute();
        ResponseBody responseBody = response.body();
        try {
            return responseBody == null ? null : responseBody.string();
        } finally {
            // The response is closed even when reading the body throws.
            response.close();
        }
    }

    /**
     * GETs the url with the params as query parameters. The caller reads and closes the response.
     */
    public Response getData(String url, Map<String, Object> params) throws IOException {
        // HttpUrl.parse returns null for a malformed or non-http(s) URL, turned into an
        // IOException here.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("Bad url: " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are sent as empty strings; others use String.valueOf, and
                // addQueryParameter encodes them.
                builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        // The response is returned open; the caller must close it to free the connection.
        return mClient.newCall(request).execute();
    }
}
