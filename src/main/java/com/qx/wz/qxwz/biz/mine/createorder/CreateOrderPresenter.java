/*
 * Coordinates the create-order screen: subscribe first initialises the view, then starts four
 * independent requests through CreateOrderRepository for member info, devices, site info and SDK
 * data. Picked images are compressed, shown at once, and uploaded one by one, with upload progress
 * and results forwarded to the view by compressed path. The view later reads devices, site info
 * and SDK through getters that ask the repository.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.bitmap.compresshelper.CompressHelper;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.DeviceRpc;
import com.qx.wz.qxwz.bean.FindNowRpc;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.bean.MemberInfo;
import com.qx.wz.qxwz.bean.SDKRPC;
import com.qx.wz.qxwz.biz.common.net.UploadFileRequestBody;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class CreateOrderPresenter extends CreateOrderContract.Presenter {

  private CreateOrderRepository mCreateOrderRepository;
  private Context mContext;

  public CreateOrderPresenter(Context context) {
    this.mContext = context;
    mCreateOrderRepository = new CreateOrderRepository();
  }


  @Override
  void updateImageList(ArrayList<ImageItem> imageItems) {
    if (ObjectUtil.nonNull(imageItems)) {
      List<ImageBean> imageBeans = mMvpView.getValidImageBeanList();
      HashMap<String, ImageBean> map = new HashMap<>();
      for (ImageBean imageBean : imageBeans) {
        map.put(imageBean.getImageItem().path, imageBean);
      }
      List<ImageBean> updateValidImageBeans = new ArrayList<>();
      List<ImageBean> upLoadImageBeans = new ArrayList<>();
      for (ImageItem imageItem : imageItems) {
        if (!TextUtils.isEmpty(imageItem.path)) {
          if (map.containsKey(imageItem.path)) { //存在的展示
            updateValidImageBeans.add(map.get(imageItem.path));
          } else { //不存在的压缩显示
            ImageBean imageBean = new ImageBean();
            imageBean.setImageCompressPath(CompressHelper.getDefault(Static.CONTEXT).compressToPath(imageItem.path));
            imageBean.setImageItem(imageItem);
            updateValidImageBeans.add(imageBean);
            upLoadImageBeans.add(imageBean);
          }
        }
      }
      // The view is updated before uploads start, so each new row is present before progress for
      // its path is reported.
      mMvpView.updateImage(updateValidImageBeans);

      for (ImageBean imageBean : upLoadImageBeans) {
        upLoadImage(imageBean.getImageCompressPath()); //压缩完成后再上传
      }
    }
  }

  public void upLoadImage(String path) {
    MultipartBody.Part body = UploadFileRequestBody.getMultipartBodyPart(path, new UploadFileRequestBody.ProgressListener() {
      @Override
      public void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish, String path) {
        Logger.e("CreateOrderPresenter", "hasWrittenLen = " + hasWrittenLen);
        Logger.e("CreateOrderPresenter", "totalLen = " + totalLen);
        // Progress is a whole percentage: 512 of 2048 bytes gives 25; a zero total is divided as 1
        // to avoid dividing by zero.
        mMvpView.progressImgItem((int) (((double) hasWrittenLen / (totalLen == 0 ? 1 : totalLen)) * 100), hasFinish, path);
      }
    });
    // The callback is built with the same compressed path that progress is reported with.
    mCreateOrderRepository.uploadImg(body, new CreateOrderContract.UploadCallBack(path) {
      @Override
      public void success(ImageUrl imageUrl, String path) {
        mMvpView.uploadImgSuccess(imageUrl, path);
      }

      @Override
      public void fail(RxException e, String path) {
        mMvpView.uploadImgFail(e, path);
      }
    });
  }

  @Override
  public void commitOrder(String params) {
    // Passes this presenter to the repository along with the order parameters.
    mCreateOrderRepository.createOrder(params, this);
  }

  @Override
  public void subscribe() {
    mMvpView.initView();
    requestAllDatas();
  }

  private void requestAllDatas() {
    requestMemberInfo();
    requestDevices();
    requestFindNow();
    requestSDK();
  }
  /**
   * Public, unlike the other requests; passes this presenter to the repository, and
   * memberInfoSucess forwards a result to the view.
   */
  public void requestMemberInfo() {
    mCreateOrderRepository.memberInfo(this);
  }

  private void requestDevices() {
    mCreateOrderRepository.devices();
  }

  private void requestFindNow() {
    mCreateOrderRepository.findNow();
  }

  private void requestSDK() {
    mCreateOrderRepository.sdk();
  }

  @Override
  public void memberInfoSucess(MemberInfo memberInfo) {
    mMvpView.memberInfo(memberInfo);
  }

  @Override
  public List<DeviceRpc> getDevices() {
    return mCreateOrderRepository.getDevices();
  }

  @Override
  public FindNowRpc getFindNow() {
    return mCreateOrderRepository.getFindNowRpc();
  }

  @Override
  public List<SDKRPC> getSDK() {
    return mCreateOrderRepository.getSdkRpc();
  }

  @Override
  public void createOrderSuccess() {
    mMvpView.createOrderSuccess();
  }

  /**
   * Replaces the repository used by every later call.
   */
  public void setmCreateOrderRepository(CreateOrderRepository mCreateOrderRepository) {
    this.mCreateOrderRepository = mCreateOrderRepository;
  }
}
