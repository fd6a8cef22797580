package com.qx.wz.lab.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.qx.wz.utils.Static;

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
     * @param pathOrUri file path, or a URI string when isUri is true
     * @param isUri     true: pathOrUri is a URI
     */
    public static Intent getTextFileIntent(String pathOrUri, boolean isUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = isUri ? Uri.parse(pathOrUri)
                : FileProvider.getUriForFile(Static.CONTEXT, Static.CONTEXT.getPackageName() + ".provider", new File(pathOrUri));
        intent.setDataAndType(uri, "text/plain");
        return intent;
    }
}
