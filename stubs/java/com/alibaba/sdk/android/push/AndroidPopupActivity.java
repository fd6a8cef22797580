// A small stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which no registry here serves;
// no push channel is opened.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/**
 * The activity a tapped system notification (from a vendor channel) opens. The SDK parses the
 * notification from the intent and calls onSysNoticeOpened; no such intent comes here.
 */
public abstract class AndroidPopupActivity extends Activity {

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
