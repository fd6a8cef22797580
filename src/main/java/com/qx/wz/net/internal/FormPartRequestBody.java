/*
 * Wraps an OkHttp RequestBody and passes through its content type and written bytes. It also
 * carries a key and value alongside it for callers to read.
 */
package com.qx.wz.net.internal;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FormPartRequestBody extends RequestBody implements Serializable {

    private RequestBody mRequestBody;
    private String key;
    private String value;

    public FormPartRequestBody(@NonNull RequestBody requestBody, String key,
                               String value) {
        this.mRequestBody = requestBody;
        this.key = key;
        this.value = value;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // contentLength is not passed through, so OkHttp's default of -1, meaning unknown length,
        // applies to this wrapper.
        mRequestBody.writeTo(sink);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
