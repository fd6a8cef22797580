/*
 * Forwards analytics events from React Native JS to the native tracker. track skips the call when
 * there is no current activity or the event name is blank. Otherwise it copies the properties map
 * into a JSONObject and passes the name and object to SensorTrackUtil.trackRnDate. The method
 * returns nothing to JS, so no outcome is reported back.
 */
package com.qx.wz.qxwz.hybird.sensor;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 神策埋点module
 */
public class QXSensorsAPIModule extends ReactContextBaseJavaModule {

    public QXSensorsAPIModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "QXSensorsAPIModule";
    }

    @ReactMethod
    public void track(String eventName, ReadableMap properties) {
        if (getCurrentActivity() == null || StringUtil.isBlank(eventName)) {
            return;
        }
        // Conversion and tracking share one try. Any exception, including the one a null
        // properties map causes at getEntryIterator, drops the event silently.
        try {
            JSONObject propertiesJson = new JSONObject();
            Iterator<Map.Entry<String, Object>> iterator = properties.getEntryIterator();
            if (ObjectUtil.nonNull(iterator)) {
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // Values are copied under their own keys, so {"page":"home","count":2} becomes
                    // a JSONObject with the same two entries.
                    propertiesJson.put(entry.getKey(), entry.getValue());
                }
            }
            SensorTrackUtil.trackRnDate(eventName, propertiesJson);
        } catch (Exception e) {

        }
    }
}
