/*
 * Wraps one page of news items as a list of ListBean, each holding a title, date, link and source
 * icon as plain strings.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 资讯列表的一页
 */
public class News {
    /**
     * Null until set; the getter returns this list itself rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String title;
        /**
         * Date stays a string, so any formatting or ordering of items is up to the caller.
         */
        private String date;
        private String url;
        private String sourceIcon; // 来源图标地址

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSourceIcon() {
            return sourceIcon;
        }

        public void setSourceIcon(String sourceIcon) {
            this.sourceIcon = sourceIcon;
        }
    }
}
