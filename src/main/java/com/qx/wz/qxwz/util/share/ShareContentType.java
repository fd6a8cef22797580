/*
 * MIME type strings used as share content types; the annotation has source retention, so compiled
 * classes do not keep it.
 */
package com.qx.wz.qxwz.util.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内容的分享类型：文本、图片、音频、视频、文件。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String FILE = "*/*";
}
