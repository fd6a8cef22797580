// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.listener;

import android.content.Context;

/** Clicks on links in chat messages; return true when handled. */
public interface NewHyperlinkListener {

    boolean onUrlClick(Context context, String url);

    boolean onEmailClick(Context context, String email);

    boolean onPhoneClick(Context context, String phone);
}
