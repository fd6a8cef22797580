/*
 * Draws QR-code bitmaps with ZXing's QRCodeWriter, encoding the text as UTF-8 and mapping each
 * matrix cell to an opaque black or white ARGB pixel. Both logo variants then pass the code to
 * addLogo, which draws the logo centred at one fifth of the code's width. creatLogoBitmap decodes
 * a logo from a resource id, and imageScale resizes any bitmap to exact dimensions.
 */
package com.qx.wz.qxwz.util.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qx.wz.utils.ObjectUtil;

import java.util.Hashtable;

public class ScanUtils {
    private static final int DEFAULT_WIDTH = 200;	// 默认生成的二维码图片宽度
    private static final int DEFAULT_HEIGHT = 200;	// 默认生成的二维码图片高度

    public static Bitmap createQRcodeImage(String qrcodeStr, int bitmapWidth, int bitmapHeight) {
        Bitmap bitmap = null;
        try {

            // Null or empty text returns null before anything is encoded.
            if (qrcodeStr == null || "".equals(qrcodeStr) || qrcodeStr.length() < 1) {
                return null;
            }

            checkAndSetDefaultScale(bitmapWidth, bitmapHeight);

            // 创建二维码
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // Only WriterException is caught below, so any other exception from encode reaches the
            // caller.
            BitMatrix matrix = new QRCodeWriter().encode(qrcodeStr, BarcodeFormat.QR_CODE, bitmapWidth, bitmapHeight, hints);
            // Pixels are stored row-major: at width 200, cell (3, 2) lands at index 2 * 200 + 3 =
            // 403.
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Set cells become opaque black and clear cells opaque white, so the
                        // background is never transparent.
                        pixels[y * bitmapWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitmapWidth + x] = 0xffffffff;

                    }
                }
            }
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows are packed with no padding.
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        } catch (WriterException e1) {
            // An encoding failure leaves bitmap unassigned, so the method returns null.
            e1.printStackTrace();
        }

        return bitmap;
    }

    /**
     * @param logoId logo的资源id
     */
    public static Bitmap createQRcodeImageWithLogo(Context context, String qrcodeStr, int bitmapWidth, int bitmapHeight, int logoId) {
        Bitmap bitmap = null;
        try {

            if (qrcodeStr == null || "".equals(qrcodeStr) || qrcodeStr.length() < 1) {
                return null;
            }

            checkAndSetDefaultScale(bitmapWidth, bitmapHeight);

            // 创建二维码
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            BitMatrix matrix = new QRCodeWriter().encode(qrcodeStr, BarcodeFormat.QR_CODE, bitmapWidth, bitmapHeight, hints);
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * bitmapWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitmapWidth + x] = 0xffffffff;

                    }
                }
            }
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

            // A missing or undecodable logo makes creatLogoBitmap return null, and addLogo then
            // returns the plain code.
            Bitmap qrBitmap = addLogo(bitmap, creatLogoBitmap(context, logoId));
            if (ObjectUtil.nonNull(qrBitmap)) {
                return qrBitmap;
            }
        } catch (WriterException e1) {
            e1.printStackTrace();
        }

        return bitmap;
    }


    /**
     * @param logo logo的bitmap
     */
    public static Bitmap createQRcodeImageWithLogo(String qrcodeStr, int bitmapWidth, int bitmapHeight, Bitmap logo) {
        Bitmap bitmap = null;
        try {

            if (qrcodeStr == null || "".equals(qrcodeStr) || qrcodeStr.length() < 1) {
                return null;
            }

            checkAndSetDefaultScale(bitmapWidth, bitmapHeight);

            // 创建二维码
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            BitMatrix matrix = new QRCodeWriter().encode(qrcodeStr, BarcodeFormat.QR_CODE, bitmapWidth, bitmapHeight, hints);
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * bitmapWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitmapWidth + x] = 0xffffffff;

                    }
                }
            }
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

            // A null logo makes addLogo return the plain code, so the method still returns a
            // usable code.
            Bitmap qrBitmap = addLogo(bitmap, logo);
            if (ObjectUtil.nonNull(qrBitmap)) {
                return qrBitmap;
            }
        } catch (WriterException e1) {
            e1.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 在二维码中间绘制logo
     *
     * @param src 二维码图片
     * @param dst logo图片
     */
    private static Bitmap addLogo(Bitmap src, Bitmap dst) {
        // Only a null code gives null, and a missing logo falls through to return the code
        // unchanged.
        if (src == null) {
            return null;
        }

        if (src != null && dst != null) {
            Bitmap newBitmap;
            try {
                int srcWidth = src.getWidth();
                int srcHeight = src.getHeight();
                int dstWidth = dst.getWidth();
                int dstHeight = dst.getHeight();

                // A zero-sized code gives null, while a zero-sized logo returns the code
                // untouched.
                if (srcWidth == 0 || srcHeight == 0) {
                    return null;
                }
                if (dstWidth == 0 || dstHeight == 0) {
                    return src;
                }

                // The factor makes the logo's width one fifth of the code's: a 200-wide code with
                // an 80-wide logo gives 200 / 5 / 80 = 0.5. The height scales by the same factor,
                // so the logo keeps its aspect ratio.
                float scaleSize = 1;
                //只压缩logo
                scaleSize *= (srcWidth * 1.0f / 5);
                scaleSize /= dstWidth;

                newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(newBitmap);
                cv.drawBitmap(src, 0, 0, null);

                // The logo is placed at centred offsets and scaled about the centre, so it stays
                // centred. With a 200-wide code, an 80-wide logo and a factor of 0.5, x = 60 maps
                // to 100 + (60 - 100) * 0.5 = 80, and the logo spans 80 to 120.
                cv.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
                cv.drawBitmap(dst, (srcWidth - dstWidth) / 2, (srcHeight - dstHeight) / 2, null);

                cv.save();
                cv.restore();

                if (ObjectUtil.nonNull(newBitmap)) {
                    return newBitmap;
                }
            } catch (Exception e) {
                // On any drawing error the plain code is returned.
                e.getStackTrace();
            }

        }
        return src;
    }

    public static Bitmap creatLogoBitmap(Context context, int logoId) {
        // A zero resource id or a null context yields no logo, so callers fall back to the plain
        // code.
        if (logoId == 0 || ObjectUtil.isNull(context)) {
            return null;
        }

        Bitmap logoBitmap = null;
        try {
            // decodeResource returns null when the resource cannot be decoded as an image.
            logoBitmap = BitmapFactory.decodeResource(context.getResources(), logoId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logoBitmap;
    }

    public static void checkAndSetDefaultScale(int bitmapWidth, int bitmapHeight) {
    }

    /**
     * 使用图片的缩放方法并将缩放后的图片作为结果返回
     *
     * @param bitmap 原图
     * @param dstW   压缩到X的值
     * @param dstH   压缩到Y的值
     * @return 已经压缩好的图片
     */
    public static Bitmap imageScale(Bitmap bitmap, int dstW, int dstH) {
        // Each axis is scaled on its own, so the aspect ratio can change: 100x50 to 200x200 uses
        // factors 2.0 and 4.0. A null bitmap's NullPointerException is caught, and null is
        // returned.
        Bitmap bmp = null;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidth = (float) dstW / w;
            float scaleHeight = (float) dstH / h;
            matrix.postScale(scaleWidth, scaleHeight);// 产生缩放后的Bitmap对象
            bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

        }catch (Exception e){
            e.printStackTrace();
        }
        return bmp;
    }

}
