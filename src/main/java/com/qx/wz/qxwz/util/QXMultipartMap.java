/*
 * Builds a map of multipart form parts keyed by field name. Instances come only from getHashMap or
 * getTokenHashMap, and add chains values in, wrapping each non-RequestBody value as a text
 * FormPartRequestBody.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.net.internal.FormPartRequestBody;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class QXMultipartMap extends HashMap<String, RequestBody> {

    private static final String MULTIPART_FORM_DATA = "multipart/form-data";

    private QXMultipartMap() {

    }

    public static QXMultipartMap getHashMap() {
        return new QXMultipartMap();
    }

    public static QXMultipartMap getTokenHashMap() {
        QXMultipartMap map = new QXMultipartMap();
        // The token part is added only for a logged-in user; otherwise the map starts empty.
        if (ConfigUtil.isLogin()) {
            map.put("token", new FormPartRequestBody(RequestBody.create(null,
                    ConfigUtil.getToken()), "token", ConfigUtil.getToken()));
        }
        return map;
    }

    /**
     * A RequestBody is stored as given, any other object as its String.valueOf text, and null as
     * an empty part, so the key is always present. A repeated key replaces the earlier part.
     */
    public QXMultipartMap add(String key, Object obj) {
        if (ObjectUtil.nonNull(obj)) {
            if (obj instanceof RequestBody) {
                put(key, (RequestBody) obj);
            } else {
                put(key, new FormPartRequestBody(RequestBody.create(null, String.valueOf(obj)),
                        key, String.valueOf(obj)));
            }
        } else {
            put(key, new FormPartRequestBody(RequestBody.create(null, ""),
                    key, ""));
        }
        return this;
    }

}
