/*
 * Sends one HTTP request per execute call with HttpURLConnection and blocks the calling thread
 * until the response body is read. The outcome goes to an HttpRequestListener. Timeouts set on the
 * instance apply to every later call.
 */
package com.qx.wz.res.net;

import android.text.TextUtils;

import com.qx.wz.res.HttpRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HttpURLConnection client of the res module; one blocking request per call.
 */
public class HttpService {

    /**
     * Timeouts are in milliseconds, 15 s by default; HttpURLConnection treats 0 as no timeout.
     */
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Sends the request on the calling thread. A JSON body goes with POST/PUT; headers may be null.
     * The listener gets the status code and body text, or the failure.
     */
    public void execute(String url, String body, Map<String, String> headers, String method, HttpRequestListener listener) {
        HttpURLConnection connection = null;
        try {
            // A null or empty method means GET, and "post" becomes "POST".
            String verb = TextUtils.isEmpty(method) ? "GET" : method.toUpperCase();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(verb);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setUseCaches(false);
            connection.setRequestProperty("Accept", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Caller headers are set after the default Accept, so a caller's Accept
                    // replaces it.
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // A body is sent only for POST and PUT; for any other verb it is dropped.
            boolean hasBody = body != null && ("POST".equals(verb) || "PUT".equals(verb));
            if (hasBody) {
                connection.setDoOutput(true);
                // The JSON default is set only when the caller's map has no "Content-Type" key,
                // and this map lookup is case-sensitive.
                if (headers == null || !headers.containsKey("Content-Type")) {
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The fixed length counts UTF-8 bytes, not chars: "中" is 1 char but 3 bytes.
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream os = connection.getOutputStream();
                try {
                    os.write(bytes);
                } finally {
                    os.close();
                }
            }
            int code = connection.getResponseCode();
            // From status 400 up, the body is read from the error stream. That stream can be null,
            // in which case the result is "".
            InputStream is = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String result = is == null ? "" : readAll(is);
            if (listener != null) {
                // Every status, error statuses included, goes to onSuccess; onError gets only
                // exceptions. An exception thrown inside onSuccess itself is also caught and
                // passed to onError.
                listener.onSuccess(code, result);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads to the end in 4 KB chunks and decodes the bytes as UTF-8 whatever charset the server
     * declares. The stream is always closed.
     */
    private static String readAll(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return new String(bos.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            is.close();
        }
    }
}
