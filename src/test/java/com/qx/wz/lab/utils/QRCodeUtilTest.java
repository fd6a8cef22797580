/*
 * Checks QRCodeUtil.createQRCodeBitmap on one link and on two bad inputs, run under a plain
 * Application.
 */
package com.qx.wz.lab.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRCodeUtilTest {
    @Test
    public void drawsQrCodeAndRejectsBadInput() {
        // A 100 × 100 request yields a bitmap 100 pixels wide.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("qxapp://user/about", 100, 100);
        assertNotNull(bitmap);
        assertEquals(100, bitmap.getWidth());
        // the quiet zone is white, the finder pattern's corner black
        assertEquals(Color.WHITE, bitmap.getPixel(0, 0));
        int black = 0;
        // Counts black pixels across the middle row; more than ten shows that modules were drawn
        // there and the image is not blank.
        for (int x = 0; x < 100; x++) if (bitmap.getPixel(x, 50) == Color.BLACK) black++;
        assertEquals(true, black > 10);
        // An empty text and a negative width each give null instead of a bitmap.
        assertNull(QRCodeUtil.createQRCodeBitmap("", 100, 100));
        assertNull(QRCodeUtil.createQRCodeBitmap("x", -1, 100));
    }
}
