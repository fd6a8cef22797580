/*
 * One page of announcements. list holds this page's entries, and totalCount is a separate number
 * that need not equal the size of list.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 公告列表的一页
 */
public class AnnouncementBean {
    private List<ListBean> list;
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
     * One announcement: a title, a date kept as text, a read flag and the URL to open.
     */
    public static class ListBean {
        private String title;
        private String date;
        /**
         * false until set, so an entry without the flag reads as unread.
         */
        private boolean hasRead;
        private String jumpUrl;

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

        public boolean isHasRead() {
            return hasRead;
        }

        public void setHasRead(boolean hasRead) {
            this.hasRead = hasRead;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
