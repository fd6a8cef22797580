package com.obrevo.mobile.whitebox.api;

import android.content.Context;
import android.os.Build;

import com.obrevo.mobile.whitebox.dx.a;
import com.obrevo.mobile.whitebox.dx.c;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Static facade over the native whitebox library. One native object, identified by mCookie, is
 * created when the class loads and is shared by every call.
 */
public class DXWhiteBox {
    private static DXWhiteBox mInstance = null;
    private static final String TAG = "DXWhiteBox";
    private static final String MAGIC = "_@*()_sR2Ee1c5kfqOdzv15CY5aXh8E3dNbIAe_@*()_";
    /**
     * This must stay declared above the static block. Field initializers run in text order, so a
     * later "= -1" would overwrite the cookie set by init().
     */
    private static long mCookie = -1;
    private static String[] CIPHER_KEY = {"k0", "k4", "k5", "k6", "k9"};
    static {
        loadWhiteboxLibrary();
        System.loadLibrary("DxWhiteboxComm-2.2.0");
        init();
    }
    /**
     * These are assigned after the static block runs, so init() and the constructor must not read
     * them. _128M is 134,217,728 bytes and _256M is 268,435,456.
     */
    private static int _128M = 128 * 1024 * 1024;
    private static int _256M = 256 * 1024 * 1024;

    private DXWhiteBox() {
        mCookie = createObjectNative();
        // -1 from native code means failure. The static block then throws and the class fails to
        // initialize.
        if (mCookie == -1) {
            throw new DXWhiteBoxErrorException("DXWhiteBox init error.");
        }
    }

    private static void loadWhiteboxLibrary() {
        System.loadLibrary("DxWhitebox-2.2.0");
    }

    /**
     * SDK初始化函数, SDK必须在调用其它API前先进行初始化操作
     *
     * @return 初始化成功标志
     */
    public static boolean setup(Context context) {
        // Requires API level 14 or later and a non-null context. Every sign, verify, encrypt and
        // decrypt call throws until the native side reports that setup is done.
        if(Build.VERSION.SDK_INT < 14){
            throw new DXWhiteBoxErrorException("SDK version mustn't smaller the 14");
        }
        if (context == null) {
            throw new DXWhiteBoxErrorException("context is null");
        }
        c.a(context.getApplicationContext());
        return setupNative(mCookie);
    }

