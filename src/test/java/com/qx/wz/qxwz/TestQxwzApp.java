package com.qx.wz.qxwz;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;

/**
 * Robolectric creates this instead of the manifest's QxwzApp: it looks for "Test" + the name of
 * the manifest's Application class, in the same package.
 * ARouter.init finds the generated route classes by scanning the APK's dex files, which don't
 * exist here (it registers nothing, not even ARouter's own interceptor service). Register them
 * first, as the arouter-register build plugin does on a real build.
 */
public class TestQxwzApp extends QxwzApp {
    @Override
    public void onCreate() {
        // ARouter's state is static and Robolectric keeps non-Android statics between tests:
        // drop the previous test's (destroy() needs debug mode, getInstance() a previous init).
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
            // nothing to drop
        }
        // ButterKnife's click debouncer is static too: a test that ended before its posted reset ran
        // would leave every later @OnClick ignored
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider caches its roots statically, but each test has its own storage folder
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // LogisticsCenter.register reports a failure through ARouter's logger, set by init()
        ARouter.logger = new DefaultLogger();
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            String pkg = "com/alibaba/android/arouter/routes";
            for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg))) {
                if (!"file".equals(dir.getProtocol())) continue;
                for (String f : new File(dir.toURI()).list()) {
                    if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        register.invoke(null, pkg.replace('/', '.') + "." + f.replace(".class", ""));
                    }
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
