package com.qx.wz.lab.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents that open a file with another app.
 */
public final class OpenFileUtil {

    private OpenFileUtil() {
    }

    /**
     * An ACTION_VIEW intent for a text file.
     *
     * @param param        file path, or a URI string when paramBoolean is true
     * @param paramBoolean true: param is a URI
     */
    public static Intent getTextFileIntent(String param, boolean paramBoolean) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = paramBoolean ? Uri.parse(param) : Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "text/plain");
        return intent;
    }
}
