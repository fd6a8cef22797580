/*
 * Drives the feedback screen. It merges picked images into the view's list, compresses each new
 * one and uploads it, relays upload progress and results to the view, and submits the form with
 * the URLs of finished uploads. Network work goes through a FeedBackDataRepository. Submit results
 * return through submitFeedBackSuccess/Failure, and upload results return through an
 * UploadCallBack. The submit and upload paths first check that a view is attached, so results
 * arriving after detachView are dropped. updateImageList reads mMvpView directly.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.bitmap.compresshelper.CompressHelper;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.biz.common.net.UploadFileRequestBody;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @component Presenter
 */
public class FeedBackPresenter<V extends FeedBackContract.View> extends FeedBackContract.Presenter {

    /**
     * setDataCenter can replace this, and the replacement handles every later submit and upload.
     */
    private FeedBackDataRepository mDataCenter = new FeedBackDataRepository();

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initViews();
        }
    }

    public void setDataCenter(FeedBackDataRepository dataCenter) {
        this.mDataCenter = dataCenter;
    }

    @Override
    public void submitFeedBack(int feedBackType, String feedBackTitle, String feedBackContent) {
        if (ObjectUtil.nonNull(getMvpView())) {
            // The token map is the base, with type, title and content added. The type is sent as a
            // decimal string; for example, 2 becomes "2".
            Map<String, String> hashMap = QXHashMap.getTokenHashMap();
            hashMap.put("type", feedBackType + "");
            hashMap.put("title", feedBackTitle);
            hashMap.put("content", feedBackContent);
            List<ImageBean> imageBeans = getMvpView().getValidImageBeanList();

            List<String> imageUrl = new ArrayList<>();
            // Beans with no progress bean, no ImageUrl or a blank URL are skipped. This leaves out
            // images whose upload has not yet produced a URL.
            if (CollectionUtil.notEmpty(imageBeans)) {
                for (int i = 0; i < imageBeans.size(); i++) {
                    ImageBean imageBean = imageBeans.get(i);
                    if (!ObjectUtil.nonNull(imageBean) || !ObjectUtil.nonNull(imageBean.getProgressBean())
                            || !ObjectUtil.nonNull(imageBean.getProgressBean().getImageUrl())
                            || !StringUtil.isNotBlank(imageBean.getProgressBean().getImageUrl().getUrl())) {
                        continue;
                    }
                    imageUrl.add(imageBeans.get(i).getProgressBean().getImageUrl().getUrl());
                }
            }
            // The URLs are sent as one JSON array string, for example ["u1","u2"]. The field is
            // omitted when no image has a URL.
            if (CollectionUtil.notEmpty(imageUrl) && imageUrl.size() > 0) {
                hashMap.put("imageUrls", JSON.toJSONString(imageUrl));
            }

            // The presenter passes itself as the callback, so the result returns through
            // submitFeedBackSuccess or submitFeedBackFailure.
            mDataCenter.submitFeedback(getMvpView().getContext(), hashMap, this);
        }
    }

    @Override
    public void submitFeedBackSuccess(String msg) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().submitFeedBackSuccess(msg);
        }
    }

    @Override
    public void submitFeedBackFailure(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().submitFeedBackFailure(e);
        }
    }

    @Override
    void updateImageList(ArrayList<ImageItem> imageItems) {
        if (ObjectUtil.nonNull(imageItems)) {
            LinkedList<ImageBean> imgBeans = new LinkedList<>();
            LinkedList<ImageBean> newImgs = new LinkedList<>();
            // Existing beans are indexed by original path, so a re-picked image keeps its bean and
            // upload state. If two beans share a path, the later one wins.
            List<ImageBean> originList = mMvpView.getValidImageBeanList();
            Map<String, ImageBean> originMap = new HashMap<>();
            for (ImageBean bean : originList) {
                originMap.put(bean.getImageItem().path, bean);
            }
            String currentPath;
            for (ImageItem item : imageItems) {
                currentPath = item.path;
                // Items with an empty path are dropped from the result.
                if (TextUtils.isEmpty(currentPath)) {
                    continue;
                }
                if (originMap.containsKey(currentPath)) {
                    imgBeans.add(originMap.get(currentPath));
                } else {
                    ImageBean imageBean = new ImageBean();
                    // Each new image is compressed on the calling thread before its upload starts.
                    // The compressed path is stored, and that path is the one uploaded.
                    imageBean.setImageCompressPath(CompressHelper.getDefault(Static.CONTEXT)
                            .compressToPath(currentPath));
                    imageBean.setImageItem(item);
                    imgBeans.add(imageBean);
                    newImgs.add(imageBean);
                }
            }
            // Example: the view shows [a] and the pick is [a, b]. The view gets [a's bean, a new
            // bean for b], and only b is uploaded. If the pick leaves out a, a's bean is not in
            // the new list.
            mMvpView.updateImage(imgBeans);
            for (ImageBean imageBean : newImgs) {
                upLoadImage(imageBean.getImageCompressPath());
            }
        }
    }

    @Override
    public void upLoadImage(final String path) {

        mDataCenter.uploadImg(UploadFileRequestBody.getMultipartBodyPart(path,
                new UploadFileRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish, String httpUrl) {
                        Logger.e("CreateOrderPresenter", "hasWrittenLen = " + hasWrittenLen);
                        Logger.e("CreateOrderPresenter", "totalLen = " + totalLen);
                        if (ObjectUtil.nonNull(getMvpView())) {
                            // Percent is written divided by total, times 100, truncated. For
                            // example, 512 of 2048 gives 25. A total of 0 is treated as 1 to avoid
                            // dividing by zero.
                            getMvpView().progressImgItem((int) (100 * ((double)hasWrittenLen/ (totalLen==0?1:totalLen))), hasFinish, httpUrl);
                        }
                    }
                    }), new FeedBackContract.UploadCallBack(path) {
                    @Override
                    public void success(ImageUrl urlBean, String path) {
                        if (ObjectUtil.nonNull(getMvpView())) {
                            getMvpView().uploadImgSuccess(urlBean, path);
                        }
                    }

                    @Override
                    public void fail(RxException exception, String path) {
                        if (ObjectUtil.nonNull(getMvpView())) {
                            getMvpView().uploadImgFail(exception, path);
                        }
                    }
                });
    }
}
