/*
 * Subtype of ImageBean that adds no state or behavior of its own.
 */
package com.qx.wz.qxwz.biz.mine.createorder.bean;

public class ImageAddBean extends ImageBean {
}
