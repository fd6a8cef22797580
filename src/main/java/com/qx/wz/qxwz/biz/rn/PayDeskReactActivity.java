/*
 * Hosts a React Native pay-desk component in a white panel that fills the bottom 85% of the screen
 * over a transparent layout, and closes itself when a pay-result or mask-close event arrives on
 * EventBus. onCreate finishes at once when the activity was only brought to front; otherwise it
 * registers for events, and onDestroy unregisters. The delegate passes the launching intent's
 * extras to the component as its initial properties. For the file-chooser request, and only while
 * a pending upload callback exists in RNValueManager, onActivityResult(Activity, ...) delivers the
 * picked URIs through onActivityResultAboveL.
 */
package com.qx.wz.qxwz.biz.rn;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseReactActivity;
import com.qx.wz.qxwz.bean.eventbus.EventReactPaydesk;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.qxwz.hybird.RNValueManager;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.SystemStatusManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDeskReactActivity extends QxwzBaseReactActivity implements DefaultHardwareBackBtnHandler, ActivityEventListener {

    /**
     * Weak references, so these fields do not keep the instance manager or root view alive; the
     * root view reference starts out empty.
     */
    private WeakReference<ReactInstanceManager> mComReactInstanceManager;
    private WeakReference<ReactRootView> mComReactRootView;
    private static final String NAVIGATION = "navigationBarBackground";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        setTranslucentStatus(R.color.black);
        // The system sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when an existing instance is reordered to
        // the front. In that case this launch ends before it registers with EventBus or sets the
        // references.
        boolean isNotRoot = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isNotRoot) {
            finish();
            return;
        }
        mComReactRootView = new WeakReference<ReactRootView>(null);
        mComReactInstanceManager = new WeakReference<ReactInstanceManager>(getReactInstanceManager());
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The delegate takes its launch options from initialProperties(), so the JS component
        // receives the intent extras as props.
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
    public void setContentView(View view) {
        // The view passed in is the React root view created by the delegate. It is kept here
        // because the parameter is then reused for the inflated layout that wraps it.
        ReactRootView reactView = (ReactRootView) view;
        view = Static.INFLATER.inflate(R.layout.act_paydesk_react, null);
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        FrameLayout rootLayout = view.findViewById(R.id.rootLayout);
        //下部容器
        FrameLayout framewhiteLayout = new FrameLayout(this);
        framewhiteLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The panel spans the full screen width and 85% of the height, anchored to the bottom; on
        // a 1920 px tall screen that is (int)(1920 * 0.85) = 1632 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int)(getResources().getDisplayMetrics().heightPixels * 0.85));
        params.gravity = Gravity.BOTTOM;
        framewhiteLayout.addView(reactView);
        // The navigation bar is translucent (see setTranslucentStatus), so bottom padding equal to
        // its height keeps the React content above it.
        framewhiteLayout.setPadding(0, 0, 0, getNavigationBarHeight());
        rootLayout.addView(framewhiteLayout, params);
        super.setContentView(view);
    }

    /**
     * Reads the platform's navigation_bar_height dimension by name. If getIdentifier finds no such
     * resource it returns 0, and getDimensionPixelSize then throws Resources.NotFoundException.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onEventOnUI(EventClass eventClass) {
        // Only EventReactPaydesk events are handled; null and other EventClass subtypes are
        // ignored.
        if (eventClass == null || !(eventClass instanceof EventReactPaydesk)) {
            return;
        }
        EventReactPaydesk event = (EventReactPaydesk) eventClass;
        String name = event.name;
        if(name.equals("QX_PAY_RESULT_STATUS")){  //支付结果
            int status = event.status;
            Promise promise = event.promise;
            //2    支付成功
            //3    支付失败
            if (promise != null && status == 2) {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isSuccess", true);
                promise.resolve(Result.success(map));
            } else if (promise != null && status == 3) {
                WritableMap map = Arguments.createMap();
                map.putBoolean("isSuccess", false);
                promise.resolve(Result.success(map));
            }
            finish();
        }else if(name.equals("QX_PAY_DESK_CLOSE_MASK")){
            finish();
        }
    }

    /**
     * Acts only on API 21 and above. It makes the status and navigation bars translucent, tints
     * the status bar with the given color resource, and sets fitsSystemWindows on the decor view.
     * On older versions it does nothing.
     */
    public void setTranslucentStatus(int title_bg_color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemStatusManager tintManager = new SystemStatusManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(title_bg_color);//通知栏所需颜色
            getWindow().getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * Delivers picked file URIs to the pending upload callback, then clears it so it is not
     * answered twice. A cancel or a missing intent delivers null. The data string is used only
     * when there is no clip data.
     */
    private void onActivityResultAboveL(int resultCode, Intent intent) {
        if (resultCode != RESULT_OK || intent == null) {
            RNValueManager.getInstance().getUploadMessageAboveL().onReceiveValue(null);
            RNValueManager.getInstance().setUploadMessageAboveL(null);
            return;
        }
        Uri[] results = null;
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            // The array is sized to the item count, so three picked files give three URIs in clip
            // order.
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                results[i] = item.getUri();
            }

        }
        // A single pick reported only through the data string becomes a one-element array; if
        // neither source is present, null is delivered.
        if (dataString != null && results == null) {
            results = new Uri[]{Uri.parse(dataString)};
        }

        RNValueManager.getInstance().getUploadMessageAboveL().onReceiveValue(results);
        // 置空本次回调
        RNValueManager.getInstance().setUploadMessageAboveL(null);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when the JS side does not consume the back press. It goes to the
        // inherited handler, bypassing the override below.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // This replaces the inherited back handling, so the hardware back key closes the pay desk
        // directly.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the React base. File-chooser results are handled by the
        // ActivityEventListener overload.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片处理
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the file-chooser request is handled, and only while an upload callback is pending.
        // This lets onActivityResultAboveL call it without a null check.
        if (requestCode != RNConstant.FILE_CHOOSER_RESULT_CODE) {
            return;
        }

        if (RNValueManager.getInstance().getUploadMessageAboveL() == null) {
            return;
        }
        onActivityResultAboveL(resultCode, data);

    }

    /**
     * Empty and without a super call, so a new intent is ignored and getIntent() keeps the
     * original extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected Bundle initialProperties() {
        // May be null when the intent has no extras, in which case the component starts without
        // initial props.
        return getIntent().getExtras();
    }

    @Override
    protected String initalModuleName() {
        return "QXPayDesk";
    }
}
