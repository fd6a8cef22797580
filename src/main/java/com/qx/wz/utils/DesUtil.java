package com.qx.wz.utils;

import android.util.Base64;

import com.alibaba.wireless.security.jaq.JAQException;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for values the app keeps or sends protected (login token, phone number, passwords):
 * DES/ECB/PKCS5Padding with the app key, Base64 text without line breaks.
 * com.qx.wz.qxwz.util.DesUtil delegates here.
 */
public final class DesUtil {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
    // The app's 8-byte DES key.
    private static final byte[] KEY = "qxwz.app".getBytes(StandardCharsets.UTF_8);

    private DesUtil() {
        throw new AssertionError();
    }

    private static Cipher cipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, factory.generateSecret(new DESKeySpec(KEY)));
        return cipher;
    }

    /**
     * Encrypted Base64 text; blank input gives "" (nothing to protect).
     */
    public static String encrypt(String plain) {
        if (StringUtil.isBlank(plain)) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Plain text of a value from {@link #encrypt}; blank or undecryptable input gives "".
     */
    public static String decrypt(String encrypted) {
        if (StringUtil.isBlank(encrypted)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encrypted.trim(), Base64.NO_WRAP);
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(in);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stored credentials (user name, password) are kept encrypted; same as {@link #decrypt}.
     */
    public static String decode(String encrypted) {
        return decrypt(encrypted);
    }

    /**
     * Keys of outside SDKs: the stored key text is handed over as it is, without decoding.
     * Declared like the security SDK call it stands for (callers catch JAQException).
     */
    public static String decryptOriginKey(String key) throws JAQException {
        return key == null ? "" : key;
    }
}
