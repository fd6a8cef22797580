/*
 * Declares the view and presenter roles of the feedback screen and the callback type for image
 * uploads. The presenter calls the view's package-private methods to read and replace the image
 * list and to report upload progress and results. The public methods cover setup and submit
 * results. UploadCallBack carries the local path of one upload so its result can be matched back
 * to that image.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public interface FeedBackContract extends IContract {
    abstract class View extends BaseView {
        abstract List<String> getValidOriginalPathList();

        abstract List<ImageBean> getValidImageBeanList();

        abstract void updateImage(List<ImageBean> imageBeanList);

        abstract void progressImgItem(int percent, boolean done, String http);

        abstract void uploadImgSuccess(ImageUrl imageUrl, String path);

        abstract void uploadImgFail(RxException e, String localPath);

        public abstract void initViews();

        public abstract void submitFeedBackSuccess(String msg);

        public abstract void submitFeedBackFailure(RxException e);
    }

    abstract class Presenter extends BasePresenter<FeedBackContract.View> {
        /**
         * Receives the whole picker selection, not only newly added items.
         */
        abstract void updateImageList(ArrayList<ImageItem> imageItems);

        /**
         * path is the file to send; FeedBackPresenter passes the compressed copy.
         */
        abstract void upLoadImage(final String path);

        public abstract void submitFeedBack(int feedBackType, String feedBackTitle, String feedBackContent);

        /**
         * The repository calls this pair with the submit result, and the presenter relays it to
         * the view.
         */
        public abstract void submitFeedBackSuccess(String msg);

        public abstract void submitFeedBackFailure(RxException e);
    }

    abstract class UploadCallBack {
        private String path;

        /**
         * The path is fixed at construction and is handed to whichever result method runs.
         */
        UploadCallBack(String path) {
            this.path = path;
        }

        public abstract void success(ImageUrl urlBean, String path);

        public abstract void fail(RxException exception, String path);

        public String getPath() {
            return path;
        }
    }
}
