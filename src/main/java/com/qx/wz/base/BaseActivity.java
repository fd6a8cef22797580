package com.qx.wz.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.fps.FpsBean;
import com.qx.wz.fps.ScreenShotManager;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.BeforeViews;
import com.qx.wz.utils.SystemStatusManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the native screens. onCreate runs, in this order: initSavedInstance, the @BeforeViews
 * methods, setContentView with the class's @RootLayout, ButterKnife binding of the checked-in
 * XxxActivity_ViewBinding, the default status bar tint (setTranslucentStatus), EventBus
 * registration (onEventOnUI), then the @AfterViews methods. It is an RxLifecycle provider and
 * hides the soft keyboard on taps outside the inputs (both through RpActivity).
 */
public abstract class BaseActivity extends RpActivity {

    /** Request code of requestRuntimePermission. */
    private static final int REQUEST_PERMISSION = 0x7f01;

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    /** Error panels (no network / server error) of the screens that have them; bound by them. */
    public View mErrorNet;
    public View mErrorSystem;
    /** Root view of the screens whose binding sets it (e.g. biz.showh5.WebViewActivity). */
    public View mView;

    /** True between onResume and onPause. */
    private boolean mFront;

    /** Tint of the status bar, made by the first setTranslucentStatus call. */
    private SystemStatusManager mStatusManager;

    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initSavedInstance(savedInstanceState);
        // fills the @Autowired fields from the extras (XxxActivity$$ARouter$$Autowired)
        ARouter.getInstance().inject(this);
        AnnotationViews.invoke(this, BeforeViews.class, BaseActivity.class);
        int layout = AnnotationViews.rootLayout(getClass(), BaseActivity.class);
        if (layout > 0) {
            setContentView(layout);
            ButterKnife.bind(this);
        }
        // Default tint; screens call setTranslucentStatus/Color again with their own color.
        setTranslucentStatus(android.R.color.black);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AnnotationViews.invoke(this, AfterViews.class, BaseActivity.class);
    }

    /**
     * Called first in onCreate, before the layout is set, with the saved state (null on a first
     * start), so a screen can restore what its @AfterViews method needs.
     */
    protected void initSavedInstance(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFront = true;
    }

    @Override
    protected void onPause() {
        mFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Whether this screen is the one in front (resumed).
     */
    public boolean isFront() {
        return mFront;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Events posted on the default EventBus (login, network/system error, ...), on the main
     * thread. Screens override it and pick the events they care about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUI(EventClass event) {
    }

    /** The lab's frame monitor (debug builds) reports a jank: keep a screenshot of this screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrameSkipped(FpsBean bean) {
        if (isFront()) {
            new ScreenShotManager(this, getWindow().getDecorView(), bean.getSkippedFrames()).doSave();
        }
    }

    /**
     * Retry of the error panels: hides both. Screens override it to reload as well.
     */
    public void clickError() {
        if (mErrorNet != null) {
            mErrorNet.setVisibility(View.GONE);
        }
        if (mErrorSystem != null) {
            mErrorSystem.setVisibility(View.GONE);
        }
    }

    /**
     * Translucent status (and navigation) bar tinted with the color resource; on API 21+.
     */
    public void setTranslucentStatus(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (mStatusManager == null) {
                mStatusManager = new SystemStatusManager(this);
                mStatusManager.setStatusBarTintEnabled(true);
            }
            mStatusManager.setStatusBarTintResource(colorRes);
            window.getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * Changes only the tint color of the status bar (e.g. when a tab changes).
     */
    public void setTranslucentColor(int colorRes) {
        if (mStatusManager != null) {
            mStatusManager.setStatusBarTintResource(colorRes);
        } else {
            setTranslucentStatus(colorRes);
        }
    }

    /**
     * Opens an ARouter page.
     */
    public static void routerNavigation(Context context, Postcard postcard) {
        if (postcard != null) {
            postcard.navigation(context);
        }
    }

    /**
     * Opens an ARouter page for a result delivered to the activity's onActivityResult.
     */
    public static void routerNavigation(Activity activity, Postcard postcard, int requestCode) {
        if (postcard != null) {
            postcard.navigation(activity, requestCode);
        }
    }

    /**
     * Asks for the permissions not granted yet; the listener hears onGranted when all are granted,
     * or onDenied with the refused ones.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionListener listener = mPermissionListener;
        mPermissionListener = null;
        if (grantResults.length > 0 && denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
