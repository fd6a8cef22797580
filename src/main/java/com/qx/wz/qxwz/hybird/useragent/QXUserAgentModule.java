/*
 * Gives JavaScript a user-agent suffix built from the key/value map returned by
 * UserAgentUtil.getUserAgent. The map is flattened into one string and delivered through a Result.
 */
package com.qx.wz.qxwz.hybird.useragent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qx.wz.qxwz.hybird.Result;
import com.qx.wz.qxwz.util.UserAgentUtil;

import java.util.Map;

public class QXUserAgentModule extends ReactContextBaseJavaModule {

    private Promise mPromise;

    public QXUserAgentModule(@NonNull ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "QXUserAgentModule";
    }

    /**
     * Each entry adds a space-led "key/value" segment, so a map {app=1.0, os=android} yields "
     * app/1.0 os/android". Segment order follows the map's iteration order, and an empty map
     * yields "". On any exception the promise still resolves, with Result.fail and an empty
     * message.
     */
    @ReactMethod
    public void userAgent(Promise promise) {
        try {
            Map<String, String> userAgent = UserAgentUtil.getUserAgent();
            StringBuilder stringBuilder = new StringBuilder();
            for(Map.Entry<String, String> entry: userAgent.entrySet()){
                stringBuilder.append(" ").append(entry.getKey()).append("/").append(entry.getValue());
            }
            promise.resolve(Result.success(stringBuilder.toString()));
        } catch (Exception e) {
            promise.resolve(Result.fail(""));
        }
    }
}
