package com.qx.wz.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * QRCodeView that decodes with zxing. Which codes it looks for is set by setType (default
 * HIGH_FREQUENCY: QR, EAN-13, UPC-A, Code 128); pictures are searched for every format.
 */
public class ZXingView extends QRCodeView {

    private MultiFormatReader mMultiFormatReader;
    private final MultiFormatReader mPictureReader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ZXingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mPictureReader.setHints(hints(BarcodeType.ALL, null));
        setType(BarcodeType.HIGH_FREQUENCY, null);
    }

    /**
     * @param hintMap the hints for BarcodeType.CUSTOM (ignored for the other types)
     */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints(barcodeType, hintMap));
        mMultiFormatReader = reader;
    }

    private static Map<DecodeHintType, Object> hints(BarcodeType type, Map<DecodeHintType, Object> custom) {
        if (type == BarcodeType.CUSTOM && custom != null) {
            return custom;
        }
        List<BarcodeFormat> formats;
        switch (type == null ? BarcodeType.HIGH_FREQUENCY : type) {
            case ALL:
                formats = Arrays.asList(BarcodeFormat.values());
                break;
            case ONE_DIMENSION:
                formats = Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                        BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
                        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A,
                        BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION);
                break;
            case TWO_DIMENSION:
                formats = Arrays.asList(BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
                        BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE);
                break;
            case ONLY_QR_CODE:
                formats = Arrays.asList(BarcodeFormat.QR_CODE);
                break;
            case ONLY_CODE_128:
                formats = Arrays.asList(BarcodeFormat.CODE_128);
                break;
            case ONLY_EAN_13:
                formats = Arrays.asList(BarcodeFormat.EAN_13);
                break;
            case HIGH_FREQUENCY:
            case CUSTOM:
            default:
                formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
                        BarcodeFormat.EAN_13, BarcodeFormat.CODE_128);
                break;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<>(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        return hints;
    }

    @Override
    protected String processData(byte[] data, int width, int height, boolean isRetry) {
        try {
            LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            return decode(mMultiFormatReader, source, isRetry);
        } catch (IllegalArgumentException e) {
            // data shorter than width x height
            return null;
        }
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        String result = decode(mPictureReader, source, false);
        return result != null ? result : decode(mPictureReader, source, true);
    }

    /**
     * HybridBinarizer first; the retry uses GlobalHistogramBinarizer, which copes better with
     * low-contrast pictures.
     */
    private static String decode(MultiFormatReader reader, LuminanceSource source, boolean isRetry) {
        BinaryBitmap bitmap = new BinaryBitmap(isRetry ? new GlobalHistogramBinarizer(source)
                : new HybridBinarizer(source));
        synchronized (reader) {
            try {
                Result result = reader.decodeWithState(bitmap);
                return result == null ? null : result.getText();
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }
}
