package com.qx.wz.base;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.qx.wz.utils.Static;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base Application: publishes the app context and inflater in Static for the code that has no
 * context at hand, and shows the toasts posted through AppToast.
 */
public abstract class AApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early so code run before onCreate (e.g. from a subclass) finds a context.
        Static.CONTEXT = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Static.CONTEXT = this;
        Static.INFLATER = LayoutInflater.from(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows a toast posted from any thread (AppToast.postToast). Blank texts were already dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToast(EventToast event) {
        if (event == null || event.getMessage() == null) {
            return;
        }
        int duration = event.getDuration() == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(this, event.getMessage(), duration);
        if (event.getGravity() != 0) {
            toast.setGravity(event.getGravity(), 0, 0);
        }
        toast.show();
    }
}
