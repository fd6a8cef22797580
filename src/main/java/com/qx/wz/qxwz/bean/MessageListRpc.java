/*
 * Holds one page of messages and a count. Each ListBean is one message with an id, title, body
 * text, template type, send time and detail link, all as strings.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 消息列表分页
 */
public class MessageListRpc {
    private List<ListBean> list;
    /**
     * Sent with the page, not computed from list, so it can exceed list.size(): with 45 messages
     * in pages of 20, a page holds 20 entries while count may read 45.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ListBean {
        private String msgId;
        private String msgTitle;
        private String msgText;
        /**
         * A free string; nothing here limits it to known values.
         */
        private String templateType;
        private String sendTime;
        private String detailUrl;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
