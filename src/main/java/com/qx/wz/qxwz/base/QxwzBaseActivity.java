/*
 * Base activity that registers itself with ActivityStackManager for its lifetime, logs when it
 * comes back after being stopped, and forces a default configuration onto its resources.
 */
package com.qx.wz.qxwz.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.util.ActivityStackManager;

public class QxwzBaseActivity extends BaseActivity {
    /**
     * True from onCreate until onStop; onResume seeing false marks a return from the background.
     */
    private boolean isLive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLive = true;
        ActivityStackManager.getManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate finds isLive already true, so only a resume that follows
        // onStop logs.
        if (!isLive) {
            Logger.i("do Warm Start App form backgorund");
            isLive = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getManager().finishActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isLive = false;
        Logger.i("App in backgorund");
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        final Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Runs on every getResources call and resets fields such as font scale to their defaults.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
