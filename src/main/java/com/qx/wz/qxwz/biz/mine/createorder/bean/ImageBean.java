/*
 * Serializable holder for one picked image: the picker's ImageItem, the path of its compressed
 * copy, and a ProgressBean that records the upload's progress, success flag, resulting ImageUrl or
 * RxException. reset() clears only the upload state and keeps the item and the path, so the same
 * bean can be uploaded again.
 */
package com.qx.wz.qxwz.biz.mine.createorder.bean;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ImageUrl;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String imageCompressPath;
    private ProgressBean progressBean;

    /**
     * Starts as an empty ImageItem rather than null, so getImageItem returns non-null unless
     * setImageItem is given null.
     */
    private ImageItem imageItem = new ImageItem();

    public ImageBean() {
        super();
        // Created here so reset() and getProgressBean work on a fresh bean; setProgressBean can
        // later replace it.
        progressBean = new ProgressBean();
    }

    public String getImageCompressPath() {
        return imageCompressPath;
    }

    public void setImageCompressPath(String imageCompressPath) {
        this.imageCompressPath = imageCompressPath;
    }

    public ProgressBean getProgressBean() {
        return progressBean;
    }

    public void setProgressBean(ProgressBean progressBean) {
        this.progressBean = progressBean;
    }

    /**
     * Clears the existing ProgressBean in place rather than making a new one, so any caller
     * holding that ProgressBean sees the cleared state; progressBean must be non-null. Returns
     * this so it can be chained.
     */
    public ImageBean reset() {
        progressBean.setProgress(0);
        progressBean.setSuccess(false);
        progressBean.setImageUrl(null);
        progressBean.setException(null);
        return this;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    @Override
    public String toString() {
        // imageItem is left out of this text.
        return "ImageBean{" +
                ", imageCompressPath='" + imageCompressPath + '\'' +
                ", progressBean=" + progressBean +
                '}';
    }

    /**
     * Each setter returns this, so several fields can be updated in one chained call.
     */
    public static class ProgressBean implements Serializable {
        private int progress;
        private boolean isSuccess;

        private ImageUrl imageUrl;

        private RxException exception;

        public int getProgress() {
            return progress;
        }

        public ProgressBean setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public ProgressBean setSuccess(boolean success) {
            isSuccess = success;
            return this;
        }

        public ImageUrl getImageUrl() {
            return imageUrl;
        }

        public ProgressBean setImageUrl(ImageUrl imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public RxException getException() {
            return exception;
        }

        public ProgressBean setException(RxException exception) {
            this.exception = exception;
            return this;
        }

        @Override
        public String toString() {
            return "ProgressBean{" +
                    "progress=" + progress +
                    ", isSuccess=" + isSuccess +
                    ", imageUrl=" + imageUrl +
                    ", exception=" + exception +
                    '}';
        }
    }
}
