package com.qx.wz.utils.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Text encryption with a caller-given key (the debug config is encrypted with the key handed in
 * with it). AES/CBC/PKCS5Padding; the AES key is the SHA-256 of the key text, a random 16-byte IV
 * is put in front of the cipher bytes, and the whole is Base64 text without line breaks.
 */
public final class CipherUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private CipherUtil() {
        throw new AssertionError();
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    /**
     * Encrypts {@code plain} with {@code key}; a null key or text is an error.
     */
    public static String encryptString(String plain, String key) {
        if (plain == null || key == null) {
            throw new IllegalArgumentException("text and key are required");
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * Plain text of {@code cipherText}, or null when it is missing, malformed, or was made with
     * another key.
     */
    public static String decryptString(String cipherText, String key) {
        if (cipherText == null || key == null || cipherText.isEmpty()) {
            return null;
        }
        try {
            byte[] in = Base64.decode(cipherText.trim(), Base64.NO_WRAP);
            if (in.length <= IV_LENGTH) {
                return null;
            }
            byte[] iv = Arrays.copyOfRange(in, 0, IV_LENGTH);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
