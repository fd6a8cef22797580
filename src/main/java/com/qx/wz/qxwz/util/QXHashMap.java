/*
 * String-to-string request parameter map that can only be built through the static factories,
 * since the constructor is private; add converts values to text and returns the map for chaining.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.utils.ObjectUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * HashMap扩展类
 */
public class QXHashMap extends HashMap<String, String> implements Serializable {

    /**
     * 获取新的HashMap
     */
    public static QXHashMap getHashMap(){
        return new QXHashMap();
    }

    public static QXHashMap getTokenHashMap(){
        QXHashMap qxHashMap = new QXHashMap();
        // The token entry is present only while logged in; otherwise the map is returned empty.
        if(ConfigUtil.isLogin()){
            qxHashMap.add("token", ConfigUtil.getToken());
        }
        return qxHashMap;
    }

    /**
     * 获取新的hashmap
     */
    private QXHashMap(){
        super();
    }

    /**
     * 添加参数
     */
    public QXHashMap add(String key, Object value){
        // Null becomes "" and anything else becomes its String.valueOf text, so add("page", 2)
        // stores "2".
        put(key, ObjectUtil.isNull(value) ? "" : String.valueOf(value));
        return this;
    }
}
