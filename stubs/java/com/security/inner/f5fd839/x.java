// A small stand-in for the obfuscated string/file-protection class of the DX security SDK
// (com.security.inner), which no registry here serves; its native code is absent, so data passes unchanged.
package com.security.inner.f5fd839;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Selectors as the callers use them: l(0, data, key) gives data back; l(1, key, in) gives the
 * stream's bytes as a new stream and l(2, key, in) as an array; v(3, key, bytes, out) writes the
 * bytes. Nothing is encrypted or decrypted.
 */
public class x {

    public static Object l(int selector, Object... args) {
        switch (selector) {
            case 1:
                return new ByteArrayInputStream(readAll((InputStream) args[1]));
            case 2:
                return readAll((InputStream) args[1]);
            default:
                return args.length > 0 ? args[0] : null;
        }
    }

    public static void v(int selector, Object... args) {
        if (selector == 3) {
            try {
                ((OutputStream) args[2]).write((byte[]) args[1]);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
