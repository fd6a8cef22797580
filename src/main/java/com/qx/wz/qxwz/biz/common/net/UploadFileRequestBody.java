package com.qx.wz.qxwz.biz.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传文件的请求体：the file's bytes, reporting the bytes written to a ProgressListener on the
 * main thread. getMultipartBodyPart wraps it as the "file" form-data part of an upload service.
 */
public class UploadFileRequestBody extends RequestBody {

    private static final String PART_NAME = "file";

    private final RequestBody mRequestBody;
    private final String mPath;
    private final ProgressListener mListener;
    private final Handler mMainHandler;

    public UploadFileRequestBody(File file, ProgressListener listener) {
        mRequestBody = RequestBody.create(mediaTypeOf(file), file);
        mPath = file.getPath();
        mListener = listener;
        mMainHandler = listener == null ? null : new Handler(Looper.getMainLooper());
    }

    /**
     * @param path 本地文件路径
     */
    public static MultipartBody.Part getMultipartBodyPart(String path) {
        return getMultipartBodyPart(path, null);
    }

    /**
     * @param path     本地文件路径, also passed back to the listener
     * @param listener may be null
     */
    public static MultipartBody.Part getMultipartBodyPart(String path, ProgressListener listener) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(PART_NAME, file.getName(),
                new UploadFileRequestBody(file, listener));
    }

    private static MediaType mediaTypeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (mListener == null) {
            mRequestBody.writeTo(sink);
            return;
        }
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                notifyProgress(written, total);
            }
        });
        mRequestBody.writeTo(counting);
        counting.flush();
    }

    private void notifyProgress(final long written, final long total) {
        final boolean finished = written >= total;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onProgress(written, total, finished, mPath);
            }
        });
    }

    /**
     * 上传进度, called on the main thread.
     */
    public interface ProgressListener {
        /**
         * @param hasWrittenLen bytes written so far
         * @param totalLen      file length
         * @param hasFinish     true once every byte is written
         * @param path          the local path given to getMultipartBodyPart
         */
        void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish, String path);
    }
}
