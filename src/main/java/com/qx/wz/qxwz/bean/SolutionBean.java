/*
 * Keeps content as a fastjson JSONObject, so its shape is not fixed and readers look up keys
 * themselves.
 */
package com.qx.wz.qxwz.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 解决方案数据，content 原样保留为 JSON 对象
 */
public class SolutionBean {
    private JSONObject content;

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }
}
