/*
 * Robolectric tests for the scan screen and the scan-login confirmation. A QR code reaches
 * ZXingView either as a bitmap built by qr and passed to decodeQRCode, or as NV21 camera frames
 * built by frame and passed to onPreviewFrame. zxing searches the window's view tree for that
 * view. The tests then check which activity starts next, the dialog count, the vibration and the
 * toasts.
 */
package com.qx.wz.qxwz.biz.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.scan.scanresult.ScanResultActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.scan.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Scanning a QR code (a bitmap or camera frames decoded by the ZXing view) and confirming a scan login. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    static Bitmap qr(String text) throws Exception {
        // Encodes the text into a 300 x 300 module matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) px[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(px, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** What the camera hands over: one NV21 preview frame showing the code. */
    static byte[] frame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // An NV21 frame is a full-size luma plane followed by interleaved chroma at half
        // resolution in each direction: 300 * 300 * 3 / 2 = 135000 bytes.
        byte[] f = new byte[300 * 300 * 3 / 2];
        // 128 is neutral chroma, so the frame reads as greyscale.
        java.util.Arrays.fill(f, (byte) 128);
        // Only the luma plane is drawn: dark modules get 0 and light ones 255. Index 301 maps to x
        // 1, y 1.
        for (int i = 0; i < 300 * 300; i++) f[i] = m.get(i % 300, i / 300) ? 0 : (byte) 255;
        return f;
    }

    /**
     * A depth-first search that returns the first ZXingView found, or null when the tree has none.
     */
    static ZXingView zxing(View v) {
        if (v instanceof ZXingView) return (ZXingView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ZXingView z = zxing(((ViewGroup) v).getChildAt(i));
                if (z != null) return z;
            }
        return null;
    }

    @Test
    public void aScanLoginCodeOpensTheConfirmation() throws Exception {
        TestLogin.member();
        try (ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup()) {
            ZXingView view = zxing(c.get().getWindow().getDecorView());
            assertNotNull(view);
            // A login payload carries the session in "content" and "login" in "type", and both
            // must be passed on as extras.
            view.decodeQRCode(qr("{\"content\":\"pc-session-42\",\"type\":\"login\"}"));
            Intent next = Screens.next(ScanResultActivity.class);
            assertEquals("pc-session-42", next.getStringExtra("content"));
            assertEquals("login", next.getStringExtra("type"));
            // The scan screen closes once it has handed over to the result screen.
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void aTrustedLinkOpensItsPageWithNoFailureToast() throws Exception {
        try (ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup()) {
            // A link on this host must open WebViewActivity.
            zxing(c.get().getWindow().getDecorView()).decodeQRCode(qr("https://m.scanapp.example/device?id=7"));
            Screens.next(WebViewActivity.class);
            Screens.run(1000);
            // String.valueOf turns a missing toast into "null", so the check also passes when no
            // toast was shown.
            assertNotEquals(c.get().getString(R.string.qrcode_error),
                    String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theCameraReadsOnAfterAWarningAndAnAppCode() throws Exception {
        // Grants the camera permission so the scan view can be fed preview frames.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        try (ActivityController<ScanActivity> c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup()) {
            ZXingView view = zxing(c.get().getWindow().getDecorView());
            for (int held = 0; held < 8; held++) { // the code stays in view for 4 s: one warning
                view.onPreviewFrame(frame("https://elsewhere.example/x"), 300, 300);
                Screens.run(500);
            }
            // Eight frames of the same code must give exactly one dialog, not one per frame.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Screens.run(1500); // spotting starts again 1 s after the warning closes
            // The vibrator is read from the activity, so the shadow checked below is the one the
            // screen uses.
            Vibrator vibrator = (Vibrator) c.get().getSystemService(Context.VIBRATOR_SERVICE);
            view.onPreviewFrame(frame("qxwz://device/7"), 300, 300);
            // The vibration shows that the app link was read.
            assertTrue(Screens.until(() -> shadowOf(vibrator).isVibrating(), 5_000)); // read: the phone buzzes
            Screens.run(1000);
            view.onPreviewFrame(frame("https://m.scanapp.example/device?id=8"), 300, 300);
            Screens.next(WebViewActivity.class);
            // The link read after the app code must open its page without showing any toast.
            assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void confirmingTheScanLoginGoesHome() throws Exception {
        TestLogin.member();
        // the RN home is up (it makes QXRNEventEmitter, which takes the jump home)
        try (ActivityController<com.qx.wz.qxwz.biz.rn.CommonReactActivity> home =
                     Robolectric.buildActivity(com.qx.wz.qxwz.biz.rn.CommonReactActivity.class).setup()) {
            // Lets the home run 100 ms of start-up work before its controller closes.
            Screens.run(100);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("content", "pc-session-43").putExtra("type", "login");
        try (ActivityController<ScanResultActivity> c = Robolectric.buildActivity(ScanResultActivity.class, intent).setup()) {
            c.get().findViewById(R.id.pc_login_confirm).performClick();
            // the server accepts: every native page closes for the RN home, then a toast
            assertTrue(Screens.until(c.get()::isFinishing, 10_000));
            Screens.run(1000);
            assertEquals(c.get().getString(R.string.web_login_success),
                    String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
    }
}
