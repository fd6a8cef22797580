/*
 * Exposes static encrypt, decrypt, sign and verify calls backed by native methods, plus file
 * helpers that forward to x. Loading the class loads the native library and creates one native
 * object whose handle sits in mCookie and is passed to every native call. setup must then run:
 * each crypto call asks isSetupNative first and throws if setup has not run, while the file
 * helpers skip that check. Overloads without a key use "k-random", String overloads encode the
 * text as UTF-8, and File or path overloads open a stream, delegate, and close it.
 */
package com.obrevo.mobile.whitebox;

import android.content.Context;
import android.os.Build;

import com.obrevo.mobile.annotation.JXC_WHITEBOX;
import com.obrevo.mobile.whitebox.dx.b;
import com.security.inner.f5fd839.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class DXWhiteBox {
    private static final String TAG = "DXWhiteBox";

    /**
     * Native handle that stays -1 until the constructor stores the value from createObjectNative;
     * the constructor treats -1 as a failed creation.
     */
    private static long mCookie = -1;

    private static DXWhiteBox mInstance;

    static {
        // The library must be loaded before init, because the constructor calls the native
        // createObjectNative.
        System.loadLibrary("DXWhiteBoxComm-2.2.6");
        // Runs at class load, so a DXWhiteBoxErrorException from the constructor surfaces as
        // ExceptionInInitializerError and the class cannot be used afterwards.
        init();
    }


    private static native long createObjectNative();


    private DXWhiteBox() {
        mCookie = createObjectNative();

        if (mCookie == -1) {
            throw new DXWhiteBoxErrorException("DXWhiteBox init error.");
        }

    }

    private static void init() {
        if (mInstance == null) {
            synchronized (DXWhiteBox.class) {
                if (mInstance == null) {
                    mInstance = new DXWhiteBox();
                }
            }
        }
    }

    private static int _128M = 128 << 20;
    private static int _256M = 256 << 20;

    private static native boolean isSetupNative(long cookie);

    /**
     * the setup method must be invoked before any other method.
     */
    public static boolean setup(final Context context) {

        // Rejects API levels below 14 before any native work.
        if (Build.VERSION.SDK_INT < 14) {
            throw new DXWhiteBoxErrorException("SDK version mustn't smaller the 14");
        }

        if (context == null) {
            throw new DXWhiteBoxErrorException("context is null");
        }
        b.a(context.getApplicationContext());
        // Same path as the two-argument overload, with an empty string passed as appId.
        return setupNative(mCookie, context, "");
    }

    /**
     * the setup method must be invoked before any other method.
     */
    public static boolean setup(final Context context, String appId) {

        if (Build.VERSION.SDK_INT < 14) {
            throw new DXWhiteBoxErrorException("SDK version mustn't smaller the 14");
        }

        if (context == null) {
            throw new DXWhiteBoxErrorException("context is null");
        }
        b.a(context.getApplicationContext());
        return setupNative(mCookie, context, appId);
    }

    /**
     * whitebox setup
     */
    private static native boolean setupNative(long cookie, Context context, String appId);

    private static String[] CIPHER_KEY = {"k0", "k4", "k5", "k6", "k9"};

    private static boolean isKeyForCipher(String key) {
        for (String item : CIPHER_KEY) {
            if (item.equals(key))
                return true;
        }
        return false;
    }

    /**
     * encrypt plain text with the "k-random" key
     */
    public static byte[] encrypt(byte[] plainText) {
        return encrypt("k-random",plainText);
    }

    /**
     * encrypt plain text with the given key
     */
    public static byte[] encrypt(String key, byte[] plainText) {
        // Guard shared by encrypt, decrypt, verify and sign: the native side is asked whether this
        // handle has been set up, and the call fails fast instead of reaching the native crypto.
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return encryptNative(mCookie, key, plainText);
    }

    private static native byte[] encryptNative(long cookie, String key, byte[] plainText);

    /**
     * decrypt cipher text with the "k-random" key
     */
    public static byte[] decrypt(byte[] cipherText) {
        // Uses the same "k-random" default as the one-argument encrypt.
        return decrypt("k-random",cipherText);
    }


    /**
     * decrypt cipher text with the given key
     */
    public static byte[] decrypt(String key, byte[] cipherText) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }

        return decryptNative(mCookie, key, cipherText);
    }

    private static native byte[] decryptNative(long cookie, String key, byte[] cipherText);

    /**
     * verify the sign with the "k-random" key
     */
    public static boolean verify(byte[] plainText, String sign) {
        return verify("k-random",plainText, sign);
    }

    /**
     * verify the sign of the UTF-8 text with the "k-random" key
     */
    public static boolean verify(String text, String sign) {
        try {
            // Java requires UTF-8 support, so the catch below should not run in practice; if it
            // did, verification would report false.
            return verify(text.getBytes("utf-8"), sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * verify the sign with the given key
     */
    public static boolean verify(String key, byte[] plainText, String sign) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return verifyNative(mCookie, key, plainText, sign);
    }

    /**
     * verify the sign of the UTF-8 text with the given key
     */
    public static boolean verify(String key, String plainText, String sign) {
        try {
            return verify(key, plainText.getBytes("utf-8"), sign);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static native boolean verifyNative(long cookie, String key, byte[] plainText, String sign);

    /**
     * Signs with the "k-random" key; the returned String comes straight from signNative.
     */
    public static String sign(byte[] plainText) {
        return sign("k-random",plainText);
    }

    /**
     * Encodes as UTF-8 and signs with the default key; returns null instead of a signature if the
     * encoding throws.
     */
    public static String sign(String plainText) {
        try {
            return sign(plainText.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String sign(String key, byte[] plainText) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return signNative(mCookie, key, plainText);
    }

    public static String sign(String key, String plainText) {
        try {
            return sign(key, plainText.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static native String signNative(long cookie, String key, byte[] plainText);

    /**
     * Forwards key and stream to x.l with selector 1 and casts the result, so a result that is not
     * an InputStream throws ClassCastException; no setup check happens here.
     */
    @JXC_WHITEBOX
    public static InputStream getFileStream(String key, FileInputStream fis) {
        return (InputStream) x.l(1, key, fis);
    }

    public static InputStream getFileStream(String key, File file) throws IOException {
        // Throws FileNotFoundException before delegating when the file cannot be opened.
        FileInputStream fis = new FileInputStream(file);
        try {
            return getFileStream(key, fis);
        } finally {
            fis.close();
        }
    }

    public static InputStream getFileStream(String key, String path) throws IOException {
        return getFileStream(key, new File(path));
    }

    /**
     * Forwards to x.l with selector 2 and casts the result to byte[].
     */
    @JXC_WHITEBOX
    public static byte[] readFile(String key, FileInputStream fis) {
        return (byte[]) x.l(2, key, fis);
    }


    public static byte[] readFile(String key, File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            return readFile(key, fis);
        } finally {
            fis.close();
        }
    }

    public static byte[] readFile(String key, String path) throws IOException {
        return readFile(key, new File(path));
    }

    /**
     * Forwards key, buffer and stream to x.v with selector 3; nothing is returned and no setup
     * check is made.
     */
    @JXC_WHITEBOX
    public static void writeFile(String key, byte[] buf, FileOutputStream fos) {
        x.v(3, key, buf, fos);
    }

    public static void writeFile(String key, byte[] buf, File file) throws IOException {
        // Opening a FileOutputStream creates the file or truncates an existing one, so earlier
        // contents are lost even if writeFile then throws.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            writeFile(key, buf, fos);
        } finally {
            fos.close();
        }
    }

    public static void writeFile(String key, byte[] buf, String path) throws IOException {
        writeFile(key, buf, new File(path));
    }

}