    /**
     * Only these key names may be used for file reads and writes. "k-random", the default of the
     * keyless overloads, is rejected.
     */
    private static boolean isKeyForCipher(String keyName) {
        for (String s: CIPHER_KEY) {
            if (s.equals(keyName)) {
                return true;
            }
        }
        return false;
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

    /*
     *   public
     */

    /**
     * 获取指定字符串加签后的签名
     *
     * @param keyName 指定密钥名
     * @param data    待加签字符串
     * @return 加签后的签名字符串
     */
    public static String sign(String keyName, String data) {
        try {
            // UTF-8 is always supported, so the null return after the catch is not reached in
            // practice.
            return sign(keyName, data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定字符串加签后的签名
     *
     * @param data    待加签字符串
     * @return 加签后的签名字符串
     */
    public static String sign(String data) {
        try {
            return sign(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 对数据流进行加签
     *
     * @param keyName 指定密钥名
     * @param data    需要加签的原始数据流
     * @return 加签后的签名字符串
     */
    public static String sign(String keyName, byte[] data) {
        // Each native call below is guarded by the same setup check.
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return signNative(mCookie, keyName, data);
    }

    /**
     * 对数据流进行加签
     *
     * @param data    需要加签的原始数据流
     * @return 加签后的签名字符串
     */
    public static String sign(byte[] data) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        // Overloads without a key name use "k-random".
        return signNative(mCookie, "k-random", data);
    }


    /**
     * 验证字符串签名是否匹配
     *
     * @param keyName   指定密钥名
     * @param data      原始字符串
     * @param signature 字符串签名
     * @return 签名是否匹配的标志
     */
    public static boolean verify(String keyName, String data, String signature) {
        try {
            // As in sign, false after the catch would only follow if UTF-8 encoding were
            // unavailable.
            return verify(keyName, data.getBytes("UTF-8"), signature);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 验证字符串签名是否匹配
     * @param data      原始字符串
     * @param signature 字符串签名
     * @return 签名是否匹配的标志
     */
    public static boolean verify(String data, String signature) {
        try {
            return verify(data.getBytes("UTF-8"), signature);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 验证明文的签名是否匹配
     *
     * @param keyName   指定密钥名
     * @param data      原始数据流
     * @param signature 字符串签名
     * @return 签名是否匹配的标志
     */
    public static boolean verify(String keyName, byte[] data, String signature) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return verifyNative(mCookie, keyName, data, signature);
    }

    /**
     * 验证明文的签名是否匹配
     *
     * @param data      原始数据流
     * @param signature 字符串签名
     * @return 签名是否匹配的标志
     */
    public static boolean verify(byte[] data, String signature) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return verifyNative(mCookie, "k-random", data, signature);
    }
    /**
     * 对数据流的进行加密
     *
     * @param keyName 指定密钥名
     * @param data    原始数据流
     * @return 加密后数据流
     */
    public static byte[] encrypt(String keyName, byte[] data) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return encryptNative(mCookie, keyName, data);
    }

    /**
     * 对数据流的进行加密
     *
     * @param data    原始数据流
     * @return 加密后数据流
     */
    public static byte[] encrypt(byte[] data) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return encryptNative(mCookie, "k-random", data);
    }

    /**
     * 对数据流的进行解密
     *
     * @param keyName   指定密钥名
     * @param encrypted 经过加密后的数据流
     * @return 解密后的数据流
     */
    public static byte[] decrypt(String keyName, byte[] encrypted) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return decryptNative(mCookie, keyName, encrypted);
    }

    /**
     * 对数据流的进行解密
     *
     * @param encrypted 经过加密后的数据流
     * @return 解密后的数据流
     */
    public static byte[] decrypt(byte[] encrypted) {
        if (!isSetupNative(mCookie)) {
            throw new DXWhiteBoxErrorException("DXWhiteBox.setup() must be call");
        }
        return decryptNative(mCookie, "k-random", encrypted);
    }

    /**
     * 读取文件中的数据
     *
     * @param file 需要读取的文件
     * @return 文件中的明文字符串流
     * @throws IOException
     */
    public static byte[] readFile(String keyName, File file) throws IOException {
        FileInputStream fin = new FileInputStream(file);
        try {
            return readFile(keyName, fin);
        } finally {
            fin.close();
        }
    }

    /**
     * 写数据到指定文件中
     *
     * @param keyName       指定密钥名
     * @param plainSequence 待写入数据
     * @param file          待写入文件
     * @throws IOException
     */
    public static void writeFile(String keyName, byte[] plainSequence, File file) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            writeFile(keyName, plainSequence, fos);
        } finally {
            fos.close();
        }
    }

    /**
     * 读取文件中的数据
     *
     * @param fileName 需要读取的文件
     * @return 文件中的明文字符串流
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static byte[] readFile(String keyName, String fileName) throws IOException {
        File file = new File(fileName);     //生成文件对象
        return readFile(keyName, file);
    }

    /**
     * 写数据到指定文件中
     *
     * @param keyName       指定密钥名
     * @param plainSequence 待写入数据
     * @param fileName      待写入文件
     * @throws IOException
     */
    public static void writeFile(String keyName, byte[] plainSequence, String fileName) throws IOException {
        File file = new File(fileName);
        writeFile(keyName, plainSequence, file);
    }


    /**
     * 读取文件中的数据
     *
     * @param keyName 指定密钥名
     * @param input 需要读取的文件流
     * @return 文件中的明文字符串流
     * @throws IOException
     */
    @a
    public static byte[] readFile(String keyName, FileInputStream input) throws IOException {
        // Only keys listed in CIPHER_KEY are accepted.
        if (!isKeyForCipher(keyName)) {
            throw new DXWhiteBoxErrorException("Key can't be used for decode file");
        }
        byte[] ret = null;
        // The buffer is sized from available(), and sizes over _256M are refused before it is
        // allocated.
        int size = input.available();
        if (size > _256M) {
            throw new DXWhiteBoxErrorException("Read file size is bigger then 256M, can't be read");
        }
        byte[] whiteboxByte = new byte[size];
        input.read(whiteboxByte, 0, size);
        byte[] plainByte = decrypt(keyName, whiteboxByte);
        // Plaintext written by writeFile has the form timestamp + MAGIC + data. Everything up to
        // and including the last MAGIC is dropped, so "123" + MAGIC + "abc" yields "abc".
        // ISO-8859-1 gives one char per byte, so MAGIC's index is its byte offset and the data
        // bytes after it are returned unchanged.
        String plainText = new String(plainByte, "ISO-8859-1");
        if (plainText.contains(MAGIC)) {
            ret = Arrays.copyOfRange(plainByte, plainText.lastIndexOf(MAGIC) + MAGIC.length(), plainByte.length);
        } else {
            // Without MAGIC, the undecrypted file bytes are returned exactly as read.
            ret = whiteboxByte;
        }

        return ret;
    }

    /**
     * 写数据到指定文件中
     *
     * @param keyName       指定密钥名
     * @param plainSequence 待写入数据
     * @param output        待写入文件的输出流
     * @throws IOException
     */
    @a
    public static void writeFile(String keyName, byte[] plainSequence, FileOutputStream output) throws IOException {
        if (!isKeyForCipher(keyName)) {
            throw new DXWhiteBoxErrorException("Key can't be used by cipher");
        }
        // Writes are capped at _128M, half of the 256M that readFile accepts.
        if (plainSequence.length > _128M) {
            throw new DXWhiteBoxErrorException("Write data size is bigger then 128M, can't be write");
        }
        // A millisecond timestamp and MAGIC are put in front of the data; readFile strips both.
        long timestamp = System.currentTimeMillis();//current timestamp.
        String data = timestamp + "_@*()_sR2Ee1c5kfqOdzv15CY5aXh8E3dNbIAe_@*()_";
        // The data bytes follow the header as they are, so binary data is stored unchanged.
        byte[] header = data.getBytes();
        byte[] plainByte = Arrays.copyOf(header, header.length + plainSequence.length);
        System.arraycopy(plainSequence, 0, plainByte, header.length, plainSequence.length);

        byte[] encrypt = encrypt(keyName, plainByte);
        output.write(encrypt, 0, encrypt.length);
        output.flush();
    }

    public static InputStream getFileStream(String keyName, File file) throws IOException {
        // The whole file is decrypted into memory before fin is closed, so the returned stream
        // does not depend on the open file.
        FileInputStream fin = new FileInputStream(file);
        try {
            return getFileStream(keyName, fin);
        } finally {
            fin.close();
        }
    }

    @a
    public static InputStream getFileStream(String keyName, FileInputStream fin) throws IOException {
        byte[] plainData = readFile(keyName, fin);
        return new ByteArrayInputStream(plainData);
    }

    public static InputStream getFileStream(String keyName, String fileName) throws IOException {
        return getFileStream(keyName, new File(fileName));
    }

    /*
     *
     *  Native Implement
     *
     */
    private native static long createObjectNative();

    private native static boolean setupNative(long cookie);

    private native static boolean isSetupNative(long cookie);

    private native static String signNative(long cookie, String keyName, byte[] data);

    private native static byte[] encryptNative(long cookie, String keyName, byte[] data);

    private native static boolean verifyNative(long cookie, String keyName, byte[] data, String signature);

    private native static byte[] decryptNative(long cookie, String keyName, byte[] data);
}
