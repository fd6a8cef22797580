/*
 * Exercises the app's own views inside a plain Activity. Each picker is opened and confirmed
 * through submit, and its callback writes into a local array or reference that the assertions
 * read. The count-down timer is driven by idling the main looper in steps. The QR view decodes a
 * bitmap painted from a ZXing bit matrix and reports the result through its delegate.
 */
package com.qx.wz.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.pickerview.TimePickerView;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.scan.QRCodeView;
import com.qx.wz.scan.ZXingView;
import com.qx.wz.view.countdownview.CustomCountDownTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Rules of the app's own views: pickers report the choice, count-down, QR decoding. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /**
     * Confirms a shown picker by clicking the view tagged "submit" under the activity's content
     * view. If the picker is not attached there, findViewWithTag returns null and the click
     * throws.
     */
    private static void submit(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("submit").performClick();
    }

    @Test
    public void pickersReportTheChosenOptionsAndDate() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            Activity a = c.get();
            // The values start at -1, so a callback that never runs leaves values that fail the
            // comparison.
            int[] got = {-1, -1, -1};
            OptionsPickerView picker = new OptionsPickerView.Builder(a, (o1, o2, o3, v) -> {
                got[0] = o1; got[1] = o2; got[2] = o3;
            }).setSelectOptions(1, 1).build();
            picker.setPicker(Arrays.asList("a", "b"), Arrays.asList(Arrays.asList("a1"), Arrays.asList("b1", "b2")));
            picker.show();
            submit(a);
            assertArrayEquals(new int[]{1, 1, 0}, got);
            // Confirming also dismisses the picker.
            assertFalse(picker.isShowing());

            // a selection beyond the options falls back to the first one
            picker.setSelectOptions(0, 5);
            picker.show();
            submit(a);
            // The first level keeps 0. Index 5 is past the one-element list under "a", so the
            // second level reports 0.
            assertArrayEquals(new int[]{0, 0, 0}, got);

            // An AtomicReference gives the lambda a holder it can set, since captured locals must
            // be effectively final.
            AtomicReference<Date> date = new AtomicReference<>();
            TimePickerView time = new TimePickerView.Builder(a, (d, v) -> date.set(d)).build();
            Calendar chosen = Calendar.getInstance();
            // A leap day is used, so the reported day comes back as 29 only if the day wheel
            // allows it for that month and year.
            chosen.set(2020, Calendar.FEBRUARY, 29);
            time.setDate(chosen);
            time.show();
            submit(a);
            Calendar reported = Calendar.getInstance();
            reported.setTime(date.get());
            assertEquals(2020, reported.get(Calendar.YEAR));
            assertEquals(Calendar.FEBRUARY, reported.get(Calendar.MONTH));
            assertEquals(29, reported.get(Calendar.DAY_OF_MONTH));

            // outside an activity the picker shows in a dialog, and can be shown again after closing
            OptionsPickerView dialogPicker = new OptionsPickerView.Builder(a.getApplicationContext(), (o1, o2, o3, v) -> {}).build();
            dialogPicker.setPicker(Arrays.asList("a", "b"));
            dialogPicker.show();
            // The picker is shown, dismissed and shown again, so isShowing proves that a closed
            // dialog can be reopened.
            dialogPicker.dismiss();
            dialogPicker.show();
            assertTrue(dialogPicker.isShowing());
        }
    }

    @Test
    public void countDownTicksDownAndFinishes() {
        List<Long> ticks = new ArrayList<>();
        // A one-element array lets the anonymous subclass record that onFinish ran.
        boolean[] finished = {false};
        new CustomCountDownTimer(3000, 1000) {
            @Override
            public void onTick(long msLeft) { ticks.add(msLeft); }

            @Override
            public void onFinish() { finished[0] = true; }
        }.start();
        // Idling 1500 ms runs the scheduled ticks up to that time. The 3000 ms total is not
        // reached, so finish must not have fired.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(finished[0]);
        // The total idle time is now 3500 ms, past the 3000 ms duration, so onFinish must have
        // run.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(finished[0]);
        // Needs at least two ticks. The loop then checks that each remaining time is strictly
        // below the one before it.
        assertTrue(ticks.toString(), ticks.size() >= 2);
        for (int i = 1; i < ticks.size(); i++) assertTrue(ticks.toString(), ticks.get(i) < ticks.get(i - 1));
    }

    @Test
    public void qrViewDecodesAQrBitmap() throws Exception {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            ZXingView scanner = new ZXingView(c.get(), null);
            AtomicReference<String> result = new AtomicReference<>();
            scanner.setDelegate(new QRCodeView.Delegate() {
                public void onScanQRCodeSuccess(String r) { result.set(r == null ? "<none>" : r); }
                public void onCameraAmbientBrightnessChanged(boolean dark) {}
                public void onScanQRCodeOpenCameraError() {}
            });
            // Encodes the text into a 240×240 module matrix. The loop below paints each set module
            // black and the rest white.
            BitMatrix m = new QRCodeWriter().encode("qxapp://scan/scan-result?type=1", BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            scanner.decodeQRCode(bitmap);
            // Decoding may finish after decodeQRCode returns, so the test polls for up to 5000 ms
            // for the delegate to report.
            assertTrue(Screens.until(() -> result.get() != null, 5000));
            assertEquals("qxapp://scan/scan-result?type=1", result.get());

            // a picture without a code is reported as nothing found
            result.set(null);
            Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            // An all-white bitmap holds no code, so the delegate is expected to report null.
            blank.eraseColor(Color.WHITE);
            scanner.decodeQRCode(blank);
            assertTrue(Screens.until(() -> result.get() != null, 5000));
            assertEquals("<none>", result.get());
            // Releases the scanner before the activity controller closes.
            scanner.onDestroy();
        }
    }
}
