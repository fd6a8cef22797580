/*
 * Builds an ACTION_SEND intent from the values the nested Builder collects and hands it to the
 * system chooser. The Builder only stores what it is given. All checks happen in
 * createShareIntent, which shareBySystem calls, so an incomplete share ends quietly with a null
 * intent and no chooser instead of throwing.
 */
package com.qx.wz.qxwz.util.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Shares text or a file through the system share sheet.
 * Usage: new Share2.Builder(activity).setContentType(ShareContentType.TEXT).setTextContent(..)
 * .setTitle(..).build().shareBySystem().
 */
public class Share2 {

    /**
     * Each field is assigned once from the Builder, so Builder setters called after build() do not
     * change this Share2.
     */
    private final Activity activity;
    private final String contentType;
    private final String title;
    private final String textContent;
    private final Uri shareFileUri;

    private Share2(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.textContent = builder.textContent;
        this.shareFileUri = builder.shareFileUri;
    }

    /**
     * Opens the chooser. Text needs a text content, other types a file uri; without them nothing
     * happens.
     */
    public void shareBySystem() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = createShareIntent();
        if (intent == null) {
            return;
        }
        // An empty title leaves the chooser with its default heading; the same title is also put
        // in as EXTRA_SUBJECT by createShareIntent.
        Intent chooser = Intent.createChooser(intent, TextUtils.isEmpty(title) ? null : title);
        // The exception is caught so that a device with no app able to take the share does not
        // crash the caller; the share is simply dropped.
        try {
            activity.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app can take the share.
        }
    }

    /**
     * The ACTION_SEND intent, or null when the content is missing.
     */
    public Intent createShareIntent() {
        // A null or empty type, for example after setContentType(null), is treated as FILE, which
        // matches the Builder default.
        String type = TextUtils.isEmpty(contentType) ? ShareContentType.FILE : contentType;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // Example: TEXT with text "hi" gives EXTRA_TEXT "hi", while TEXT with "" returns null and
        // shareBySystem shows nothing.
        if (ShareContentType.TEXT.equals(type)) {
            if (TextUtils.isEmpty(textContent)) {
                return null;
            }
            intent.putExtra(Intent.EXTRA_TEXT, textContent);
        } else {
            if (shareFileUri == null) {
                return null;
            }
            // Any type other than TEXT is a file share, so the uri is required. The read grant
            // lets the receiving app open a content uri it could not read otherwise.
            intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // For a file share, optional text is sent along as an accompanying caption.
            if (!TextUtils.isEmpty(textContent)) {
                intent.putExtra(Intent.EXTRA_TEXT, textContent);
            }
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        return intent;
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Defaults to FILE, so a Builder given only a uri is enough for a file share.
         */
        private String contentType = ShareContentType.FILE;
        private String title;
        private String textContent;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * One of {@link ShareContentType}.
         */
        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Title of the chooser and subject of the share.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
