/*
 * Checks that the helper from CompressHelper.getDefault scales JPEG photos down to fit 720 × 960
 * once their EXIF orientation is applied, and leaves smaller photos at their own size. The jpeg
 * helper writes a blank picture of the given size with ImageIO into the app's files directory and
 * may stamp an orientation tag on it. The size helper reads back the width and height of the
 * bitmap that compressToBitmap makes from that file.
 */
package com.qx.wz.bitmap.compresshelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** Photos are compressed before upload to fit 720 × 960 (upright), never enlarged. */
@RunWith(RobolectricTestRunner.class)
public class CompressHelperTest {

    private static File jpeg(String name, int width, int height, int orientation) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // A normal orientation writes no EXIF tag at all, so the file is read exactly as stored.
        if (orientation != ExifInterface.ORIENTATION_NORMAL) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    /** Size of the compressed picture of a file. */
    private static int[] size(CompressHelper helper, File file) {
        Bitmap bitmap = helper.compressToBitmap(file);
        return new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }

    @Test
    public void compressedPhotosFitTheUploadBound() throws Exception {
        CompressHelper helper = CompressHelper.getDefault(RuntimeEnvironment.getApplication());

        File landscape = jpeg("land.jpg", 3000, 2000, ExifInterface.ORIENTATION_NORMAL);
        String out = helper.compressToPath(landscape.getPath());
        // compressToPath returns a path other than the source's, and a file exists there.
        assertNotEquals(landscape.getPath(), out);
        assertTrue(new File(out).isFile());
        // 3000 × 2000 scales by 720 / 3000 = 0.24, giving 720 × 480, which is well inside the 960
        // height.
        assertArrayEquals(new int[]{720, 480}, size(helper, landscape));

        // stored sideways, upright a 1500 × 2000 portrait: bounded as a portrait, turned upright
        File sideways = jpeg("side.jpg", 2000, 1500, ExifInterface.ORIENTATION_ROTATE_90);
        // Upright the photo is 1500 × 2000, and both 720 / 1500 and 960 / 2000 are 0.48, so each
        // side lands exactly on the bound.
        assertArrayEquals(new int[]{720, 960}, size(helper, sideways));

        File small = jpeg("small.jpg", 300, 200, ExifInterface.ORIENTATION_NORMAL);
        // 300 × 200 already fits, and the result keeps that size instead of growing to the bound.
        assertArrayEquals(new int[]{300, 200}, size(helper, small));
    }
}
