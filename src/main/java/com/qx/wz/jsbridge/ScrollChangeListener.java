/*
 * Scroll events a web view reports: reaching the top, reaching the bottom, and any scroll change.
 */
package com.qx.wz.jsbridge;

public interface ScrollChangeListener {

    /**
     * 页面滑动到顶部时
     */
    void onPageTop(int l, int t, int oldl, int oldt);

    /**
     * 页面滑动到底部时
     */
    void onPageEnd(int l, int t, int oldl, int oldt);

    /**
     * 页面滑动
     */
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
