/*
 * Passes an object and an int key, with the selector 0, straight to x.l and returns the result
 * untyped.
 */
package _377f1c444f7bd22614205e1a99a24ee1.com.obrevo.mobile.resen;

import _377f1c444f7bd22614205e1a99a24ee1.com.obrevo.mobile.annotation.JXCStub;

import com.security.inner.f5fd839.x;

import java.io.UnsupportedEncodingException;

public class StringEncryptUtils {
    @JXCStub
    public static Object _dx_data_decrypt(Object data, int key) throws UnsupportedEncodingException {
        return x.l(0, data, key);
    }
}
