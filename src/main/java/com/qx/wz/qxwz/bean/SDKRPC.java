/*
 * Pairs one SDK category string with the list of titles under it. The list reference is stored and
 * returned directly, so callers share the same list object.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 工单可选的 SDK 分类及其名称
 */
public class SDKRPC {
    private String category;
    private List<String> titleList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
