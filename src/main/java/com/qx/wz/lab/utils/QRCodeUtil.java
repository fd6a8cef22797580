/*
 * Encodes text as a QR code with ZXing and renders it into an ARGB_8888 Bitmap of the requested
 * size. The short overload fixes UTF-8, error correction level H, a margin of 2 and black on
 * white, then calls the full one. The full overload returns null for empty content, a non-positive
 * size or an encoding failure.
 */
package com.qx.wz.lab.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param content             二维码要保存的字符串
     * @param width               二维码图片宽度
     * @param height              二维码图片高度
     * @param character_set       字符集/字符转码格式 (支持格式:utf-8 gbk gb2312)
     * @param error_correction    容错级别 (支持级别:L；H；M：Q)
     * @param margin              空白边距 (值越小，留白越小)
     * @param color_black         字符颜色
     * @param color_white         背景颜色
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            @Nullable String character_set, @Nullable String error_correction,
                                            @Nullable String margin, @ColorInt int color_black, @ColorInt int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            // Zero and negative sizes are rejected.
            return null;
        }
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Null or empty hint values are left out, so ZXing falls back to its own default for
            // that setting.
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错级别
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 设置空白边距的宽度
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); //default is 4
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);

            /** 2.将BitMatrix(位矩阵)对象转换成图片像素数组 */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row. For width 200, the module at x = 3, y = 1
                        // lands at index 1 * 200 + 3 = 203, which matches setPixels with a stride
                        // of width.
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            /** 3.利用上面获得到的像素数组，生成Bitmap */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // The failure is only printed; the method then falls through and returns null.
            e.printStackTrace();
        }
        return null;
    }
}
