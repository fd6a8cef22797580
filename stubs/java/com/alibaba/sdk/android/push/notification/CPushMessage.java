// A small stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), which no registry here serves;
// no push channel is opened.
package com.alibaba.sdk.android.push.notification;

/** A pass-through push message. */
public class CPushMessage {

    private String messageId;
    private String title;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
