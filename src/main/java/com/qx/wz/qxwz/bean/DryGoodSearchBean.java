/*
 * Holds one set of search results, each a title with a jumpUrl, plus a totalCount.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 干货搜索结果
 */
public class DryGoodSearchBean {
    private List<ListBean> list;
    /**
     * totalCount is set apart from list and can differ from list.size(); a null list with a
     * nonzero totalCount is not prevented.
     */
    private int totalCount;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Both fields are Strings that may be null, so a caller opening jumpUrl checks it first.
     */
    public static class ListBean {
        private String title;
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
