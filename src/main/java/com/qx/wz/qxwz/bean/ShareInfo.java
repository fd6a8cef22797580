/*
 * Carries everything a share action may need: an int type selector, title, description and text
 * content, a link URL, and a thumbnail and a main image, each given either as a URL or as inline
 * data. Every field is a plain property with no validation, so which fields must be filled depends
 * on the type the caller sets.
 */
package com.qx.wz.qxwz.bean;

/**
 * 分享内容；type 决定分享文本、图片还是链接
 */
public class ShareInfo {
    /**
     * Defaults to 0 when unset; this class attaches no meaning to any value.
     */
    private int type;
    private String title;
    private String description;
    private String content;
    private String linkUrl;
    private String thumbUrl;
    /**
     * Inline counterpart to thumbUrl. Nothing enforces that only one of the pair is set.
     */
    private String thumbData;
    private String imageUrl;
    private String imageData; // data URI，逗号后为 Base64 图片

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbData() {
        return thumbData;
    }

    public void setThumbData(String thumbData) {
        this.thumbData = thumbData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }
}
