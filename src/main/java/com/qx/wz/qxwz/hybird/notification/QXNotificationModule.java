/*
 * Lets JavaScript broadcast a named notification to native code: post packs the name and an
 * optional status from userInfo into an EventReactPaydesk and publishes it on the default
 * EventBus, where subscribers receive it together with the promise.
 */
package com.qx.wz.qxwz.hybird.notification;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.qxwz.bean.eventbus.EventReactPaydesk;

import org.greenrobot.eventbus.EventBus;

public class QXNotificationModule extends ReactContextBaseJavaModule {
    public QXNotificationModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void post(String name, ReadableMap userInfo, Promise promise){
        EventReactPaydesk message = new EventReactPaydesk();
        message.name = name;
        if (userInfo != null) message.status = userInfo.getInt("status");
        // The promise travels inside the event and post never settles it itself, so settling it is
        // left to whatever subscriber handles the event.
        if (promise != null) message.promise = promise;
        EventBus.getDefault().post(message);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript finds this module in NativeModules under this exact name, so renaming it
        // breaks the JS callers.
        return "QXNotificationModule";
    }
}
