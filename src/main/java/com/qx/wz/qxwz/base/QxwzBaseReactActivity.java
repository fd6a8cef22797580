/*
 * React Native host activity that registers with ActivityStackManager between onCreate and
 * onDestroy. It takes the module name and launch properties from the starting Intent and pins its
 * resources to a default configuration. Both Intent readers fall back to defaults: the name falls
 * back to hybridMall and the properties to AppUtil.homeBundle().
 */
package com.qx.wz.qxwz.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.qx.wz.qxwz.util.ActivityStackManager;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

public class QxwzBaseReactActivity extends ReactActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getManager().addActivity(this);
    }

    /**
     * 从 Intent 的 "module" 取 RN 模块名，取不到时使用 hybridMall
     */
    protected String initalModuleName() {
        String initialModuleName = "hybridMall";
        try {
            // A missing Intent or missing extras give the default. Extras without a "module" key
            // make getString return null, which then goes through the blank check.
            initialModuleName = (ObjectUtil.nonNull(getIntent())
                    && ObjectUtil.nonNull(getIntent().getExtras())) ?
                    getIntent().getExtras().getString("module") : "hybridMall";
            if (StringUtil.isBlank(initialModuleName)) {
                initialModuleName = "hybridMall";
            }
        } catch (Exception e) {
            // Any exception while reading the Intent also lands on the default name.
            initialModuleName = "hybridMall";
        } finally {
            // The finally block repeats the check, so a name that ended blank is replaced
            // whichever path was taken.
            if (StringUtil.isBlank(initialModuleName))
                initialModuleName = "hybridMall";
        }
        return initialModuleName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getManager().finishActivity(this);
    }

    protected Bundle initialProperties() {
        Bundle mBundle = null;
        try {
            mBundle = (ObjectUtil.nonNull(getIntent())
                    && ObjectUtil.nonNull(getIntent().getExtras())) ?
                    getIntent().getExtras() : null;
        } catch (Exception e) {

        }
        // The Intent extras, or null when there are none, are passed to
        // AppUtil.checkinitialPropertiesValid. Anything it rejects is replaced with
        // AppUtil.homeBundle().
        if (!AppUtil.checkinitialPropertiesValid(mBundle)) {
            mBundle = AppUtil.homeBundle();
        }
        return mBundle;
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        final Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // This is the same default-configuration reset as QxwzBaseActivity, applied on each call.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
