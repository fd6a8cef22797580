// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The context of a React instance: knows the current activity, passes its results to the
 * registered listeners and gives JS modules. No JS runs here, so calls on a JS module are only
 * logged.
 */
public class ReactContext extends ContextWrapper {

    private static final String TAG = "ReactNative";

    private final CopyOnWriteArraySet<ActivityEventListener> mActivityEventListeners =
            new CopyOnWriteArraySet<>();
    private final Map<Class<?>, Object> mJSModules = new HashMap<>();
    private @Nullable WeakReference<Activity> mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** A JS module whose calls go nowhere (logged), as no JS engine runs. */
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        synchronized (mJSModules) {
            Object module = mJSModules.get(jsInterface);
            if (module == null) {
                module = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) {
                                if (method.getDeclaringClass() == Object.class) {
                                    switch (method.getName()) {
                                        case "equals":
                                            return proxy == args[0];
                                        case "hashCode":
                                            return System.identityHashCode(proxy);
                                        default:
                                            return jsInterface.getSimpleName() + "(no JS)";
                                    }
                                }
                                Log.d(TAG, "JS call dropped: " + jsInterface.getSimpleName() + "."
                                        + method.getName() + Arrays.toString(args));
                                return null;
                            }
                        });
                mJSModules.put(jsInterface, module);
            }
            return jsInterface.cast(module);
        }
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.remove(listener);
    }

    public void onHostResume(@Nullable Activity activity) {
        mCurrentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public void onHostPause() {
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(@Nullable Activity activity, Intent intent) {
        onHostResume(activity);
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    public boolean hasCurrentActivity() {
        return getCurrentActivity() != null;
    }

    public @Nullable Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }
}
