/*
 * Lets Glide 3 download GlideUrl models with OkHttp. The Factory holds one Call.Factory, by
 * default a lazily created OkHttpClient shared by every factory that uses the no-argument
 * constructor, and build hands it to each new loader. For each request, the loader creates a
 * fetcher that runs the call synchronously in loadData and returns the body as a length-aware
 * stream. cleanup closes that stream and body, and cancel may abort the in-flight call from
 * another thread.
 */
package com.qx.wz.bitmap.glide.okhttp;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide 3 model loader that fetches GlideUrls with OkHttp.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Registered in OkHttpGlideModule; all loaders share one client.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Created once under the class lock; volatile so the unlocked check sees a constructed
         * client.
         */
        private static volatile Call.Factory internalClient;
        private final Call.Factory client;

        private static Call.Factory getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient();
                    }
                }
            }
            return internalClient;
        }

        public Factory() {
            this(getInternalClient());
        }

        public Factory(Call.Factory client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            // Loaders are cheap wrappers; each one receives the same client held by the factory.
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing to release: the client is shared and outlives the factory.
         */
        @Override
        public void teardown() {
        }
    }

    private final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // Width and height are ignored; one fetcher is made per load.
        return new OkHttpStreamFetcher(client, model);
    }

    /**
     * Streams one URL's body; closed in cleanup().
     */
    static class OkHttpStreamFetcher implements DataFetcher<InputStream> {
        private final Call.Factory client;
        private final GlideUrl url;
        private InputStream stream;
        private ResponseBody responseBody;
        private volatile Call call;

        OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            // Copies the GlideUrl's headers onto the request before it is built.
            Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
                requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
            // Stored before execute so cancel, which may run on another thread, can reach the
            // running call.
            call = client.newCall(requestBuilder.build());
            // Blocks the calling thread until the response headers arrive.
            Response response = call.execute();
            responseBody = response.body();
            // A non-2xx status or a missing body becomes an IOException. responseBody is already
            // assigned at this point, so cleanup still closes it.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("Request failed with code: " + response.code());
            }
            long contentLength = responseBody.contentLength();
            // contentLength is -1 when the server does not send one; the wrapper receives it
            // together with the raw byte stream.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            return stream;
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                // Ignored
            }
            if (responseBody != null) {
                responseBody.close();
            }
        }

        @Override
        public String getId() {
            // Glide 3 uses this id, the URL's cache key, to key cached results.
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
            // Reads the volatile field once, so the null check and cancel act on the same call. A
            // cancel that arrives before newCall does nothing.
            Call local = call;
            if (local != null) {
                local.cancel();
            }
        }
    }
}
