/*
 * Holds one suggestion entry: the text shown in the list and the route string passed to the router
 * when the entry is tapped, exposed both as public fields and through getters and setters.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list.views;

public class AssociationalWord {

    /**
     * 关联词
     */
    public String associationalWord;

    /**
     * 跳转路由
     */
    public String jumpUrl;

    public String getAssociationalWord() {
        return associationalWord;
    }

    public void setAssociationalWord(String associationalWord) {
        this.associationalWord = associationalWord;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
