/*
 * A serializable record for one image, passed between screens in intent extras. Two items are
 * equal when their path matches ignoring case and their addTime matches. hashCode lowercases the
 * path so that equal items hash alike, which the selection list's contains and remove depend on.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked or shown image. Two items are the same image when path and addTime match.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 图片的名字 */
    public String name;
    /** 图片的路径（本地路径或网络地址） */
    public String path;
    /** 图片的大小（字节） */
    public long size;
    public int width;
    public int height;
    public String mimeType;
    /** 图片的创建时间 */
    public long addTime;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) o;
        return addTime == item.addTime && (path == null ? item.path == null : path.equalsIgnoreCase(item.path));
    }

    @Override
    public int hashCode() {
        int result = path == null ? 0 : path.toLowerCase().hashCode();
        // Folds the high 32 bits of the long addTime into the low ones before mixing them with the
        // path hash.
        return 31 * result + (int) (addTime ^ (addTime >>> 32));
    }
}
