package com.qx.wz.qxwz.biz.login;

import com.qx.wz.qxwz.Screens;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/**
 * Test helper: the SMS and image captcha codes the stub server sent, read from the file it names
 * in -Dstub.codes (one "key code" a line; key = phone/e-mail, or image/SCENE), as a user reads
 * them from the phone or the picture.
 */
public final class StubCodes {
    private int seen;

    /** Starts watching: only codes sent after this call count. */
    public static StubCodes watch() {
        StubCodes c = new StubCodes();
        c.seen = lines().size();
        return c;
    }

    /** The newest code for key sent since watch(), waiting for it (simulated time). */
    public String await(String key) throws InterruptedException {
        String[] found = new String[1];
        Screens.until(() -> (found[0] = newest(key)) != null, 10_000);
        if (found[0] == null) throw new AssertionError("no code sent to " + key);
        return found[0];
    }

    private String newest(String key) {
        List<String> all = lines();
        for (int i = all.size() - 1; i >= seen; i--) {
            String[] kv = all.get(i).split(" ");
            if (kv.length == 2 && kv[0].equals(key)) return kv[1];
        }
        return null;
    }

    private static List<String> lines() {
        String path = System.getProperty("stub.codes");
        if (path == null) throw new AssertionError("no -Dstub.codes (start the stub server as build.sh does)");
        try {
            return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }
}
