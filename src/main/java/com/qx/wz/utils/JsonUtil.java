package com.qx.wz.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson for the app. HTML escaping is off so URLs and "=" stay readable in stored JSON.
 */
public final class JsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private JsonUtil() {
        throw new AssertionError();
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * JSON text of the object; null gives "null".
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
