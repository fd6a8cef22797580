package com.qx.wz.qxwz.biz.rn;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.qx.wz.qxwz.base.QxwzBaseReactActivity;
import com.qx.wz.qxwz.biz.push.dialog.AssistPushAlertDialog;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.qxwz.hybird.RNValueManager;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * The app's home: the RN component named by the "module" extra (default hybridMall) with the
 * extras as launch props (default router /dashboard/homepage). All RN tab pages live here.
 * Extras: RN_URI (a qxapp:// link routed through Dispatcher once RN is up) and PUSH_* (a tapped
 * push message, shown in the push dialog).
 */
public class CommonReactActivity extends QxwzBaseReactActivity implements DefaultHardwareBackBtnHandler {

    /** Checks for a ready React context every this many ms, at most RN_WAIT_TIMES times. */
    private static final long RN_WAIT_INTERVAL = 200;
    private static final int RN_WAIT_TIMES = 50;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleExtras(getIntent());
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Nullable
            @Override
            protected Bundle getLaunchOptions() {
                return initialProperties();
            }
        };
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return initalModuleName();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * Push message first (its own dialog activity), then the RN link.
     */
    private void handleExtras(Intent intent) {
        if (ObjectUtil.isNull(intent)) {
            return;
        }
        String pushContent = intent.getStringExtra(IntentKey.PUSH_CONTENT);
        if (StringUtil.isNotBlank(pushContent)) {
            Intent dialog = new Intent(this, AssistPushAlertDialog.class);
            dialog.putExtra(IntentKey.PUSH_CONTENT, pushContent);
            dialog.putExtra(IntentKey.PUSH_MSGNO, intent.getStringExtra(IntentKey.PUSH_MSGNO));
            dialog.putExtra(IntentKey.PUSH_TYPE, intent.getStringExtra(IntentKey.PUSH_TYPE));
            dialog.putExtra(IntentKey.PUSH_LOGIN, intent.getStringExtra(IntentKey.PUSH_LOGIN));
            dialog.putExtra(IntentKey.PUSH_EXT, intent.getStringExtra(IntentKey.PUSH_EXT));
            intent.removeExtra(IntentKey.PUSH_CONTENT);
            startActivity(dialog);
        }
        final String rnUri = intent.getStringExtra(RNConstant.RN_URI);
        if (StringUtil.isNotBlank(rnUri)) {
            // Handled once, also when the activity is recreated.
            intent.removeExtra(RNConstant.RN_URI);
            dispatchWhenReady(rnUri, 0);
        }
    }

    /**
     * Dispatcher sends RN links as JS events, so it waits for the React context (or gives up
     * waiting after about 10 s and dispatches anyway).
     */
    private void dispatchWhenReady(final String uri, final int tries) {
        ReactInstanceManager manager = getReactInstanceManager();
        boolean ready = manager != null && manager.getCurrentReactContext() != null;
        if (ready || tries >= RN_WAIT_TIMES) {
            Dispatcher.routerDispatcher(this, uri);
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    dispatchWhenReady(uri, tries + 1);
                }
            }
        }, RN_WAIT_INTERVAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File chooser of an RN web view (QXRefreshProgressWebView).
        if (requestCode == RNConstant.FILE_CHOOSER_RESULT_CODE
                && ObjectUtil.nonNull(RNValueManager.getInstance().getUploadMessageAboveL())) {
            RNValueManager.getInstance().getUploadMessageAboveL().onReceiveValue(parseChooserResult(resultCode, data));
            RNValueManager.getInstance().setUploadMessageAboveL(null);
        }
    }

    static Uri[] parseChooserResult(int resultCode, Intent intent) {
        if (resultCode != RESULT_OK || intent == null) {
            return null;
        }
        Uri[] results = null;
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                results[i] = clipData.getItemAt(i).getUri();
            }
        }
        String dataString = intent.getDataString();
        if (dataString != null && results == null) {
            results = new Uri[]{Uri.parse(dataString)};
        }
        return results;
    }

    /**
     * RN did not handle back on the home: keep the app alive in the background.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
